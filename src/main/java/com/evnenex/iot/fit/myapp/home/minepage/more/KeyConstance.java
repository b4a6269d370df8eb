/*
 * Collects string keys for storing and passing login, child, device and wallpaper values, a set of
 * int message codes, and one mutable flag. Every member is static, so callers reach them through
 * the class name. A key only works when the writer and the reader use the same constant.
 */
package com.evnenex.iot.fit.myapp.home.minepage.more;

/**
 * describe: 存储各种标签或参数key的常量类
 */
public class KeyConstance {

    /**
     * 登录注册共用常量
     */
    public static final String IS_REGIST_KEY = "isRegist";
    public static final String IS_LOGIN_KEY = "isLogin";
    /**
     * ChangedPasswordActivity reads this key through UserPreference with an empty-string default
     * and focuses its first field when the stored value is not empty.
     */
    public static final String IS_USER_ACCOUNT = "account";
    public static final String IS_USER_ID = "userId";
    public static final String IS_CHILD_USER_ID = "childUserId";
    public static final String IS_SECURITY_CODE = "isSecurity";
    /**
     * Holds the same string as SECURITY_FRAGMENT below, so a value stored under either constant is
     * found under the other.
     */
    public static final String SECURITY_CODE = "security_code";
    public static final String IS_USER_PASSWORD = "password";
    public static final String USER_PAY = "user_pay";

    /***
     * 登陆接口更新数据中的常量
     */
    public static final String IS_LOGIN = "is_Login";
    public static final String IS_NOT_LOGIN = "is_not_Login";
    public static final String IS_PARENT_LOGIN = "parent_login";
    public static final String IS_CHILD_LOGIN = "child_login";
    public static final String IS_NOW_PARENT = "parent_launcher";

    /**
     * 持有 新增孩子 页面数据常量
     */
    public static final String CHILD_NAME = "child_name";
    public static final String ICON_PATH = "wantjoin_icon_path";

    public static final String DEVICE_CHILD_LOGIN = "device_child_login";
    public static final String IS_START_COLLECTION = "start_collection_data";
    public static final String OutOfLogin = "wantjoin_out_of_login";

    public static final String GO_INTO_CHILD = "go_into_child";
    public static final String FIRST_INIT_CHILD = "first_child";
    public static final String TEMP_CHILD_NAME = "temp_child_name";
    public static final String ICON_ID = "icon_id";

    /***
     * 登录碎片 跳转的 key值
     * */
    public static final String KEYFRAGMENT = "key_fragment";

    /**
     *
     * 设置安全码 的 key值
     * */
    public static final String SECURITY_FRAGMENT = "security_code";

    /**
     * Unlike every other member this is not final. It starts false and any code can change it at
     * run time, so its value depends on what ran before.
     */
    public static boolean isChina = false;

    /**
     * The message codes are spaced by 100 from 100 to 700, so each one is distinct and can be told
     * apart in a switch.
     */
    public static final int MSG_CHILD = 100;
    public static final int MSG_SET_SECURITY_CODE = 200;
    public static final int MSG_RESET_SECURITY_CODE = 300;
    public static final int MSG_CREAT_CHILD = 400;
    public static final int MSG_CHECK_SECURITY_CODE = 500;
    public static final int MSG_PASSWORD_VERIFICATION = 600;
    public static final int MSG_RESET_PASSWORD = 700;

    public static final String DEVICE_ID = "device_id";
    public static final String ORIGINAL_WALLPAPER = "original_wallpaper";
}
