// Stand-in for the watch SDK's WatchFaceInstallCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WatchFaceInstallResultBean;

public interface WatchFaceInstallCallBack {
    void onresult(WatchFaceInstallResultBean p0);
}
