/*
 * Relays background location updates inside the app. For the "location_in_background" action it
 * reads the "location_data" Location extra. If that extra is present, it rebroadcasts it as "data"
 * under the sport message action, limited to this app's package, and logs the send.
 */
package com.evnenex.iot.fit.ui.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.blankj.utilcode.util.LogUtils;

public class LocationChangBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive ( Context context, Intent intent ) {
        if (intent.getAction().equals("location_in_background")){
            Location location = intent.getParcelableExtra("location_data");
            if(location!=null) {
                Intent intent1 = new Intent("com.evnenex.iot.fit.sport.MESSAGE_RECEIVED_ACTION");
                // Setting the package limits delivery to receivers inside this app.
                intent1.setPackage(context.getPackageName());
                if(location!=null){
                    intent1.putExtra("data", location);
                }
                // Sent only when a Location was found; an intent without one is dropped silently.
                context.sendBroadcast(intent1);

                LogUtils.e("main receiver", "广播发送位置");

            }
        }
    }
}
