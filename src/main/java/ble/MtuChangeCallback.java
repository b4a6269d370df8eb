/*
 * Reacts to a negotiated MTU in two steps. First, when a ring parser with a dispatcher is set up,
 * it cancels the pending message 259 on the TimeoutWatcher handler and dispatches a RingDayOrNo
 * holding the usable payload size under EXT_REQ_MTU. Then, in every case, it marks the
 * BleRingManager write buffer with the new MTU.
 */
package ble;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.dayOrNo.RingDayOrNo;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

import app.bluetooth.prefs.BtMacStore;
import app.device.WriteDataBuffer;
import app.ring.ble.BleRingManager;
import app.ring.ble2.ConnectionCallbacks;
import app.ring.ble2.RingParserBase;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.RingParserHost;
import app.ring.ble2.RingResponseParser;
import app.ring.ble2.RingDataDispatcher;
import app.ring.ble2.TimeoutWatcher;
import logging.AppContextHolder;
import ble.callback.MtuCallback;

public final class MtuChangeCallback implements MtuCallback {
    public final BleConnectionManager owner;

    public MtuChangeCallback(RingGattManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onMtuChanged(@NonNull BluetoothDevice device, int mtu) {
        AppContextHolder.log("mtu = " + mtu);
        ConnectionCallbacks ringConfig = ((RingGattManager) owner).ringConfig;
        if (ringConfig != null) {
            RingParserBase c = ((RingResponseParser) ringConfig).owner;
            // Three bytes of each ATT packet go to the header, so the payload is mtu - 3; for
            // example, an MTU of 247 gives 244.
            int size = mtu - 3;
            c.getClass();
            RingDataDispatcher callback = c.dispatcher;
            if (callback != null) {
                TimeoutWatcher watcher = TimeoutWatcher.getInstance(RingParserHost.instance.bleManager);
                watcher.getClass();
                AppContextHolder.log("成功请求到了MTU，移除超时");
                watcher.timeoutHandler.removeMessages(259);
                watcher.owner.getClass();
                RingData e = new RingDayOrNo(size);
                e.command = RingCommandEnum.EXT_REQ_MTU;
                callback.dispatchData(e);
            }

        }

        WriteDataBuffer buffer = BleRingManager.getInstance(BtMacStore.appContext).writeBuffer;
        // writing flags a pending size change that WriteSuccessCallback applies and clears on its
        // next chunk advance; chunkSize gets the full mtu, not size.
        buffer.writing = true;
        buffer.chunkSize = mtu;
    }
}
