/*
 * A private constructor stops the class from being instantiated; its listener receives each
 * send-command state from the SDK's parsing state manager and only logs it.
 */
package com.evnenex.devices.zhblesdk;

import android.util.Log;

import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

/** The watch's workout list request. */
final class DevSportManager {
    private DevSportManager() {}

    /** Logs how the request for the workout ids went. */
    static final class SportIdsListener extends ParsingStateManager.SendCmdStateListener {
        @Override
        public void onState(SendCmdState state) {
            Log.i(SportTracker.TAG, "sport ids request: " + state);
        }
    }
}
