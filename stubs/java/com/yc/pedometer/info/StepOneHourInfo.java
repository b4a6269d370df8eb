// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class StepOneHourInfo {
    public int time, step;

    public int getTime() { return time; }

    public int getStep() { return step; }
}
