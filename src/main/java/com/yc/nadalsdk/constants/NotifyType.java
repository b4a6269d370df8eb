/*
 * Declares the numeric ids of messages exchanged with the device as int constants written in hex,
 * plus an empty nested class. There are no methods, no mutable state and no call order to keep.
 * Fields are grouped by feature under banner comments rather than sorted by value, and some runs
 * of consecutive ids (0x0262 to 0x0274, 0x3701 to 0x3705) are declared out of numeric order, so
 * find an id by its value, not by its position. No two constants here share a value, which lets
 * all of them serve as case labels in one switch.
 */
package com.yc.nadalsdk.constants;

/**
 * Final and holding only static members, so ids can't be added by subclassing. No constructor is
 * declared, so the default public one still allows an instance, though it carries nothing. Every
 * field is a static final int set from a constant expression, so javac copies the value into each
 * class that reads it; a changed id only reaches callers once they are recompiled.
 */
public final class NotifyType {
    /**
     * 设备能力查询
     */
    public final static int QUERY_SUPPORT_CAPABILITY = 0x0197;
    /**
     * 设备能否找到手机
     */
    public final static int FIND_MY_PHONE = 0x0b01;
    /**
     * 拍照功能（App开启摄像头，App拍照）
     */
    public final static int CAMERA_CONTROL = 0x0129;
    /**
     * 控制设备抬腕亮屏。
     */
    public final static int SCREEN_AUTO_LIGHT = 0x0143;
    /**
     * 设备找手环状态
     */
    public final static int FIND_WEAR_STATE = 0x0145;
    /**
     * 手机信息通知
     */
    public final static int HANDSET_INFO_NOTIFY = 0x0110;
    /**
     * 设备配对状态通知
     */
    public final static int DEVICE_PAIRED_STATE_NOTIFY = 0x025C;
    /**
     * 恢复出厂状态通知
     */
    public final static int DEVICE_RESET_NOTIFY = 0x3C04;
    /**
     * 时间跟随APP开关
     */
    public final static int TIME_FOLLOWS_APP_SWITCH = 0x025D;
    /**
     * 开关语言跟随系统语言
     */
    public final static int LANGUAGE_FOLLOWS_APP_SWITCH = 0x025E;
    /**
     * Undocumented id; 0x025F fills the slot between LANGUAGE_FOLLOWS_APP_SWITCH (0x025E) and
     * MOTION_SENSING_GAME_NOTIFY (0x0260), so 0x025C through 0x0274 is a run with no gaps, and a
     * new id in this family needs 0x0275 or later to stay distinct.
     */
    public final static int JL_OTA_SECOND_MODE = 0x025F;
    /**
     * Declared before MOTION_SENSING_GAME_NOTIFY although its value is one higher; reordering
     * these fields changes no id, since each value comes only from its own literal.
     */
    public final static int CHAT_GPT_STATUS_NOTIFY = 0x0261;
    public final static int MOTION_SENSING_GAME_NOTIFY = 0x0260;
    /**
     * Stands apart from the 0x02xx run next to it; in decimal 0x2A02 is 2 × 4096 + 10 × 256 + 2 =
     * 10754, the number a log of the raw int would show.
     */
    public final static int APP_OPERATION_PROGRESS = 0x2A02;
    /**
     * 设备电池信息上报给APP
     */
    public final static int DEVICE_BATTERY_REPORT = 0x0108;
    /**
     * 设备事件上报
     */
    public final static int DEVICE_EVENT_REPORT = 0x0A0B;
    /**
     * 设备文件通知
     */
    public final static int DEVICE_FILE_NOTIFY = 0x2C07;

    /**
     * 来电操作
     */
    public final static int INCOMING_CALL_OPERATION = 0x0401;
    /**
     * 来电拒绝的结果通知
     */
    public final static int INCOMING_CALL_REJECT = 0x0402;
    /**
     * 上报当前步数
     */
    public final static int FITNESS_DATA_UPDATE = 0x070F;
    /**
     * 手机来电状态请求
     */
    public final static int PHONE_STATE_REQUEST = 0x072A;
    /**
     * All three of these ids are above 0x7FFF: 0xD105 is 53509 as an int, but cast to a Java short
     * it becomes 53509 − 65536 = −12027, so if an id is ever held in a short or read as a signed
     * 16-bit value, compare with (id & 0xFFFF) or these will not match.
     */
    public static final int APP_ICON_CONFIG = 0xD105;
    /**
     * 0xD104 = 53508, one below APP_ICON_CONFIG although declared after it; as a short it reads
     * −12028.
     */
    public static final int APP_ICON_LIST_CONFIG = 0xD104;
    /**
     * 0xD201 = 53761, also above 0x7FFF, so as a short it reads 53761 − 65536 = −11775.
     */
    public static final int GET_PRIVATE_KEY = 0xD201;

