/*
 * Completes the hold-to-end gesture that PauseLongClickListener starts by setting isSaving and
 * pauseStartMillis. While isSaving is set, every touch event is consumed. On release, the time
 * held decides between saving the workout and undoing the ring animation.
 */
package sport.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.yc.pedometer.utils.LogUtils;

/**
 * Touch listener for pause and end-workout confirmation.
 */
public final class PauseTouchListener implements View.OnTouchListener {

    /** The parent activity instance. */
    public final SportActivity activity;

    /**
     * Creates a touch listener for pause responses.
     *
     * @param activity The activity instance used to update UI and state.
     */
    public PauseTouchListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.isSaving) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Whole seconds held, truncated: a release after 1999 ms gives 1 and cancels,
                // while a release after 2000 ms gives 2 and saves.
                long time = (System.currentTimeMillis() - activity.pauseStartMillis) / 1000;
                if (time >= 2) {
                    int state = SportActivity.INITIAL_STATE;
                    LogUtils.e("SportActivity", "圆环转完,保存数据");
                    activity.saveSport();
                } else {
                    // Refreshing pageOpenTime makes PauseLongClickListener ignore long presses for
                    // the next 1.5 seconds.
                    activity.pageOpenTime = System.currentTimeMillis();
                    activity.circleBar.setVisibility(View.GONE);
                    if (activity.circleBar.animator != null) {
                        activity.circleBar.animator.cancel();
                    }
                    activity.circleBar.setPercentData(0, "", new DecelerateInterpolator());
                }
                // Cleared on every release, so later touches pass through again.
                activity.isSaving = false;
            }
            return true;
        }
        return false;
    }
}
