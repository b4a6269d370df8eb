/*
 * Animator listener that sets the target to GONE when a circular hide animation ends, so the view
 * stays drawn while it shrinks.
 */
package app.util;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 收起隐藏动画
 */
public final class HideAnimationListener implements Animator.AnimatorListener {
    public final View target;

    public HideAnimationListener(RelativeLayout target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE also removes it from layout, so the next reveal in CircleAnimateUtils may fall back
        // to display size.
        target.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
