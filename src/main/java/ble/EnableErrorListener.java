/*
 * Error handler for notification enabling: any int it receives makes it log and enqueue a
 * disconnect on the owning manager, without the isConnected check that disconnectDevice makes.
 */
package ble;

import app.ring.ble2.RingGattManager;
import logging.AppContextHolder;
import ble.callback.IntCallback;

public final class EnableErrorListener implements IntCallback {
    public final BleConnectionManager owner;

    public EnableErrorListener(RingGattManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onInt(int cmd) {
        AppContextHolder.log("使能通知异常");
        owner.disconnect().enqueue();
    }


}
