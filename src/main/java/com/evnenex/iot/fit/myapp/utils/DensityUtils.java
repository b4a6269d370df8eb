/*
 * Scales dp by the display density and adds 0.5 before the int cast, which rounds positive values.
 * Example: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;

public class DensityUtils {

    /** Converts dp to pixels with the display density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
