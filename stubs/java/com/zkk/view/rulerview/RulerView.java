/*
 * Stand-in for the zkk RulerView library (not served here): a horizontal ruler whose value moves in
 * steps of `per` between min and max as the finger drags, telling its listener each new value.
 */
package com.zkk.view.rulerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float value, min, max = 100, per = 1;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        super(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value, float min, float max, float per) {
        this.min = min;
        this.max = max;
        this.per = per;
        this.value = Math.max(min, Math.min(max, value));
        // No onDraw is overridden, so this repaint shows only the view's background. The library's
        // ruler draws its scale instead.
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            return true;
        }
        // One step per 10 px dragged; dragging left raises the value, as on a scale moving under a fixed mark.
        int steps = (int) ((lastX - event.getX()) / 10);
        if (steps != 0) {
            lastX -= steps * 10;
            float next = Math.max(min, Math.min(max, value + steps * per));
            if (next != value) {
                value = next;
                if (listener != null) listener.onValueChange(value);
                invalidate();
            }
        }
        return true;
    }
}
