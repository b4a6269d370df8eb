/*
 * Serializable alarm-clock record: an id and a nested DataBean holding the time, repeat days,
 * enabled flag, name and label. Repeat days are kept twice, as seven booleans and as the packed
 * int weekDays. analysisWeekDays unpacks the int into the booleans, and calculateWeekDays and the
 * field-by-field constructor pack the booleans into the int. After setting a day flag directly,
 * call calculateWeekDays before weekDays is read or sent.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;
import com.zaldevel.ble.utils.BleUtils;

import java.io.Serializable;

public class ClockInfoBean implements Serializable {

    public int id;
    public DataBean data;

    public ClockInfoBean(){
        // The default id is -1, and data stays null until it is set.
        this.id = -1;
    }

    public ClockInfoBean(int id, DataBean dataBean){
        this.id = id;
        this.data = dataBean;
    }

    public ClockInfoBean(SettingMenuProtos.SEClockInfo clockInfo){
        this.id = clockInfo.getId();
        this.data = new DataBean(clockInfo.getData());
    }


    public static class DataBean implements Serializable{

        public SettingTimeBean time;

        /**
         * Packed repeat days; analysisWeekDays reads index 0 as Monday through index 6 as Sunday.
         */
        public int weekDays;

        public boolean isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday, isSunday;

        //闹钟是否打开
        public boolean isEnable;

        //闹钟名字
        public String clockName;

        /**
         * Protobuf enum number of the clock label; the field-by-field constructor leaves it at 0.
         */
        public int clockLabel;

        public DataBean() {

        }

        public DataBean(SettingTimeBean time, boolean isMonday, boolean isTuesday, boolean isWednesday,
                        boolean isThursday, boolean isFriday, boolean isSaturday, boolean isSunday,
                        boolean isEnable, String clockName){
            this.time = time;
            this.isMonday = isMonday;
            this.isTuesday = isTuesday;
            this.isWednesday = isWednesday;
            this.isThursday = isThursday;
            this.isFriday = isFriday;
            this.isSaturday = isSaturday;
            this.isSunday = isSunday;

            this.isEnable = isEnable;
            this.clockName = clockName;

            // The arguments run from a leading false through Sunday down to Monday, the reverse of
            // the index order analysisWeekDays reads, so Monday is passed last.
            weekDays = BleUtils.getBinaryValue(false, isSunday, isSaturday, isFriday, isThursday, isWednesday, isTuesday, isMonday);
        }

        public DataBean(SettingMenuProtos.SEClockInfo.SEData data) {
            this.time = new SettingTimeBean(data.getTime());
            // Sets weekDays and all seven day flags from the packed value in one step.
            analysisWeekDays(data.getWeekDays());
            this.isEnable = data.getEnable();
            this.clockName = data.getClockName();
            this.clockLabel = data.getClockLabel().getNumber();
        }

        //解析星期
        public void analysisWeekDays(int weekDays){
            // The raw value is stored first, so the flags below are read from it and agree with
            // weekDays after this call.
            this.weekDays = weekDays;
            isMonday = BleUtils.getBinaryBit(this.weekDays, 0);
            isTuesday = BleUtils.getBinaryBit(this.weekDays, 1);
            isWednesday = BleUtils.getBinaryBit(this.weekDays, 2);
            isThursday = BleUtils.getBinaryBit(this.weekDays, 3);
            isFriday = BleUtils.getBinaryBit(this.weekDays, 4);
            isSaturday = BleUtils.getBinaryBit(this.weekDays, 5);
            isSunday = BleUtils.getBinaryBit(this.weekDays, 6);
        }

        /**
         * weekDays is not updated when a flag changes, so call this after editing any day flag or
         * the two forms will differ.
         */
        public void calculateWeekDays(){
            weekDays = BleUtils.getBinaryValue(false,
                    isSunday, isSaturday, isFriday, isThursday, isWednesday, isTuesday, isMonday);
        }

        @Override
        public String toString() {
            // Each field goes on its own line for logs; clockLabel is not printed.
            return "DataBean{" +
                    "\n" + "time=" + time +
                    ",\nweekDays=" + weekDays +
                    ",\nisEnable=" + isEnable +
                    ",\nclockName='" + clockName + '\'' +
                    ",\nisMonday=" + isMonday +
                    ",\nisTuesday=" + isTuesday +
                    ",\nisWednesday=" + isWednesday +
                    ",\nisThursday=" + isThursday +
                    ",\nisFriday=" + isFriday +
                    ",\nisSaturday=" + isSaturday +
                    ",\nisSunday=" + isSunday +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data prints through DataBean.toString, or as null when it was never set.
        return  "ClockInfoBean{" +
                "\nid=" + id +
                ",\ndata=" + data +
                "\n}";
    }
}
