/*
 * Receives the BLE SDK's sport callbacks and forwards them to a SportTracker. Status and request
 * beans are logged and passed on only when non-null. Device sport info first has its record-point
 * data parsed and stored on the bean.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;
import com.zaldevel.ble.callback.SportCallBack;

public final class SportCallBackImpl implements SportCallBack {
    public final SportTracker tracker;

    public SportCallBackImpl(SportTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSportStatus(SportStatusBean sportStatusBean) {
        if (sportStatusBean != null) {
            Log.d(SportTracker.TAG, "获取设备运动状态 -->" + sportStatusBean);
            // 获取设备运动状态
            tracker.onSportStatus(sportStatusBean);
        }
    }

    @Override
    public void onSportRequest(SportRequestBean sportRequestBean) {
        if (sportRequestBean != null) {
            Log.d(SportTracker.TAG, "设备运动变化：--->" + sportRequestBean);
            tracker.onSportRequest(sportRequestBean);
        }
    }

    @Override
    public void onDevSportInfo(DevSportInfoBean devSportInfoBean) {
        Log.e("wsf033Sport", "解析打点数据");
        // Parses the server record-point payload, passing the sport type and version as strings,
        // and writes the result back onto the same bean before the tracker saves it; unlike the
        // other two callbacks, this bean is not null-checked.
        devSportInfoBean.setRecordPointSportData(SportDataParser.parseSportData(devSportInfoBean.getRecordPointSportType() + "", devSportInfoBean.getRecordPointVersion() + "", devSportInfoBean.getRecordPointSportDataServer()));
        // 获取设备运动数据推送
        tracker.onDevSportInfo(devSportInfoBean);
    }
}
