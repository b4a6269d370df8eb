// Stand-in for the vendor SDK's MotionGoalConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionGoalConfig {
    private int motionType;
    private int goalType;
    private int goalDistance;
    private int goalCalorie;
    private int goalStep;

    public void setMotionType(int motionType) { this.motionType = motionType; }

    public void setGoalType(int goalType) { this.goalType = goalType; }

    public void setGoalDistance(int goalDistance) { this.goalDistance = goalDistance; }

    public void setGoalCalorie(int goalCalorie) { this.goalCalorie = goalCalorie; }

    public void setGoalStep(int goalStep) { this.goalStep = goalStep; }
}
