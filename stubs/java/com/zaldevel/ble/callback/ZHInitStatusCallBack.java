// Stand-in for the watch SDK's ZHInitStatusCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface ZHInitStatusCallBack {
    void onInitComplete();
}
