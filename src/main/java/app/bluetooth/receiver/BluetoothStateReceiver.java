/*
 * Reads the adapter state from the broadcast's extra and acts only through ControlBleTools'
 * BluetoothService instance; the bind name and address it reconnects with are static fields on
 * BluetoothService.
 */
package app.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;

/** Follows the phone's Bluetooth switch: off drops the watch link, on connects the bound watch again. */
public class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothService service = ControlBleTools.getInstance().bluetoothLeService;
        // Until the service instance exists there is nothing to drop or reconnect, so the
        // broadcast is ignored.
        if (service == null) {
            return;
        }
        // A missing extra gives -1, and the turning-on and turning-off states match neither
        // branch, so only the final on and off states lead to any action.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        if (state == BluetoothAdapter.STATE_OFF) {
            service.disconnect();
        } else if (state == BluetoothAdapter.STATE_ON && !TextUtils.isEmpty(BluetoothService.bindAddress)) {
            service.reconnectDevice(BluetoothService.bindName, BluetoothService.bindAddress);
        }
    }
}
