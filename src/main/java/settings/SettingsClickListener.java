package settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

/**
 * Click handler of several screens' title bars; action selects the branch: 1 closes the screen
 * (back), 2 opens the workout settings (voice broadcast and map).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public SettingsClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            activity.startActivity(new Intent(activity, SportSettingActivity.class));
        } else {
            activity.finish();
        }
    }
}
