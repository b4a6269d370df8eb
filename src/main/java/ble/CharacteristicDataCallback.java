/*
 * Receives notification data for one characteristic and forwards the raw bytes, tagged with that
 * characteristic's UUID in a CharacteristicEvent, to the parser stored in the owning
 * RingGattManager's ringConfig.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.ble.data.Data;

import app.ring.ble2.ConnectionCallbacks;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.RingResponseParser;
import device.CharacteristicEvent;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;

/**
 * 专用于接收蓝牙数据，通过一个{@code Data}对象，你可以访问数据包的数据单元。
 * 为了区别接收到数据，因该在构造函数中指定该对象用于接收那个特性的数据
 */
public final class CharacteristicDataCallback implements DataReceivedCallback {
    public final BleConnectionManager owner;
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicDataCallback(RingGattManager owner, BluetoothGattCharacteristic characteristic) {
        this.owner = owner;
        this.characteristic = characteristic;
    }

    @Override
    public final void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
        byte[] value = data.getValue();
        // The cast holds because the constructor only accepts a RingGattManager.
        RingGattManager manager = (RingGattManager) owner;
        UUID uuid = characteristic.getUuid();
        CharacteristicEvent event = new CharacteristicEvent(uuid);
        // data of the model number characteristic is not forwarded
        if (!uuid.equals(UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb"))) {
            // Any exception, including a ClassCastException when ringConfig is not a
            // RingResponseParser, is printed and swallowed so it does not escape into the BLE
            // library's callback.
            try {
                ConnectionCallbacks ringConfig = manager.ringConfig;
                // With no ringConfig set, the data is dropped without any log.
                if (ringConfig != null) {
                    ((RingResponseParser) ringConfig).onDataReceived(event, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
