// Stand-in for the vendor SDK's MotionSummary bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionSummary {
    private int calorieSum;
    private int motionDetailList;

    public void setCalorieSum(int calorieSum) { this.calorieSum = calorieSum; }

    public int getMotionDetailList() { return motionDetailList; }
}
