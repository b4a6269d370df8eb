/*
 * Holds screen settings as four plain fields, filled directly or from the SEScreenSetting protobuf
 * message, and printed one per line by toString.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ScreenSettingBean implements Serializable {
    /* 亮度等级 */
    public int level;
    /* 常亮开关 */
    public boolean isSwitch;
    /* 亮屏时长 */
    public int duration;
    /* 双击亮屏 */
    public boolean doubleClick;

    public ScreenSettingBean() {
    }

    public ScreenSettingBean(int level, boolean isSwitch, int duration, boolean doubleClick) {
        this.level = level;
        this.isSwitch = isSwitch;
        this.duration = duration;
        this.doubleClick = doubleClick;
    }

    /**
     * Each field maps to a differently named message getter: brightness level to level,
     * normally-on switch to isSwitch, on-screen duration to duration, and the double-click getter
     * to doubleClick.
     */
    public ScreenSettingBean(SettingMenuProtos.SEScreenSetting screenSetting) {
        this.level = screenSetting.getBrightnessLevel();
        this.isSwitch = screenSetting.getNormallyOnSwitch();
        this.duration = screenSetting.getOnScreenDuration();
        this.doubleClick = screenSetting.getDoubleClickTheHighlightedScreen();
    }

    @Override
    public String toString() {
        return "ScreenSettingBean{" +
                "\nlevel=" + level +
                ",\nisSwitch=" + isSwitch +
                ",\nduration=" + duration +
                ",\ndoubleClick=" + doubleClick +
                "\n}";
    }
}
