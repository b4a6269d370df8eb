// Stand-in for the watch SDK's DialDataCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface DialDataCallBack {
    void onDialData(byte[] p0);
}
