// Stand-in for the band SDK's GetFunctionList (vendor AAR not available): the feature bits the
// band reports, one word per group. A run sets them with setFunctions(); all start cleared.
package com.yc.pedometer.utils;

import android.content.Context;

public class GetFunctionList {
    private static final int[] words = new int[9];

    /** Sets the feature word of a group (1 = first, 2 = second, ... 8 = eighth). */
    public static void setFunctions(int group, int word) {
        words[group] = word;
    }

    private static boolean has(int group, int bit) {
        return (words[group] & bit) != 0;
    }

    public static boolean isSupportFunction(Context context, int bit) {
        return has(1, bit);
    }

    public static boolean isSupportFunction_Second(Context context, int bit) {
        return has(2, bit);
    }

    public static boolean isSupportFunction_Fourth(Context context, int bit) {
        return has(4, bit);
    }

    public static boolean isSupportFunction_Sixth(Context context, int bit) {
        return has(6, bit);
    }

    public static boolean isSupportFunction_8(Context context, int bit) {
        return has(8, bit);
    }
}
