/*
 * Relays location fixes. It accepts broadcasts with action location_in_background carrying a
 * Location under location_data, as sent by LocationService. Only while
 * SportNewActivity.isForeground is true does it resend the fix under a second action, limited to
 * this app's package.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.evnenex.iot.fit.myapp.utils.LogUtils;

public class LocationChangBroadcastReceiver extends BroadcastReceiver {
    public static final String RECEIVER_ACTION = "location_in_background";
    public static final String RECEIVER_DATA = "location_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(RECEIVER_ACTION)) {
            Location location = intent.getParcelableExtra(RECEIVER_DATA);
            // A broadcast with the right action but no Location extra is dropped.
            if (location != null) {
                processCustomMessageA(context, location);
                LogUtils.e("main receiver", "广播发送位置");
            }
        }
    }
    private void processCustomMessageA(Context context, Location location) {
        // Fixes that arrive while the sport screen is not in the foreground are discarded, not
        // queued.
        if (SportNewActivity.isForeground) {
            Intent localIntent = new Intent("com.kangshuo.lenovo.smart.ui.sport.MESSAGE_RECEIVED_ACTION");
            // setPackage limits delivery to receivers inside this app.
            localIntent.setPackage(context.getPackageName());
            if (location != null) {
                localIntent.putExtra("data", location);
            }
            context.sendBroadcast(localIntent);
        }
    }

}
