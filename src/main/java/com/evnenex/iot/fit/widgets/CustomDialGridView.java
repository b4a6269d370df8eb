/*
 * A GridView that is measured with an effectively unbounded AT_MOST height, so it takes the full
 * height of all its rows instead of a scrolled window. The measuring flag is set during measure
 * and cleared at layout.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomDialGridView extends GridView {
    public CustomDialGridView(Context context) {
        super(context);
    }

    public CustomDialGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDialGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean measuring = false;
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        // Integer.MAX_VALUE shifted right by 2 is the largest size that fits beside the mode bits
        // of a measure spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
