package app.watch.settings;

import android.widget.CompoundButton;

/**
 * Sends the raise-hand switch state straight to the device. Nothing is stored here.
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
    }
}
