package app.watch.settings;

import android.widget.CompoundButton;

/**
 * Sends the continuous heart rate switch state to the device and keeps it for the row.
 */
public final class HeartRateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final WatchSettingsPresenter owner;

    public HeartRateSwitchListener(WatchSettingsPresenter owner) {
      this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(
        CompoundButton compoundButton,
        boolean checked
    ) {
       this.owner.request.deviceDelegate.setHeartRateSwitch(checked);
       this.owner.request.deviceConfig.saveDeviceConfig(com.evnenex.datastore.data.enums.DeviceConfigType.HeartRateTestSwitch, checked);
    }
}
