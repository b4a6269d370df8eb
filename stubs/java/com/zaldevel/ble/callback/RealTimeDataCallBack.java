// Stand-in for the watch SDK's RealTimeDataCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RealTimeBean;

public interface RealTimeDataCallBack {
    void onFail();
    void onResult(RealTimeBean realTimeBean);
}
