// Stand-in for the watch SDK's WatchFaceCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface WatchFaceCallBack {
    void setWatchFace(boolean p0);
    void removeWatchFace(boolean p0);
}
