/*
 * Per-session holder of BLE service UUIDs and the connection callbacks. The service, write and
 * notify UUIDs stay null until set; two defaults come from BleUuids and a third is a fixed UUID.
 */
package app.session;

import app.ring.ble2.BleUuids;
import app.ring.ble2.ConnectionCallbacks;
import app.ring.ble2.RingResponseParser;

import java.util.ArrayList;
import java.util.UUID;

import uuid.ServiceEntry;

public abstract class SessionBase {
    public UUID serviceUuid = null;
    public UUID writeUuid = null;
    public UUID notifyUuid = null;
    public UUID primaryUuid = BleUuids.customService;
    public UUID secondaryUuid = BleUuids.customDataCharacteristic;
    public UUID tertiaryUuid = UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7");
    public ArrayList<ServiceEntry> items = new ArrayList<>();
    public ConnectionCallbacks connection;

    public SessionBase(RingResponseParser gatt) {
        this.connection = gatt;
    }
}
