/*
 * Save handler for the screen-on time page: it reads activity.brightTime, which the seek bar
 * listener keeps current, and writes it first to local storage and then to the watch.
 */
package brighttime;

import android.view.View;

import com.evnenex.datastore.data.enums.DeviceConfigType;

import com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity;
import app.state.DeviceSdk;

/** OK on the screen-on time page: stores the seconds, sends them to the watch and closes. */
public final class SaveClickListener implements View.OnClickListener {
    public final BrightTimeActivity activity;
    public final DeviceSdk sdk;

    public SaveClickListener(BrightTimeActivity activity, DeviceSdk sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.BrightTime, activity.brightTime);
        sdk.setBrightTime(activity.brightTime);
        // Finishing comes last so that both writes use the activity's value before the page
        // closes.
        activity.finish();
    }
}
