/*
 * On each animation frame, copies the animator's float value into the header's l field and redraws
 * the header.
 */
package refresh.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.BezierCircleHeader;

public final class BezierUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BezierCircleHeader header;

    public BezierUpdateListener(BezierCircleHeader header) {
        this.header = header;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values, such as one built with ofFloat;
        // otherwise it throws ClassCastException.
        header.l = (Float) animation.getAnimatedValue();
        header.invalidate();
    }
}
