/*
 * Draws a ring whose arc shows progress out of max, with the whole percent written in its middle.
 * setProgress and setMax clamp their values and ask for a redraw. onDraw derives the stroke width,
 * inset, arc sweep and text size from the view's size and those two fields.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Ring of the Data tab's step card: the arc covers progress percent of the circle, the number stands in its middle. */
public class RoundlProgresWithNum extends View {
    private int progress;
    private int max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundlProgresWithNum(Context context) { super(context); }
    public RoundlProgresWithNum(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so the arc never sweeps backwards or past a full circle.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setMax(int max) {
        // Kept at least 1, because onDraw divides by max.
        this.max = Math.max(1, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side: a 200x200 view gets stroke 20, inset 10 and text
        // size 40. The half-stroke inset keeps the thick line inside the view's bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float inset = stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#2cbae7"));
        // Starts at -90 degrees, the top of the ring, and sweeps clockwise: progress 25 of max 100
        // sweeps 90 degrees.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, progress * 360f / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(stroke * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division rounds down, so 1 of 3 shows 33%. The baseline is lowered by 0.7 stroke
        // so the digits sit near the vertical centre.
        canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, getHeight() / 2f + stroke * 0.7f, paint);
    }
}
