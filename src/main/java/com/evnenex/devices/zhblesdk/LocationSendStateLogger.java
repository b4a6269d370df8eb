/*
 * Logs a debug line when a location packet sent by SportTracker's push task reports SUCCEED. The
 * line reads the tracker's coordinate fields as they are at that moment. All other send states are
 * ignored.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

class LocationSendStateLogger extends ParsingStateManager.SendCmdStateListener {
    public final SportTracker tracker;

    public LocationSendStateLogger(SportTracker tracker) {
        super(null);
        this.tracker = tracker;
    }

    @Override
    public void onState(SendCmdState state) {
        switch (state) {
            case SUCCEED:
                Log.d(SportTracker.TAG, "发送定位数据成功：" + tracker.lastLatitude + "," + tracker.longitude);
                break;
        }
    }
}
