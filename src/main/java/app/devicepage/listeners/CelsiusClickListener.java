/*
 * Click handler that switches the settings screen to Celsius: it calls updateTemperatureTabs with
 * true, stores the Celsius unit code on the activity's temperatureUnit field and then saves the
 * settings.
 */
package app.devicepage.listeners;

import android.view.View;

import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;

public final class CelsiusClickListener implements View.OnClickListener {
    public final MoreSettingActivity activity;

    public CelsiusClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreSettingActivity activity = this.activity;
        activity.updateTemperatureTabs(true);
        activity.temperatureUnit = TemperatureUnit.CELSIUS.getUnit();
        activity.saveSettings();
    }
}
