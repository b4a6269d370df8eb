// Stand-in for the watch SDK's DeviceLargeFileStatusListener (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface DeviceLargeFileStatusListener {
    void timeOut();
    void onSuccess(int p0, String p1);
}
