/*
 * Sets the inherited minY and maxY to 34 and 42 after LineView's constructor; the one-argument
 * constructor delegates to the two-argument one.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.util.AttributeSet;

/** Line chart of the old temperature page: body temperature from 34 to 42 degrees. */
public class TemperatureLineView extends LineView {
    public TemperatureLineView(Context context) {
        this(context, null);
    }

    public TemperatureLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minY = 34;
        maxY = 42;
    }
}
