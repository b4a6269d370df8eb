/*
 * Groups a user's body data and daily goals as Serializable public fields with no logic beyond
 * toString. Every numeric field starts at -1, so a reader can tell a value that was never set from
 * a real one, while the three goal switches start false.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * 身高.
     */
    public int height = -1;

    /**
     * 体重.
     */
    public float weight = -1;
    //出生时间
    public int birthday = -1;

    /**
     * 性别，1 男, 0 女.
     */
    public int sex = -1;
    //获取年龄
    public int age = -1;
    //最大心率
    public int maxHr = -1;
    //卡路里目标
    public int calGoal = -1;

    public int stepGoal = -1;

    public int distanceGoal = -1;

    public int standingTimesGoal = -1;

    public int goalSleepMinute = -1;

    public int activityDurationGoal = -1;
    /**
     * These switches are plain booleans that default to false and are set independently of the
     * stepGoal, calGoal and activityDurationGoal values they are named after.
     */
    public boolean stepGoalOnOff;
    public boolean calGoalOnOff;
    public boolean activityDurationOnOff;

    public UserInfo() {

    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "height=" + height +
                ", weight=" + weight +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", age=" + age +
                ", maxHr=" + maxHr +
                ", calGoal=" + calGoal +
                ", stepGoal=" + stepGoal +
                ", distanceGoal=" + distanceGoal +
                ", standingTimesGoal=" + standingTimesGoal +
                ", goalSleepMinute=" + goalSleepMinute +
                ", activityDurationGoal=" + activityDurationGoal +
                ", stepGoalOnOff=" + stepGoalOnOff +
                ", calGoalOnOff=" + calGoalOnOff +
                ", activityDurationOnOff=" + activityDurationOnOff +
                '}';
    }
}
