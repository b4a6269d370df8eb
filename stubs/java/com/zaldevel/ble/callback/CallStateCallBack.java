// Stand-in for the watch SDK's CallStateCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface CallStateCallBack {
    void onState(int p0);
}
