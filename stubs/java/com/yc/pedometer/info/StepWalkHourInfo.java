// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class StepWalkHourInfo {
    public int walkSteps, time, walkDurationTime, endWalkTime, startWalkTime;

    public int getWalkSteps() { return walkSteps; }

    public int getTime() { return time; }

    public int getWalkDurationTime() { return walkDurationTime; }

    public int getEndWalkTime() { return endWalkTime; }

    public int getStartWalkTime() { return startWalkTime; }
}
