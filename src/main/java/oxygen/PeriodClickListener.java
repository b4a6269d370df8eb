/*
 * Opens a bottom wheel dialog over PERIODS. OK stores the chosen period on the activity and in the
 * device config, updates the label and sends the period to the watch. toMinutes and label are
 * shared with OxygenSwitchChangeListener.
 */
package oxygen;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity;
import com.evnenex.iot.fit.ui.devicepage.stress.DialogDismissListener;
import com.evnenex.iot.fit.widgets.WheelView;

import app.dialog.StringArrayAdapter;

/**
 * Picks the blood-oxygen measuring period. The page keeps it as 10 or 30 (minutes) or 1 to 6
 * (hours), and shows it by that rule; the watch is sent minutes.
 */
public final class PeriodClickListener implements View.OnClickListener {
    /**
     * Values of 10 and above are minutes and values below 10 are hours. The array order is the
     * wheel order.
     */
    public static final int[] PERIODS = {10, 30, 1, 2, 3, 4, 6};
    public final OxygenSetActivity activity;

    public PeriodClickListener(OxygenSetActivity activity) {
        this.activity = activity;
    }

    public static int toMinutes(int period) {
        // For example, 10 gives 10, 30 gives 30, 1 gives 60 and 6 gives 360.
        return period >= 10 ? period : period * 60;
    }

    public static String label(OxygenSetActivity activity, int period) {
        // The same threshold picks the unit string: 30 gets the minute string and 2 gets the hour
        // string.
        return period + activity.getResources().getString(period >= 10 ? R.string.sleep_plan_minute : R.string.sleep_plan_hour);
    }

    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_data, null);
        WheelView wheelView = view.findViewById(R.id.wheelView);
        String[] labels = new String[PERIODS.length];
        // Index 2 (1 hour) stays preselected when the stored period is not in PERIODS.
        int current = 2;
        for (int i = 0; i < PERIODS.length; i++) {
            labels[i] = label(activity, PERIODS[i]);
            if (PERIODS[i] == activity.period) {
                current = i;
            }
        }
        wheelView.setAdapter(new StringArrayAdapter(labels));
        wheelView.setCurrentItem(current);
        wheelView.setTextSize(22);
        // Not cyclic, so the wheel stops at 10 minutes and at 6 hours.
        wheelView.setCyclic(false);
        Dialog dialog = new Dialog(activity, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The dialog is anchored to the bottom of the screen and set to full width just below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ((TextView) view.findViewById(R.id.dismiss)).setOnClickListener(new DialogDismissListener(dialog));
        // The dismiss view only closes the dialog and saves nothing. On OK, the wheel's current
        // index picks the value, which is stored on the activity before the label, the config and
        // the send read it; it goes to the watch with auto-measure on, in minutes.
        view.findViewById(R.id.tv_ok).setOnClickListener(ok -> {
            dialog.dismiss();
            activity.period = PERIODS[wheelView.getCurrentItem()];
            activity.periodText.setText(label(activity, activity.period));
            activity.deviceConfig.saveDeviceConfig(DeviceConfigType.OxygenTestPeriod, activity.period);
            activity.deviceController.setOxygenAutoTest(true, toMinutes(activity.period));
        });
        dialog.show();
    }
}
