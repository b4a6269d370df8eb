/*
 * Keeps the app's user settings in the default MMKV store behind one lazily built instance. Each
 * getter reads its key from the store on every call and copies the result into a field, so the
 * fields only mirror the last read or write; setters write the field and the store together. Typed
 * options go through UserDataType keys, while the login flag, token, head icon path, share value,
 * first-use flag and user record use fixed keys, the record being saved as JSON. Changing the
 * login flag rebuilds DeviceConfig, whose store is chosen from the user id read here.
 */
package com.evnenex.datastore.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Set;

public class AppConfigs {

    private String headIconPath;
    private boolean isLogin;
    private int shareData;
    private String token;
    private LoginBean.UserBean userBean;
    private boolean firstUserApp;

    /**
     * A RuntimeException thrown here is caught by AppConfigsHolder.createInstance, which
     * initializes MMKV with the application and builds the instance again.
     */
    private MMKV mmkv = MMKV.defaultMMKV();

    private AppConfigs() {

    }

    /**
     * 获取用户String配置数据（没有设置默认值）
     *
     * @param sp UserDataType
     */
    public String getUserConfigString(UserDataType sp) {
        // Returns an empty string when the key is absent.
        return mmkv.decodeString(sp.getDataType(), "");
    }

    /**
     * 获取用户String配置数据
     *
     * @param sp UserDataType
     */
    public String getUserConfigString(UserDataType sp, String defaultValue) {
        return mmkv.decodeString(sp.getDataType(), defaultValue);
    }

    public static AppConfigs getInstance() {
        // Reading the holder field triggers its class initialization on first use; if that throws
        // ExceptionInInitializerError, MMKV is initialized with the application and the field is
        // read once more.
        try {
            return AppConfigsHolder.appConfigs;
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            MMKV.initialize(Utils.getApp());
            return AppConfigsHolder.appConfigs;
        }
    }

    public String getHeadIconPath() {
        this.headIconPath = mmkv.decodeString("headIconPath", "");
        return this.headIconPath;
    }

    public int getShareData() {
        this.shareData = mmkv.decodeInt("shareData", 0);
        return this.shareData;
    }

    public String getToken() {
        this.token = mmkv.decodeString("Token", "");
        return this.token;
    }

    public LoginBean.UserBean getUserBean() {
        // The record is stored as JSON under the simple class name, UserBean. An empty or absent
        // string leaves the field as it was, so the last value set or read in this instance is
        // returned, or null if there was none.
        String jsonString = mmkv.decodeString(LoginBean.UserBean.class.getSimpleName(), "");
        if (!TextUtils.isEmpty(jsonString)) {
            this.userBean = GsonUtils.fromJson(jsonString, LoginBean.UserBean.class);
        }
        return this.userBean;
    }

    /**
     * 获取用户Boolean配置数据
     *
     * @param sp UserDataType
     */
    public Boolean getUserConfigBoolean(UserDataType sp, boolean defaultValue) {
        return mmkv.decodeBool(sp.getDataType(), defaultValue);
    }

    /**
     * 获取用户Float配置数据
     *
     * @param sp UserDataType
     */
    public Float getUserConfigFloat(UserDataType sp, Float defaultValue) {
        return mmkv.decodeFloat(sp.getDataType(), defaultValue);
    }

    /**
     * 获取用户Int配置数据
     *
     * @param sp UserDataType
     */
    public int getUserConfigInt(UserDataType sp, int defaultValue) {
        return mmkv.decodeInt(sp.getDataType(), defaultValue);
    }

    /**
     * 获取用户Long配置数据
     *
     * @param sp UserDataType
     */
    public Long getUserConfigLong(UserDataType sp, Long defaultValue) {
        return mmkv.decodeLong(sp.getDataType(), defaultValue);
    }

    public String getUserId() {
        getUserBean();
        if (this.userBean != null) {
            // For example, a stored user id of 42 gives "42"; with no record the fixed text "0000"
            // is returned, and that text also names DeviceConfig's store.
            return this.userBean.getUserId() + "";
        } else {
            return "0000";
        }
    }

    public boolean isFirstUserApp() {
        this.firstUserApp = mmkv.decodeBool("firstUserApp", true);
        return this.firstUserApp;
    }

    public boolean isLogin() {
        this.isLogin = mmkv.decodeBool("isLogin", false);
        return this.isLogin;
    }

    public boolean isNLServiceEnabled(Context context) {
        Set<String> pkgNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // True only if this app's package is among the packages granted notification listener
        // access.
        if (pkgNames.contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 保存用户配置数据
     *
     * @param sp  UserDataType
     * @param obj 需要保存的数据
     */
    public void saveUserConfig(UserDataType sp, Object obj) {
        // Dispatch follows the runtime type; any other type, and null, is ignored without writing.
        if (obj instanceof Boolean) {
            mmkv.encode(sp.getDataType(), (boolean) obj);
        } else if (obj instanceof String) {
            mmkv.encode(sp.getDataType(), (String) obj);
        } else if (obj instanceof Integer) {
            mmkv.encode(sp.getDataType(), (int) obj);
        } else if (obj instanceof Float) {
            mmkv.encode(sp.getDataType(), (Float) obj);
        } else if (obj instanceof Long) {
            mmkv.encode(sp.getDataType(), (long) obj);
        }
    }

    public void setFirstUserApp(boolean firstUserApp) {
        this.firstUserApp = firstUserApp;
        mmkv.encode("firstUserApp", firstUserApp);
    }

    public void setHeadIconPath(String headIconPath) {
        this.headIconPath = headIconPath;
        mmkv.encode("headIconPath", headIconPath);
    }

    public void setLogin(boolean login) {
        isLogin = login;
        mmkv.encode("isLogin", login);
        // Rebuilds DeviceConfig so that its store is reopened for the current user id; setUserBean
        // must run before this for the new user's id to be used.
        DeviceConfig.updateConfig();
    }

    public void setShareData(int shareData) {
        this.shareData = shareData;
        mmkv.encode("shareData", shareData);
    }

    public void setToken(String token) {
        this.token = token;
        // Stored Base64 encoded from the token's bytes in the platform default charset; a null
        // token throws here after the field is set but before the store is written.
        mmkv.encode("Token", Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
    }

    public void setUserBean(LoginBean.UserBean userBean) {
        this.userBean = userBean;
        mmkv.encode(LoginBean.UserBean.class.getSimpleName(), GsonUtils.toJson(userBean));
    }

    public static class AppConfigsHolder {
        /**
         * Built when AppConfigsHolder is first initialized, which getInstance triggers, giving one
         * shared instance.
         */
        private static AppConfigs appConfigs = createInstance();

        private static AppConfigs createInstance() {
            try {
                return new AppConfigs();
            } catch (RuntimeException e) {
                e.printStackTrace();
                MMKV.initialize(Utils.getApp());
                return new AppConfigs();
            }
        }

        private AppConfigsHolder() {}
    }
}
