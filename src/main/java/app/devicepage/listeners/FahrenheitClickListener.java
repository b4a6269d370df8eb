/*
 * Click handler that switches the settings screen to Fahrenheit: it calls updateTemperatureTabs
 * with false (the Celsius listener passes true), stores the Fahrenheit unit code on the activity
 * and saves the settings.
 */
package app.devicepage.listeners;

import android.view.View;

import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;

public final class FahrenheitClickListener implements View.OnClickListener {
    public final MoreSettingActivity activity;

    public FahrenheitClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreSettingActivity activity = this.activity;
        activity.updateTemperatureTabs(false);
        activity.temperatureUnit = TemperatureUnit.FAHRENHEIT.getUnit();
        activity.saveSettings();
    }
}
