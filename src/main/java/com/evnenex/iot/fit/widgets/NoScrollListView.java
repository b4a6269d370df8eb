/*
 * Makes a ListView lay out every row at full height, for use inside a scrolling parent.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that shows all its rows at full height inside a scrolling page. */
public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) { super(context); }
    public NoScrollListView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size makes ListView measure all rows and take their total
        // height; the value is shifted right by 2 because MeasureSpec keeps its mode in the top
        // two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
