package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.state.BleScanManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.devicepage.call.AddressBookActivity;
import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;

/**
 * One click handler for several screens; action selects the branch, and the activity must match
 * that branch's cast.
 */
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
                SportActivity sportActivity = (SportActivity) activity;
                // The pause moment is stored for later use by the activity.
                sportActivity.pauseTime = System.currentTimeMillis();
                sportActivity.stopButton.setVisibility(View.VISIBLE);
                sportActivity.resumeButton.setVisibility(View.VISIBLE);
                sportActivity.pauseButton.setVisibility(View.GONE);
                // The running flag is cleared and the timer stopped before the device is told, so
                // the UI stays consistent with it.
                sportActivity.isRunning = false;
                sportActivity.stopTimer();
                // operatorType must be set before the operator is handed to the device below.
                sportActivity.deviceOperator.operatorType = 3;
                BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName())
                        .setDeviceOperator(sportActivity.deviceOperator);
                break;
            }
        }
    }

}
