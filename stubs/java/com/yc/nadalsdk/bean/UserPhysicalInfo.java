// Stand-in for the vendor SDK's UserPhysicalInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class UserPhysicalInfo {
    private int gender;
    private int age;
    private int height;
    private int weight;
    private int runStepLength;
    private int walkStepLength;
    private int maximalOxygenUptake;
    private int maximalOxygenUptakeTime;

    public void setGender(int gender) { this.gender = gender; }

    public void setAge(int age) { this.age = age; }

    public void setHeight(int height) { this.height = height; }

    public void setWeight(int weight) { this.weight = weight; }

    public void setRunStepLength(int runStepLength) { this.runStepLength = runStepLength; }

    public void setWalkStepLength(int walkStepLength) { this.walkStepLength = walkStepLength; }

    public void setMaximalOxygenUptake(int maximalOxygenUptake) { this.maximalOxygenUptake = maximalOxygenUptake; }

    public void setMaximalOxygenUptakeTime(int maximalOxygenUptakeTime) { this.maximalOxygenUptakeTime = maximalOxygenUptakeTime; }
}
