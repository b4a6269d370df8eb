/*
 * Draws sleep-stage zones as full-height rectangles across the width, scaled so that the larger of
 * total and the largest upper bound fills the view.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Sleep stage strip of the sleep day page: zone i spans lowerBounds[i] to upperBounds[i] minutes in colors[i]. */
public class PinChart extends View {
    public int[] lowerBounds = new int[0];
    public int[] upperBounds = new int[0];
    public String[] colors = new String[0];
    public int total;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinChart(Context context) { super(context); }
    public PinChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void initCustomData(int[] lowerBounds, int[] upperBounds, String[] colors, int total) {
        this.lowerBounds = lowerBounds;
        this.upperBounds = upperBounds;
        this.colors = colors;
        this.total = total;
        // The arrays are kept as given, not copied, so later changes to them show on the next
        // redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int span = total;
        // The larger value sets the scale, so a zone ending past total still fits.
        for (int upper : upperBounds) span = Math.max(span, upper);
        // Nothing is drawn when total and every upper bound are 0 or less, which also avoids
        // dividing by 0.
        if (span <= 0) return;
        // Pixels per minute. Example: width 300 and span 480 give 0.625, so a zone from 60 to 120
        // covers 37.5 to 75 px.
        float scale = (float) getWidth() / span;
        // Only indices present in all three arrays are drawn.
        for (int i = 0; i < lowerBounds.length && i < upperBounds.length && i < colors.length; i++) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every entry must be a valid colour string such as #RRGGBB.
            paint.setColor(Color.parseColor(colors[i]));
            canvas.drawRect(lowerBounds[i] * scale, 0, upperBounds[i] * scale, getHeight(), paint);
        }
    }
}
