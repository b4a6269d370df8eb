/*
 * Shrinks the given view from full size to zero on both axes as the animation time runs from 0 to
 * 1.
 */
package refresh.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.WaveSwipeHeader;

public final class WaveScaleAnimation extends Animation {
    public final View view;


    public WaveScaleAnimation(WaveSwipeHeader.ProgressAnimationImageView view) {
        this.view = view;
    }

    /**
     * No duration or interpolator is set in this class. For example, time 0.4 gives a scale of 0.6
     * on X and Y.
     */
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        view.setScaleX(1.0f - interpolatedTime);
        view.setScaleY(1.0f - interpolatedTime);
    }
}
