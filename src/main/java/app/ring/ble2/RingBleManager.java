/*
 * Identifies a connected ring and spreads connection-state changes to the rest of the SDK. connect
 * queues a connection through the nested RingGattManager. When that manager reports ready, it
 * stores the BluetoothGatt here and sends message 257 to discoveryHandler. The handler finds the
 * rx/tx characteristics and enables notifications, then either reports CONNECTED or tells
 * listeners identification failed and disconnects. updateConnState is the common path for every
 * state: it notifies the parser's owner, clears sync flags in three singletons, and on CONNECTED
 * hands the manager and gatt to the BleChannel singleton.
 */
package app.ring.ble2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import channel.BleChannel;
import logging.AppContextHolder;
import ble.CharacteristicDataCallback;
import gatt.NotifyDataMerger;
import app.ring.listener.ConnectionListener;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.ConnectRequest;
import app.bluetooth.prefs.BtMacStore;
import sdk.cy.ring.part_data.data.BtDevType;
import sdk.cy.ring.part_sdk.enums.BtConnState;
import app.session.SessionBase;
import app.sync.MainHandlerState;
import app.sync.SyncManager;
import app.sync.SyncState;
import uuid.ServiceEntry;

public final class RingBleManager extends SessionBase {
    /**
     * Both are set by discoveryHandler and stay null when no known service layout matches, which
     * sends identification down the failure branch.
     */
    public BluetoothGattCharacteristic rxCharacteristic;
    public BluetoothGattCharacteristic txCharacteristic;
    /**
     * Assigned by RingGattManager.onReady before message 257 is sent; read by discoveryHandler,
     * isConnected and updateConnState.
     */
    public BluetoothGatt gatt;

    /**
     * The initializer runs after super() and before the constructor body, so the constructor's
     * null check always passes and builds a new manager.
     */
    public RingGattManager connection2 = null;

