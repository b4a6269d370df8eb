/*
 * On animation start, turns the header's e view to rotationY 180, the opposite of FlyEndListener's
 * reset to 0.
 */
package refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

public final class FlyStartListener extends AnimatorListenerAdapter {
    public final FlyRefreshHeader header;

    public FlyStartListener(FlyRefreshHeader header) {
        this.header = header;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (header.e != null) {
            header.e.setRotationY(180);
        }
    }
}
