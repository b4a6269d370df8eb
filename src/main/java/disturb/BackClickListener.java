package disturb;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

/** Back on the do-not-disturb page: the settings were sent as they changed. */
public final class BackClickListener implements View.OnClickListener {
    public final DisturbActivity activity;

    public BackClickListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
