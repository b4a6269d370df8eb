/*
 * Mirrors a do-not-disturb change reported by the watch onto the page: the flag, the switch and
 * the stored config all take the event's value.
 */
package disturb;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

import status.QuickSwitchEvent;

/** Do-not-disturb switched on the watch: the page's switch and the stored flag follow it. */
public final class QuickSwitchObserver implements Observer<QuickSwitchEvent> {
    public final DisturbActivity activity;

    public QuickSwitchObserver(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(QuickSwitchEvent event) {
        activity.disturbEnabled = event.disturbSwitch;
        // Unlike the switch listener, this path never calls applySettings, so nothing is sent back
        // to the watch.
        activity.binding.switchDisturb.setCheckedNoEvent(event.disturbSwitch);
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DisturbTimeSwitch, event.disturbSwitch);
    }
}
