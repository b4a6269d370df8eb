// Stand-in for the watch SDK's CallBackUtils (vendor code not available): the listeners the
// SDK calls back, one static slot each, set by the app and read by the parsers.
package com.zaldevel.ble.callback;

public final class CallBackUtils {
    private CallBackUtils() {}

    public static AgpsCallBack agpsCallBack;
    public static BindDeviceStateCallBack bindDeviceStateCallBack;
    public static CallStateCallBack callStateCallBack;
    public static RequestClassicBleConnectStatusCallBack classicBleConnectStatusCallBack;
    public static ContactCallBack collectContactCallBack;
    public static ContactCallBack contactCallBack;
    public static DeviceInfoCallBack deviceInfoCallBack;
    public static DeviceLargeFileStatusListener deviceLargeFileStatusListener;
    public static DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener;
    public static ErrorLogCallBack errorLogCallBack;
    public static FitnessDataCallBack fitnessDataCallBack;
    public static LanguageCallBack languageCallback;
    public static MicroCallBack microCallBack;
    public static MusicCallBack musicCallBack;
    public static PhysiologicalCycleCallBack physiologicalCycleCallBack;
    public static QuickReplyCallBack quickReplyCallBack;
    public static RealTimeDataCallBack realTimeDataCallback;
    public static RequestDeviceBindStateCallBack requestDeviceBindStateCallBack;
    public static SettingMenuCallBack settingMenuCallBack;
    public static SportCallBack sportCallBack;
    public static StockCallBack stockCallBack;
    public static UnbindDeviceCallBack unbindDeviceCallBack;
    public static UploadBigDataListener uploadBigDataListener;
    public static VerifyUserIdCallBack verifyUserIdCallBack;
    public static WatchFaceCallBack watchFaceCallBack;
    public static WatchFaceInstallCallBack watchFaceInstallCallBack;
    public static WatchFaceListCallBack watchFaceListCallBack;

    public static void setMicroCallBack(MicroCallBack callBack) {
        microCallBack = callBack;
    }

    public static void setSportCallBack(SportCallBack callBack) {
        sportCallBack = callBack;
    }
    public static Object sportParsingProgressCallBack;

    public static void setSportParsingProgressCallBack(Object callBack) {
        sportParsingProgressCallBack = callBack;
    }

    /** Receives the connection log lines. */
    public interface ErrorLogCallBack {
        void onResult(String message);

        void onError(String message);

        void onModelFinish(String message);
    }
}
