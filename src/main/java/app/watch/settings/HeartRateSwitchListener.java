package app.watch.settings;

import android.widget.CompoundButton;

/**
 * Sends the continuous heart rate switch state straight to the device. Nothing is stored here.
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
    }
}