    /*===========================================================
     *                      OTA 升级
     *===========================================================*/
    /**
     * 设备端发起固件的升级分析请求
     */
    public final static int DEVICE_CHECK_UPGRADE_REQUEST = 0x090F;
    /**
     * 设备端获取升级文件的下载网络通道。
     */
    public final static int OTA_GET_DOWNLOAD_NETWORK = 0x0910;
    /**
     * 设备端确认使用APP App给定方式进行文件下载。
     */
    public final static int OTA_CONFIRM_DOWNLOAD = 0x0911;


    /*===========================================================
     *                      通知类
     *===========================================================*/
    // 健康事件通知
    /**
     * 活动提醒通知
     */
    public final static int ACTIVITY_REMIND_NOTIFY = 0x0262;
    /**
     * 持续血氧
     */
    public final static int CONTINUOUS_BLOOD_OXYGEN_NOTIFY = 0x0266;
    /**
     * 血氧值低提醒开关
     */
    public final static int BLOOD_OXYGEN_LOWEST_REMIND_NOTIFY = 0x0267;
    /**
     * 心率超高异常通知
     */
    public final static int HEART_RATE_HIGHEST_REMIND_NOTIFY = 0x0268;
    /**
     * 心率过低异常通知
     */
    public final static int HEART_RATE_LOWEST_REMIND_NOTIFY = 0x0269;
    /**
     * 心率多少分钟测试一次
     */
    public final static int HEART_RATE_INTERVAL_NOTIFY = 0x026A;
    /**
     * 血氧多少分钟测试一次通知
     */
    public final static int OXYGEN_INTERVAL_NOTIFY = 0x026B;
    /**
     * 压力多少分钟测试一次通知
     */
    public final static int STRESS_INTERVAL_NOTIFY = 0x026C;
    /**
     * 情绪多少分钟测试一次通知
     */
    public final static int MOOD_INTERVAL_NOTIFY = 0x026D;
    /**
     * 血压多少分钟测试一次通知
     */
    public final static int AUTO_BP_INTERVAL_NOTIFY = 0x026E;
    /**
     * 连续心率
     */
    public final static int CONTINUOUS_HEART_RATE_NOTIFY = 0x026F;
    /**
     * 根据设备的支持开关自动测试血压
     */
    public final static int AUTO_BP_SWITCH_NOTIFY = 0x0272;
    /**
     * 根据设备的支持开关自动测试情绪
     */
    public final static int AUTO_MOOD_SWITCH_NOTIFY = 0x0271;
    /**
     * 根据设备的支持开关自动测试压力
     */
    public final static int AUTO_STRESS_SWITCH_NOTIFY = 0x0270;
    /**
     * 勿扰通知
     */
    public final static int DO_NOT_DISTURB_NOTIFY = 0x0273;
    /**
     * 压力测试结果通知
     */
    public final static int STRESS_TEST_RESULT_NOTIFY = 0x0274;

    /**
     * 设备设置语言通知
     */
    public final static int DEVICE_SET_LANGUAGE_NOTIFY = 0x0264;
    /**
     * 设备亮屏时长通知
     */
    public final static int DEVICE_SCREEN_ON_DURATION_NOTIFY = 0x0265;
    /**
     * 当前分钟运动数据上报
     */
    public final static int MOTION_CURRENT_MINUTE_NOTIFY = 0x0263;
    // 语音通知
    /**
     * 语音操作通知
     */
    public final static int VOICE_OPERATOR_NOTIFY = 0x3101;
    /**
     * 语音内容通知
     */
    public final static int VOICE_CONTENT_NOTIFY = 0x3102;
    /**
     * HTTP 请求发起
     */
    public final static int HTTP_REQUEST = 0x3801;
    /**
     * HTTP 请求确认并且收到
     */
    public final static int HTTP_CONFIRM_AND_RE_TRANS = 0x3802;
    /**
     * HTTP 取消请求
     */
    public final static int HTTP_REQUEST_CANCEL = 0x3803;
    /**
     * 手机网络状态
     */
    public final static int PHONE_NET_STATUS = 0x3705;
    /**
     * 发起Socket请求
     */
    public final static int SOCKET_CONNECT = 0x3701;
    /**
     * Socket 发送数据
     */
    public final static int SOCKET_SEND_DATA = 0x3702;
    /**
     * Socket接收数据
     */
    public final static int SOCKET_RECEIVE_DATA = 0x3703;
    /**
     * Socket关闭连接
     */
    public final static int SOCKET_CLOSE_CONNECT = 0x3704;
    /**
     * 发起webSocket请求
     */
    public final static int WEB_SOCKET_CONNECT = 0x3901;
    /**
     * websocket 发送数据
     */
    public final static int WEB_SOCKET_SEND = 0x3902;
    /**
     * websocket 数据确认
     */
    public final static int WEB_SOCKET_DATA_CONFIRM = 0x3904;
    /**
     * websocket 关闭连接
     */
    public final static int WEB_SOCKET_CLOSE = 0x3905;

