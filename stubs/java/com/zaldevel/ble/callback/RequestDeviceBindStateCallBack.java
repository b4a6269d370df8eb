// Stand-in for the watch SDK's RequestDeviceBindStateCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface RequestDeviceBindStateCallBack {
    void onBindState(boolean isBindDevice);
}
