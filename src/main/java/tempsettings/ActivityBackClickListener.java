/*
 * Back finishes the temperature settings activity; nothing is saved here, because each switch and
 * tab stores its own value when it changes.
 */
package tempsettings;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;

/** Back on the temperature settings page. */
public final class ActivityBackClickListener implements View.OnClickListener {
    public final TemperatureSetActivity activity;

    public ActivityBackClickListener(TemperatureSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
