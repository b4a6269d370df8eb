/*
 * Forwards phone notifications and incoming calls to a bound wearable, and can stream GPS fixes to
 * the rest of the app. Each posted notification first triggers a reconnect attempt. It is then
 * checked against the shared recentNotifications list and mapped from its package to a numeric
 * message type, gated by a per-type switch in DeviceConfig. Its title, text or ticker is formatted
 * for the device SDK chosen by the stored device name. A PhoneStateListener registered in
 * onStartCommand forwards ringing calls with a contact lookup and tracks call-state flags.
 * onCreate must run first, because buildForegroundNotification is the only place that assigns the
 * context field that onStartCommand, the dispatch and the call listener read.
 */
package com.evnenex.iot.fit.ui.devicepage.message;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.MessageType;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.myapp.utils.NotificationEmojiUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.yc.pedometer.utils.SPUtil;

import java.util.Calendar;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import support.CallStateTask;
import support.NotificationStyler;

/**
 * 接受手机信息
 */
public class NotificationCollectorService extends NotificationListenerService implements LocationListener {
    /**
     * Tag for notification and call logs; the location methods log under TAG_LOCATION instead.
     */
    private static final String TAG = "NotificationCollectorService";
    private static final String TAG_LOCATION = "LocationService";
    /**
     * Actions handled by locationReceiver; senders must use these exact strings through
     * LocalBroadcastManager, since the receiver is registered only there.
     */
    private static final String START_EVNENEX_LOCATION_ACTION = "start_evnenex_location_action";
    private static final String STOP_EVNENEX_LOCATION_ACTION = "stop_evnenex_location_action";
    /**
     * Action of the app-wide broadcast that onLocationChanged sends for each GPS fix.
     */
    private static final String EVNENEX_LOCATION_CHANGE_ACTION = "evnenex_location_change_action";

    /**
     * 最近接收到的通知
     */
    public static Vector<StatusBarNotification> recentNotifications = new Vector<>();
    /**
     * Static and created lazily in buildForegroundNotification, then reused by later calls,
     * including those from another instance.
     */
    public static NotificationManager notificationManager;
    /**
     * Assigned in onCreate and again in onStartCommand; every notification and call handler
     * dereferences it, so it is null until onCreate runs.
     */
    public DeviceConfig deviceConfig;

