// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.listener;

public interface TurnWristCalibrationListener {
    void onTurnWristCalibrationStatus(int status);
}
