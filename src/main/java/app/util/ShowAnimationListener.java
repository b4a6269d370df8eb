/*
 * Animator listener that makes the target VISIBLE as soon as a circular show animation starts,
 * since a GONE view would not draw the growing circle; its other callbacks do nothing.
 */
package app.util;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 展开动画
 */
public final class ShowAnimationListener implements Animator.AnimatorListener {
    public final View target;

    public ShowAnimationListener(RelativeLayout target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        target.setVisibility(View.VISIBLE);
    }
}
