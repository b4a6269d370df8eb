// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class DeviceParametersInfo {
    public int raisHandbrightScreenSwitch = -1, stepTask = -1, offScreenTime = -1;

    public void setRaisHandbrightScreenSwitch(int value) { raisHandbrightScreenSwitch = value; }

    public void setStepTask(int value) { stepTask = value; }

    public void setOffScreenTime(int seconds) { offScreenTime = seconds; }
}
