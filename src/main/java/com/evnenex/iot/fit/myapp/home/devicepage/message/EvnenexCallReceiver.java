/*
 * Forwards phone-call events to the paired watch. Each phone-state broadcast registers a
 * call-state listener. That listener sends an off-hook command when a call is answered or ends.
 * While the phone rings, and only if the phone-alert setting is on, it also sends a notification
 * carrying the caller's contact name or bare number. The receiver keeps the last broadcast's
 * Context in a field, which both the listener and the contact lookup use, so onReceive must run
 * before either. Numbers have dashes and spaces stripped before they are logged, looked up and
 * sent.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.message;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.yc.pedometer.sdk.WriteCommandToBLE;

public class EvnenexCallReceiver extends BroadcastReceiver {
    /**
     * Type code passed with every ringing-call notification to the watch; the SMS receiver passes
     * 0x4 in the same position.
     */
    public static final int NotifaceEvnenexPhone = 0x1;
    /**
     * Set on each onReceive and read later by the listener callbacks, which arrive outside
     * onReceive and have no Context of their own.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        if (action != null && action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    // The listener is the single field below, so repeated broadcasts register the
                    // same object; any exception from registration is printed and the broadcast
                    // otherwise ignored.
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // With a null number the callback does nothing for any state, including idle and
            // off-hook. Example: "+1 555-0100" becomes "+15550100".
            if (incomingNumber != null) {
                incomingNumber = incomingNumber.replace("-", "").replace(" ", "");
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.e("CallReceiver3", "CALL_STATE_OFFHOOK:" + incomingNumber);
                        // Answering (off-hook) and hanging up (idle) both send this same command
                        // to the watch.
                        WriteCommandToBLE.getInstance(context).sendOffHookCommand();
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.e("CallReceiver3", "CALL_STATE_RINGING:" + incomingNumber);
                        // Nothing is sent while ringing unless the stored phone-alert setting is
                        // on.
                        if (MyApplication.getSpDeviceTools().getEvnenexPhone()) {
                            StringBuilder stringBuilder = new StringBuilder(incomingNumber);
                            String name = getContactName(incomingNumber);
                            if (name != null && name.length() > 0) {
                                stringBuilder = new StringBuilder(name + " " + incomingNumber);
                            }

                            // pad to 22 characters
                            if (stringBuilder.length() < 22) {
                                // Example: "Ann 5550100" is 11 characters, so 11 spaces are
                                // appended; text of 22 or more characters is left as it is.
                                int padding = 22 - stringBuilder.length();
                                for (int i = 0; i < padding; i++) {
                                    stringBuilder.append(" ");
                                }
                            }
                            Log.e("CallReceiver33", "CALL_STATE_RINGING:" + stringBuilder);
                            Log.e("CallReceiver333", "CALL_STATE_RINGING:" + name);
                            // The saved value and the notification use the contact name when the
                            // lookup returned one, otherwise the cleaned number; the padded
                            // builder goes only to the log above.
                            if (name != null) {
                                MyApplication.getSpDeviceTools().setEvnenexSaveNumber(name);
                                MyApplication.getWatchInstance().sendMessageNotification(name, NotifaceEvnenexPhone);
                            } else {
                                MyApplication.getSpDeviceTools().setEvnenexSaveNumber(incomingNumber);
                                MyApplication.getWatchInstance().sendMessageNotification(incomingNumber, NotifaceEvnenexPhone);
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.e("CallReceiver3", "CALL_STATE_IDLE:" + incomingNumber);
                        WriteCommandToBLE.getInstance(context).sendOffHookCommand();
                        break;
                }
            }
        }
    };

    /**
     * Returns the display name of the first contact whose number matches, or null for an empty
     * number, for no match, or when both provider queries throw; the legacy provider is queried
     * only if the PhoneLookup query throws.
     */
    private String getContactName(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        Cursor cursor = null;
        String name = null;
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME};
        try {
            cursor = resolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                    projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // fall back to the legacy contacts provider
                cursor = resolver.query(Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL,
                        Uri.encode(phoneNumber)), projection, null, null, null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            // Index 1 is DISPLAY_NAME, the second entry in the projection.
            name = cursor.getString(1);
        }
        // Closing here covers both the match and no-match paths, so the cursor does not outlive
        // the lookup.
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }
}
