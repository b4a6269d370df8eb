/*
 * Click handler that switches the settings screen to the 12-hour clock: it calls
 * updateTimeFormatTabs with false, stores the 12-hour format code on the activity and saves the
 * settings.
 */
package app.devicepage.listeners;

import android.view.View;

import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;

public final class TimeFormat12ClickListener implements View.OnClickListener {
    public final MoreSettingActivity activity;

    public TimeFormat12ClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreSettingActivity activity = this.activity;
        activity.updateTimeFormatTabs(false);
        activity.timeFormat = TimeFormat.HOUR_FORMAT_12.getCode();
        activity.saveSettings();
    }
}
