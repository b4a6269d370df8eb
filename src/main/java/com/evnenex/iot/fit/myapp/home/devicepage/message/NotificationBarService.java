/*
 * Listens to notifications posted on the phone and forwards the text of selected chat, mail and
 * social apps to the watch through MyApplication.getWatchInstance().sendMessageNotification.
 * onNotificationPosted first re-initialises the watch SDK when the ForceWatchAdapter service is
 * not running. It then maps the posting package to a type code and, if that app's switch in
 * getSpDeviceTools is on, hands the notification to sendMessage. sendMessage builds the text from
 * the ticker or from the title and text extras, cleaning it with NotificationEmojiUtils and
 * filterCharToNormal. onListenerConnected stores the listener state and puts the service in the
 * foreground with the notification from buildNotification, and onListenerDisconnected clears that
 * state.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.message;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.adapter.ForceWatchAdapter;
import com.evnenex.iot.fit.myapp.utils.NotificationEmojiUtils;

import java.util.List;

public class NotificationBarService extends NotificationListenerService
{//通知栏监听服务
    /**
     * Set by buildNotification to the context it was given.
     */
    private Context mContext;


    //过滤app包名
    private static final String EVNENEX_PACKAGE_PHONE = "com.android.incallui";
    private static final String EVNENEX_PACKAGE_GOOGLE_PHONE = "com.google.android.dialer";
    private static final String EVNENEX_PACKAGE_MMS = "com.android.mms";
    private static final String EVNENEX_PACKAGE_MMS_NUBIA = "cn.nubia.mms";
    private static final String EVNENEX_PACKAGE_MMS_NOKIA = "com.google.android.apps.messaging";
    private static final String EVNENEX_PACKAGE_MMS_SAMSUNG = "com.samsung.android.messaging";
    private static final String EVNENEX_PACKAGE_MMS_ZUI = "com.zui.mms";
    private static final String EVNENEX_PACKAGE_MMS_LENOVO_ANDROID = "com.android.messaging";
    private static final String EVNENEX_PACKAGE_MMS_VIVO = "com.android.mms.service";
    private static final String EVNENEX_PACKAGE_WHATSAPP = "com.whatsapp";
    private static final String EVNENEX_PACKAGE_WA_BUSINESS = "com.whatsapp.w4b";
    private static final String EVNENEX_PACKAGE_GMAIL = "com.google.android.gm";
    private static final String EVNENEX_PACKAGE_OUTLOOK = "com.microsoft.office.outlook";
    private static final String EVNENEX_PACKAGE_FACEBOOK1 = "com.facebook.katana";
    private static final String EVNENEX_PACKAGE_FACEBOOK2 = "com.facebook.orca";
    private static final String EVNENEX_PACKAGE_INSTAGRAM = "com.instagram.android";
    private static final String EVNENEX_PACKAGE_TWITTER = "com.twitter.android";
    private static final String EVNENEX_PACKAGE_LINE = "jp.naver.line.android";
    private static final String EVNENEX_PACKAGE_WECHAT1 = "com.tencent.mm";
    private static final String EVNENEX_PACKAGE_WECHAT2 = "com.weipin1.mm";
    private static final String EVNENEX_PACKAGE_WECHAT3 = "com.weipin2.mm";
    private static final String EVNENEX_PACKAGE_SNAPCHAT = "com.snapchat.android";
    private static final String EVNENEX_PACKAGE_KAKAOTALK = "com.kakao.talk";
    private static final String EVNENEX_PACKAGE_YOUTUBE = "com.google.android.youtube";
    private static final String EVNENEX_PACKAGE_VK = "com.vkontakte.android";
    private static final String EVNENEX_PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String EVNENEX_PACKAGE_SKYPE1 = "com.skype.raider";
    private static final String EVNENEX_PACKAGE_SKYPE2 = "com.skype.rover";
    private static final String EVNENEX_PACKAGE_SKYPE3 = "com.skype.insiders";
    private static final String EVNENEX_PACKAGE_OK = "ru.ok.android";
    private static final String EVNENEX_PACKAGE_LINKEDIN = "com.linkedin.android";
    private static final String EVNENEX_PACKAGE_VIBER = "com.viber.voip";
    private static final String EVNENEX_PACKAGE_PINTEREST = "com.pinterest";
    private static final String EVNENEX_PACKAGE_TUMBLR = "com.tumblr";
    private static final String EVNENEX_PACKAGE_FLICKR = "com.imprologic.flickr";
    private static final String EVNENEX_PACKAGE_ICQ = "com.icq.mobile.client";
    private static final String EVNENEX_PACKAGE_HANGOUTS = "com.google.android.talk";
    private static final String EVNENEX_PACKAGE_ZALO = "com.zing.zalo";
    private static final String EVNENEX_PACKAGE_TELEGRAM = "org.telegram.messenger";

    /**
     * Channel id used by buildNotification on Android O and later; creating a channel with an id
     * that already exists only updates it, so repeated calls keep a single channel.
     */
    private static final String PRIMARY_CHANNEL = "default";

    /**
     * Type codes given to sendMessage and passed on unchanged to sendMessageNotification. Several
     * packages share one code, for example the three WeChat packages all map to NotifaceEvnenexWx.
     * sendMessage checks NotifaceEvnenexWx and NotifaceEvnenexMsg to change how the text is
     * shaped.
     */
    public static final int NotifaceEvnenexPhone = 1;
    public static final int NotifaceEvnenexQq = 2;
    public static final int NotifaceEvnenexWx = 3;
    public static final int NotifaceEvnenexMsg = 4;
    public static final int NotifaceEvnenexSkype = 5;
    public static final int NotifaceEvnenexWhatsapp = 6;
    public static final int NotifaceEvnenexFacebook = 7;
    public static final int NotifaceEvnenexLink = 8;
    public static final int NotifaceEvnenexTwitter = 9;
    public static final int NotifaceEvnenexViber = 10;
    public static final int NotifaceEvnenexLine = 11;
    public static final int NotifaceEvnenexHangouts = 12;
    public static final int NotifaceEvnenexInstagram = 13;
    public static final int NotifaceEvnenexKakaoTalk = 14;
    public static final int NotifaceEvnenexVkontakte = 15;
    public static final int NotifaceEvnenexSnapchat = 16;
    public static final int NotifaceEvnenexGooglePlus = 17;
    public static final int NotifaceEvnenexGmail = 18;
    public static final int NotifaceEvnenexFlickr = 19;
    public static final int NotifaceEvnenexTumblr = 20;
    public static final int NotifaceEvnenexPinterest = 21;
    public static final int NotifaceEvnenexYouTube = 22;
    public static final int NotifaceEvnenexOther = 23;
    /**
     * Id of the foreground notification started in onListenerConnected; posting again with the
     * same id replaces that notification instead of adding a second one.
     */
    private static int NOTI_ID = 123322;
    /**
     * Shared by all instances through getNotificationManager and filled from the first context it
     * is given.
     */
    private static NotificationManager mNotificationManager;

    /**
     * Builds the ongoing notification that startForeground requires, with the app name as its
     * text. On O and later a notification needs a channel, so the channel is created first and the
     * builder is tied to it. Older versions use the channel-less builder and set the timestamp
     * explicitly. setAutoCancel(false) keeps a tap from dismissing it.
     */
    public Notification buildNotification(Context context) {//系统兼容
        this.mContext = context;
        Notification.Builder builder;
        Notification notification;
        String appName = getResources().getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL,
                    appName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager(context).createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, PRIMARY_CHANNEL);
            notification = builder
                    .setSmallIcon(R.mipmap.logo_notification)
                    .setContentText(appName)
                    .setAutoCancel(false)
                    .build();
        } else {
            builder = new Notification.Builder(context);
            notification = builder.setContentText(appName)
                    .setSmallIcon(R.mipmap.logo_notification)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        return notification;
    }

    /**
     * Fetches the system notification manager only once; later calls return the cached instance
     * whatever context is passed.
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }
    /**
     * Called for every notification posted on the phone. Each package case forwards only if its
     * per-app switch in getSpDeviceTools is true. Any package without a case hits default and is
     * dropped. super.onNotificationPosted is reached on every path, after any forwarding.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i("NotificationBarService", "open getPackageName-----" + sbn.getPackageName());
        Log.i("NotificationBarService", "open tickerText-----" + sbn.getNotification().tickerText);
        Log.i("NotificationBarService", "open android.title-----" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE));
        Log.i("NotificationBarService", "open android.text-----" + sbn.getNotification().extras.get(Notification.EXTRA_TEXT));
        // The SDK is re-initialised before any forwarding when the ForceWatchAdapter service is
        // missing from the running services, so that sendMessageNotification below has an
        // initialised watch instance to use.
        boolean notice_online= serviceAlive(ForceWatchAdapter.class.getName());
        Log.e("NotificationBarService","通知服务存活："+notice_online);
        if (!(notice_online)) {
            MyApplication.getWatchInstance().initSdk(MyApplication.getInstance());
        }
        // A null package name skips the switch entirely but still reaches the super call.
        if (sbn.getPackageName() != null) {
            switch (sbn.getPackageName()) {
                // WhatsApp is forwarded only when tickerText is null, so in sendMessage it always
                // takes the title and text extras branch; WhatsApp notifications that carry a
                // ticker are not sent at all.
                case EVNENEX_PACKAGE_WHATSAPP: //whatsapp
                case EVNENEX_PACKAGE_WA_BUSINESS: //whatsapp  Business
                    if (sbn.getNotification().tickerText == null) {
                        if (MyApplication.getSpDeviceTools().getEvnenexWhatsApp()) {
                            sendMessage(sbn, NotifaceEvnenexWhatsapp);
                        }
                    }
                    break;
                case EVNENEX_PACKAGE_FACEBOOK1: //facebook
                case EVNENEX_PACKAGE_FACEBOOK2: // FB messager
                    if (MyApplication.getSpDeviceTools().getEvnenexFacebook()) {
                        sendMessage(sbn, NotifaceEvnenexFacebook);
                    }
                    break;
                case EVNENEX_PACKAGE_TWITTER:
                    if (MyApplication.getSpDeviceTools().getEvnenexTwitter()) {
                        sendMessage(sbn, NotifaceEvnenexTwitter);
                    }
                    break;
                case EVNENEX_PACKAGE_LINE:
                    if (MyApplication.getSpDeviceTools().getEvnenexLine()) {
                        sendMessage(sbn, NotifaceEvnenexLine);
                    }
                    break;
                // Three WeChat packages share one switch and one type code, and that type gets the
                // 50-character ticker limit in sendMessage.
                case EVNENEX_PACKAGE_WECHAT1:
                case EVNENEX_PACKAGE_WECHAT2:
                case EVNENEX_PACKAGE_WECHAT3:
                    if (MyApplication.getSpDeviceTools().getEvnenexWechat()) {
                        sendMessage(sbn, NotifaceEvnenexWx);
                    }
                    break;
                case EVNENEX_PACKAGE_INSTAGRAM:
                    if (MyApplication.getSpDeviceTools().getEvnenexInstagram()) {
                        sendMessage(sbn, NotifaceEvnenexInstagram);
                    }
                    break;
                case EVNENEX_PACKAGE_KAKAOTALK:
                    if (MyApplication.getSpDeviceTools().getEvnenexKaKaoTalk()) {
                        sendMessage(sbn, NotifaceEvnenexKakaoTalk);
                    }
                    break;
                case EVNENEX_PACKAGE_SNAPCHAT:
                    if (MyApplication.getSpDeviceTools().getEvnenexSnapchat()) {
                        sendMessage(sbn, NotifaceEvnenexSnapchat);
                    }
                    break;
                case EVNENEX_PACKAGE_SKYPE1:
                case EVNENEX_PACKAGE_SKYPE2:
                case EVNENEX_PACKAGE_SKYPE3:
                    if (MyApplication.getSpDeviceTools().getEvnenexSkype()) {
                        sendMessage(sbn, NotifaceEvnenexSkype);
                    }
                    break;
                case EVNENEX_PACKAGE_VK:
                    if (MyApplication.getSpDeviceTools().getEvnenexVkontakte()) {
                        sendMessage(sbn, NotifaceEvnenexVkontakte);
                    }
                    break;
                case EVNENEX_PACKAGE_LINKEDIN:
                    if (MyApplication.getSpDeviceTools().getEvnenexLinkedIn()) {
                        sendMessage(sbn, NotifaceEvnenexLink);
                    }
                    break;
                case EVNENEX_PACKAGE_QQ:
                    if (MyApplication.getSpDeviceTools().getEvnenexQQ()) {
                        sendMessage(sbn, NotifaceEvnenexQq);
                    }
                    break;
                case EVNENEX_PACKAGE_GMAIL:
                    if (MyApplication.getSpDeviceTools().getEvnenexGmail()) {
                        sendMessage(sbn, NotifaceEvnenexGmail);
                    }
                    break;
                case EVNENEX_PACKAGE_VIBER:
                    if (MyApplication.getSpDeviceTools().getEvnenexViber()) {
                        sendMessage(sbn, NotifaceEvnenexViber);
                    }
                    break;
                case EVNENEX_PACKAGE_YOUTUBE:
                    if (MyApplication.getSpDeviceTools().getEvnenexYouTube()) {
                        sendMessage(sbn, NotifaceEvnenexYouTube);
                    }
                    break;
                case EVNENEX_PACKAGE_TUMBLR:
                    if (MyApplication.getSpDeviceTools().getEvnenexTumblr()) {
                        sendMessage(sbn, NotifaceEvnenexTumblr);
                    }
                    break;
                case EVNENEX_PACKAGE_HANGOUTS:
                    if (MyApplication.getSpDeviceTools().getEvnenexHangouts()) {
                        sendMessage(sbn, NotifaceEvnenexHangouts);
                    }
                    break;
                case EVNENEX_PACKAGE_PINTEREST:
                    if (MyApplication.getSpDeviceTools().getEvnenexPinterest()) {
                        sendMessage(sbn, NotifaceEvnenexPinterest);
                    }
                    break;
                case EVNENEX_PACKAGE_FLICKR:
                    if (MyApplication.getSpDeviceTools().getEvnenexFlickr()) {
                        sendMessage(sbn, NotifaceEvnenexFlickr);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onNotificationPosted(sbn);
    }

    /**
     * Builds one string per notification and sends it once with the given type. A non-null
     * tickerText takes precedence over the extras. Without a ticker, the text extra is used,
     * prefixed with the title when there is one. If the title and text are both missing, nothing
     * is sent.
     */
    private void sendMessage(StatusBarNotification sbn, int type) {
        if (sbn.getNotification().tickerText != null) {
            // WeChat tickers over 50 characters are cut to the first 50 plus "...", so an
            // 80-character ticker goes out as 53 characters. This path skips the emoji and
            // character filters, so the raw ticker prefix is sent.
            if (type == NotifaceEvnenexWx && sbn.getNotification().tickerText.length() > 50) {
                Log.e("Notificationwsf0", sbn.getNotification().tickerText + "");
                MyApplication.getWatchInstance().sendMessageNotification(sbn.getNotification().tickerText.toString().substring(0, 50) + "...", type);
            } else {
                // Other tickers go through the emoji filter and then filterCharToNormal, which
                // prepends a space: a ticker "Hi" that the emoji filter leaves unchanged arrives
                // as " Hi".
                String evnenexSms = sbn.getNotification().tickerText + "";
                String benion = NotificationEmojiUtils.getInstance().filterNotificationEmoji(evnenexSms);
                benion = filterCharToNormal(benion);
                MyApplication.getWatchInstance().sendMessageNotification(benion, type);
                Log.e("Notificationwsf00", sbn.getNotification().tickerText + "");
            }

        } else {
            // Without a ticker, the presence of the title and text extras decides the shape of the
            // message.
            if (sbn.getNotification().extras.get(Notification.EXTRA_TITLE) == null) {

                // Text without a title is only emoji-filtered. Unlike the other branches, it gets
                // no leading space and keeps characters that filterCharToNormal would remove.
                if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                    String evnenexSms = sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "";
                    String benion = NotificationEmojiUtils.getInstance().filterNotificationEmoji(evnenexSms);
                    MyApplication.getWatchInstance().sendMessageNotification("" + benion, type);
                    Log.e("Notificationwsf1", sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "" + benion);
                }

            } else {
                // With both title and text present, each is emoji-filtered and then passed through
                // filterCharToNormal, so both carry a leading space. The ASCII ": " separator is
                // added only for NotifaceEvnenexMsg. For example, title "Ann" and text "hi" give "
                // Ann hi" with NotifaceEvnenexWhatsapp, but " Ann:  hi" with NotifaceEvnenexMsg.
                if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                    String benionSms = sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "";
                    String benionEmoji = NotificationEmojiUtils.getInstance().filterNotificationEmoji(benionSms);
                    String benion = filterCharToNormal(benionEmoji);
                    String benionText = sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "";
                    String benionTitle = sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + "";
                    String benionTit = NotificationEmojiUtils.getInstance().filterNotificationEmoji(benionTitle);
                    benionTit = filterCharToNormal(benionTit);
                    String benionText1 = filterCharToNormal(benionText);
                    MyApplication.getWatchInstance().sendMessageNotification("" + benionTit +
                            ((type == NotifaceEvnenexMsg) ? ": " : "") +
                            benion + "", type);

                    Log.e("Notificationwsf2", sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + ((type == NotifaceEvnenexMsg) ? ": " : "") + sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "");
                    Log.e("Notificationwsf22", sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + ((type == NotifaceEvnenexMsg) ? ": " : "") + benionEmoji + "");
                    Log.e("Notificationwsf222", benionTit + benionEmoji);
                    Log.e("Notificationwsf2222", benionText1 + "--");

                } else {
                    // With a title but no text, concatenating the null extra with "" yields the
                    // four-letter string "null", so evnenexSms is "null" here, not an empty
                    // string.
                    String evnenexSms = sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "";
                    String benion = NotificationEmojiUtils.getInstance().filterNotificationEmoji(evnenexSms);
                    String benionText = sbn.getNotification().extras.get(Notification.EXTRA_TEXT) + "";
                    String benionTitle = sbn.getNotification().extras.get(Notification.EXTRA_TITLE) + "";
                    String benionTit = NotificationEmojiUtils.getInstance().filterNotificationEmoji(benionTitle);
                    benionTit = filterCharToNormal(benionTit);
                    String benionText1 = filterCharToNormal(benionText);
                    Log.e("Notificationwsf22222", benion);
                    // When the emoji filter returns "null" untouched, the number from
                    // getEvnenexSaveNumber is sent after the title instead. It is joined by a
                    // full-width colon rather than the ASCII ": " used in the branch above.
                    if (benion.equals("null")) {
                        String evnenexSaveNumber = MyApplication.getSpDeviceTools().getEvnenexSaveNumber();
                        MyApplication.getWatchInstance().sendMessageNotification("" + benionTit + "："
                                + evnenexSaveNumber + "", type);
                    } else {
                        Log.e("Notificationwsf222222", "来到这边了");
                        MyApplication.getWatchInstance().sendMessageNotification("" + benionTit + "："
                                + benionText1 + "", type);
                    }

                    Log.e("Notificationwsf3", benionTit + benion);

                }

            }

        }

    }

    /**
     * The connected flag is written inside a try, so a failure there is only printed and the
     * service still goes foreground under NOTI_ID with the notification from buildNotification.
     */
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        try {
            MyApplication.getSpDeviceTools().setNotificationBar(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startForeground(NOTI_ID, buildNotification(this));
        Log.e("NotificationBarService", "onListenerConnected");

    }


    /**
     * Clears the flag set in onListenerConnected; as there, a failure to write it is printed and
     * otherwise ignored.
     */
    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        try {
            MyApplication.getSpDeviceTools().setNotificationBar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("NotificationBarService", "onListenerDisconnected");
    }

    /**
     * Returns true if a running service's class name equals className exactly. Only the first 100
     * entries reported by getRunningServices are scanned, and an empty list returns false at once.
     * From Android O the platform reports only the caller's own services, so a matching service in
     * another app is not found.
     */
    private boolean serviceAlive(String className) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(className)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    private MediaPlayer bgmediaPlayer;

    @Override
    public void onDestroy() {
        // The disable call must come before the enable call; in the reverse order the component
        // would end up disabled and the listener would stay unbound. DONT_KILL_APP keeps the app
        // process alive while the state flips. Both calls run before super.onDestroy.
        PackageManager pm = getPackageManager();
        // disable and re-enable this component so the system rebinds the listener
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationBarService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationBarService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        super.onDestroy();
    }

    /**
     * Returns the input with a space prepended, the marks listed below turned into spaces, and
     * every char outside the kept ranges removed. Empty input returns a single space, and null
     * input throws because length() is called on it. The loop works one UTF-16 char at a time.
     * Each half of a surrogate pair (0xD800 to 0xDFFF) falls outside every kept range and is
     * dropped, which removes characters above U+FFFF such as most emoji.
     */
    public static String filterCharToNormal(String str){
        StringBuilder builder=new StringBuilder();
        int len = str.length();
        builder.append((char) 32);
        for (int i = 0; i < len; i++) {
            char current = str.charAt(i);
            Log.e("NotificationwsfChat", current+"");
            // replace isolate marks, black square, replacement char and variation selector with a space
            if(current == 0x2068 || current == 0x2069 || current == 0x2B1B || current == 0xFFFD || current == 0xFE0F){
                    current=' ';

            }

            // keep only characters valid in XML 1.0
            if(current == 0x9 || current == 0xA || current == 0xD || (current >= 0x20 && current <= 0xD7FF ) || (current >= 0xE000 && current <= 0xFFFD ) || (current >= 0x10000 && current <= 0x10FFFF)){
                builder.append(current);
            }
        }

        return builder.toString();
    }



}
