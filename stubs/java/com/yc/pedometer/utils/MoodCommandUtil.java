// Stand-in for the band SDK's MoodCommandUtil (vendor AAR not available). The band's command codes
// for stress measuring are not in the tree, so its frames stay empty.
package com.yc.pedometer.utils;

import android.content.Context;

public class MoodCommandUtil {
    private static final MoodCommandUtil INSTANCE = new MoodCommandUtil();

    public static MoodCommandUtil getInstance(Context context) {
        return INSTANCE;
    }

    /** The frame's layout is not in the tree: an empty frame. */
    public byte[] getMoodComandTimePeriod(boolean enable, int startMinute, int endMinute) {
        return new byte[0];
    }

    /** The query has no arguments: an empty frame. */
    public byte[] getMoodComandQueryAlgorithmActivated() {
        return new byte[0];
    }
}
