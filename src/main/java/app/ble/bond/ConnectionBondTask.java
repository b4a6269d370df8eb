/*
 * Checks a BluetoothGatt connection on behalf of a b_2.a_2 owner. It skips stale runs whose
 * captured count differs from this$0.n and checks whether the device appears among the adapter's
 * bonded devices. It then logs state and requests service discovery once when j is true and m is
 * false. Kind 0 takes a BleRequest owner instead.
 */
package app.ble.bond;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import no.nordicsemi.android.ble.b_2;

public final class ConnectionBondTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Snapshot compared in run against the owner's current this$0.n; a mismatch makes run return
     * without acting.
     */
    public final int connectionCount;
    public final Object gatt;

    public ConnectionBondTask(Object owner, int connectionCount, int kind, Object gatt) {
        this.kind = kind;
        this.owner = owner;
        this.connectionCount = connectionCount;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((BleRequest) this.owner).getClass();
                throw null;
            }
            default: {
                b_2.a_2 gattCallback = (b_2.a_2) this.owner;
                int count = this.connectionCount;
                BluetoothGatt gatt = (BluetoothGatt) this.gatt;
                int i = b_2.a_2.i;
                gattCallback.o("connectionCount = " + count + " , mConnectionCount = " + gattCallback.this$0.n);
                // Example: a task built with count 3 does nothing once this$0.n is 4, so a delayed
                // post from an earlier connection cannot start discovery.
                if (count != gattCallback.this$0.n) {
                    return;
                }
                BluetoothDevice device = gatt.getDevice();
                // The device counts as bonded only if the adapter lists it with the same address and name
                boolean bond = false;
                if (device != null) {
                    // Any exception while reading bonded devices, including a null adapter or a
                    // null name in the comparison, is caught and leaves bond false.
                    try {
                        for (BluetoothDevice bluetoothDevice : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                            Log.e(
                                    "BtBondHelper",
                                    bluetoothDevice.getName() + "/" + bluetoothDevice.getAddress());
                            if (bluetoothDevice.getAddress().equals(device.getAddress())
                                    && bluetoothDevice.getName().equals(device.getName())) {
                                bond = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both tests must pass: listed among bonded devices and reporting BOND_BONDED; the
                // result is only logged and does not affect discovery.
                bond = bond && gatt.getDevice().getBondState() == BluetoothDevice.BOND_BONDED;

                gattCallback.o("mConnected = " + gattCallback.this$0.j);
                gattCallback.o("Device = " + gatt.getDevice().getType() + "///" + gatt.getDevice().getAddress());
                gattCallback.o("gatt.getDevice().getBondState() = " + gatt.getDevice().getBondState());
                gattCallback.o("mServiceDiscoveryRequested = " + gattCallback.this$0.m);
                gattCallback.o("isRealBond = " + bond);


                // Setting m before discoverServices means a later task that passes the count check
                // skips discovery while m stays true.
                if (gattCallback.this$0.j && !gattCallback.this$0.m) {
                    gattCallback.this$0.m = true;
                    gattCallback.this$0.v(Log.VERBOSE, "连接后 Discovering services...");
                    gattCallback.this$0.v(Log.DEBUG, "连接后 gatt.discoverServices()");
                    gatt.discoverServices();
                }
                return;
            }
        }
    }
}
