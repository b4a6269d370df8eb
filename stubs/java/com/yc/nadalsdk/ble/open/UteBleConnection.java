// Stand-in for the vendor SDK's UteBleConnection interface (vendor AAR not available); the app's
// app.ble.command.BleConnectionImpl implements it. Holds the members that callers use so far.
package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.util.concurrent.Future;

public interface UteBleConnection {
    void setConnectStateListener(BleConnectStateListener listener);

    void setDeviceNotifyListener(DeviceNotifyListener listener);

    void setOnGattCallbackListener(GattCallbackListener listener);

    Future<?> downloadImageWatchFace(File file, String zlpImitateFaceId, int fileTransmissionMode, FileService.Callback callback);

    Future<?> uploadImageWatchFace(File file, int bitIndex, FileService.Callback callback);

    Future<?> uploadWatchFace(WatchFaceFile apiResponse, FileService.Callback callback);

    Response<?> notifyAnswerCall();

    Response<?> notifyHangup();

    Response<?> notifyIncomingCall(String name, String id);

    Response<?> openDeviceBt3(boolean isOpen);

    Response<?> requestDevicePairBt3();

    Response<?> setAutoOxygenInterval(int day);

    Response<?> setAutoStress(AutoStressConfig autoStressConfig);

    Response<?> setAutoStress(boolean enable);

    Response<?> setCameraStatus(int status);

    Response<?> setContinuousBloodOxygen(boolean enable);

    Response<?> setContinuousHeartRate(boolean enable);

    Response<?> setDeviceOperator(DeviceOperatorConfig data);

    Response<?> setFindWearCmd(int i);

    Response<?> setLanguage(int langId, int flag);

    Response<?> setLanguage(int language);

    Response<?> setWorkOutManageInfo(WorkOutManageInfo info);

    Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data);

    Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace);

    Response<ImageWatchFace> getImageWatchFace();

    Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig);

    Response<Integer> queryAutoStressInterval();

    Response<com.yc.nadalsdk.bean.RequestDevicePairedState> requestDevicePairing(int connType);

    Response<Integer> queryScreenOnDuration();

    Response<WatchFaceParams> getWatchFaceParams();

    Response<WorkOutManageInfo> queryWorkOutManageInfo();
}
