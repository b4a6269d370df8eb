/*
 * Callback that receives each notification pushed from a device, paired with that device.
 */
package com.yc.nadalsdk.listener;

import androidx.annotation.NonNull;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.ble.open.UteBleDevice;

public interface DeviceNotifyListener {
    void onNotify(@NonNull UteBleDevice bluetoothDevice, @NonNull Notify notify);
}
