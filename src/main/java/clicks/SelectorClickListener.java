/*
 * Handles clicks on the workout settings. Action 2 only starts the settings activity. Every other
 * action is treated as the interval picker, which builds ten labels, shows them in a dialog and
 * saves the chosen mode and amount through the activity's configs before showing the label.
 */
package clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

/**
 * Workout settings clicks; action selects the branch: 2 opens the voice settings from the workout,
 * 3 picks the broadcast interval there: every 1 to 5 km or every 5 to 25 minutes.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public SelectorClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            activity.startActivity(new Intent(activity, SportSettingActivity.class));
            return;
        }
        // Any action other than 2 reaches this cast, so such listeners must be built with the
        // settings activity.
        SportSettingActivity settings = (SportSettingActivity) activity;
        String[] labels = new String[10];
        // Indices 0-4 hold 1 to 5 km and indices 5-9 hold 5 to 25 minutes; i = 2 fills "3 km" and
        // "15 minutes".
        for (int i = 0; i < 5; i++) {
            labels[i] = (i + 1) + settings.getResources().getString(R.string.kilometers);
            labels[i + 5] = (i + 1) * 5 + settings.getResources().getString(R.string.sleep_plan_minute);
        }
        new AlertDialog.Builder(settings).setTitle(R.string.sport_broadcast_frequency).setItems(labels, (dialog, which) -> {
            // type 0 broadcasts by distance, type 1 by time
            settings.configs.saveUserConfig(UserDataType.SportTTSType, which < 5 ? 0 : 1);
            // The picked index maps back to its amount: which 3 saves 4 km, which 7 saves (7 - 4)
            // * 5 = 15 minutes.
            settings.configs.saveUserConfig(which < 5 ? UserDataType.SportTTSDistance : UserDataType.SportTTSTime,
                    which < 5 ? which + 1 : (which - 4) * 5);
            settings.showText.setText(labels[which]);
        }).show();
    }
}
