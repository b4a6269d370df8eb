/*
 * Holds the menstrual-cycle reminder settings: a switch, a preset flag, advance days, cycle
 * lengths, and a start date kept as a nested DateBean. It is filled field by field or from the
 * SEPhysiologicalCycle protobuf message, whose nested SETimeDate becomes a DateBean. toString
 * prints that date through DateBean's own toString.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class PhysiologicalCycleBean implements Serializable {
    /**
     * 经期提醒开关
     */
    public boolean remindSwitch;
    public boolean preset;
    /**
     * 月经提前天数
     */
    public int advanceDay;
    /**
     * 月经周期
     */
    public int totalCycleDay;
    /**
     * 月经周期天数
     */
    public int physiologicalCycleDay;
    /**
     * 经期开始日期
     */
    public DateBean physiologicalStartDate;

    /**
     * Leaves every field at its default, so physiologicalStartDate stays null until set and
     * toString then prints "null" for it.
     */
    public PhysiologicalCycleBean() {

    }

    public PhysiologicalCycleBean(boolean remindSwitch, boolean preset, int advanceDay, int totalCycleDay, int physiologicalCycleDay, DateBean physiologicalStartDate) {
        this.remindSwitch = remindSwitch;
        this.preset = preset;
        this.advanceDay = advanceDay;
        this.totalCycleDay = totalCycleDay;
        this.physiologicalCycleDay = physiologicalCycleDay;
        this.physiologicalStartDate = physiologicalStartDate;
    }

    /**
     * A new DateBean is built from the message's start date, so this bean keeps no reference to
     * the protobuf message; all six fields are filled, including preset.
     */
    public PhysiologicalCycleBean(SettingMenuProtos.SEPhysiologicalCycle cycle) {
        this.remindSwitch = cycle.getRemindSwitch();
        this.advanceDay = cycle.getAdvanceDay();
        this.totalCycleDay = cycle.getTotalCycleDay();
        this.physiologicalCycleDay = cycle.getPhysiologicalCycleDay();
        this.physiologicalStartDate = new DateBean(cycle.getPhysiologicalStartDate());
        this.preset = cycle.getPreset();
    }

    @Override
    public String toString() {
        return "PhysiologicalCycleBean{" +
                "remindSwitch=" + remindSwitch +
                ", preset=" + preset +
                ", advanceDay=" + advanceDay +
                ", totalCycleDay=" + totalCycleDay +
                ", physiologicalCycleDay=" + physiologicalCycleDay +
                ", physiologicalStartDate=" + physiologicalStartDate +
                '}';
    }

    /**
     * Plain year, month and day ints with no range checks; the values are stored exactly as given
     * or as read from SETimeDate.
     */
    public static class DateBean implements Serializable {
        public int year;
        public int month;
        public int day;

        public DateBean() {
        }

        public DateBean(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public DateBean(CommonProtos.SETimeDate date) {
            this.year = date.getYear();
            this.month = date.getMonth();
            this.day = date.getDay();
        }

        @Override
        public String toString() {
            return "DateBean{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    '}';
        }
    }
}
