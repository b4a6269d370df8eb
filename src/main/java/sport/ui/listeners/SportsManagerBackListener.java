package sport.ui.listeners;

import android.view.View;

import com.evnenex.iot.fit.ui.sport.SportsManagerActivity;

/**
 * Back button listener for SportsManagerActivity.
 */
public final class SportsManagerBackListener implements View.OnClickListener {
    /** Parent activity instance. */
    public final SportsManagerActivity activity;

    /**
     * Create back button listener.
     *
     * @param activity parent activity instance
     */
    public SportsManagerBackListener(SportsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Routes the on-screen back button through the activity's normal back handling, so both
        // exits behave the same.
        activity.onBackPressed();
    }
}
