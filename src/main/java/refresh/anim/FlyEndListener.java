/*
 * On start, resets the header's e view to rotationY 0; on end, sets g.A to true and forwards the
 * end event to an optional chained listener.
 */
package refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

public final class FlyEndListener extends AnimatorListenerAdapter {
    public final FlyRefreshHeader header;
    public final AnimatorListenerAdapter chainedListener;

    public FlyEndListener(FlyRefreshHeader header) {
        this.header = header;
        chainedListener = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // g may be null, so the flag is set only when it exists.
        if (header.g != null) {
            header.g.A = true;
        }
        // The constructor sets this field to null.
        if (chainedListener != null) {
            chainedListener.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (header.e != null) {
            header.e.setRotationY(0);
        }
    }
}
