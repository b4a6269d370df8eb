/*
 * Groups offline body-temperature readings for the date inherited from BaseBean in a list that
 * starts empty, so readings can be appended at once; each MeasureData pairs an int timestamp with
 * an int value.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线体温
 */
public class OfflineTemperatureDataBean extends BaseBean {
    public List<MeasureData> list = new ArrayList<>();

    @Override
    public String toString() {
        return "OfflineTemperatureDataBean{" +
                "date='" + date + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Its own nested type, distinct from the like-named MeasureData classes of the other offline
     * beans even though the fields match.
     */
    public static class MeasureData implements Serializable {
        public int measureTimestamp;
        public int measureData;

        @Override
        public String toString() {
            return "MeasureData{" +
                    "measureTimestamp=" + measureTimestamp +
                    ", measureData=" + measureData +
                    '}';
        }
    }
}
