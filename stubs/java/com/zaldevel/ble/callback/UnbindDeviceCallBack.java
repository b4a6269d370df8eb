// Stand-in for the watch SDK's UnbindDeviceCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface UnbindDeviceCallBack {
    void unbindDeviceSuccess();
}
