/*
 * Sets only the inherited minY and maxY, after LineView's constructor has run. The one-argument
 * constructor delegates to the two-argument one, so both paths get the 70 to 100 range.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.util.AttributeSet;

/** Line chart of the old oxygen page: saturation from 70 to 100 percent. */
public class OxygenLineView extends LineView {
    public OxygenLineView(Context context) {
        this(context, null);
    }

    public OxygenLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minY = 70;
        maxY = 100;
    }
}
