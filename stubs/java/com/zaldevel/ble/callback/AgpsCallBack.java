// Stand-in for the watch SDK's AgpsCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface AgpsCallBack {
    void onRequestState(boolean p0);
}
