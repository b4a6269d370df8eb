// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class StepRunHourInfo {
    public int runSteps, time, runDurationTime, endRunTime, startRunTime;

    public int getRunSteps() { return runSteps; }

    public int getTime() { return time; }

    public int getRunDurationTime() { return runDurationTime; }

    public int getEndRunTime() { return endRunTime; }

    public int getStartRunTime() { return startRunTime; }
}
