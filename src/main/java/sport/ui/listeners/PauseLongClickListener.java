package sport.ui.listeners;

import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evnenex.iot.fit.ui.sport.SportActivity;

/**
 * Long-click listener used to start the end-workout hold countdown.
 */
public final class PauseLongClickListener implements View.OnLongClickListener {

    /** The parent activity instance. */
    public final SportActivity activity;

    /**
     * Creates the long-click listener.
     *
     * @param activity The activity instance used for UI updates.
     */
    public PauseLongClickListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (System.currentTimeMillis() - activity.pageOpenTime < 1500) {
            // Ignore long presses within 1.5 s of pageOpenTime
            return true;
        }
        // isSaving makes PauseTouchListener consume touches and compare the hold length on release
        // against this pauseStartMillis.
        activity.isSaving = true;
        activity.pauseStartMillis = System.currentTimeMillis();
        activity.circleBar.setVisibility(View.VISIBLE);
        activity.circleBar.setPercentData(100, "", new DecelerateInterpolator());
        Message message = Message.obtain();
        message.what = 512;
        // Message 512 is posted after 2000 ms, matching the 2 s hold PauseTouchListener requires
        // before saving.
        activity.uiHandler.sendMessageDelayed(message, 2000);
        return true;
    }
}
