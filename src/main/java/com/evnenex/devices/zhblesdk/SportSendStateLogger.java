/*
 * Logs a send command's result at info level under SportTracker's tag, covering SUCCEED and
 * TIMEOUT only; it relies on the superclass's no-argument constructor.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

class SportSendStateLogger extends ParsingStateManager.SendCmdStateListener {
    @Override
    public void onState(SendCmdState state) {
        switch (state) {
            case SUCCEED:
                Log.i(SportTracker.TAG, "发送成功");
                break;
            case TIMEOUT:
                Log.i(SportTracker.TAG, "发送超时");
                break;
        }
    }
}
