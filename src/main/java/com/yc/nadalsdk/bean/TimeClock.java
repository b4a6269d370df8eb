package com.yc.nadalsdk.bean;

import androidx.annotation.IntRange;

/**
 * The fields are public, so direct writes skip the setters. The IntRange annotations are lint
 * hints only, and nothing here rejects an out-of-range value.
 */
public class TimeClock {
    /**
     * Unit: minute (the value is -59 to 59, absolute value range is 0 to 59, and the symbol indicates the sign symbol, which can be sent or received )
     */
    public int minuteOffset;
    /**
     * The device's time when the data is synchronized is in seconds.
     */
    public int timeSeconds;
    /**
     * The device's current timezone (value range: -12~12)
     */
    public int timeZone;

    /**
     * get Minute Offset
     * @return Unit: minute (the value is -59 to 59, absolute value range is 0 to 59, and the symbol indicates the sign symbol, which can be sent or received )
     */
    public int getMinuteOffset() {
        return minuteOffset;
    }

    /**
     * Get the device's time when the data is synchronized is in seconds.
     */
    public int getTimeSeconds() {
        return timeSeconds;
    }

    /**
     * Get the device's current timezone (value range: -12~12)
     */
    public int getTimeZone() {
        return timeZone;
    }

    /**
     * Set the minute offset
     * @param minuteOffset Unit: minute (the value is -59 to 59, absolute value range is 0 to 59,
     *                                 and the symbol indicates the sign symbol, which can be sent or received )
     */
    public void setMinuteOffset(@IntRange(from = -59, to = 59)int minuteOffset) {
        // The sign is stored as given; nothing here ties it to the sign of timeZone.
        this.minuteOffset = minuteOffset;
    }
    /**
     * Set the device's time when the data is synchronized is in seconds.
     */
    public void setTimeSeconds(@IntRange(from = 0L, to = 2147483647L) int timeSeconds) {
        // The upper bound is Integer.MAX_VALUE, so the annotation only rules out negative seconds.
        this.timeSeconds = timeSeconds;
    }

    /**
     * Set the device's current timezone (value range: -12~12)
     * @param timeZone
     */
    public void setTimeZone(@IntRange(from = -12, to = 12)int timeZone) {
        this.timeZone = timeZone;
    }
}
