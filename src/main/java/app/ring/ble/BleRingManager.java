/*
 * Manages one BLE ring link by holding its GATT, sending outgoing bytes as chunked characteristic
 * writes, and closing the link. WriteScheduler, built around this manager and given to
 * writeBuffer, calls writeNextChunk. That method takes the next slice of the buffer and queues a
 * write through transport to the fixed service and characteristic. Messages on handler drive
 * connection state: message 1 makes pendingDevice the connected device and cancels disconnectTask.
 * If disconnectTask runs while no device is connected, it closes the GATT and resets the
 * connection fields.
 */
package app.ring.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import ble.BleConnectionManager;

import app.device.WriteDataBuffer;

import app.ring.ble2.BleUuids;

import logging.AppContextHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class BleRingManager extends BleBaseManager {
    public static UUID serviceUuid;
    public static UUID characteristicUuid;
    public static BleRingManager instance;
    public BluetoothGatt gatt;
    public BleConnectionManager transport;
    public WriteDataBuffer writeBuffer = null;
    public Handler handler = new GattHandler();
    public Runnable disconnectTask = new DisconnectTask();

    static {
        // The UUIDs from BleUuids are assigned first and then replaced by the fixed strings below,
        // so only those strings take effect. Lowercasing with Locale.US keeps the conversion the
        // same whatever the device locale.
        UUID defaultCharacteristicUuid = BleUuids.customStatusCharacteristic;
        serviceUuid = BleUuids.deviceInfoService;
        characteristicUuid = BleUuids.customCommandCharacteristic;
        Locale locale = Locale.US;
        serviceUuid = UUID.fromString("6E40FFF0-B5A3-F393-E0A9-E50E24DCCA9E".toLowerCase(locale));
        characteristicUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E".toLowerCase(locale));
    }

    public BleRingManager(Context context) {
        super(context);
        Context appContext = AppContextHolder.context;
        bluetoothAdapter = ((BluetoothManager) this.context.getSystemService("bluetooth")).getAdapter();
        new ReentrantLock().newCondition();
        new ArrayList<>().clear();
        this.writeBuffer = new WriteDataBuffer(new WriteScheduler(this));
        new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the shared instance; the context passed is used only on the first call that creates
     * it.
     */
    public static BleRingManager getInstance(Context context) {
        synchronized (BleRingManager.class) {
            if (instance == null) {
                synchronized (BleRingManager.class) {
                    instance = new BleRingManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public final void disconnect() {
        // Tells listeners through a broadcast, tagged with this app's package name, to disconnect.
        // It only clears connectedDevice and leaves the GATT open.
        Intent intent = new Intent("com.actions.ibluz.data.disconnect");
        intent.putExtra("package-name", context.getPackageName());
        context.sendBroadcast(intent);
        connectedDevice = null;
    }

    /**
     * Sends at most maxChunkSize bytes per call. chunkIndex counts the bytes still to send and
     * bytesWritten is the read offset into currentChunk. For example, with 45 bytes left and a
     * maximum of 20, three calls write 20, 20 and 5 bytes, starting at offsets 0, 20 and 40.
     */
    public final void writeNextChunk() {
        AppContextHolder.log("writeCharacteristic()");
        if (transport != null) {
            WriteDataBuffer buffer = this.writeBuffer;
            int length = buffer.chunkIndex;
            int maxChunkSize = buffer.maxChunkSize;
            if (length > maxChunkSize) {
                length = maxChunkSize;
            }
            Log.e("getBuffer", length + ";" + buffer.chunkIndex + ";" + buffer.maxChunkSize);
            byte[] chunk = new byte[length];
            System.arraycopy(buffer.currentChunk, buffer.bytesWritten, chunk, 0, length);
            buffer.chunkIndex -= length;
            buffer.bytesWritten += length;
            Log.e("getBuffer", "end:" + length);
            // Requires gatt to be set and to expose serviceUuid; otherwise the lookup chain fails.
            transport.writeRequest(gatt.getService(serviceUuid).getCharacteristic(characteristicUuid), chunk).enqueue();
        }
    }

    @SuppressLint("MissingPermission")
    public final void closeGatt() {
        Context appContext = AppContextHolder.context;
        BluetoothGatt currentGatt = this.gatt;
        if (currentGatt != null) {
            // Calls a refresh method found by reflection. Any failure to find or run it is caught
            // and printed, so the disconnect and close below still run.
            try {
                Method refreshMethod = currentGatt.getClass().getMethod("refresh");
                if (refreshMethod != null) {
                    ((Boolean) refreshMethod.invoke(currentGatt)).booleanValue();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            currentGatt.disconnect();
            currentGatt.close();
            this.gatt = null;
        }
    }

    /**
     * Synchronized on the manager. Cancelling disconnectTask stops a pending timeout from closing
     * the link that has just been set up.
     */
    public final synchronized void onConnected() {
        try {
            Context appContext = AppContextHolder.context;
            connectedDevice = this.pendingDevice;
            this.handler.removeCallbacks(this.disconnectTask);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.closeGatt();
        }
    }

    @SuppressLint("HandlerLeak")
    private final class GattHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    break;
            }

            // Message 1 marks the link as connected; message 2 is only logged.
            if (msg.what == 1) {
                BleRingManager.this.onConnected();
            } else if (msg.what == 2) {
                AppContextHolder.log("handleMessage: MSG_DISCONNECTED");
            }
        }
    }

    private final class DisconnectTask implements Runnable {

        @Override
        public final synchronized void run() {
            // Acts only if no device has connected by the time it runs. It then drops the GATT and
            // clears pendingDevice and connecting so a new attempt can start.
            if (connectedDevice == null) {
                Context appContext = AppContextHolder.context;
                BleRingManager manager = BleRingManager.this;
                manager.handler.removeCallbacks(manager.disconnectTask);
                manager.closeGatt();
                pendingDevice = null;
                connecting = false;
            }
        }
    }
}
