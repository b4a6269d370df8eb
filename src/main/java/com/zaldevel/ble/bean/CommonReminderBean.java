/*
 * Serializable settings shared by several reminder kinds, each filled by its own constructor from
 * a different protobuf reminder message. The drink-water and sedentary constructors also copy the
 * lunch-break no-disturb flag and its time window. The meal, medication and wash-hand constructors
 * leave those at false and null. One more constructor takes plain values and sets the noon flag
 * but no noon times.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class CommonReminderBean implements Serializable {

    //喝水提醒 or 用药提醒 or 久坐提醒 or 勿扰统一默认
    public boolean isOn;
    //开始时间
    public SettingTimeBean startTime;
    //结束时间
    public SettingTimeBean endTime;
    //频率(时间间隔)
    public int frequency;

    //以下字段单独适配午间勿扰
    //是否启用午间休息
    public boolean noDisturbInLaunch;
    //午间休息开始时间
    public SettingTimeBean startNoonTime;
    //午间休息结束时间
    public SettingTimeBean endNoonTime;

    public CommonReminderBean() {

    }

    /**
     * Copies every field, including the lunch-break flag and its start and end times.
     */
    public CommonReminderBean(SettingMenuProtos.SEDrinkWaterReminder reminder){
        isOn = reminder.getOn();
        startTime = new SettingTimeBean(reminder.getStartTime());
        endTime = new SettingTimeBean(reminder.getEndTime());
        frequency = reminder.getFrequency();
        noDisturbInLaunch = reminder.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(reminder.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(reminder.getNoDisturbInLaunchBreakEndTime());
    }


    /**
     * Only on, start, end and frequency are copied; noDisturbInLaunch stays false and both noon
     * times stay null.
     */
    public CommonReminderBean(SettingMenuProtos.SEHaveMealsReminder haveMealsReminder){
        isOn = haveMealsReminder.getOn();
        startTime = new SettingTimeBean(haveMealsReminder.getStartTime());
        endTime = new SettingTimeBean(haveMealsReminder.getEndTime());
        frequency = haveMealsReminder.getFrequency();
    }

    /**
     * Copies the same four fields as the meal reminder; the noon fields keep their defaults.
     */
    public CommonReminderBean(SettingMenuProtos.SEMedicationReminder medicationReminder){
        isOn = medicationReminder.getOn();
        startTime = new SettingTimeBean(medicationReminder.getStartTime());
        endTime = new SettingTimeBean(medicationReminder.getEndTime());
        frequency = medicationReminder.getFrequency();
    }

    /**
     * Like the drink-water constructor, this also copies the lunch-break flag and its window.
     */
    public CommonReminderBean(SettingMenuProtos.SESedentaryReminder sedentaryReminder){
        isOn = sedentaryReminder.getOn();
        startTime = new SettingTimeBean(sedentaryReminder.getStartTime());
        endTime = new SettingTimeBean(sedentaryReminder.getEndTime());
        frequency = sedentaryReminder.getFrequency();
        noDisturbInLaunch = sedentaryReminder.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(sedentaryReminder.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(sedentaryReminder.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * Copies the four common fields only; the noon fields keep their defaults.
     */
    public CommonReminderBean(SettingMenuProtos.SEWashHandReminder washHandReminder){
        isOn = washHandReminder.getOn();
        startTime = new SettingTimeBean(washHandReminder.getStartTime());
        endTime = new SettingTimeBean(washHandReminder.getEndTime());
        frequency = washHandReminder.getFrequency();
    }

    /**
     * Sets the lunch-break flag but not its window, so startNoonTime and endNoonTime stay null
     * unless they are assigned directly.
     */
    public CommonReminderBean(boolean isOn, SettingTimeBean startTime, SettingTimeBean endTime, int frequency, boolean noDisturbInLaunch) {
        this.isOn = isOn;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frequency = frequency;
        this.noDisturbInLaunch = noDisturbInLaunch;
    }

    @Override
    public String toString() {
        // Prints the noon flag but not the noon start and end times.
        return "CommonReminderBean{" +
                "\nisOn=" + isOn +
                ",\nstartTime=" + startTime +
                ",\nendTime=" + endTime +
                ",\nfrequency=" + frequency +
                ",\nnoDisturbInLaunch=" + noDisturbInLaunch +
                "\n}";
    }
}
