/*
 * Draws a horizontal ruler that scrolls under a fixed green centre line: value sits under the
 * centre, and each tick is one step, spacing pixels apart. Dragging moves the value by whole steps
 * through setValue, which clamps it to min..max and redraws, and the listener is told each new
 * value.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 身高体重标尺：左右拖动选值，每格一个步长，每十格标一个数
 */
public class HeightWeightView extends View {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels, converted to pixels; also the base for tick heights and text
     * size.
     */
    private final float spacing = getResources().getDisplayMetrics().density * 10;
    private float value, min, max = 100, step = 1;
    private float lastX;
    private int unit;
    private OnValueChangeListener listener;

    public HeightWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(spacing * 1.4f);
    }

    public void setHeightUnit(int unit) {
        this.unit = unit;
    }

    public void setValue(float value, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        // Example: min 30, max 250 and value 300 give 250.
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        paint.setColor(Color.GRAY);
        // There are round((max - min) / step) + 1 ticks; for example, min 30, max 250 and step 1
        // give 221.
        for (int i = 0; i <= Math.round((max - min) / step); i++) {
            // The offset from the centre is the distance from value in steps, times spacing.
            // Example: value 170, min 30, step 1 puts tick 140 at the centre and tick 141 one
            // spacing to its right.
            float x = centre + (min + i * step - value) / step * spacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every tenth tick counted from min is twice as long and labelled with its rounded
            // value.
            canvas.drawLine(x, 0, x, i % 10 == 0 ? spacing * 3 : spacing * 1.5f, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(Math.round(min + i * step)), x, spacing * 5, paint);
            }
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(centre, 0, centre, spacing * 3.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left gives a positive count, so dragging left raises the value.
            // Example: with spacing 30 px, a move of 45 px to the left gives round(1.5) = 2 steps.
            float moved = Math.round((lastX - event.getX()) / spacing) * step;
            // lastX moves only when at least one step is taken, so shorter moves add up until they
            // reach half a spacing.
            if (moved != 0) {
                lastX = event.getX();
                setValue(value + moved, min, max, step);
                if (listener != null) {
                    // Reports the clamped value, which can equal the old one at either end of the
                    // range.
                    listener.onValueChange(value);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        }
        // Every event is consumed, so the view keeps receiving move events after the down.
        return true;
    }
}
