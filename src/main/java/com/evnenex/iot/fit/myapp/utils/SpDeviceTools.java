/*
 * Persists device, user-profile, reminder, goal and measurement settings in one private
 * SharedPreferences file, with one typed key per setting. Each setter opens a fresh editor, puts a
 * single value and commits it synchronously before returning. Each getter rereads the file through
 * the same helper and falls back to a hard-coded default when the key is absent. An instance holds
 * only the Context given to its constructor, and the file name comes from a static field, so
 * separate instances read and write the same store. A few keys get OkUtils.getPreUserId() or a
 * caller-supplied index appended, which gives each user id or slot its own entry.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getter and setter pair types its key literal twice; if one side is renamed and the other is
 * not, the getter returns its default from then on while the setter's writes go unread.
 */
public class SpDeviceTools {
    /**
     * Because this field is static and not final, assigning it a new value sends every later read
     * and write, from any instance, to a different file, and values stored under the old name stop
     * being visible.
     */
    private static String DeviceXml = "evnenex_device_tools";
    /**
     * Kept for the whole life of the instance so the file can be opened on demand by each call;
     * nothing else is stored per instance.
     */
    private Context cx;

    /**
     * Does no I/O; the file is opened lazily by each accessor. A null context is accepted here and
     * only fails, with a NullPointerException, at the first accessor call that reaches
     * getSharedPreferencesCommon.
     */
    public SpDeviceTools(Context context) {
        cx = context;
    }

    /*
     * 获取数据内容
     */
    SharedPreferences getSharedPreferencesCommon() {
        // MODE_PRIVATE limits the file to this app. Within a process the platform hands back the
        // same cached SharedPreferences object for a given name, so opening it on every access
        // does not reread the disk each time; the accessors below rely on this rather than caching
        // the result themselves.
        return cx.getSharedPreferences(DeviceXml, Context.MODE_PRIVATE);
    }


    /*
     * 设备地址
     */
    public void set_ble_mac(String id) {
        // Pattern used by each setter in this class: a fresh Editor per call, one put, then
        // commit(), which writes to disk on the calling thread and returns a success flag that is
        // ignored here, so a failed write is not reported to the caller.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("ble_mac", id);
        mySharedPreferences.commit();
    }

