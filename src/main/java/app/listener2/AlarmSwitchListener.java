/*
 * Enables or dims the activity's OK button when a switch changes. Switching on enables it;
 * switching off leaves it enabled only if at least one weekday box is checked.
 */
package app.listener2;

import android.widget.CompoundButton;

import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmEditActivity activity;

    public AlarmSwitchListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchBtn, boolean isChecked) {
        if (isChecked) {
            AlarmEditActivity activity = this.activity;
            activity.okButton.setEnabled(true);
            activity.okButton.setAlpha(1.0f);
        } else {
            // repeatEnabled is reset before the scan so a stale true on the activity cannot keep
            // the button enabled; it ends true if any of boxes 1 to 7 is checked.
            this.activity.repeatEnabled = false;
            for (int index = 1; index < 8; index++) {
                if (this.activity.weekBoxes[index].isChecked()) {
                    this.activity.repeatEnabled = true;
                }
            }

            if (this.activity.repeatEnabled) {
                AlarmEditActivity activity = this.activity;
                activity.okButton.setEnabled(true);
                activity.okButton.setAlpha(1.0f);
            } else {
                AlarmEditActivity activity = this.activity;
                // The disabled state is also shown by dimming the button to 40% opacity.
                activity.okButton.setEnabled(false);
                activity.okButton.setAlpha(0.4f);
            }
        }
    }
}
