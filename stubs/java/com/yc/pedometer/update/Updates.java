// Stand-in for the com.yc.pedometer SDK's Updates (vendor SDK not served): the members OtaActivity
// and OtaUpdateHandler call. startOTA flashes a downloaded firmware file with Nordic DFU through
// DfuService; DFU progress reaches the page through DfuServiceListenerHelper.
package com.yc.pedometer.update;

import android.content.Context;
import android.os.Handler;

import com.evnenex.datastore.data.DeviceConfig;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;

public class Updates {
    private static Updates instance;
    private final Context context;
    private Handler handler;

    private Updates(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Updates getInstance(Context context) {
        if (instance == null) instance = new Updates(context);
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The vendor's broadcasts have no counterpart here: DFU reports go through DfuServiceListenerHelper. */
    public void registerBroadcastReceiver() {
    }

    public void startOTA(String filePath) {
        DeviceConfig config = DeviceConfig.getInstance();
        DfuServiceInitiator initiator = new DfuServiceInitiator(config.getDeviceAddress()).setDeviceName(config.getDeviceName());
        if (filePath.endsWith(".zip")) initiator.setZip(filePath);
        else initiator.setBinOrHex(DfuBaseService.TYPE_APPLICATION, filePath);
        initiator.start(context, DfuService.class);
    }
}
