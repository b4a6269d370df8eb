/*
 * Holds one interval; the setter's IntRange marks 1 to 255 for lint, but nothing checks it at
 * runtime.
 */
package com.yc.nadalsdk.bean;

import androidx.annotation.IntRange;

public class AutoMoodIntervalInfo {
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(@IntRange(from = 1, to = 255)int interval) {
        this.interval = interval;
    }
}
