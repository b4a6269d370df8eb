// Stand-in for the watch SDK's SportCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;

public interface SportCallBack {
    void onSportStatus(SportStatusBean p0);
    void onSportRequest(SportRequestBean p0);
    void onDevSportInfo(DevSportInfoBean p0);
}
