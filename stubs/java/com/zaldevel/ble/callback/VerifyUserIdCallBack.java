// Stand-in for the watch SDK's VerifyUserIdCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface VerifyUserIdCallBack {
    void onVerifyState(int userId);
}
