/*
 * Wraps one int stepActivityTime, and with no no-argument constructor every instance must be
 * created with that value.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class StepEventBusBean
{
    private int stepActivityTime;

    public StepEventBusBean(int stepActivityTime)
    {
        this.stepActivityTime = stepActivityTime;
    }

    public int getStepActivityTime()
    {
        return stepActivityTime;
    }

    public void setStepActivityTime(int stepActivityTime)
    {
        this.stepActivityTime = stepActivityTime;
    }
}
