/*
 * OK handler of the sync period dialog: it turns the label under the wheel back into a period in
 * seconds, saves it as SyncDataPeriod, shows the label on the settings screen and closes the
 * dialog.
 */
package app.devicepage.listeners;

import android.app.Dialog;
import android.view.View;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.widgets.WheelView;

public final class SyncPeriodConfirmListener implements View.OnClickListener {
    /**
     * Kept as a field, so when the label matches none of the five choices, the value from the
     * previous click, or 0 on the first, is what gets saved.
     */
    public int period;
    public final MoreSettingActivity activity;
    public final String[] items;
    public final WheelView wheelView;
    public final Dialog dialog;

    public SyncPeriodConfirmListener(MoreSettingActivity activity, String[] items, WheelView wheelView, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.wheelView = wheelView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch rebuilds a label exactly as SyncPeriodClickListener built it; for example
        // "20" plus the minute suffix maps to 1200 seconds, that is 20 times 60.
        if (items[wheelView.getCurrentItem()]
                .equals(new StringBuilder("5")
                .append(activity.getResources().getString(R.string.sleep_plan_minute)).toString())) {
            period = 300;
        } else if (items[wheelView.getCurrentItem()]
                .equals(new StringBuilder("15")
                .append(activity.getResources().getString(R.string.sleep_plan_minute)).toString())) {
            period = 900;
        } else if (items[wheelView.getCurrentItem()]
                .equals(new StringBuilder("20")
                .append(activity.getResources().getString(R.string.sleep_plan_minute)).toString())) {
            period = 1200;
        } else if (items[wheelView.getCurrentItem()]
                .equals(new StringBuilder("25")
                .append(activity.getResources().getString(R.string.sleep_plan_minute)).toString())) {
            period = 1500;
        } else if (items[wheelView.getCurrentItem()]
                .equals(new StringBuilder("30")
                .append(activity.getResources().getString(R.string.sleep_plan_minute)).toString())) {
            period = 1800;
        }
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SyncDataPeriod, period);
        // Shows the chosen label itself, not a value derived from the saved seconds.
        activity.dataView.setText(items[wheelView.getCurrentItem()]);
        dialog.dismiss();
    }
}
