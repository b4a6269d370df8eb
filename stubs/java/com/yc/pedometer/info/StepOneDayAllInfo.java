// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

import java.util.ArrayList;

public class StepOneDayAllInfo {
    public String calendar;
    public int step, walkSteps, runSteps;
    public float calories, walkCalories, runCalories, distance;
    public ArrayList<StepOneHourInfo> stepOneHourArrayInfo = new ArrayList<>();
    public ArrayList<StepWalkHourInfo> stepWalkHourArrayInfo = new ArrayList<>();
    public ArrayList<StepRunHourInfo> stepRunHourArrayInfo = new ArrayList<>();

    public String getCalendar() { return calendar; }

    public int getStep() { return step; }

    public int getWalkSteps() { return walkSteps; }

    public int getRunSteps() { return runSteps; }

    public float getCalories() { return calories; }

    public float getWalkCalories() { return walkCalories; }

    public float getRunCalories() { return runCalories; }

    public float getDistance() { return distance; }

    public ArrayList<StepOneHourInfo> getStepOneHourArrayInfo() { return stepOneHourArrayInfo; }

    public ArrayList<StepWalkHourInfo> getStepWalkHourArrayInfo() { return stepWalkHourArrayInfo; }

    public ArrayList<StepRunHourInfo> getStepRunHourArrayInfo() { return stepRunHourArrayInfo; }
}
