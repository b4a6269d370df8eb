/*
 * Turns bind-progress updates into UI steps on a ScanDeviceActivity, reading and writing its
 * public fields directly. Sending the account id marks a bind as in progress, and binding by
 * another account clears that mark and shows a toast. A successful comparison hands the pending
 * device to the global request and restarts MainActivity. Any other state is ignored.
 */
package com.evnenex.iot.fit.ui.devicepage;

import androidx.lifecycle.Observer;

import com.evnenex.devices.connect.BindState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import app.util.CustomToast;
import status.BindInfo;

public final class BindStateObserver implements Observer<BindInfo> {
    public final ScanDeviceActivity activity;

    public BindStateObserver(ScanDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(BindInfo bindState) {
        BindState ordinal = bindState.state;
        if (ordinal == BindState.BIND_CONNECT_SEND_ACCOUNT_ID) {
            activity.disMissLoadingDialog();
            // The loading dialog is dismissed here, once the device has been reached, while
            // bindInProgress stays true until the outcome arrives.
            activity.scanState.bindInProgress.set(Boolean.TRUE);
        } else if (ordinal == BindState.BIND_CONNECT_DEVICE_BE_OTHER_ACCOUNT_BIND) {
            this.activity.disMissLoadingDialog();
            this.activity.scanState.bindInProgress.set(Boolean.FALSE);
            CustomToast.show(activity, StringUtils.getString(R.string.the_device_is_bound_to_another_account, null));
        } else if (ordinal == BindState.BIND_CONNECT_COMPARE_SUCCESS) {
            // BindDeviceActivity is closed by class, so this works without holding a reference to
            // it.
            ActivityUtils.finishActivity(BindDeviceActivity.class);
            if (this.activity.boundDevice != null) {
                this.activity.globalRequest.bindDevice(this.activity.boundDevice);
                // Clearing boundDevice after handing it over means a repeated success event skips
                // the bindDevice call.
                this.activity.boundDevice = null;
            }

            this.activity.disMissLoadingDialog();
            // The existing MainActivity is finished before a new one starts, so the user lands on
            // a freshly created main screen.
            ActivityUtils.finishActivity(MainActivity.class);
            ActivityUtils.startActivity(MainActivity.class);
            this.activity.finish();
        }

    }
}
