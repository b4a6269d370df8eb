// Stand-in for the vendor SDK's MenstrualCycleData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MenstrualCycleData {
    private int historyCycleSize;
    private int futureCycleSize;

    public void setHistoryCycleSize(int historyCycleSize) { this.historyCycleSize = historyCycleSize; }

    public void setFutureCycleSize(int futureCycleSize) { this.futureCycleSize = futureCycleSize; }
}
