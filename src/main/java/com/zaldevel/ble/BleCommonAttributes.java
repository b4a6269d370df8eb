/*
 * Shared constants for the BLE layer: integer connection-state codes 0 to 4, string ids for
 * large-data uploads, and timing and retry settings. The timing and retry values are static but
 * not final, so any code can change them at runtime.
 */
package com.zaldevel.ble;

public class BleCommonAttributes {

    //连接状态：未连接
    public final static int STATE_DISCONNECTED = 0;

    //连接状态：正在连接
    public final static int STATE_CONNECTING = 1;

    //连接状态：已连接
    public final static int STATE_CONNECTED = 2;

    //连接状态：正在断开连接
    public final static int STATE_DISCONNECTING = 3;

    //连接状态：超时
    public final static int STATE_TIME_OUT = 4;

    /**
     * 上传大数据的id
     */
    public static final String UPLOAD_BIG_DATA_OTA = "ota";
    /**
     * Ids for the other two kinds of large-data upload, next to the ota id above.
     */
    public static final String UPLOAD_BIG_DATA_WATCH = "watch";
    public static final String UPLOAD_BIG_DATA_LTO = "lto";

    //扫描超时时间
    public static long SCAN_PERIOD_BLE_SERVICE = 3000;

    //连接超时时间
    public static long CONNECT_TIMEOUT = 10000;

    //重连次数
    public static long CONNECT_TIMES = 3;

    //发送CMD命令超时时间
    public static long SEND_CMD_TIME_OUT = 30000;

    //检查ble命令频率
    public static long detectBleCmdPeriod = 10;

    /**
     * 请求大文件上传状态
     */
    public final static String REQUEST_LARGE_FILE_STATE = "REQUEST_LARGE_FILE_STATE";

}
