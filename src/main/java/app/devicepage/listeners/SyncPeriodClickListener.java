/*
 * Opens a bottom dialog on the settings screen for choosing how often the watch uploads data. It
 * builds five wheel labels for 5, 15, 20, 25 and 30 minutes and preselects the one matching the
 * stored SyncDataPeriod in seconds. OK is wired to SyncPeriodConfirmListener, which maps the
 * chosen label back to seconds and saves it, and the dismiss view to DismissDialogListener.
 */
package app.devicepage.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.StringArrayAdapter;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.widgets.WheelView;

public final class SyncPeriodClickListener implements View.OnClickListener {
    public final MoreSettingActivity activity;

    public SyncPeriodClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreSettingActivity activity = this.activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_interval, null);
        View dismissView = (TextView) contentView.findViewById(R.id.dismiss);
        View okView = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
        WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheelView);
        titleView.setText(activity.getString(R.string.watch_upload_data));
        // Each label is the number followed by the localized minute suffix; the confirm listener
        // rebuilds labels the same way to compare them.
        String[] items = new String[5];
        String first = new StringBuilder().append(5).append(activity.getResources().getString(R.string.sleep_plan_minute))
                .toString();
        // Defaults to the first item (5 minutes), which covers a stored 300 and any value not in
        // the list, such as 600.
        int index = 0;
        items[0] = first;
        items[1] = new StringBuilder().append(15).append(activity.getResources().getString(R.string.sleep_plan_minute)).toString();
        items[2] = new StringBuilder().append(20).append(activity.getResources().getString(R.string.sleep_plan_minute)).toString();
        items[3] = new StringBuilder().append(25).append(activity.getResources().getString(R.string.sleep_plan_minute)).toString();
        items[4] = new StringBuilder().append(30).append(activity.getResources().getString(R.string.sleep_plan_minute)).toString();
        // Map the stored period in seconds to the wheel position
        int period = activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 300);
        // Example: a stored 1200 seconds is 20 minutes, so it selects index 2.
        if (period != 300) {
            if (period != 900) {
                if (period != 1200) {
                    if (period != 1500) {
                        if (period == 1800) {
                            index = 4;
                        }
                    } else {
                        index = 3;
                    }
                } else {
                    index = 2;
                }
            } else {
                index = 1;
            }
        }
        wheelView.setAdapter(new StringArrayAdapter(items));
        wheelView.setCurrentItem(index);
        wheelView.setTextSize(22.0F);
        // Same bottom, full-width, animated window style as the low-battery notice on the OTA
        // screen.
        Dialog dialog = new Dialog(activity, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // The confirm listener gets the same items array and wheel, so it reads the label at the
        // wheel's final position.
        okView.setOnClickListener(new SyncPeriodConfirmListener(activity, items, wheelView, dialog));
        dismissView.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
