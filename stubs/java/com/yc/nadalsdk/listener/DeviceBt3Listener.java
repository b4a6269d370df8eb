// Stand-in for the vendor SDK's classic-Bluetooth state listener (vendor AAR not available): the two reports the app takes.
package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.DeviceBt3StateInfo;

public interface DeviceBt3Listener {
    void onDeviceBt3State(DeviceBt3StateInfo info);

    void onDeviceBt3Switch(int status);
}
