// Stand-in for the watch SDK's BleStateCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface BleStateCallBack {
    void onConnectState(int connectionEvent);
}
