/*
 * Records one offline sport session from the watch: a date string plus whole-number duration,
 * type, UI type, steps, calories, distance and heart values. Only the empty constructor exists;
 * each field is set through its setter, and unset ones read back as zero or, for the date, null.
 * Every numeric field is an int, so whoever fills the bean has to round or scale any fractional
 * calorie or distance first.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class WatchSportBean {
    private String OffMotionDate;
    private int OffMotionDuration;
    /**
     * Type and UI type are two separate codes held side by side; this class gives neither a
     * meaning and keeps no link between them.
     */
    private int OffMotionType;
    private int OffMotionUiType;
    private int OffMotionStep;
    private int OffMotionCalorie;
    private int OffMotionDiscance;
    private int OffMotionHeart;

    public WatchSportBean() {
    }

    public String getOffMotionDate() {
        return OffMotionDate;
    }

    public void setOffMotionDate(String offMotionDate) {
        OffMotionDate = offMotionDate;
    }

    public int getOffMotionDuration() {
        return OffMotionDuration;
    }

    public void setOffMotionDuration(int offMotionDuration) {
        OffMotionDuration = offMotionDuration;
    }

    public int getOffMotionType() {
        return OffMotionType;
    }

    public void setOffMotionType(int offMotionType) {
        OffMotionType = offMotionType;
    }

    public int getOffMotionUiType() {
        return OffMotionUiType;
    }

    public void setOffMotionUiType(int offMotionUiType) {
        OffMotionUiType = offMotionUiType;
    }

    public int getOffMotionStep() {
        return OffMotionStep;
    }

    public void setOffMotionStep(int offMotionStep) {
        OffMotionStep = offMotionStep;
    }

    public int getOffMotionCalorie() {
        return OffMotionCalorie;
    }

    public void setOffMotionCalorie(int offMotionCalorie) {
        OffMotionCalorie = offMotionCalorie;
    }

    public int getOffMotionDiscance() {
        return OffMotionDiscance;
    }

    public void setOffMotionDiscance(int offMotionDiscance) {
        OffMotionDiscance = offMotionDiscance;
    }

    public int getOffMotionHeart() {
        return OffMotionHeart;
    }

    public void setOffMotionHeart(int offMotionHeart) {
        OffMotionHeart = offMotionHeart;
    }

    /**
     * Builds a one-line debug text with all eight fields in declaration order, quoting only the
     * date.
     */
    @Override
    public String toString() {
        return "WatchSportBean{" +
                "OffMotionDate='" + OffMotionDate + '\'' +
                ", OffMotionDuration=" + OffMotionDuration +
                ", OffMotionType=" + OffMotionType +
                ", OffMotionUiType=" + OffMotionUiType +
                ", OffMotionStep=" + OffMotionStep +
                ", OffMotionCalorie=" + OffMotionCalorie +
                ", OffMotionDiscance=" + OffMotionDiscance +
                ", OffMotionHeart=" + OffMotionHeart +
                '}';
    }
}
