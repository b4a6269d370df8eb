/*
 * Holds one interval value, set at construction or later through the setter.
 */
package com.yc.nadalsdk.bean;

import androidx.annotation.IntRange;

public class AutoBpIntervalInfo {
    private int interval;

    public AutoBpIntervalInfo() {
    }

    /**
     * No 1 to 255 range annotation here, unlike setInterval.
     */
    public AutoBpIntervalInfo(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(@IntRange(from = 1, to = 255) int interval) {
        this.interval = interval;
    }
}
