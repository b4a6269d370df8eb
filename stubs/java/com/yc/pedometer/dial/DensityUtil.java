// Stand-in for the com.yc.pedometer SDK's DensityUtil (vendor SDK not served): the one member its callers use.
package com.yc.pedometer.dial;

import android.content.Context;

public class DensityUtil {

    /** Converts dp to pixels with the display density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
