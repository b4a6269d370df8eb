/*
 * Runs a 100 ms accelerating animation that copies the interpolated time into the header's t and
 * redraws the given view.
 */
package refresh.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.TaurusHeader;

public final class TaurusAnimation extends Animation {
    public final TaurusHeader header;
    public final View view;

    public TaurusAnimation(TaurusHeader header, View view) {
        this.header = header;
        this.view = view;
        setDuration(100);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final void applyTransformation(float t, Transformation transformation) {
        // k is cleared on the final frame, before t is set to 1 and the view is redrawn.
        if (t == 1.0f) {
            header.k = false;
        }
        header.t = t;
        view.invalidate();
    }
}
