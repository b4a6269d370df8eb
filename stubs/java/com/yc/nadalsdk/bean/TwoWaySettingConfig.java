// Stand-in for the vendor SDK's TwoWaySettingConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class TwoWaySettingConfig {
    private int twoWayHeartIntervalFlag;
    private int twoWayBloodOxygenIntervalFlag;
    private int twoWayPressureIntervalFlag;
    private int twoWayEmotionIntervalFlag;
    private int twoWayBloodPressureIntervalFlag;
    private int twoWayHeartAutoTestingFlag;
    private int twoWayBloodOxygenAutoTestingFlag;
    private int twoWayPressureAutoTestingFlag;
    private int twoWayEmotionAutoTestingFlag;
    private int twoWayBloodPressureAutoTestingFlag;
    private int twoWayHeartHighestRemindFlag;
    private int twoWayHeartLowestRemindFlag;
    private int twoWayBloodOxygenLowestRemindFlag;
    private int twoWayRaiseTheWristSwitchFlag;
    private int twoWayNotDisturbSettingFlag;
    private int twoWayDisplayTimeSettingFlag;
    private int twoWayLanguageSettingFlag;

    public void setTwoWayHeartIntervalFlag(int twoWayHeartIntervalFlag) { this.twoWayHeartIntervalFlag = twoWayHeartIntervalFlag; }

    public void setTwoWayBloodOxygenIntervalFlag(int twoWayBloodOxygenIntervalFlag) { this.twoWayBloodOxygenIntervalFlag = twoWayBloodOxygenIntervalFlag; }

    public void setTwoWayPressureIntervalFlag(int twoWayPressureIntervalFlag) { this.twoWayPressureIntervalFlag = twoWayPressureIntervalFlag; }

    public void setTwoWayEmotionIntervalFlag(int twoWayEmotionIntervalFlag) { this.twoWayEmotionIntervalFlag = twoWayEmotionIntervalFlag; }

    public void setTwoWayBloodPressureIntervalFlag(int twoWayBloodPressureIntervalFlag) { this.twoWayBloodPressureIntervalFlag = twoWayBloodPressureIntervalFlag; }

    public void setTwoWayHeartAutoTestingFlag(int twoWayHeartAutoTestingFlag) { this.twoWayHeartAutoTestingFlag = twoWayHeartAutoTestingFlag; }

    public void setTwoWayBloodOxygenAutoTestingFlag(int twoWayBloodOxygenAutoTestingFlag) { this.twoWayBloodOxygenAutoTestingFlag = twoWayBloodOxygenAutoTestingFlag; }

    public void setTwoWayPressureAutoTestingFlag(int twoWayPressureAutoTestingFlag) { this.twoWayPressureAutoTestingFlag = twoWayPressureAutoTestingFlag; }

    public void setTwoWayEmotionAutoTestingFlag(int twoWayEmotionAutoTestingFlag) { this.twoWayEmotionAutoTestingFlag = twoWayEmotionAutoTestingFlag; }

    public void setTwoWayBloodPressureAutoTestingFlag(int twoWayBloodPressureAutoTestingFlag) { this.twoWayBloodPressureAutoTestingFlag = twoWayBloodPressureAutoTestingFlag; }

    public void setTwoWayHeartHighestRemindFlag(int twoWayHeartHighestRemindFlag) { this.twoWayHeartHighestRemindFlag = twoWayHeartHighestRemindFlag; }

    public void setTwoWayHeartLowestRemindFlag(int twoWayHeartLowestRemindFlag) { this.twoWayHeartLowestRemindFlag = twoWayHeartLowestRemindFlag; }

    public void setTwoWayBloodOxygenLowestRemindFlag(int twoWayBloodOxygenLowestRemindFlag) { this.twoWayBloodOxygenLowestRemindFlag = twoWayBloodOxygenLowestRemindFlag; }

    public void setTwoWayRaiseTheWristSwitchFlag(int twoWayRaiseTheWristSwitchFlag) { this.twoWayRaiseTheWristSwitchFlag = twoWayRaiseTheWristSwitchFlag; }

    public void setTwoWayNotDisturbSettingFlag(int twoWayNotDisturbSettingFlag) { this.twoWayNotDisturbSettingFlag = twoWayNotDisturbSettingFlag; }

    public void setTwoWayDisplayTimeSettingFlag(int twoWayDisplayTimeSettingFlag) { this.twoWayDisplayTimeSettingFlag = twoWayDisplayTimeSettingFlag; }

    public void setTwoWayLanguageSettingFlag(int twoWayLanguageSettingFlag) { this.twoWayLanguageSettingFlag = twoWayLanguageSettingFlag; }
}
