package app.watch.settings;

import android.widget.CompoundButton;

/**
 * Sends the raise-hand switch state to the device and keeps it for the row.
 */
public final class RaiseHandSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final WatchSettingsPresenter owner;

    public RaiseHandSwitchListener(WatchSettingsPresenter owner) {
      this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(
        CompoundButton compoundButton,
        boolean checked
    ) {
       this.owner.request.deviceDelegate.setRaiseHandSwitch(checked);
       this.owner.request.deviceConfig.saveDeviceConfig(com.evnenex.datastore.data.enums.DeviceConfigType.RaiseHandSwitch, checked);
    }
}
