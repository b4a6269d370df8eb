package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows a drag past either end by half its length and springs back
 * when let go.
 */
public class ReboundScrollView extends ScrollView {
    private float lastY = -1;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() > 0) {
            float y = ev.getY();
            float dy = lastY < 0 ? 0 : y - lastY;
            if (ev.getAction() == MotionEvent.ACTION_MOVE && (dy > 0 && !canScrollVertically(-1) || dy < 0 && !canScrollVertically(1))) {
                getChildAt(0).setTranslationY(getChildAt(0).getTranslationY() + dy / 2);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                getChildAt(0).animate().translationY(0).setDuration(200);
                y = -1;
            }
            lastY = y;
        }
        return super.onTouchEvent(ev);
    }
}
