/*
 * Reacts to connection state changes while the scan-device screen is open. On READY it binds any
 * pending device, closes the loading dialog and restarts MainActivity, then finishes the scan
 * screen. On DISCONNECTED it shows a bind-failed toast and closes the dialog. All other states are
 * ignored.
 */
package app.scan.observer;

import androidx.lifecycle.Observer;

import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.blankj.utilcode.util.StringUtils;

import app.util.CustomToast;
import app.watch.settings.ScanDevice;

import status.ConnectionInfo;

public final class ConnectionStateObserver implements Observer {

    public final ScanDeviceActivity activity;

    public ConnectionStateObserver(ScanDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ConnectionInfo info = (ConnectionInfo) value;
        ConnectionState.State state = info.state;
        if (state == ConnectionState.State.READY) {
            ScanDevice boundDevice = activity.boundDevice;
            // boundDevice is cleared after binding, so a repeated READY does not bind the same
            // device again.
            if (boundDevice != null) {
                activity.globalRequest.bindDevice(boundDevice);
                activity.boundDevice = null;
            }
            activity.disMissLoadingDialog();
            // Finishing any open MainActivity before starting a new one leaves the user on a fresh
            // main screen.
            com.blankj.utilcode.util.ActivityUtils.finishActivity(MainActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
            activity.finish();
            return;
        }
        // Any state other than READY or DISCONNECTED leaves the loading dialog open.
        if (state == ConnectionState.State.DISCONNECTED) {
            CustomToast.show(activity, StringUtils.getString(R.string.bind_bind_failed, null));
            activity.disMissLoadingDialog();
        }
    }
}
