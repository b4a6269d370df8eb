/*
 * On each animation frame, reads a fraction from the animator and reshapes the two circles of a
 * WaterDropView. It then requests a redraw with postInvalidate, which may be called from any
 * thread.
 */
package waterdrop;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

public final class WaterDropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDropView view;

    public WaterDropUpdateListener(WaterDropView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WaterDropView dropView = this.view;
        // The animator must produce Float values, or this cast fails.
        float fraction = (Float) animation.getAnimatedValue();
        int baseRadius = dropView.e;
        double baseRadiusDouble = baseRadius;
        float radiusDelta = (dropView.f - baseRadius) * fraction;
        float baseRadiusFloat = baseRadius;

        // The top circle shrinks while the bottom circle changes size and moves down
        WaterDropPoint top = dropView.a;
        // The radius falls linearly to three quarters of e: with e = 20 and fraction 1, it is 20 -
        // 0.25 × 20 = 15.
        top.radius = (float) (baseRadiusDouble - fraction * 0.25 * baseRadiusDouble);
        WaterDropPoint bottom = dropView.b;
        // This radius moves linearly from e at fraction 0 to f at fraction 1.
        bottom.radius = radiusDelta + baseRadiusFloat;
        // This circle's top sits 4 × e × fraction below the top circle's, for example 80 for e =
        // 20 at fraction 1.
        bottom.topY = top.topY + fraction * 4.0F * baseRadiusFloat;
        this.view.postInvalidate();
    }
}
