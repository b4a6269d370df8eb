package com.evnenex.iot.fit.beniodata.benioapi;

// api地址
public interface ApiAddress {

    /**
     * Base address with port and no trailing slash. Some paths below begin with a slash and some
     * do not, so the way each path is joined to this string decides the final URL.
     */
    String URL = "https://fitness-api.example:8003";

    // App 登录接口
    String LOGIN = "/public/login";
    // App 注册接口
    String REGISTER = "public/register";
    // Password reset email
    String SEND_EMAIL = "public/sendForgetEmail";
    // Email forget password; 忘记密码
    String FIND_EVNENEX_PASSWORD = "public/findPassword";
    //password
    String FINDPASSWORD = "/public/findPassword";
    // App获取云端存储
    String GET_TOKEN = "upload/getToken";

    //修改个人信息接口
    String EDIT_USER = "user/edit";

    // 获取七天天气
    String GET_SEVEN_WEATHER = "weather/week";

    // 设备升级
    String DEVICE_UPDATE = "device/lastVersion";

    // 表盘云端
    String WATCH_CENTER = "/devicePicture/findByAll";
}
