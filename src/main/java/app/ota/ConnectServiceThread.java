/*
 * Runs on its own thread to bind the OTA device to the GATT connection already held by the shared
 * UTE BLE client. It routes GATT callbacks to the updater and points the device's connect listener
 * at the updater's service callback. When there is no connection or no discovered service, it
 * fails at once through that listener. Otherwise it stores the connection on the device, copies
 * three fixed service and characteristic UUIDs into OtaDevice's static fields, and hands the
 * connection to initServices.
 */
package app.ota;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.log.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import otadevice.OtaDevice;

public final class ConnectServiceThread extends Thread {
    public final OtaUpdater manager;

    public ConnectServiceThread(OtaUpdater updater) {
        this.manager = updater;
    }

    @Override
    public void run() {
        // Thread.run does nothing here, because the thread was created without a Runnable target.
        super.run();
        OtaUpdater updater = manager;
        BluetoothGatt bluetoothGatt = UteBleClient.getUteBleClient().getBluetoothGatt();
        LogUtils.i("ActsOtaUtil---","connectService mGatt=" + bluetoothGatt);
        Map<String, UUID> result = new HashMap<>();
        // Registered before the service check, so the updater's GATT callbacks are attached even
        // on the fail path; releaseOta, reached from onServiceConnectFail, detaches them again.
        updater.bleConnection.setOnGattCallbackListener(updater.gattCallback);
        UUID serviceUUID = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
        UUID uuidRead = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");
        UUID uuidWrite = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");
        result.put("keyServiceUUID", serviceUUID);
        result.put("keyReadCharacteristicUUID", uuidRead);
        result.put("keyWriteCharacteristicUUID", uuidWrite);
        OtaDevice device = updater.device;
        // Must be set before the check below, which reports failure through this same listener.
        device.connectListener = updater.serviceCallback;
        if (bluetoothGatt == null || bluetoothGatt.getServices().isEmpty()) {
            device.connectListener.onServiceConnectFail();
            return;
        }
        String tag = device.tag;
        device.initialized = true;
        device.gatt = bluetoothGatt;
        Log.i(tag, "setUUID");
        int size = result.size();
        int iterator = 0;
        // The loop runs exactly size times and calls next once per pass. HashMap order is
        // unspecified, which does not matter because each key writes only its own static field,
        // shared by every OtaDevice.
        for (Iterator it = result.entrySet().iterator(); iterator < size; iterator++) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            tag = device.tag;
            Log.i(tag, "setUUID key:" + key);
            UUID uuid = (UUID) entry.getValue();
            if (key.equals("keyConfigurationUUID")) {
                OtaDevice.configurationUuid = uuid;
                tag = device.tag;
                Log.d(tag, "setUUID keyConfigurationUUID: " + uuid.toString());
            } else if (key.equals("keyServiceUUID")) {
                OtaDevice.serviceUuid = uuid;
                tag = device.tag;
                Log.d(tag, "setUUID keyServiceUUID: " + uuid.toString());
            } else if (key.equals("keyReadCharacteristicUUID")) {
                OtaDevice.readUuid = uuid;
                tag = device.tag;
                Log.d(tag, "setUUID keyReadCharacteristicUUID: " + uuid.toString());
            } else if (key.equals("keyWriteCharacteristicUUID")) {
                OtaDevice.writeUuid = uuid;
                tag = device.tag;
                Log.d(tag, "setUUID keyWriteCharacteristicUUID: " + uuid.toString());
            }
        }
        device.initServices(bluetoothGatt);
    }
}
