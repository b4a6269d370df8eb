/*
 * Animation listener that dismisses the given ShareDialog when the animation ends; start and
 * repeat events are ignored.
 */
package app.dialog;

import android.view.animation.Animation;

public final class DismissOnAnimationEnd implements Animation.AnimationListener {
    public final ShareDialog dialog;

    public DismissOnAnimationEnd(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Dismissing only here keeps the dialog on screen through the whole animation.
        this.dialog.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
