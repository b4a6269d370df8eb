// Stand-in for the watch SDK's RequestClassicBleConnectStatusCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ClassicBleStatusBean;

public interface RequestClassicBleConnectStatusCallBack {
    void onConnectState(ClassicBleStatusBean p0);
}
