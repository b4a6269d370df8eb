/*
 * Logs a send command's SUCCEED and TIMEOUT results at info level under its own tag rather than
 * SportTracker's. Other states are ignored, and it passes null to the superclass constructor.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

class WsfSportSendStateLogger extends ParsingStateManager.SendCmdStateListener {
    public WsfSportSendStateLogger() {
        super(null);
    }

    @Override
    public void onState(SendCmdState state) {
        switch (state) {
            case SUCCEED:
                Log.i("wsf033Sport", "发送成功");
                break;
            case TIMEOUT:
                Log.i("wsf033Sport", "发送超时");
                break;
        }
    }
}
