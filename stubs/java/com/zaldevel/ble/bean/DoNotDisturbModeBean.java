// Stand-in for the watch SDK's DoNotDisturbModeBean (vendor code not available): the do-not-disturb
// switch, its smart switch and its time span.
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class DoNotDisturbModeBean implements Serializable {
    public boolean isSwitch;
    public boolean isSmartSwitch;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;

    public DoNotDisturbModeBean() {
    }

    public DoNotDisturbModeBean(SettingMenuProtos.SEDoNotDisturbMode mode) {
        isSwitch = mode.getDoNotDisturbSwitch();
        isSmartSwitch = mode.getDoNotDisturbSmartSwitch();
        startTime = new SettingTimeBean(mode.getStartTime());
        endTime = new SettingTimeBean(mode.getEndTime());
    }
}
