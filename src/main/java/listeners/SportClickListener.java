/*
 * Code 0 opens the address book from the watch call screen; any other code toggles pause on the
 * sport screen. The sport branch builds an operator report of type 3 when paused and 2 otherwise,
 * and passes it to the activity's own report handler. It then copies that type into the shared
 * operator config and sends the config to the SDK for the current device.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.state.BleScanManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.devicepage.call.AddressBookActivity;
import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.yc.nadalsdk.bean.DeviceOperatorReport;

public final class SportClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public SportClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                WatchPhoneCallActivity callActivity = (WatchPhoneCallActivity) activity;
                callActivity.startActivity(new Intent(callActivity, AddressBookActivity.class));
                break;
            }
            default: {
                // Pause and continue share this branch: the activity handles it as it handles the
                // watch's own pause (2) or resume (3) report, and the watch is told the same.
                SportActivity sportActivity = (SportActivity) activity;
                DeviceOperatorReport report = new DeviceOperatorReport();
                // isPaused true gives type 3, and false gives type 2.
                report.setOperatorType(sportActivity.isPaused ? 3 : 2);
                sportActivity.deviceOperatorReport(report);
                // The config is updated after the local handler has run, so the watch receives the
                // same type the activity just applied.
                sportActivity.operatorConfig.operatorType = report.getOperatorType();
                // The SDK instance is chosen by the device name currently held in DeviceConfig.
                BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName())
                        .setDeviceOperator(sportActivity.operatorConfig);
                break;
            }
        }
    }

}
