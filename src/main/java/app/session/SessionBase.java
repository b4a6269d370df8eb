package app.session;

import app.ring.ble2.BleUuids;
import app.ring.ble2.ConnectionCallbacks;
import app.ring.ble2.RingResponseParser;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Per-session BLE UUIDs. Service, write and notify start null until assigned. Primary and
 * secondary default to the custom service and data characteristic.
 */
public abstract class SessionBase {
    public UUID serviceUuid = null;
    public UUID writeUuid = null;
    public UUID notifyUuid = null;
    public UUID primaryUuid = BleUuids.customService;
    public UUID secondaryUuid = BleUuids.customDataCharacteristic;
    public ArrayList<Object> items = new ArrayList<>();
    public ConnectionCallbacks gatt;

    public SessionBase(RingResponseParser gatt) {
        this.gatt = gatt;
    }
}
