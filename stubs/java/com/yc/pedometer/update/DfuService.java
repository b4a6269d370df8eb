// Stand-in for the com.yc.pedometer SDK's DfuService (vendor SDK not served): the Nordic DFU service
// the firmware update runs in; its notification opens the firmware update page.
package com.yc.pedometer.update;

import android.app.Activity;

import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return OtaActivity.class;
    }
}
