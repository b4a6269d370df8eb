/*
 * Reacts to a tab click according to its kind, and only kind 2 is handled. That branch casts the
 * target to the more-settings activity, so a kind-2 listener must be built with that activity or
 * the click throws ClassCastException; any other kind does nothing.
 */
package clicks;

import android.view.View;

import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;

/** Tab clicks by kind: 2 is the miles tab of the more-settings page, stored and sent to the watch. */
public final class ModeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ModeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            MoreSettingActivity activity = (MoreSettingActivity) target;
            activity.updateDistanceTabs(false);
            activity.distanceUnit = DistanceUnit.MPERIAL.getUnit();
            activity.saveSettings();
        }
    }
}
