/*
 * DataMerger for Nordic's BLE library that treats every notification as complete: each packet is
 * written out and the merge is reported done at once.
 */
package gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

/** Notification merger of a ring characteristic: each notification is one whole frame. */
public final class NotifyDataMerger implements DataMerger {
    public final BluetoothGattCharacteristic characteristic;

    public NotifyDataMerger(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public boolean merge(@NonNull DataStream output, @Nullable byte[] lastPacket, int index) {
        // Returning true ends the merge after this packet, so no frame spans two notifications.
        output.write(lastPacket);
        return true;
    }
}