    // 天气数据请求
    /**
     * 天气数据请求通知
     */
    public final static int WEATHER_DATA_REQUIRED = 0x0F04;
    /**
     * 大气压力采集情况状态通知
     */
    public final static int ATMOS_PRESSURE_REQUIRED = 0x0F03;
    /**
     * 星历数据请求
     */
    public final static int EPHEMERIS_REQUIRED = 0x1F01;
    /**
     * 关于设备文件（目录）上传客户端的反馈通知。
     */
    public final static int FILE_UPLOAD_REQUIRED = 0x2801;
    /**
     * 关于设备文件（目录）管理状态转态通知。
     */
    public final static int FILE_MANAGER_REQUIRED = 0x1C01;


    // eSIM
    /**
     * 开卡/充值
     */
    public final static int ESIM_AUTHENTICATION = 0x1D02;
    /**
     * eSIM 确认充值/开卡结果
     */
    public final static int ESIM_CONFIRM_RESULT = 0x1D04;
    /**
     * eSIM 确认添加 profile/结果
     */
    public final static int ESIM_ADD_PROFILE_RESULT = 0x1D05;
    /**
     * 删除 Profile 通知
     */
    public final static int ESIM_DELETE_PROFILE_NOTIFY = 0x1D09;

    // 电子卡片
    /**
     * 电子卡片通知。
     */
    public final static int ELECTRONIC_CARD_ACTIVATION = 0x1A03;

    // 其他类
    /**
     * GPS 网络参数设置
     */
    public final static int GPS_NETWORK_PARAM = 0x1806;
    /**
     * GPS设备参数设置
     */
    public final static int GPS_DEVICE_PARAM = 0x1802;
    /**
     * 持续心率主动上报通知
     */
    public static final int HEART_RATE_REPORT = 0x1903;
    /**
     * 心率RRI数据上报
     */
    public final static int HEART_RATE_RRI_REPORT = 0x1905;
    /**
     * ECG 房颤单条数据通知
     */
    public final static int ECG_ATRIAL_SINGLE_DATA_NOTIFY = 0x2305;


    // 经期事件通知
    /**
     * 获取App经期修改时间
     */
    public static final int GET_APP_MENSTRUAL_MODIFY_TIME = 0x3202;
    /**
     * 获取经期周期数据
     */
    public static final int GET_MENSTRUAL_CYCLE_DATA = 0x3203;
    /**
     * 经期数据通用请求
     */
    public static final int GET_MENSTRUAL_REQUEST_FRAME = 0x3206;
    /**
     * 获取经期报表帧数据
     */
    public static final int GET_MENSTRUAL_REPORT_FRAME_DATA = 0x3207;
    /**
     * 获取经期报表帧总数
     */
    public static final int GET_MENSTRUAL_REPORT_FRAME_NUM = 0x3208;

    /*===========================================================
     *                      日志
     *===========================================================*/
    /**
     * Modem日志上报
     */
    public static final int MODEM_LOG_REPORT = 0x0A11;

    // 表盘
    public static final int GET_WATCH_FACE_DEVICE_REPORT = 0x2705;

    // 音乐控制通知
    /**
     * 设备返回App运行状态
     */
    public final static int MUSIC_APP_STATUS = 0x2501;
    /**
     * 设备控制音乐通知
     */
    public final static int MUSIC_DEVICE_CONTROL = 0x2503;
    /**
     * 设备文件信息状态通知。
     */
    public final static int MUSIC_DEVICE_FILE_INFO = 0x2509;


    /*===========================================================
     *                      运动类
     *===========================================================*/
    /**
     * 运动操作通用类
     */
    public final static int WORKOUT_OPERATOR_REPORT = 0x1702;
    /**
     * 运动中实时数据上报
     */
    public final static int WORKOUT_REAL_TIME_DATE_REPORT = 0x1711;
    /**
     * 运动管理数据上报
     */
    public final static int WORKOUT_MANAGE_DATE_REPORT = 0x170A;
    /**
     * 运动信息摘要上报
     */
    public final static int WORKOUT_SUMMARY_REPORT = 0x1709;


    // 联系人应用
    /**
     * 电话簿同步
     */
    public final static int CONTACT_SYNC_TYPE = 0x0305;


    /***
     * 长按控制类型
     */
    public final static int GET_ONE_TOUCH_ABILITY = 0x270C;
    /**
     * 协同通知特性
     */
    public final static int GET_SYNERGY_NOTIFY_FEATURE = 0x2102;
    /**
     * 检测APP权限
     */
    public final static int CHECK_APP_PERMISSION = 0x0138;


    // Wear Engine
    /**
     * Wear Engine 点对点消息
     */
    public final static int WEAR_ENGINE_P2P_MESSAGE = 0x3401;
    /**
     * Wear Engine 消息通知
     */
    public final static int WEAR_ENGINE_MESSAGE_NOTIFY = 0x3502;
    /**
     * Wear Engine 通知模板
     */
    public final static int WEAR_ENGINE_NOTIFY_TEMPLATE = 0x3503;

    /**
     * Empty public static nested class with no fields or methods, so NotifyType.CommandId holds no
     * ids; it is a separate class, not another way to reach the constants above.
     */
    public static class CommandId {
    }

}
