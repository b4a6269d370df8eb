/*
 * Holds five device on/off settings as public Boolean fields with matching getters and setters.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 开关参数.
 */
public class SwitchInfo {
    /**
     * The fields are boxed, so after the no-arg constructor each one is null rather than false.
     * Callers that unbox them, for example in an if test, throw NullPointerException until they
     * are set.
     */
    public Boolean timeFormat; //时间格式开关
    public Boolean unitProduction;//单位开关
    public Boolean liftTheWrist;//抬手亮屏
    public Boolean continuousHR;//持续心率
    public Boolean dontDisturb;//勿扰模式


    public SwitchInfo() {
    }

    /**
     * Takes primitives, which autobox when passed to the setters, so every field built by this
     * constructor is non-null.
     */
    public SwitchInfo(boolean timeFormat, boolean unitProduction, boolean liftTheWrist, boolean continuousHR, boolean dontDisturb) {

        setTimeFormat(timeFormat);
        setUnitProduction(unitProduction);
        setLiftTheWrist(liftTheWrist);
        setContinuousHR(continuousHR);
        setDontDisturb(dontDisturb);
    }

    public Boolean getContinuousHR() {
        return continuousHR;
    }

    public Boolean getDontDisturb() {
        return dontDisturb;
    }

    public Boolean getLiftTheWrist() {
        return liftTheWrist;
    }

    public Boolean getTimeFormat() {
        return timeFormat;
    }

    public Boolean getUnitProduction() {
        return unitProduction;
    }

    public void setContinuousHR(Boolean continuousHR) {
        this.continuousHR = continuousHR;
    }

    public void setDontDisturb(Boolean dontDisturb) {
        this.dontDisturb = dontDisturb;
    }

    public void setLiftTheWrist(Boolean liftTheWrist) {
        this.liftTheWrist = liftTheWrist;
    }

    public void setTimeFormat(Boolean timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setUnitProduction(Boolean unitProduction) {
        this.unitProduction = unitProduction;
    }

    /**
     * A field that was never set is printed as "null".
     */
    @Override
    public String toString() {
        return "SwitchInfo{" +
                "timeFormat=" + timeFormat +
                ", unitProduction=" + unitProduction +
                ", liftTheWrist=" + liftTheWrist +
                ", continuousHR=" + continuousHR +
                ", dontDisturb=" + dontDisturb +
                '}';
    }
}
