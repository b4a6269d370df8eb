/*
 * Relays each incoming SMS to the watch. The received PDUs are decoded into messages. For every
 * part, the sender is saved and the body is character-filtered, then sent as a notification with
 * type code 0x4.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.yc.pedometer.utils.SPUtil;

public class EvnenexSMS extends BroadcastReceiver {
    public static final int NotifaceEvnenexSMS = 0x4;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            Log.i("wsftext", "收到短信了");
            //获取短信内容
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            // A long SMS can arrive as several PDUs; each part is handled and sent on its own, and
            // the saved sender ends up as the last part's.
            SmsMessage[] messages = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }

            for (SmsMessage sms : messages) {
                // 手机号码
                String number = sms.getOriginatingAddress();
                SPUtil.getInstance(context).setSmsReceivedNumber(number);
                String text = sms.getDisplayMessageBody();
                Log.i("wsftext", "sms part received");
                text = filterCharToNormal(text);
                MyApplication.getWatchInstance().sendMessageNotification(text, NotifaceEvnenexSMS);
            }
        }
    }

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    public static String filterCharToNormal(String str) {
        StringBuilder buffer = new StringBuilder();
        int len = str.length();
        buffer.append(' ');
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (c == '\u2068' || c == '\u2069') {
                c = ' ';
            }
            if (c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) ||
                    (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF)) {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
