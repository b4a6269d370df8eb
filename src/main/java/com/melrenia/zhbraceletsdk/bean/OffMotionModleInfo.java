/*
 * Plain value holder for one offline exercise record: date, duration, type, UI type, steps,
 * calories, distance and heart rate. Every setter stores its argument unchanged, with no range
 * checks or unit conversion.
 */
package com.melrenia.zhbraceletsdk.bean;

public class OffMotionModleInfo {
    /**
     * The date is kept as the caller's string and is never parsed, so its format depends entirely
     * on whoever fills it in. It stays null after the no-arg constructor.
     */
    private String OffMotionDate; //日期时间
    private int OffMotionDuration;//  持续时间
    private int OffMotionType;//运动类型
    private int OffMotionUiType;//UI type
    private int OffMotionStep;//步数
    private int OffMotionCalorie;//热量
    private int OffMotionDiscance;//距离
    private int OffMotionHeart;//心率
    /**
     * Leaves every int field at 0 and the date at null until the setters are called.
     */
    public OffMotionModleInfo() {
    }

    /**
     * The arguments go through the setters in declaration order, so a record built here matches
     * one filled field by field with the same values. Since every parameter except the date is an
     * int, swapping two numeric arguments compiles without warning.
     */
    public OffMotionModleInfo(String offMotionDate, int offMotionDuration, int offMotionType, int offMotionUiType, int offMotionStep, int offMotionCalorie, int offMotionDiscance, int offMotionHeart) {
        setOffMotionDate(offMotionDate);
        setOffMotionDuration(offMotionDuration);
        setOffMotionType(offMotionType);
        setOffMotionUiType(offMotionUiType);
        setOffMotionStep(offMotionStep);
        setOffMotionCalorie(offMotionCalorie);
        setOffMotionDiscance(offMotionDiscance);
        setOffMotionHeart(offMotionHeart);
    }

    public int getOffMotionCalorie() {
        return OffMotionCalorie;
    }

    public String getOffMotionDate() {
        return OffMotionDate;
    }

    public int getOffMotionDiscance() {
        return OffMotionDiscance;
    }

    public int getOffMotionDuration() {
        return OffMotionDuration;
    }

    public int getOffMotionHeart() {
        return OffMotionHeart;
    }

    public int getOffMotionStep() {
        return OffMotionStep;
    }

    public int getOffMotionType() {
        return OffMotionType;
    }

    public int getOffMotionUiType() {
        return OffMotionUiType;
    }

    public void setOffMotionCalorie(int offMotionCalorie) {
        OffMotionCalorie = offMotionCalorie;
    }

    public void setOffMotionDate(String offMotionDate) {
        OffMotionDate = offMotionDate;
    }

    public void setOffMotionDiscance(int offMotionDiscance) {
        OffMotionDiscance = offMotionDiscance;
    }

    public void setOffMotionDuration(int offMotionDuration) {
        OffMotionDuration = offMotionDuration;
    }

    public void setOffMotionHeart(int offMotionHeart) {
        OffMotionHeart = offMotionHeart;
    }

    public void setOffMotionStep(int offMotionStep) {
        OffMotionStep = offMotionStep;
    }

    public void setOffMotionType(int offMotionType) {
        OffMotionType = offMotionType;
    }

    public void setOffMotionUiType(int offMotionUiType) {
        OffMotionUiType = offMotionUiType;
    }

    /**
     * The date is wrapped in single quotes and the numbers are printed raw. An unset date shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "OffMotionModleInfo{" +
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
