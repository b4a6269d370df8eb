/*
 * Takes over the scroll view's touch stream and moves its single child with translationY once the
 * scroll has reached an end; in every other case ScrollView scrolls as usual. lastY is the only
 * state. It is set on ACTION_DOWN and updated on every move, so each step uses only that move's
 * delta.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view whose content follows the finger past either end at half the drag and springs back
 * when released.
 */
public class ReboundScrollView extends ScrollView {
    /**
     * Finger y of the previous event, used to turn each ACTION_MOVE into a per-event delta.
     */
    private float lastY;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // canScrollVertically(-1) is false at the top and canScrollVertically(1) is
                    // false at the bottom, so these mark the ends.
                    boolean atTop = !canScrollVertically(-1);
                    boolean atBottom = !canScrollVertically(1);
                    float shift = content.getTranslationY();
                    // Stretches while at the top and dragging down, or while already shifted down;
                    // the bottom case mirrors it. The shift term lets a reverse drag ease the
                    // content back toward zero. Example: dy 40 at the top moves the child 20 px.
                    // Returning true keeps ScrollView from also scrolling this move.
                    if ((atTop && (dy > 0 || shift > 0)) || (atBottom && (dy < 0 || shift < 0))) {
                        content.setTranslationY(shift + dy / 2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Eases any stretch back to zero over 300 ms. The event still goes on to
                    // ScrollView below, so it can finish a fling.
                    content.animate().translationY(0).setDuration(300).start();
                    break;
            }
        }
        // Reached by down, up, cancel and by moves that do not stretch, so normal scrolling and
        // flings still work.
        return super.onTouchEvent(ev);
    }
}