    /**
     * Flow: log, attempt a reconnect, drop reposts and stale posts, then dispatch by package. The
     * early returns in the dedupe step also skip the super call at the end.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // String concatenation turns a missing extra into the literal "null", so title and text
        // are never null here.
        String title = "" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE);
        String text = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);
        NotificationEmojiUtils.getInstance().filterNotificationEmoji(text);
        removeInvalidChars(text);
        LogUtils.i(TAG, "监听到通知-----" + title + " text " + text + " tickerText " + sbn.getNotification().tickerText);

        //判断有没有绑定设备，没有绑定不重连
        reconnectDevice();
        // A null package skips both dedupe and dispatch and goes straight to the super call.
        if (sbn.getPackageName() != null) {
            try {
                // For this one package, only posts that carry a shortcut id go on; every other
                // post from it is ignored before dedupe and is never recorded.
                if (sbn.getPackageName().equals("com.google.android.apps.messaging")) {
                    if (sbn.getNotification().getShortcutId() == null) {//根据ShortcutId 区分通知
                        LogUtils.i(TAG, "无效通知栏信息");
                        return;
                    }
                }
                // A repost with the same key and the same when is treated as already handled. A
                // new post under the same key with a different when goes through. The list is
                // scanned newest first. Entries already past the 30 s window are removed first,
                // since a repost of them would be dropped as stale below anyway.
                long now = System.currentTimeMillis();
                for (int i = recentNotifications.size() - 1; i >= 0; --i) {
                    // Worked example: when = 10 000 and now = 45 000 give 45 000 − 10 000 − 30 000
                    // = 5 000 > 0, so the entry is removed. With now = 35 000 the result is −5 000
                    // and the entry stays. An age of exactly 30 s gives 0 and is also kept.
                    if (now - recentNotifications.get(i).getNotification().when - 30 * 1000 > 0) {
                        recentNotifications.remove(i);
                    }
                }
                for (int i = recentNotifications.size() - 1; i >= 0; --i) {
                    StatusBarNotification recentSbn = recentNotifications.get(i);
                    if (recentSbn.getKey().equals(sbn.getKey())
                            && recentSbn.getNotification().when == sbn.getNotification().when) {
                        LogUtils.i(TAG, "消息已存在");
                        return;
                    }
                }
                LogUtils.i(TAG, "sbn.getNotification().when-----" + sbn.getNotification().when);
                // The clock is read again, so the staleness test uses a slightly later time than
                // the pruning loop above.
                long interval = System.currentTimeMillis() - sbn.getNotification().when - 30 * 1000;
                if (interval > 0) {
                    LogUtils.i(TAG, "过时了");
                    // Stale notifications are still recorded until the next post prunes them. A
                    // repost with the same key and when is stale as well and is dropped here.
                    recentNotifications.add(sbn);
                    return;
                }
                // The list is a public static Vector, so every instance shares it and each element
                // access is synchronized.
                recentNotifications.add(sbn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each case passes a fixed numeric type and a localized label to
            // sendNotificationMessage, but only when the matching MessageType switch is on.
            // Packages with no case fall to type 23 under the OTHER switch. Type 1 is used for
            // calls and 24 in the ringing path.
            switch (sbn.getPackageName()) {
                case "com.whatsapp.w4b":
                case "com.whatsapp":
                    // This branch forwards only when the notification has no tickerText; posts
                    // with a ticker from these packages are not sent.
                    if (sbn.getNotification().tickerText == null
                            && deviceConfig.getMessageTypeSwitch(MessageType.WHATSAPP)) {
                        sendNotificationMessage(sbn, 6, context.getString(R.string.message_whatsapp));
                    }
                    break;
                case "com.tencent.mm":
                case "com.weipin1.mm":
                case "com.weipin2.mm":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.WECHAT)) {
                        sendNotificationMessage(sbn, 3, context.getString(R.string.message_wechat));
                    }
                    break;
                case "com.skype.raider":
                case "com.skype.insiders":
                case "com.skype.rover":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.SKYPE)) {
                        sendNotificationMessage(sbn, 5, context.getString(R.string.message_skype));
                    }
                    break;
                case "com.instagram.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.INSTAGRAM)) {
                        sendNotificationMessage(sbn, 13, context.getString(R.string.message_instagram_prompt));
                    }
                    break;
                case "com.snapchat.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.SNAPCHAT)) {
                        sendNotificationMessage(sbn, 16, context.getString(R.string.message_snapchat_prompt));
                    }
                    break;
                case "com.vkontakte.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.VKONTAKTE)) {
                        sendNotificationMessage(sbn, 15, context.getString(R.string.message_vkontakte_prompt));
                    }
                    break;
                case "com.kakao.talk":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.KAKAOTALK)) {
                        sendNotificationMessage(sbn, 14, context.getString(R.string.message_kakaotalk_prompt));
                    }
                    break;
                case "com.google.android.talk":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.HANGOUTS)) {
                        sendNotificationMessage(sbn, 12, context.getString(R.string.message_hangouts_prompt));
                    }
                    break;
                case "com.google.android.gm":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.GMAIL)) {
                        sendNotificationMessage(sbn, 18, context.getString(R.string.message_gmail_prompt));
                    }
                    break;
                case "com.imprologic.flickr":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.FLICKR)) {
                        sendNotificationMessage(sbn, 19, context.getString(R.string.message_flickr_prompt));
                    }
                    break;
                case "com.tumblr":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.TUMBLR)) {
                        sendNotificationMessage(sbn, 20, context.getString(R.string.message_tumblr_prompt));
                    }
                    break;
                case "com.pinterest":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.PINTEREST)) {
                        sendNotificationMessage(sbn, 21, context.getString(R.string.message_pinterest_prompt));
                    }
                    break;
                case "com.tencent.mobileqq":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.QQ)) {
                        sendNotificationMessage(sbn, 2, context.getString(R.string.message_qq));
                    }
                    break;
                case "com.facebook.katana":
                case "com.facebook.orca":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.FACEBOOK)) {
                        sendNotificationMessage(sbn, 7, context.getString(R.string.message_facebook));
                    }
                    break;
                case "com.twitter.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.TWITTER)) {
                        sendNotificationMessage(sbn, 9, context.getString(R.string.message_twitter));
                    }
                    break;
                case "com.linkedin.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.LINKEDIN)) {
                        sendNotificationMessage(sbn, 8, context.getString(R.string.message_linkedin));
                    }
                    break;
                case "jp.naver.line.android":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.LINE)) {
                        sendNotificationMessage(sbn, 11, context.getString(R.string.message_line));
                    }
                    break;
                case "com.viber.voip":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.VIBER)) {
                        sendNotificationMessage(sbn, 10, context.getString(R.string.message_viber));
                    }
                    break;
                case "com.google.android.youtube":
                    if (deviceConfig.getMessageTypeSwitch(MessageType.YOUTUBE)) {
                        sendNotificationMessage(sbn, 22, context.getString(R.string.message_youtube_prompt));
                    }
                    break;
                // SMS group. It includes the package that the shortcut-id check above already
                // filtered, so only its shortcut-bearing posts reach this case.
                case "com.android.mms":
                case "com.google.android.apps.messaging":
                case "com.android.mms.service":
                case "com.android.messaging":
                case "cn.nubia.mms":
                case "com.zui.mms":
                case "com.samsung.android.messaging":

                    //判断是否打开推送
                    if (deviceConfig.getMessageTypeSwitch(MessageType.SMS_NOTIFICATION)) {
                        String phone_manufacturer = Build.MANUFACTURER;
                        if (phone_manufacturer != null && phone_manufacturer.length() > 0) {
                            phone_manufacturer = phone_manufacturer.toLowerCase();
                        } else {
                            phone_manufacturer = "unknown";
                        }
                        LogUtils.e(TAG, "" + (phone_manufacturer.contains("HUAWEI") || phone_manufacturer.contains("OCE") || phone_manufacturer.contains("huawei") || phone_manufacturer.contains("honor")));
                        // Unlike the other cases, the label passed here is a fixed string rather
                        // than a resource.
                        sendNotificationMessage(sbn, 4, "message");
                        SPUtil.getInstance(context).setSmsReceivedNumber(sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + "");//保存接收到短信的号码

                    }
                    break;
                //未知app的推送
                default:
                    if (deviceConfig.getMessageTypeSwitch(MessageType.OTHER)) {
                        sendNotificationMessage(sbn, 23, context.getString(R.string.other_app));
                    }
                    break;
            }
        }

        // Reached after dispatch, or directly when the package is null.
        super.onNotificationPosted(sbn);
    }

    /**
     * 检查是否绑定设备了，绑定了就重连手表
     */
    public final void reconnectDevice() {
        //判断有没有绑定设备，绑定了就重连手表
        boolean hasBindDevice = deviceConfig.isHasBindDevice();
        // The address comes from stored config; it is read before the bind check, and only checked
        // after it.
        String mac = deviceConfig.getDeviceAddress();
        if (!hasBindDevice) {
            LogUtils.d(TAG, "没有绑定设备，不重连");
            return;
        }
        // Any address shorter than 12 characters is rejected. For example, "AA:BB" (5 characters)
        // returns, while a 12-hex-digit address or a 17-character colon-separated one goes on.
        if (mac.isEmpty() || mac.length() < 12) {
            LogUtils.d(TAG, "mac地址非法不重连");
            return;
        }
        String deviceName = deviceConfig.getDeviceName();
        // From Android 12, without the BLUETOOTH_CONNECT grant no reconnect is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // Returning here skips the reconnect silently; nothing is logged.
            return;
        }
        // The connection state and the SDK come from the process-wide scan manager, shared with
        // sendNotificationMessage and the call listener.
        BleScanManager scanManager = BleScanManager.Holder.INSTANCE;
        boolean device_connected = scanManager.isDeviceConnected(mac);
        DeviceSdk sdkForName = scanManager.getSdkForName(deviceName);
        // Connects only when that address is not already connected, so each new post retries the
        // connection while the watch is away.
        if (!device_connected) {
            sdkForName.connect(mac, deviceName);
        }
    }

    /**
     * 来电信息 对象
     */
    public CallStateListener callStateListener = new CallStateListener();
    /**
     * Cleaned number of the call that last rang; an idle event clears it only when the idle number
     * matches.
     */
    public String curPhoneNumber = "";
    /**
     * Set on off-hook and cleared on any idle event that carries a number. While it is set,
     * ringing events are ignored.
     */
    public boolean bIsTelephonyRunning = false;
    /**
     * Assigned only in buildForegroundNotification, to the base context passed in from
     * startForegroundNotification.
     */
    public Context context;
    /**
     * Stays null until the listener registration in onStartCommand succeeds; a failed registration
     * resets it so a later start retries.
     */
    public TelephonyManager telephonyManager = null;
    /**
     * Obtained in onStartCommand; the location methods dereference it, so start or stop broadcasts
     * that arrive earlier fail inside their catch blocks.
     */
    public LocationManager locationManager;
    /**
     * True from the moment a ringing call is forwarded until the matching idle event. A new ring
     * while it is still true first sends type 24.
     */
    public boolean bIsRinging = false;
    /**
     * audioManager and originalRingerMode are captured once, when the call listener is registered,
     * and the mode is restored on the matching idle event.
     */
    public AudioManager audioManager;
    public int originalRingerMode;

    /**
     * 过滤通知文字中的无效字符，并在开头加一个空格
     */
    public static String removeInvalidChars(String in) {
        StringBuilder out = new StringBuilder();
        int length = in.length();
        int codePoint;
        out.append(' ');
        // The input is read one char at a time, because charCount of any single char value is 1.
        for (int offset = 0; offset < length; offset += Character.charCount(codePoint)) {
            // Because single chars are read, surrogate halves (D800–DFFF) fall outside every kept
            // range below and are dropped. A character encoded as a surrogate pair therefore
            // disappears entirely.
            codePoint = in.charAt(offset);
            //过滤掉主要的emoji图片 其他内容不用过滤
            if (codePoint == '\uFFFD' || codePoint == '\u2069' || codePoint == '\u2068' || codePoint == '\u2B1B' || codePoint == '\uFE0F') {
                codePoint = ' ';
            }
            // Kept: tab, LF, CR, every char from space to D7FF, and E000 to FFFD. Other control
            // chars and FFFE/FFFF are dropped.
            if (codePoint == '\t' || codePoint == '\n' || codePoint == '\r' || codePoint >= ' ' && codePoint <= '\uD7FF' || codePoint >= '\uE000' && codePoint <= '\uFFFD' || codePoint >= 0x10000 && codePoint <= 0x10FFFF) {
                out.append((char) codePoint);
            }
        }
        return out.toString();
    }

    /**
     * Nothing is sent unless a device is bound and its SDK is connected. The payload is then
     * chosen by device model and by which of title, text and ticker are present. Several branches
     * join the pieces with different separators.
     */
    public final void sendNotificationMessage(StatusBarNotification sbn, int msgType, String messageStr) {
        boolean hasBindDevice = deviceConfig.isHasBindDevice();
        if (!hasBindDevice) {
            LogUtils.e(TAG, "没有绑定设备不发送消息");
            return;
        }
        String deviceName = deviceConfig.getDeviceName();
        String mac = deviceConfig.getDeviceAddress();
        BleScanManager scanManager = BleScanManager.Holder.INSTANCE;
        boolean device_connected = scanManager.isDeviceConnected(mac);
        DeviceSdk sdkForName = scanManager.getSdkForName(deviceName);
        // Unlike reconnectDevice, a missing SDK or connection just drops this notification;
        // nothing is queued for later.
        if (sdkForName == null || !device_connected) {
            LogUtils.e(TAG, "没有连接不发送消息");
            return;
        }
        Object sbnTitle = sbn.getNotification().extras.get(Notification.EXTRA_TITLE);//标题
        Object sbnContent = sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
        // When the text extra is missing, the title stands in, so the model-specific path below
        // sees a non-null content whenever a title exists.
        if (sbnContent == null) {
            sbnContent = sbnTitle;
        }
        // This reads the ticker from the extras bundle, not from the tickerText field that the
        // other path uses.
        Object sbntickertext = sbn.getNotification().extras.get("android.tickerText");
        // These two models take a merging path, and every other model takes the ticker/title/text
        // path below. The model lookup runs twice on the same name.
        if (DeviceModelEnum.fromDeviceName(deviceName) == DeviceModelEnum.WATCH_M200 || DeviceModelEnum.fromDeviceName(deviceName) == DeviceModelEnum.WATCH_LARK3) {
            // For these models, a notification without a title sends nothing.
            if (sbnTitle != null && sbnContent != null) {
                String sbnTitleText = sbnTitle.toString();
                String sbnText = sbnContent.toString();
                // When the text already contains the title, for example title "Ann" and text "Ann:
                // hi", sendTextMessage splits it on colons.
                if (sbnText.contains(sbnTitleText)) {
                    sendTextMessage(sdkForName, sbnTitleText, sbnText, msgType, sbn.getPackageName(), messageStr);
                } else {
                    if (sbntickertext != null) {
                        // A ticker that contains both title and text is sent unchanged.
                        if (sbntickertext.toString().contains(sbnTitleText) && sbntickertext.toString().contains(sbnText)) {
                            sdkForName.sendMessage(sbntickertext.toString(), msgType, sbn.getPackageName(), messageStr);
                        } else {
                            // Example: title "Ann", text "hi" gives "Ann:hi" from the branch
                            // below. Title "Ann:" and text "hi" already contain a colon, so they
                            // are sent as "Ann:hi" with nothing added.
                            if ((sbnTitleText + sbnText).contains(":")) {
                                sdkForName.sendMessage(sbnTitleText + sbnText + "", msgType, sbn.getPackageName(), messageStr);
                            } else {
                                sbnTitleText = sbnTitleText + ":" + sbnText + "";
                                sdkForName.sendMessage(sbnTitleText, msgType, sbn.getPackageName(), messageStr);
                            }
                        }
                    } else {
                        sbnTitleText = sbnTitleText + ":" + sbnText + "";
                        sdkForName.sendMessage(sbnTitleText, msgType, sbn.getPackageName(), messageStr);
                    }
                }
            }

        } else {
            // Ticker path. Most types send the cleaned ticker, but SMS sends the cleaned text body
            // instead.
            if (sbn.getNotification().tickerText != null) {
                // A long ticker for type 3 is cut to its first 50 chars plus "...", skipping emoji
                // and character filtering. For example, an 80-char ticker becomes 53 chars.
                if (msgType == 3 && sbn.getNotification().tickerText.length() > 50) {
                    LogUtils.e(TAG, "" + sbn.getNotification().tickerText);
                    sdkForName.sendMessage(sbn.getNotification().tickerText.toString().substring(0, 50) + "...", msgType, sbn.getPackageName(), messageStr);
                } else {
                    String sbnTickerText = "" + sbn.getNotification().tickerText;
                    sbnTickerText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(sbnTickerText);//获取文字
                    sbnTickerText = removeInvalidChars(sbnTickerText);

                    String sbnText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                    sbnText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(sbnText);//获取文字
                    sbnText = removeInvalidChars(sbnText);

                    // When the text extra is missing, the SMS body here is the string "null" as
                    // passed through the two filters.
                    if (msgType == 4) {//短信发送内容
                        sdkForName.sendMessage(sbnText, msgType, sbn.getPackageName(), messageStr);

                    } else {
                        sdkForName.sendMessage(sbnTickerText, msgType, sbn.getPackageName(), messageStr);
                    }

                    LogUtils.e(TAG, "" + sbn.getNotification().tickerText);
                }
            } else {
                // No title: only the text is sent, and nothing at all if the text is also missing.
                if (sbn.getNotification().extras.get(Notification.EXTRA_TITLE) == null) {
                    if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                        String sbnText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                        sbnText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(sbnText);//获取文字
                        sbnText = removeInvalidChars(sbnText);
                        String messageText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                        messageText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(messageText);
                        if (msgType == 4) {//短信发送内容，相同内容不重复发送
                            // lastMessageText toggles. A body equal to the last one sent is
                            // dropped and resets it to "", so the identical texts A, A, A are
                            // sent, dropped, then sent again.
                            if (lastMessageText != null) {
                                if (lastMessageText.equals(sbnText)) {
                                    lastMessageText = "";
                                } else {
                                    sdkForName.sendMessage(sbnText, msgType, sbn.getPackageName(), messageStr);
                                    lastMessageText = sbnText;
                                }
                            } else {
                                sdkForName.sendMessage(sbnText, msgType, sbn.getPackageName(), messageStr);
                                lastMessageText = sbnText;
                            }
                        } else {
                            // This messageText was emoji-filtered but not passed through
                            // removeInvalidChars, so it has no leading space, unlike the SMS body.
                            sdkForName.sendMessage(messageText + "", msgType, sbn.getPackageName(), messageStr);
                        }
                        LogUtils.e(TAG, sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + messageText);
                    }
                } else {
                    // Title and text both present.
                    if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                        String str = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                        String sbnText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(str);//获取文字
                        sbnText = removeInvalidChars(sbnText);
                        String sbnTitleText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE);//标题
                        sbnTitleText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(sbnTitleText);//获取文字
                        sbnTitleText = removeInvalidChars(sbnTitleText);
                        removeInvalidChars(str);
                        String messageText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                        messageText = removeInvalidChars(NotificationEmojiUtils.getInstance().filterNotificationEmoji(messageText));//获取文字
                        // Same toggle as above, but it compares the fully cleaned text body; the
                        // title is not sent for SMS.
                        if (msgType == 4) {//短信发送内容，相同内容不重复发送
                            if (lastMessageText != null) {
                                if (lastMessageText.equals(messageText)) {
                                    lastMessageText = "";
                                } else {
                                    sdkForName.sendMessage(messageText, msgType, sbn.getPackageName(), messageStr);
                                    lastMessageText = messageText;
                                }
                            } else {
                                sdkForName.sendMessage(messageText, msgType, sbn.getPackageName(), messageStr);
                                lastMessageText = messageText;
                            }
                        } else if (msgType == 1) {
                            // Type 1 sends only the cleaned title.
                            sdkForName.sendMessage(sbnTitleText, 1, sbn.getPackageName(), messageStr);

                        } else {
                            // Type 4 already took the branch above, so title and text join with no
                            // separator, each already led by the space removeInvalidChars adds.
                            // For example, " Ann" + " hi" gives " Ann hi".
                            sdkForName.sendMessage(sbnTitleText + "" + (msgType == 4 ? ": " : "") + sbnText + "", msgType, sbn.getPackageName(), messageStr);

                        }
                    } else {
                        // Title present but text missing, so rawText is the literal "null" here.
                        String rawText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT);//内容
                        String sbnText1 = NotificationEmojiUtils.getInstance().filterNotificationEmoji(rawText);//获取文字
                        String str = removeInvalidChars(rawText);
                        String messageText = "" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE);//标题
                        messageText = NotificationEmojiUtils.getInstance().filterNotificationEmoji(messageText);
                        messageText = removeInvalidChars(messageText);
                        // A send happens only when the emoji-filtered text differs from "null",
                        // the value a missing text turns into.
                        if (!sbnText1.equals("null")) {
                            LogUtils.e(TAG, "来到这边了");
                            // The pieces are joined with a full-width colon; str was cleaned
                            // without the emoji filter.
                            sdkForName.sendMessage(messageText + "：" + str + "", msgType, sbn.getPackageName(), messageStr);
                        }
                        LogUtils.e(TAG, messageText + sbnText1 + "");
                    }
                }
            }
        }
    }

    /**
     * 按文本中冒号的个数整理成"名称:内容"后发送
     *
     * @param sdkForName  设备SDK
     * @param title       通知标题
     * @param text        通知内容
     * @param msgType     消息类型
     * @param packageName 通知来源包名
     * @param msgTypeStr  消息类型字符串
     */
    private void sendTextMessage(DeviceSdk sdkForName, String title, String text, int msgType, String packageName, String msgTypeStr) {
        // The colons in the text are counted, and that count decides how it is split.
        Pattern p = Pattern.compile(":");
        Matcher m = p.matcher(text);
        int countNum = 0;
        while (m.find()) {
            countNum++;
        }
        // No colon: the title is prefixed, so title "Ann" and text "hello" give "Ann:hello".
        if (countNum == 0) {
            sdkForName.sendMessage(title + ":" + text + "", msgType, packageName, msgTypeStr);
        } else if (countNum == 1) {
            // One colon: the first two split pieces are rejoined, so "Ann:hi" is sent as "Ann:hi".
            String[] splitStr = text.split(":");
            sdkForName.sendMessage(splitStr[0] + ":" + splitStr[1], msgType, packageName, msgTypeStr);
        } else {
            try {
                // With two or more colons, the indices returned for countNum − 1 and countNum
                // bound the name, with one char trimmed from its end, and the message is
                // everything after the second index. Only StringIndexOutOfBoundsException is
                // caught, and in that case nothing is sent.
                int locate_index = UteAtbSdkManager.specialString(countNum - 1, text);
                int locate_index2 = UteAtbSdkManager.specialString(countNum, text);

                String name = text.substring(locate_index + 1, locate_index2 - 1);
                String msgText = text.substring(locate_index2 + 1);
                sdkForName.sendMessage(name + ":" + msgText, msgType, packageName, msgTypeStr);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * SMS dedupe state shared by the title and no-title branches; it is null until the first SMS
     * is sent.
     */
    public String lastMessageText;

    /**
     * 监听电话
     */
    private class CallStateListener extends PhoneStateListener {
        /**
         * Called for every call-state change once registered in onStartCommand. The switch and SDK
         * are looked up before the early returns.
         */
        @Override
        public void onCallStateChanged(int state, String callNumber) {
            super.onCallStateChanged(state, callNumber);
            //来电信息
            boolean messageTypeSwitch = deviceConfig.getMessageTypeSwitch(MessageType.INCOMING_CALL);
            String deviceName = deviceConfig.getDeviceName();
            DeviceSdk sdkForName = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
            // With the incoming-call switch off, no flag is updated, so bIsTelephonyRunning and
            // bIsRinging keep whatever values they had.
            if (!messageTypeSwitch) {
                return;
            }
            // A null number returns before any case runs, so an idle event with a null number
            // leaves bIsTelephonyRunning set.
            if (callNumber == null) return;
            //有电话 去掉中横线
            callNumber = callNumber.replace("-", "");
            //有电话 去掉空格
            callNumber = callNumber.replace(" ", "");

            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.e(TAG, "CALL_STATE_OFFHOOK:" + callNumber);
                    // Off-hook means dialing or in a call; the flag set here makes later ringing
                    // events, such as a waiting call, be ignored.
                    bIsTelephonyRunning = true;
                    bIsRinging = false;
                    //返回手机通话状态有三种状态：空闲状态、摘机状态和响铃状态，其中摘机状态表示拨打或通话中的状态
                    new Thread(new CallStateTask(NotificationCollectorService.this, "CALL_STATE_OFFHOOK")).start();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.e(TAG, "CALL_STATE_RINGING:" + callNumber
                            + " bIsRinging " + bIsRinging
                            + " bIsTelephonyRunning " + bIsTelephonyRunning);
                    // A second incoming call during an active call is not forwarded and does not
                    // replace curPhoneNumber.
                    if (bIsTelephonyRunning)
                        return;
                    curPhoneNumber = callNumber;
                    if (messageTypeSwitch) {
                        StringBuilder callInfo = new StringBuilder(callNumber);
                        String contactName = getContactName(callNumber);
                        if (contactName != null && contactName.length() > 0) {
                            callInfo = new StringBuilder(contactName + " " + callNumber);
                        }
                        if (callInfo.length() < 22) {
                            int spaceCount = 22 - callInfo.length();
                            for (int i = 0; i < spaceCount; i++) {
                                callInfo.append(" ");
                            }
                        }
                        // If an earlier ring never got its matching idle event, type 24 with empty
                        // strings is sent first, then this thread sleeps for 2 s before the new
                        // call goes out.
                        if (bIsRinging) {
                            sdkForName.sendMessage("", 24, "", "");
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        bIsRinging = true;
                        // The number and name are saved in the "PhoneCall" preferences; a missing
                        // contact is stored as "".
                        SPUtils.getInstance("PhoneCall").put("phoneNumber", callNumber);
                        if (contactName != null) {
                            SPUtils.getInstance("PhoneCall").put("contactName", contactName);
                        } else {
                            SPUtils.getInstance("PhoneCall").put("contactName", "");
                        }
                        LogUtils.e(TAG, "CALL_STATE_RINGING:" + callInfo);
                        LogUtils.e(TAG, "CALL_STATE_RINGING:" + contactName);
                        // The watch gets the contact name when one is found, otherwise the number
                        // with dashes and spaces removed, as type 1.
                        if (contactName != null) {
                            sdkForName.sendMessage(contactName, 1, "", "");
                        } else {
                            sdkForName.sendMessage(callNumber, 1, "", "");
                        }
                        // Wall-clock milliseconds of the last forwarded ring.
                        lastCallTime = Calendar.getInstance().getTimeInMillis();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Every idle state clears bIsTelephonyRunning; one with no number changes
                    // nothing else. Only an idle for the number that rang resets ringing,
                    // restores the ringer mode and clears curPhoneNumber.
                    bIsTelephonyRunning = false;
                    if (callNumber == null || callNumber.isEmpty())
                        return;
                    LogUtils.e(TAG, "CALL_STATE_IDLEhou:" + callNumber);
                    LogUtils.e(TAG, "CurPhoneNumber:" + curPhoneNumber);
                    bIsTelephonyRunning = false;
                    // Both sides are cleaned the same way, so a stored "5551234" matches an idle
                    // event reported as "555-1234".
                    if (curPhoneNumber.equals(callNumber)) {
                        bIsRinging = false;
                        new Thread(new CallStateTask(NotificationCollectorService.this, "CALL_STATE_IDLE")).start();
                        // Restores the mode captured when the listener was registered, not the
                        // mode in effect when this call rang.
                        audioManager.setRingerMode(originalRingerMode);
                        curPhoneNumber = "";
                    }
                    break;
            }

        }
    }


    public long lastCallTime = 0;

    /**
     * An empty or null number returns null. Otherwise the number is URI-encoded and looked up
     * through PhoneLookup. The legacy Contacts.Phones filter is tried only if that query throws.
     * Null is returned when both queries fail or no row matches.
     */
    public String getContactName(String phoneNumber) {
        String phoneNumber2 = phoneNumber;
        if (TextUtils.isEmpty(phoneNumber2))
            return null;
        ContentResolver cr = context.getContentResolver();
        // Column index 1 in this projection is display_name, which is the value read below.
        String[] projection = {"_id", "display_name"};
        Cursor pCur;
        try {
            pCur = cr.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri
                    .encode(phoneNumber2)), projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                pCur = cr.query(Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri
                            .encode(phoneNumber2)),
                        projection, null, null, null);
            } catch (Exception e2) {
                e2.printStackTrace();
                pCur = null;
            }
        }
        String name = null;
        // An empty cursor leaves name null; the cursor is closed whether or not a row was read.
        if (pCur != null && pCur.getCount() > 0 && pCur.moveToFirst()) {
            name = pCur.getString(1);
        }
        if (pCur != null) {
            pCur.close();
        }
        return name;
    }

    /**
     * The fixed id 123322 makes repeated calls, from onCreate and onListenerConnected, update the
     * same notification. From Q, the connected-device service type is declared.
     */
    public final void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(123322, buildForegroundNotification(getBaseContext()), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(123322, buildForegroundNotification(getBaseContext()));
        }
    }

    /**
     * Besides building the notification, this assigns this.context; no other method sets that
     * field.
     */
    public final Notification buildForegroundNotification(Context context) {
        this.context = context;
        int requestCode = 0;
        PendingIntent contentIntent;
        // From S, the pending intent is immutable; earlier versions use FLAG_UPDATE_CURRENT. Both
        // open MainActivity with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    new Intent(this.context, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);  //AndroidS需要加上FLAG_IMMUTABLE
        } else {
            contentIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    new Intent(this.context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The channel is created on every call. Re-creating an existing id keeps its importance,
        // so only the name follows the current app name.
        String channelId = "default";
        String channelName = getResources().getString(R.string.app_name);

        // Low importance and a null sound keep the persistent foreground notification silent.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setSound(null, null);

        if (null == notificationManager)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.logo_notification);
        //通知默认的背景颜色
        builder.setColor(Color.parseColor("#91C0E8"));
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(false);
        // From S, the Android 12 layout is used and the builder is passed to NotificationStyler;
        // older versions use the plain layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(new RemoteViews(getPackageName(), R.layout.watch_notification_android_12));
            NotificationStyler.applyForAndroid12(builder);
        } else {
            builder.setCustomContentView(new RemoteViews(getPackageName(), R.layout.watch_notification_android));
        }
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Order matters: the config comes first, then startForegroundNotification sets context,
        // then the receiver for location start/stop is registered.
        deviceConfig = DeviceConfig.getInstance();
        startForegroundNotification();
        IntentFilter filter = new IntentFilter();
        filter.addAction(START_EVNENEX_LOCATION_ACTION);
        filter.addAction(STOP_EVNENEX_LOCATION_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        // The component is disabled and then re-enabled before cleanup, with DONT_KILL_APP on both
        // calls.
        PackageManager pm = getPackageManager();
        //disable
        ComponentName cn = new ComponentName(this, NotificationCollectorService.class);
        pm.setComponentEnabledSetting(cn,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        //restart immediately
        cn = new ComponentName(this, NotificationCollectorService.class);
        pm.setComponentEnabledSetting(cn,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Object[] contents = {TAG, "onDestroy"};
        LogUtils.getConfig();
        LogUtils.log(LogUtils.V, "", contents);
        stopForeground(true);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        // If onStartCommand never ran, locationManager is null and the resulting exception is
        // caught and logged inside stopLocation.
        stopLocation();
        if (telephonyManager != null) {
            // Listening is stopped with the same listener object that was registered, so later
            // state changes no longer reach it.
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Relies on the context set in onCreate. The call listener is registered only while
        // telephonyManager is null, so repeated starts do not register it twice.
        super.onStartCommand(intent, flags, startId);
        Object[] contents = {TAG, "onStartCommand"};
        LogUtils.getConfig();
        LogUtils.log(LogUtils.V, "", contents);
        deviceConfig = DeviceConfig.getInstance();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LogUtils.e(TAG, "TelephonyManager");
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    LogUtils.e(TAG, "TelephonyManager1");
                    telephonyManager.listen(callStateListener,
                            PhoneStateListener.LISTEN_CALL_STATE);
                    audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
                    // The ringer mode restored after a forwarded call is captured once, here, at
                    // registration.
                    originalRingerMode = audioManager.getRingerMode();

                } catch (Exception e) {
                    // Resetting the manager lets the next onStartCommand retry the registration.
                    telephonyManager = null;
                    LogUtils.e(TAG, "TelephonyManager：" + e.toString() + "----------" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        //启动手表重连
        reconnectDevice();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again.
        return START_STICKY;
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        startForegroundNotification();
        startService(new Intent(this, NotificationCollectorService.class));
    }

    @Override
    public final void onListenerDisconnected() {
        // A disconnect is only logged; nothing here rebinds the listener.
        super.onListenerDisconnected();
        LogUtils.e(TAG, "onListenerDisconnected");
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, both through LocalBroadcastManager, so
     * only broadcasts from inside the app reach it.
     */
    public LocationReceiver locationReceiver = new LocationReceiver();

    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, or one sent outside LocalBroadcastManager, is ignored.
            if (intent.getAction().equals(START_EVNENEX_LOCATION_ACTION)) {
                startLocation();
            } else if (intent.getAction().equals(STOP_EVNENEX_LOCATION_ACTION)) {
                stopLocation();
            }
        }
    }

    /**
     * 开始获取定位
     */
    private void startLocation() {
        try {
            // Requests GPS updates every 1000 ms or 0.1 m to this listener. A missing location
            // permission throws SecurityException, which is only logged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0.1f, this);
        } catch (SecurityException e) {
            LogUtils.e(TAG_LOCATION, "gps exception");
        } catch (Exception e) {
            LogUtils.e(TAG_LOCATION, "gps exception");
        }
    }

    /**
     * 停止获取定位
     */
    private void stopLocation() {
        try {
            // Removes this listener; calling it when no updates were requested is harmless.
            locationManager.removeUpdates(this);
        } catch (SecurityException e) {
            LogUtils.e(TAG_LOCATION, "gps exception");
        } catch (Exception e) {
            LogUtils.e(TAG_LOCATION, "gps exception");
        }
    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        // Unlike start/stop, each fix goes out through a global broadcast limited by setPackage to
        // this app, carrying the Location under "location_data".
        Intent intent = new Intent(EVNENEX_LOCATION_CHANGE_ACTION);
        intent.setPackage(getPackageName());
        intent.putExtra("location_data", location);
        sendBroadcast(intent);
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LogUtils.d(TAG, "onLocationChanged " + latitude + ", " + longitude);
    }

    /**
     * Provider on/off changes are ignored; updates resume or stop as the GPS provider reports
     * them.
     */
    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    /**
     * Disabling the provider does not cancel the request; removeUpdates is called only from
     * stopLocation.
     */
    @Override
    public final void onProviderDisabled(@NonNull String provider) {
    }
}