    /**
     * Only message 257 is acted on; RingGattManager clears this handler's queue on every
     * connection-state change, which drops a pending identification.
     */
    public Handler discoveryHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 257) {
                AppContextHolder.log("开始识别设备");
                // The primary service maps secondaryUuid to rx and tertiaryUuid to tx; entries in
                // items are tried in list order only when it is absent, and the first service
                // found wins.
                BluetoothGattService gattService = gatt.getService(primaryUuid);
                if (gattService == null) {
                    Objects.toString(items);
                    // fall back to the alternative service layouts
                    for (ServiceEntry servResData : items) {
                        gattService = gatt.getService(servResData.serviceUuid);
                        if (gattService != null) {
                            rxCharacteristic = gattService.getCharacteristic(servResData.rxUuid);
                            txCharacteristic = gattService.getCharacteristic(servResData.txUuid);
                            break;
                        }
                    }
                } else {
                    txCharacteristic = gattService.getCharacteristic(tertiaryUuid);
                    rxCharacteristic = gattService.getCharacteristic(secondaryUuid);
                }

                // Any matching service marks the device as a ring, even if a characteristic lookup
                // above returned null.
                if (gattService != null) {
                    RingParserHost.instance.devType = BtDevType.WATCH_RING;
                }

                // A second notify characteristic under writeUuid is subscribed on its own; if that
                // service is missing, the exception is only printed and identification continues.
                try {
                    BluetoothGattCharacteristic characteristic = gatt.getService(writeUuid).getCharacteristic(notifyUuid);
                    RingGattManager manager = connection2;
                    // merge runs incoming packets through NotifyDataMerger before
                    // CharacteristicDataCallback receives the merged result.
                    manager.setNotificationCallback(characteristic).merge(new NotifyDataMerger(characteristic)).with(new CharacteristicDataCallback(manager, characteristic));
                    connection2.enableNotify(characteristic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // All three must be non-null: for example, a primary service that lacks the
                // tertiaryUuid characteristic still lands in the failure branch.
                if (gattService != null && txCharacteristic != null && rxCharacteristic != null) {
                    Objects.toString(RingParserHost.instance.devType);
                    RingGattManager manager = connection2;
                    BluetoothGattCharacteristic characteristic = txCharacteristic;
                    manager.setNotificationCallback(characteristic).merge(new NotifyDataMerger(characteristic)).with(new CharacteristicDataCallback(manager, characteristic));
                    connection2.enableNotify(txCharacteristic);

                    updateConnState(BtConnState.CONNECTED);
                } else {
                    // The callback is treated as a RingResponseParser; only listeners whose map
                    // value is true get onIdentifyFailed, and the link is then dropped whether or
                    // not any were notified.
                    ConnectionCallbacks callback = connection;
                    if (callback != null) {
                        RingResponseParser parser = (RingResponseParser) callback;
                        try {
                            ConcurrentHashMap<ConnectionListener, Boolean> listeners = parser.owner.connectionListeners;
                            if (listeners != null) {
                                for (Map.Entry<ConnectionListener, Boolean> entry : listeners.entrySet()) {
                                    if (entry.getValue()) {
                                        ConnectionListener listener = entry.getKey();
                                        listener.onIdentifyFailed();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    connection2.disconnectDevice();
                }
            }
        }
    };

    /**
     * The GATT manager is built with the application context held by BtMacStore, and one more
     * layout is appended to the inherited items list.
     */
    public RingBleManager(RingResponseParser connection3) {
        super(connection3);
        if (connection2 == null) {
            connection2 = new RingGattManager(this, BtMacStore.appContext, connection3);
        }
        // the ring's UART layout, whose tx the response parser reads
        items.add(new ServiceEntry(BleUuids.uartService, BleUuids.uartRxCharacteristic, BleUuids.uartTxCharacteristic));
    }

    public final void connect(BluetoothDevice bluetoothDevice) {
        BleManager manager = this.connection2;
        // Errors while listing GATT-connected devices are printed and do not stop the connection
        // request below.
        try {
            List<BluetoothDevice> connectedDevices =
                    ((BluetoothManager) BtMacStore.appContext.getSystemService(Context.BLUETOOTH_SERVICE))
                            .getConnectedDevices(BluetoothProfile.GATT);
            connectedDevices.size();
            for (BluetoothDevice device : connectedDevices) {
                device.getType();
                device.getAddress();
                device.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContextHolder.log("connectCode  ============> ");
        // One retry after 200 ms with a direct (non-auto) connect; enqueue only queues the
        // request, and the outcome comes later through the manager's callbacks.
        ConnectRequest request = manager.connect(bluetoothDevice).retry(1, 200).useAutoConnect(false);
        AppContextHolder.log("connectRequest = " + request.toString());
        request.enqueue();
    }

    /**
     * True only when the manager reports a link and the gatt device's address equals the MAC
     * stored in BtMacStore; any exception, such as gatt still being null, yields false.
     */
    public final boolean isConnected() {
        boolean linked = connection2.isConnected();
        if (linked) {
            try {
                String btMac = BtMacStore.getBtMac();
                BluetoothDevice remoteDevice = gatt.getDevice();
                AppContextHolder.log(" 内部SDK mac = " + btMac);
                AppContextHolder.log(" 当前连接的设备 mac = " + remoteDevice.getAddress());
                return remoteDevice.getAddress().equals(btMac);
            } catch (Exception e) {
                e.printStackTrace();
                AppContextHolder.log("isBLEConnected 异常 getLocalizedMessage = " + e.getLocalizedMessage());
                AppContextHolder.log("isBLEConnected 异常 getMessage = " + e.getMessage());
                return false;
            }
        }
        // This point is reached only when linked is false.
        return linked;
    }

    /**
     * Runs for every state, not only CONNECTED, so any change ends an active SyncManager sync
     * (releasing it) and clears the SyncState and MainHandlerState flags.
     */
    public final void updateConnState(BtConnState connState) {
        ConnectionCallbacks callback = this.connection;
        if (callback != null) {
            ((RingResponseParser) callback).owner.dispatchConnState(connState);
        }

        SyncManager syncManager = SyncManager.INSTANCE;
        if (syncManager.syncing) {
            syncManager.syncing = false;
            syncManager.release();
        }

        SyncState syncState = SyncState.INSTANCE;
        if (syncState.syncing) {
            syncState.syncing = false;
        }

        MainHandlerState mainState = MainHandlerState.INSTANCE;
        if (mainState.ready) {
            mainState.ready = false;
        }

        // On CONNECTED the BleChannel singleton is reset first and then given the current manager
        // and gatt, so later channel traffic goes over this link.
        if (connState == BtConnState.CONNECTED) {
            BleChannel.getInstance(BtMacStore.appContext).reset();
            BleChannel channel = BleChannel.getInstance(BtMacStore.appContext);
            RingGattManager manager = this.connection2;
            BluetoothGatt currentGatt = this.gatt;
            channel.manager = manager;
            channel.gatt = currentGatt;
        }
    }
}
