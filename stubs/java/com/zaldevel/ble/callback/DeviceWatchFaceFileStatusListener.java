// Stand-in for the watch SDK's DeviceWatchFaceFileStatusListener (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface DeviceWatchFaceFileStatusListener {
    void onSuccess(int p0, String p1);

    void timeOut();
}
