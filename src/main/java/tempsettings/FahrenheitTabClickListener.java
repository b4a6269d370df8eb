/*
 * Stores the Fahrenheit unit code and has the page redraw its unit views. The threshold is still
 * kept in Celsius, and this click does not touch the stored number.
 */
package tempsettings;

import android.view.View;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;

import app.state.DeviceSdk;

/** The Fahrenheit tab: stores the unit and shows the threshold in it. */
public final class FahrenheitTabClickListener implements View.OnClickListener {
    public final TemperatureSetActivity activity;
    public final DeviceSdk sdk;

    public FahrenheitTabClickListener(TemperatureSetActivity activity, DeviceSdk sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        // TemperatureClickListener.shown converts to Fahrenheit only when the stored unit equals
        // this code.
        int unit = TemperatureUnit.FAHRENHEIT.getUnit();
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureUnit, unit);
        activity.refreshUnitViews(unit);
    }
}