    public String get_ble_mac() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Returns an empty string when no address has been stored, so callers test for emptiness
        // rather than null to tell whether a device was ever saved.
        return openPreference.getString("ble_mac", "");
    }

    /*
     * 设备类型
     */
    public void set_device_string_type(String id) {
        // Stores the type text exactly as given; nothing here checks it against a list of known
        // types.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("device_string_type", id);
        mySharedPreferences.commit();
    }

    public String get_device_string_type() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Empty until set_device_string_type has been committed once.
        return openPreference.getString("device_string_type", "");
    }

    /*
     * 设备ID
     */
    public void set_device_id(String id) {
        // Replaces any earlier id in one write. Passing null to putString acts as removing the
        // key, after which get_device_id falls back to its empty default.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("device_id", id);
        mySharedPreferences.commit();
    }

    public String get_device_id() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // An empty result means either that no id was stored or that an empty string was.
        return openPreference.getString("device_id", "");
    }
    /*
     * 设备名称
     */
    public void set_ble_name(String ble) {
        // Overwrites the single stored name; only the latest one is kept.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("ble_name", ble);
        mySharedPreferences.commit();
    }

    public String get_ble_name() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Empty default, matching the other device text getters above.
        return openPreference.getString("ble_name", "");
    }
    /*
     * 设备版本
     */
    public void set_device_version(String ble) {
        // Stored as free text, so version comparisons have to be done by the caller.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("device_version", ble);
        mySharedPreferences.commit();
    }

    public String get_device_version() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Empty when no version has been recorded yet.
        return openPreference.getString("device_version", "");
    }
    /**
     * 是否开启通知栏
     */
    public void setNotificationBar(boolean ble) {
        // Stored as a real boolean key, so it cannot be read back with getInt or getString without
        // a ClassCastException.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("notification_bar", ble);
        mySharedPreferences.commit();
    }

    public boolean getNotificationBar() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to false, so the notification bar stays off until setNotificationBar(true) has
        // been committed at least once.
        return openPreference.getBoolean("notification_bar", false);
    }
    /**
     * 是否登录
     */
    public void setLogin(boolean ble) {
        // Written synchronously, so a read right after this call already sees the new state.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_login", ble);
        mySharedPreferences.commit();
    }

    public boolean isLogin() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // A fresh install, or cleared app data, reads as logged out because the default is false.
        return openPreference.getBoolean("message_login", false);
    }
    /**
     * 手环电量
     */
    public void set_battery(int ble) {
        // The level is stored as given, with no clamp to 0 to 100.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("battery", ble);
        mySharedPreferences.commit();
    }

    public int get_battery() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // When no level has been stored this returns 50 rather than 0, so a stored 50 cannot be
        // told apart from a level that was never reported.
        return openPreference.getInt("battery", 50);
    }
    /*
     * 记录权限
     */
    public void set_permission(int key1) {
        // The int is stored as given, so its meaning is whatever the caller encodes in it.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_permission", key1);
        mySharedPreferences.commit();
    }

    public int get_permission() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when nothing has been recorded.
        return openPreference.getInt("evnenex_permission", 0);
    }
    /**
     * 手环数据上传时间
     */
    public void set_upload_data(int ble) {
        // Overwrites the interval that get_upload_data returns.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("upload_data", ble);
        mySharedPreferences.commit();
    }

    public int get_upload_data() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default 30*60 is folded to 1800 at compile time and applies until set_upload_data
        // stores another value; this class fixes only the number, not its unit.
        return openPreference.getInt("upload_data", 30*60);
    }

    /*
     * MID5
     */
    public void set_mid5_abcd(String id) {
        // Stored under the key mid5_password, which differs from the method name; get_mid5_abcd
        // reads the same key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("mid5_password", id);
        mySharedPreferences.commit();
    }

    public String get_mid5_abcd() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Empty string when nothing has been stored.
        return openPreference.getString("mid5_password", "");
    }
    /*
     * MSG_INT
     */
    public void set_msg_int(int id) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        // The key is the literal followed directly by the result of OkUtils.getPreUserId(), with
        // no separator, so the entry written depends on what that call returns at the moment of
        // writing.
        mySharedPreferences.putInt("msg_int"+ OkUtils.getPreUserId(), id);
        mySharedPreferences.commit();
    }

    public int get_msg_int() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // If OkUtils.getPreUserId() returns a different value than it did at write time, this
        // reads another key and yields 0.
        return openPreference.getInt("msg_int"+OkUtils.getPreUserId(), 0);
    }

    /*
     * 是否给服务器注册了用户信息
     */
    public void setUserInfoPost(boolean id) {
        // Scoped per user id like msg_int, so switching users switches which flag is seen.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("user_info_post"+OkUtils.getPreUserId(), id);
        mySharedPreferences.commit();
    }

    public boolean isUserInfoPost() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Unlike most flags here the default is true, so a user id with no stored entry reads as
        // already posted; only an explicit setUserInfoPost(false) makes this return false.
        return openPreference.getBoolean("user_info_post"+OkUtils.getPreUserId(), true);
    }
    /*
     * 手表连接类型
     */
    public void setWatchConnectType(String type) {
        // Any string is accepted, including ones no caller compares against.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("watch_connect_type", type);
        mySharedPreferences.commit();
    }

    public String getWatchConnectType() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Falls back to the literal S8 when no type has been stored, so the result is non-null
        // unless null was stored and then removed... which also restores S8.
        return openPreference.getString("watch_connect_type", "S8");
    }
    /**
     * Stores an int under post_face followed by OkUtils.getPreUserId(), one entry per user id.
     */
    public void set_post_face(int instanceid) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("post_face"+OkUtils.getPreUserId(), instanceid);
        mySharedPreferences.commit();
    }

    public int get_post_face() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when the current user id has nothing stored.
        return openPreference.getInt("post_face"+OkUtils.getPreUserId(), 0);
    }

    /**
     * The key post_face_qiniu shares the post_face prefix but is a separate String entry, so it
     * does not overwrite the int that set_post_face writes for the same user id.
     */
    public void set_qiniu_key(String instanceid) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("post_face_qiniu"+OkUtils.getPreUserId(), instanceid);
        mySharedPreferences.commit();
    }

    public String get_qiniuKey() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Empty string when no key has been saved for the current user id.
        return openPreference.getString("post_face_qiniu"+OkUtils.getPreUserId(), "");
    }
    /*
     * 手环步数
     */
    public void set_step(int instanceid) {
        // Holds only the latest value; each call overwrites the previous one, with no per-day
        // history kept here.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_step", instanceid);
        mySharedPreferences.commit();
    }

    public int get_step() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 means either nothing stored or a stored zero.
        return openPreference.getInt("evnenex_step", 0);
    }

    /*
     * 手环睡眠
     */
    public void set_sleep(int instanceid) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sleep", instanceid);
        mySharedPreferences.commit();
    }

    public int get_sleep() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 until set_sleep has run.
        return openPreference.getInt("evnenex_sleep", 0);
    }
    /*
     * 手环心率
     */
    public void set_rate(int instanceid) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_rate", instanceid);
        mySharedPreferences.commit();
    }

    public int get_rate() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 until set_rate has run.
        return openPreference.getInt("evnenex_rate", 0);
    }
    /*
     * 手环血氧
     */
    public void set_oxygen(int instanceid) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_oxygen", instanceid);
        mySharedPreferences.commit();
    }

    public int get_oxygen() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 until set_oxygen has run.
        return openPreference.getInt("evnenex_oxygen", 0);
    }
    /*
     * 手环卡路里
     */
    public void set_calories(float instanceid) {
        // putFloat keeps single precision, so a double computed by a caller is narrowed at the
        // float argument before it is stored.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putFloat("evnenex_calories", instanceid);
        mySharedPreferences.commit();
    }

    public float get_calories() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The int literal 0 widens to 0.0f as the default.
        return openPreference.getFloat("evnenex_calories", 0);
    }
    /*
     * 存储手机绑定时，其他登录方式
     */
    public void set_other_login_type(int instanceid) {
        // Int code stored as given; no mapping from code to login type exists in this class.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_otherlogintype", instanceid);
        mySharedPreferences.commit();
    }

    public int get_other_login_type() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when no other login type has been stored.
        return openPreference.getInt("evnenex_otherlogintype", 0);
    }
    /*
     * 用户id
     */
    public void set_user_id(int instanceid) {
        // This stored id is separate from OkUtils.getPreUserId(); the per-user keys in this class
        // are built from that call, not from this value.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_user_id", instanceid);
        mySharedPreferences.commit();
    }

    public int get_user_id() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 until set_user_id has run.
        return openPreference.getInt("evnenex_user_id", 0);
    }
    /*
     * 用户身高
     */
    public void set_height(float instanceid) {
        // Float value; the unit is whatever the caller uses.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putFloat("evnenex_height", instanceid);
        mySharedPreferences.commit();
    }

    public float get_height() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0.0f means either not set yet or a stored zero.
        return openPreference.getFloat("evnenex_height", 0);
    }
    /*
     * 用户体重
     */
    public void set_weight(float instanceid) {
        // Float value stored as given, with no range check.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putFloat("evnenex_weight", instanceid);
        mySharedPreferences.commit();
    }

    public float get_weight() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0.0f until set_weight has run.
        return openPreference.getFloat("evnenex_weight", 0);
    }
    /*
     * 用户性别
     */
    public void set_sex(int instanceid) {
        // Int code; any value is accepted.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sex", instanceid);
        mySharedPreferences.commit();
    }

    public int get_sex() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when no code has been stored.
        return openPreference.getInt("evnenex_sex", 0);
    }
    /*
     * 用户生日
     */
    public void set_birthday(String instanceid) {
        // Stored under ble_birthday as text; no format check is done, so any string is kept.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("ble_birthday", instanceid);
        mySharedPreferences.commit();
    }

    public String get_birthday() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Returns a fixed date string when nothing is saved, so the result is empty only if an
        // empty string was stored explicitly.
        return openPreference.getString("ble_birthday", "1995-01-01");
    }
    /*
     * 皮肤
     */
    public void set_skin(int instanceid) {
        // Int index stored as given.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_skin", instanceid);
        mySharedPreferences.commit();
    }

    public int get_skin() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Default is 1, not 0, so an unset skin and a stored 0 give different results.
        return openPreference.getInt("evnenex_skin", 1);
    }
    /*
     * 用户昵称
     */
    public void set_name(String instanceid) {
        // Overwrites the single stored nickname.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("evnenex_name", instanceid);
        mySharedPreferences.commit();
    }

    public String get_name() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Falls back to the literal user when no nickname is stored.
        return openPreference.getString("evnenex_name", "user");
    }
    /*
     * 用户目标
     */
    public void set_target_step(int instanceid) {
        // No lower bound is enforced, so 0 or a negative goal is stored as is.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_target_step", instanceid);
        mySharedPreferences.commit();
    }

    public int get_target_step() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 10000 when no goal has been stored.
        return openPreference.getInt("evnenex_target_step", 10000);
    }
    /**
     * Stores an int under message_ForceTaiWanTime; isForceTaiWanTime returns this int rather than
     * a boolean.
     */
    public void setForceTaiWanTime(int message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();

        mySharedPreferences.putInt("message_ForceTaiWanTime", message);
        mySharedPreferences.commit();
    }

    public int isForceTaiWanTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 5 when nothing has been stored.
        return openPreference.getInt("message_ForceTaiWanTime", 5);
    }
    /*
     * 是否开启抬腕亮屏
     */
    public void setWatchHand(boolean message) {
        // Boolean flag, read back by getWatchHand.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_watchhand", message);
        mySharedPreferences.commit();
    }

    public boolean getWatchHand() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to true, so the feature counts as on until it is turned off explicitly.
        return openPreference.getBoolean("message_watchhand", true);
    }

    /*
     * 是否开启24小时测量心率
     */
    public void set24Heart(boolean message) {
        // Key message_watch24Heart, read back by get24Heart.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_watch24Heart", message);
        mySharedPreferences.commit();
    }

    public boolean get24Heart() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Also defaults to true, like getWatchHand.
        return openPreference.getBoolean("message_watch24Heart", true);
    }

    /*
     * 是否开启电话提醒
     */
    public void setEvnenexPhone(boolean message) {
        // Phone reminder flag, read back by getEvnenexPhone.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_phone", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexPhone() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("evnenex_phone", false);
    }
    /*
     * 是否开启短信提醒
     */
    public void setEvnenexMessage(boolean message) {
        // Message reminder flag, read back by getEvnenexMessage.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_message", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexMessage() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default, like the phone flag.
        return openPreference.getBoolean("evnenex_message", false);
    }
    /*
     * 是否开启wechat提醒
     */
    public void setEvnenexWechat(boolean message) {
        // From here through the YouTube pair, each per-app reminder toggle has its own boolean key
        // and defaults to false, so an app never configured reads as off.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_wechat", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexWechat() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Returns false when the key is absent.
        return openPreference.getBoolean("evnenex_wechat", false);
    }
    /*
     * 是否开启qq提醒
     */
    public void setEvnenexQQ(boolean message) {
        // Own key, independent of the other app toggles.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_qq", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexQQ() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_qq", false);
    }
    /*
     * 是否开启skype提醒
     */
    public void setEvnenexSkype(boolean message) {
        // Same shape as the other app toggles.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_skype", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexSkype() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_skype", false);
    }
    /*
     * 是否开启WhatsApp提醒
     */
    public void setEvnenexWhatsApp(boolean message) {
        // SharedPreferences keys are case-sensitive, so this mixed-case key must match the
        // getter's literal exactly.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_WhatsApp", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexWhatsApp() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_WhatsApp", false);
    }
    /*
     * 是否开启Facebook提醒
     */
    public void setEvnenexFacebook(boolean message) {
        // Mixed-case key; the getter below must use the same literal.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Facebook", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexFacebook() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Facebook", false);
    }
    /*
     * 是否开启LinkedIn提醒
     */
    public void setEvnenexLinkedIn(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_LinkedIn", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexLinkedIn() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_LinkedIn", false);
    }
    /*
     * 是否开启Twitter提醒
     */
    public void setEvnenexTwitter(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Twitter", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexTwitter() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Twitter", false);
    }
    /*
     * 是否开启Viber提醒
     */
    public void setEvnenexViber(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Viber", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexViber() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Viber", false);
    }
    /*
     * 是否开启Line提醒
     */
    public void setEvnenexLine(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Line", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexLine() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Line", false);
    }
    /*
     * 是否开启Hangouts提醒
     */
    public void setEvnenexHangouts(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Hangouts", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexHangouts() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Hangouts", false);
    }
    /*
     * 是否开启Instagram提醒
     */
    public void setEvnenexInstagram(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Instagram", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexInstagram() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Instagram", false);
    }
    /*
     * 是否开启KaKaoTalk提醒
     */
    public void setEvnenexKaKaoTalk(boolean message) {
        // Own boolean key; its casing must match the getter below.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_KaKaoTalk", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexKaKaoTalk() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_KaKaoTalk", false);
    }
    /*
     * 是否开启Vkontakte提醒
     */
    public void setEvnenexVkontakte(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Vkontakte", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexVkontakte() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Vkontakte", false);
    }
    /*
     * 是否开启Snapchat提醒
     */
    public void setEvnenexSnapchat(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Snapchat", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexSnapchat() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Snapchat", false);
    }
    /*
     * 是否开启Gmail提醒
     */
    public void setEvnenexGmail(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Gmail", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexGmail() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Gmail", false);
    }
    /*
     * 是否开启Flickr提醒
     */
    public void setEvnenexFlickr(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Flickr", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexFlickr() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Flickr", false);
    }
    /*
     * 是否开启Tumblr提醒
     */
    public void setEvnenexTumblr(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Tumblr", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexTumblr() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Tumblr", false);
    }
    /*
     * 是否开启Pinterest提醒
     */
    public void setEvnenexPinterest(boolean message) {
        // Own boolean key.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_Pinterest", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexPinterest() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_Pinterest", false);
    }
    /*
     * 是否开启YouTube提醒
     */
    public void setEvnenexYouTube(boolean message) {
        // Last of the per-app toggles; same key pattern.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_YouTube", message);
        mySharedPreferences.commit();
    }

    public boolean getEvnenexYouTube() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("evnenex_YouTube", false);
    }
    /*
     * 保存手机号
     */
    public void setEvnenexSaveNumber(String ble) {
        // Passing null removes the key instead of storing an empty value.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("evnenex_number", ble);
        mySharedPreferences.commit();
    }

    public String getEvnenexSaveNumber() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Unlike the other String getters, this one returns null when no number is saved, so
        // callers must check for null before using the result.
        return openPreference.getString("evnenex_number", null);
    }

    /*
     * 是否第一次打开app
     */
    public void setFirstOpenApp(boolean message) {
        // Nothing in this class sets the flag automatically; it changes only when a caller stores
        // it.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("evnenex_first_open_app", message);
        mySharedPreferences.commit();
    }

    public boolean getFirstOpenApp() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to false, so a fresh install reads as false until setFirstOpenApp(true) has
        // been committed; what the flag means therefore depends on which value callers store.
        return openPreference.getBoolean("evnenex_first_open_app", false);
    }
    /*
     * 是否打开久坐
     */
    public void setEvnenexSit(int message) {
        // Kept as an int, not a boolean, and any int is accepted, so values other than 0 and 1 can
        // be stored.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sit", message);
        mySharedPreferences.commit();
    }

    public int getEvnenexSit() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Default 1.
        return openPreference.getInt("evnenex_sit", 1);
    }
    /*
     * 久坐提醒开始小时
     */
    public void setEvnenexSitStartHour(int message) {
        // Hour and minute are kept in separate keys, and nothing checks their range.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sit_start_hour", message);
        mySharedPreferences.commit();
    }

    public int getEvnenexSitStartHour() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // With the three getters below, the default window runs from hour 8 minute 0 to hour 20
        // minute 0, that is 08:00 to 20:00.
        return openPreference.getInt("evnenex_sit_start_hour", 8);
    }
    /*
     * 久坐提醒开始分钟
     */
    public void setEvnenexSitStartMinutes(int message) {
        // Minute part of the start time, stored on its own.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sit_start_minutes", message);
        mySharedPreferences.commit();
    }

    public int getEvnenexSitStartMinutes() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset, so the default start is on the hour.
        return openPreference.getInt("evnenex_sit_start_minutes", 0);
    }
    /*
     * 久坐提醒结束小时
     */
    public void setEvnenexSitEndHour(int message) {
        // No check that the end is later than the start.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sit_end_hour", message);
        mySharedPreferences.commit();
    }

    public int getEvnenexSitEndHour() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Stored as given, so a value such as 25 or -1 is kept unchanged.
        return openPreference.getInt("evnenex_sit_end_hour", 20);
    }
    /*
     * 久坐提醒结束分钟
     */
    public void setEvnenexSitEndMinutes(int message) {
        // Minute part of the end time.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("evnenex_sit_end_minutes", message);
        mySharedPreferences.commit();
    }

    public int getEvnenexSitEndMinutes() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset.
        return openPreference.getInt("evnenex_sit_end_minutes", 0);
    }
    /*
     * 开启勿扰状态
     */
    public void setDisturb(boolean message) {
        // Master do-not-disturb flag; the sub-flags and times below are stored separately and are
        // not cleared when this turns off.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_disturb", message);
        mySharedPreferences.commit();
    }

    public boolean getDisturb() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_disturb", false);
    }

    /*
     * 开启勿扰状态的 防打扰
     */
    public void setDisturbVibration(boolean message) {
        // Independent key; setting it does not change setDisturb's flag.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_disturbVibration", message);
        mySharedPreferences.commit();
    }

    public boolean getDisturbVibration() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("message_disturbVibration", false);
    }

    /*
     * 开启勿扰状态的 消息提醒
     */
    public void setDisturbMsg(boolean message) {
        // Independent key, like the vibration sub-flag.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_disturbMsg", message);
        mySharedPreferences.commit();
    }

    public boolean getDisturbMsg() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // False when the key is absent.
        return openPreference.getBoolean("message_disturbMsg", false);
    }
    /*
     * 开启勿扰状态的 开始时间
     */
    public void setDisturbStartH(int message) {
        // Start hour of the window; the minute is stored separately by setDisturbStartM.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_disturbStartH", message);
        mySharedPreferences.commit();
    }

    public int getDisturbStartH() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default start hour 22 together with the default end hour 8 gives a window that
        // crosses midnight, 22:00 to 08:00, so a reader cannot assume the start comes before the
        // end.
        return openPreference.getInt("message_disturbStartH", 22);
    }

    /**
     * Minute part of the start, no range check.
     */
    public void setDisturbStartM(int message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_disturbStartM", message);
        mySharedPreferences.commit();
    }

    public int getDisturbStartM() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset.
        return openPreference.getInt("message_disturbStartM", 0);
    }

    /**
     * End hour; it may be earlier than the start hour, as the defaults show.
     */
    public void setDisturbEndH(int message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_disturbEndH", message);
        mySharedPreferences.commit();
    }

    public int getDisturbEndH() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 8 when unset, which pairs with the start default of 22.
        return openPreference.getInt("message_disturbEndH", 8);
    }

    /**
     * Minute part of the end.
     */
    public void setDisturbEndM(int message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_disturbEndM", message);
        mySharedPreferences.commit();
    }

    public int getDisturbEndM() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset, so the default window ends exactly at 08:00.
        return openPreference.getInt("message_disturbEndM", 0);
    }
    /*
     * 开启S2Pro 24小时状态
     */
    public void set24(boolean message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_24", message);
        mySharedPreferences.commit();
    }

    public boolean get24() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_24", false);
    }
    /*
     * 开启S2Pro 小米状态
     */
    public void setMi(boolean message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_mi", message);
        mySharedPreferences.commit();
    }

    public boolean getMi() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_mi", false);
    }
    /*
     * 开启S2Pro 体温状态
     */
    public void setTemperature(boolean message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_temperature", message);
        mySharedPreferences.commit();
    }

    public boolean getTemperature() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_temperature", false);
    }
    /*
     * 闹钟开关
     */
    public void setAlarmOpenClose(int r, boolean message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("alarmOpenClose" + r, message);
        mySharedPreferences.commit();
    }

    public boolean getAlarmOpenClose(int r) {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // A slot that was never written reads as off.
        return openPreference.getBoolean("alarmOpenClose" + r, false);
    }

    /*
     * 闹钟
     */
    public void setAlarmOnce(int r, int message) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("alarmOnce" + r, message);
        mySharedPreferences.commit();
    }

    public int getAlarmOnce(int r) {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 for a slot that was never written.
        return openPreference.getInt("alarmOnce" + r, 0);
    }



    /**
     * 手环血氧数据上传时间
     */
    public void set_upload_oxygen(String ble) {
        // Stored as text rather than a number.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("upload_oxygen", ble);
        mySharedPreferences.commit();
    }

    public String get_upload_oxygen() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default is a display text, not a number, so callers that need a duration have to
        // parse it or map it.
        return openPreference.getString("upload_oxygen", "1小时");
    }

    /**
     * Separate from setTemperature; each flag has its own key.
     */
    public void setTemperatureTest(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_temperatureTest", ble);
        mySharedPreferences.commit();
    }

    public boolean getTemperatureTest() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to true, unlike setTemperature's flag, which defaults to false.
        return openPreference.getBoolean("message_temperatureTest", true);
    }
    /**
     * Boolean flag under message_temperatureTimeDur.
     */
    public void setTemperatureTimeDur(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_temperatureTimeDur", ble);
        mySharedPreferences.commit();
    }

    public boolean getTemperatureTimeDur() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_temperatureTimeDur", false);
    }
    /*
   * 用户目标体温测量开始时间
   */
    public void setS2ProTemperatureStartTime(String instanceid) {
        // Time is stored as text; no HH:mm format check is done here.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProTemperatureStartTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProTemperatureStartTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 00:00 when unset; with the end default of 23:59 this covers the whole day.
        return openPreference.getString("message_S2ProTemperatureStartTime", "00:00");
    }

    /*
   * 用户目标体温测量结束时间
   */
    public void setS2ProTemperatureEndTime(String instanceid) {
        // Not compared with the start time, so the end can be stored earlier than the start.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProTemperatureEndTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProTemperatureEndTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 23:59 when unset.
        return openPreference.getString("message_S2ProTemperatureEndTime", "23:59");
    }
    /*
   * 用户目标体温测量结束时间
   */
    public void setS2ProTemperatureEndTimeShow(String instanceid) {
        // The Show variants use their own keys, so writing the plain end time does not update this
        // one; a caller that wants them in step must call both setters.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProTemperatureEndTimeShow", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProTemperatureEndTimeShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default 21:00 differs from the plain end default of 23:59, so the two values are not
        // derived from each other.
        return openPreference.getString("message_S2ProTemperatureEndTimeShow", "21:00");
    }
    /*
   * 用户目标体温测量开始时间
   */
    public void setS2ProTemperatureStartTimeShow(String instanceid) {
        // Own key, independent of setS2ProTemperatureStartTime.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProTemperatureStartTimeShow", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProTemperatureStartTimeShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default 08:00 differs from the plain start default of 00:00.
        return openPreference.getString("message_S2ProTemperatureStartTimeShow", "08:00");
    }

    /**
     * Boolean flag under message_warning.
     */
    public void setWarning(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_warning", ble);
        mySharedPreferences.commit();
    }

    public boolean getWarning() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_warning", false);
    }



    /**
     * 体温值
     */
    public void set_upload_temperature(String ble) {
        // Kept as a String, so callers parse it; for example, Float.parseFloat on the default
        // gives 37.3f, and text that is not a number would throw NumberFormatException there.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("upload_temperature", ble);
        mySharedPreferences.commit();
    }

    public String get_upload_temperature() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 37.3 as text when nothing is stored.
        return openPreference.getString("upload_temperature", "37.3");
    }

    /**
     * The oxygen keys from here mirror the temperature ones but share no key with them, so
     * enabling one does not affect the other.
     */
    public void setOxygenTest(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_oxygenTest", ble);
        mySharedPreferences.commit();
    }

    public boolean getOxygenTest() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to true, like getTemperatureTest.
        return openPreference.getBoolean("message_oxygenTest", true);
    }
    /**
     * Boolean flag under message_oxygenTimeDur.
     */
    public void setOxygenTimeDur(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_oxygenTimeDur", ble);
        mySharedPreferences.commit();
    }

    public boolean getOxygenTimeDur() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_oxygenTimeDur", false);
    }
    /*
   * 用户目标血氧测量开始时间
   */
    public void setS2ProOxygenStartTime(String instanceid) {
        // Text time, no format check.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProOxygenStartTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProOxygenStartTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 00:00 when unset, so with the end default the window covers the whole day.
        return openPreference.getString("message_S2ProOxygenStartTime", "00:00");
    }

    /*
   * 用户目标血氧测量结束时间
   */
    public void setS2ProOxygenEndTime(String instanceid) {
        // Not checked against the start time.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProOxygenEndTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProOxygenEndTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 23:59 when unset.
        return openPreference.getString("message_S2ProOxygenEndTime", "23:59");
    }
    /*
   * 用户目标血氧测量结束时间
   */
    public void setS2ProOxygenEndTimeShow(String instanceid) {
        // Separate Show key, so it stays unchanged when setS2ProOxygenEndTime writes.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProOxygenEndTimeShow", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProOxygenEndTimeShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 21:00 when unset, unlike the plain end default.
        return openPreference.getString("message_S2ProOxygenEndTimeShow", "21:00");
    }
    /*
   * 用户目标血氧测量开始时间
   */
    public void setS2ProOxygenStartTimeShow(String instanceid) {
        // Separate Show key for the start time.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_S2ProOxygenStartTimeShow", instanceid);
        mySharedPreferences.commit();
    }

    public String isS2ProOxygenStartTimeShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 08:00 when unset.
        return openPreference.getString("message_S2ProOxygenStartTimeShow", "08:00");
    }



    /*
   * 用户睡眠开始时间
   */
    public void setSleepStartTime(String instanceid) {
        // Text time; no HH:mm check is done.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_SleepStartTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isSleepStartTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 22:00 when unset; with the end default of 06:00 the window crosses midnight, so the
        // start is later than the end.
        return openPreference.getString("message_SleepStartTime", "22:00");
    }

    /*
   * 用户睡眠结束时间
   */
    public void setSleepEndTime(String instanceid) {
        // Not compared with the start time.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_SleepEndTime", instanceid);
        mySharedPreferences.commit();
    }

    public String isSleepEndTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 06:00 when unset.
        return openPreference.getString("message_SleepEndTime", "06:00");
    }
    /*
   * 用户目标睡觉时间
   */
    public void setTargetSleepTime(int ble) {
        // Int value stored as given; its unit is not fixed here.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_TargetSleepTime", ble);
        mySharedPreferences.commit();
    }

    public int isTargetSleepTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 480 when unset; the is prefix notwithstanding, this returns an int.
        return openPreference.getInt("message_TargetSleepTime", 480);
    }
    /**
     * Float form of the distance goal; setTargetDistancceShow keeps a separate text form that this
     * setter does not update.
     */
    public void setTargetDistancce(float ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putFloat("message_TargetDistancce", ble);
        mySharedPreferences.commit();
    }

    public float getTargetDistancce() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The 5.00 literal is cast to 5.0f as the default.
        return openPreference.getFloat("message_TargetDistancce", (float) 5.00);
    }
    /**
     * Text form of the distance goal, independent of the float key.
     */
    public void setTargetDistancceShow(String ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_TargetDistancceShow", ble);
        mySharedPreferences.commit();
    }

    public String getTargetDistancceShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default text 5.00 matches the float default, but only as long as neither setter is
        // called without the other.
        return openPreference.getString("message_TargetDistancceShow", "5.00");
    }
    /**
     * Int form of the time goal, independent of setTargetTimeshow.
     */
    public void setTargetTime(int ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_TargetTime", ble);
        mySharedPreferences.commit();
    }

    public int getTargetTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 5 when unset.
        return openPreference.getInt("message_TargetTime", 5);
    }
    /**
     * Text form kept under its own key; nothing here keeps it consistent with the int.
     */
    public void setTargetTimeshow(String ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_TargetTimeshow", ble);
        mySharedPreferences.commit();
    }

    public String getTargetTimeshow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // The default 00:30:00 is separate from getTargetTime's default of 5, since the two keys
        // are never reconciled here.
        return openPreference.getString("message_TargetTimeshow", "00:30:00");
    }
    /**
     * Int form of the calorie goal.
     */
    public void setTargetKcal(int ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_TargetKcal", ble);
        mySharedPreferences.commit();
    }

    public int getTargetKcal() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 500 when unset.
        return openPreference.getInt("message_TargetKcal", 500);
    }
    /**
     * Text form of the calorie goal under its own key.
     */
    public void setTargetKcalShow(String ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putString("message_TargetKcalShow", ble);
        mySharedPreferences.commit();
    }

    public String getTargetKcalShow() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Default text 500, matching the int default until one of the two is changed alone.
        return openPreference.getString("message_TargetKcalShow", "500");
    }
    /**
     * Sport announcement switch; the sub-switches below are stored separately.
     */
    public void setSportSwitch(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_SportSwitch", ble);
        mySharedPreferences.commit();
    }

    public boolean getSportSwitch() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_SportSwitch", false);
    }
    /**
     * Independent of setSportSwitch.
     */
    public void setSportDistance(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_SportDistance", ble);
        mySharedPreferences.commit();
    }

    public boolean getSportDistance() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_SportDistance", false);
    }
    /**
     * Independent boolean key.
     */
    public void setSportTime(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_SportTime", ble);
        mySharedPreferences.commit();
    }

    public boolean getSportTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_SportTime", false);
    }
    /**
     * Independent boolean key.
     */
    public void setSportSpeed(boolean ble) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_SportSpeed", ble);
        mySharedPreferences.commit();
    }

    public boolean getSportSpeed() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Off by default.
        return openPreference.getBoolean("message_SportSpeed", false);
    }
    /*
     * 播报类型
   */
    public void setSportTTSType(int ble) {
        // Int code stored as given.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_SportTTSType", ble);
        mySharedPreferences.commit();
    }

    public int getSportTTSType() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset.
        return openPreference.getInt("message_SportTTSType", 0);
    }
    /*
     * 距离
   */
    public void setSportTTSDistance(int ble) {
        // Int stored as given, with no range check.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_SportTTSDistance", ble);
        mySharedPreferences.commit();
    }

    public int getSportTTSDistance() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 4 when unset.
        return openPreference.getInt("message_SportTTSDistance", 4);
    }
    /*
     * 时间
   */
    public void setSportTTSTime(int ble) {
        // Int stored as given.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_SportTTSTime", ble);
        mySharedPreferences.commit();
    }

    public int getSportTTSTime() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 20 when unset.
        return openPreference.getInt("message_SportTTSTime", 20);
    }

    /**
     * WS2Pro 用户id
     */
    public void setWS2ProUserId(int ble) {
        // Separate from set_user_id and from the per-user keys built with OkUtils.getPreUserId().
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_ws2prouserid", ble);
        mySharedPreferences.commit();
    }

    public int isWS2ProUserId() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset; the is prefix notwithstanding, this returns an int.
        return openPreference.getInt("message_ws2prouserid", 0);
    }
    /**
     * 是否已解除绑定
     */
    public void setunBind(boolean ble) {
        // Boolean flag under message_unBind.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_unBind", ble);
        mySharedPreferences.commit();
    }

    public boolean isunBind() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to true, so a fresh install reads as unbound.
        return openPreference.getBoolean("message_unBind", true);
    }
    /**
     * 每次打开绑定页面时
     */
    public void setBindPage(boolean ble) {
        // Boolean flag under message_BindPage.
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putBoolean("message_BindPage", ble);
        mySharedPreferences.commit();
    }

    public boolean isBindPage() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // Defaults to true until setBindPage(false) is committed.
        return openPreference.getBoolean("message_BindPage", true);
    }

    /**
     * Int stored under message_ws2probind, separate from the boolean unbind flag.
     */
    public void setWS2ProBind(int bind) {
        SharedPreferences.Editor mySharedPreferences = getSharedPreferencesCommon().edit();
        mySharedPreferences.putInt("message_ws2probind", bind);
        mySharedPreferences.commit();
    }

    public int isWS2ProBind() {
        SharedPreferences openPreference = getSharedPreferencesCommon();
        // 0 when unset; like isWS2ProUserId, it returns an int despite the is prefix.
        return openPreference.getInt("message_ws2probind", 0);
    }
}
