/*
 * For type 0, requests a remote signal-strength read on the BluetoothGatt stored in
 * BluetoothLeService.f1. Any other type sends the two bytes -60, 3 through bleOperate.
 */
package app.devicesdk;

import android.bluetooth.BluetoothGatt;

import com.yc.pedometer.sdk.BluetoothLeService;

public final class RssiReadTask implements Runnable {

    public final int           type;
    public final UteSdkManager manager;

    public RssiReadTask(final UteSdkManager manager, final int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
        case 0:
            final BluetoothGatt gatt = BluetoothLeService.f1;
            if (gatt != null) {
                // readRemoteRssi only starts the request; the value arrives later in the GATT
                // callback's onReadRemoteRssi.
                gatt.readRemoteRssi();
            }
            break;
        default:
            manager.bleOperate.send(new byte[]{-60, 3});
            break;
        }
    }

}
