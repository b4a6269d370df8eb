// Stand-in for the vendor SDK's UteBleConnection interface (vendor AAR not available); the app's
// app.ble.command.BleConnectionImpl implements it. Holds the members that callers use so far.
package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.util.concurrent.Future;

public interface UteBleConnection {
    void setConnectStateListener(BleConnectStateListener listener);

    void setDeviceNotifyListener(DeviceNotifyListener listener);

    void setOnGattCallbackListener(GattCallbackListener listener);

    Future<?> uploadWatchFace(WatchFaceFile apiResponse, FileService.Callback callback);
}
