// Stand-in for the watch SDK's EventInfoBean (vendor code not available): one event reminder, its
// text and its date and time, as the app sets it and the watch reports it.
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class EventInfoBean implements Serializable {
    public String description;
    public TimeBean time = new TimeBean();

    public EventInfoBean() {
    }

    public EventInfoBean(SettingMenuProtos.SEEventInfo info) {
        description = info.getDescription();
        CommonProtos.SETime t = info.getTime();
        time.year = t.getYear();
        time.month = t.getMonth();
        time.day = t.getDay();
        time.hour = t.getHour();
        time.minute = t.getMinute();
        time.second = t.getSecond();
    }

    public static class TimeBean implements Serializable {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;
    }
}
