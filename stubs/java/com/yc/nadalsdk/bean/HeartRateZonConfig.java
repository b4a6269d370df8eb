// Stand-in for the vendor SDK's HeartRateZonConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class HeartRateZonConfig {
    private int aerobicAdvance;
    public int getAerobicAdvance() { return aerobicAdvance; }
    private int aerobicBase;
    public int getAerobicBase() { return aerobicBase; }
    private int aerobicRate;
    public int getAerobicRate() { return aerobicRate; }
    private int anaerobicAdvance;
    public int getAnaerobicAdvance() { return anaerobicAdvance; }
    private int anaerobicBase;
    public int getAnaerobicBase() { return anaerobicBase; }
    private int fatBurnRate;
    public int getFatBurnRate() { return fatBurnRate; }
    private int heartRateType;
    public int getHeartRateType() { return heartRateType; }
    private int lacticAcid;
    public int getLacticAcid() { return lacticAcid; }
    private int lowerLimitRate;
    public int getLowerLimitRate() { return lowerLimitRate; }
    private int maxHeartRate;
    public int getMaxHeartRate() { return maxHeartRate; }
    private int rateWarnMaxRate;
    public int getRateWarnMaxRate() { return rateWarnMaxRate; }
    private boolean rateWarnSwitch;
    public boolean getRateWarnSwitch() { return rateWarnSwitch; }
    private int restHeartRate;
    public int getRestHeartRate() { return restHeartRate; }
    private int upperLimitRate;
    public int getUpperLimitRate() { return upperLimitRate; }
    private int warmUpRate;
    public int getWarmUpRate() { return warmUpRate; }
}
