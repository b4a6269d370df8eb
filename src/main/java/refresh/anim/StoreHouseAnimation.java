/*
 * Runs a 250 ms accelerating animation that lowers the header's i from 1 to 0 and redraws. On the
 * final frame it re-randomizes the delay of every BarItem in d, using h.
 */
package refresh.anim;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.StoreHouseHeader;

import storehouse.BarItem;

public final class StoreHouseAnimation extends Animation {
    public final StoreHouseHeader header;

    public StoreHouseAnimation(StoreHouseHeader header) {
        this.header = header;
        setDuration(250);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, at time 0.25 i becomes 0.75.
        header.i = 1.0f - interpolatedTime;
        header.invalidate();
        // Only the last frame, where time equals exactly 1, triggers the re-randomization.
        if (interpolatedTime == 1.0f) {
            int i = 0;
            while (i < header.d.size()) {
                ((BarItem) header.d.get(i)).randomizeDelay(header.h);
                i++;
            }
        }
    }
}
