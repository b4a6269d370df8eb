/*
 * Logs, at error level under SportTracker's tag, the outcome of replying to a device sport
 * request: SUCCEED and TIMEOUT each log one line, and other states are dropped.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

class SportSendStateErrorLogger extends ParsingStateManager.SendCmdStateListener {
    public SportSendStateErrorLogger() {
        super(null);
    }

    @Override
    public void onState(SendCmdState state) {
        switch (state) {
            case SUCCEED:
                Log.e(SportTracker.TAG, "发送成功");
                break;
            case TIMEOUT:
                Log.e(SportTracker.TAG, "发送超时");
                break;
        }
    }
}
