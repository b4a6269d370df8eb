// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.info;

public class HeartRateHeadsetSportModeInfo {
    public int hrhSteps;

    public int getHrhSteps() { return hrhSteps; }
}
