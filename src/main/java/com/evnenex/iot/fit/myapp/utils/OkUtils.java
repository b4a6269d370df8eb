/*
 * Stores and reads the user's token, user id, account, bind state, init flag and serial in one
 * private preferences file, building a fresh PrefHelper on every call. Missing keys default to an
 * empty string for token and account, 0 for the user id, "unbind" for bind, and "no" for init and
 * serial. Every write commits synchronously.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.text.TextUtils;

import com.evnenex.iot.fit.MyApplication;

public class OkUtils {

    private static final String PREF_FILENAME_BEAUTY = "beautyCarcat";
    private static final String PREF_KEY_INIT = "init";
    private static final String PREF_KEY_BIND = "bind";
    private static final String PREF_KEY_SN = "sn";
    private static final String PREF_KEY_ACCOUNT = "account";
    private static final String PREF_KEY_TOKEN = "token";
    private static final String PREF_KEY_USER_ID= "user_id";

    private OkUtils() {
    }

    public static String getPrefKeyToken() {
        return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_TOKEN, "");
    }

    /**
     * A null or empty token is ignored, so this setter cannot clear a stored token.
     */
    public static void setPrefKeyToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_TOKEN, token);
    }

    public static int getPreUserId() {
        return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getInt(PREF_KEY_USER_ID, 0);
    }

    public static void setPreUserId(int UserId) {
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putInt(PREF_KEY_USER_ID, UserId);
    }

    public static String getPreAccount() {
        return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_ACCOUNT, "");
    }

    public static void setPreAccount(String account) {
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_ACCOUNT, account);
    }

    public static String getPreBind() {
        return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_BIND, "unbind");
    }

    public static void setPreBind(String bind) {
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_BIND, bind);
    }

    public static String getPreInit() {
        return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_INIT, "no");
    }

    public static void setPreInit(String init) {
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_INIT, init);
    }

    /**
     * While MyApplication.isShowType() is true, getShowSn() is returned and the stored serial is
     * ignored, so setPreSN only shows once that flag is false.
     */
    public static String getPreSN() {
        if (MyApplication.getInstance().isShowType()) {
            return MyApplication.getInstance().getShowSn();
        } else {
            return new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_SN, "no");
        }
    }

    public static void setPreSN(String sn) {
        new PrefHelper(MyApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_SN, sn);
    }

    /**
     * Zero is the only success code; any other value, negative included, is a failure.
     */
    public static boolean checkResult(int code) {
        return code == 0;
    }


}
