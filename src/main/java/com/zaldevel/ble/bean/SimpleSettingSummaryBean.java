/*
 * Keeps a summary of simple device settings: vibration intensity mode, power saving, overlay
 * screen and selected language. It can be read from the SESimpleSettingSummary protobuf message.
 * The plain getters and setters each touch only the matching public field, with no checks.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

public class SimpleSettingSummaryBean {
    public int vibrationIntensityMode;//  震动强度模式
    public boolean powerSaving;//  省电模式
    public boolean overlayScreen;//  叠层界面
    public int selectLanguageId;//  选中的语言

    /**
     * Leaves both flags false and both ints zero.
     */
    public SimpleSettingSummaryBean() {
    }

    /**
     * The vibration mode and language are enums stored as wire numbers via getNumber(), while
     * power saving and overlay screen each come from a nested message whose getOn() flag is kept.
     */
    public SimpleSettingSummaryBean(SettingMenuProtos.SESimpleSettingSummary summary) {
        this.vibrationIntensityMode = summary.getVibrationIntensityMode().getNumber();
        this.powerSaving = summary.getPowerSaving().getOn();
        this.overlayScreen = summary.getOverlayScreen().getOn();
        this.selectLanguageId = summary.getSelectLanguageId().getNumber();
    }

    public int getSelectLanguageId() {
        return selectLanguageId;
    }

    public void setSelectLanguageId(int selectLanguageId) {
        this.selectLanguageId = selectLanguageId;
    }

    public int getVibrationIntensityMode() {
        return vibrationIntensityMode;
    }

    public void setVibrationIntensityMode(int vibrationIntensityMode) {
        this.vibrationIntensityMode = vibrationIntensityMode;
    }

    public boolean isOverlayScreen() {
        return overlayScreen;
    }

    public void setOverlayScreen(boolean overlayScreen) {
        this.overlayScreen = overlayScreen;
    }

    public boolean isPowerSaving() {
        return powerSaving;
    }

    public void setPowerSaving(boolean powerSaving) {
        this.powerSaving = powerSaving;
    }

    @Override
    public String toString() {
        return "SimpleSettingSummaryBean{" +
                "vibrationIntensityMode=" + vibrationIntensityMode +
                ", powerSaving=" + powerSaving +
                ", overlayScreen=" + overlayScreen +
                ", selectLanguageId=" + selectLanguageId +
                '}';
    }
}
