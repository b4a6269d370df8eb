// Stand-in for the band SDK's MoodCommandUtil (vendor AAR not available). The band's command codes
// for stress measuring are not in the tree, so the frames hold the arguments alone.
package com.yc.pedometer.utils;

import android.content.Context;

public class MoodCommandUtil {
    private static final MoodCommandUtil INSTANCE = new MoodCommandUtil();

    public static MoodCommandUtil getInstance(Context context) {
        return INSTANCE;
    }

    /** On/off, then the window's start and end minute of the day, high byte first. */
    public byte[] getMoodComandTimePeriod(boolean enable, int startMinute, int endMinute) {
        return new byte[]{(byte) (enable ? 1 : 0), (byte) (startMinute >> 8), (byte) startMinute,
                (byte) (endMinute >> 8), (byte) endMinute};
    }

    /** The query has no arguments: an empty frame. */
    public byte[] getMoodComandQueryAlgorithmActivated() {
        return new byte[0];
    }
}
