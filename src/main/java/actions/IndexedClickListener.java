/*
 * Handles tab clicks according to kind, and only kind 1 does anything. For kind 1 it casts target
 * to MoreSettingActivity, highlights the 24-hour tab, writes the 24-hour code into the activity's
 * timeFormat field and then calls saveSettings.
 */
package actions;

import android.view.View;

import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;

/** Tab clicks by kind: 1 is the 24-hour tab of the more-settings page, stored and sent to the watch. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            MoreSettingActivity activity = (MoreSettingActivity) target;
            activity.updateTimeFormatTabs(true);
            // The field is written before saveSettings runs, so any read of timeFormat during that
            // call already gets the 24-hour code.
            activity.timeFormat = TimeFormat.HOUR_FORMAT_24.getCode();
            activity.saveSettings();
        }
    }
}
