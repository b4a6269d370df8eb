/*
 * Base of the ring controller: connect hands a device to the GATT manager, whose response parser
 * reports back through this object, and connection states fan out to the listeners on the main
 * thread.
 */
package app.ring.ble2;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bluetooth.prefs.BtMacStore;
import app.ring.listener.ConnectionListener;
import sdk.cy.ring.part_data.data.BtDevType;
import sdk.cy.ring.part_sdk.enums.BtConnState;
import sdk.cy.ring.part_sdk.enums.RingInteractiveStateEnum;

/**
 * The ring controller: owns the GATT manager, the data dispatcher and the connection listeners.
 */
public abstract class RingParserBase {
    public final RingDataDispatcher dispatcher = new RingDataDispatcher();
    public final ConcurrentHashMap<ConnectionListener, Boolean> connectionListeners = new ConcurrentHashMap<>();
    public RingInteractiveStateEnum interactiveState = RingInteractiveStateEnum.IDLE;
    public BtDevType devType;
    public boolean manualDisconnect;
    /**
     * The cast runs during construction, so every concrete subclass must also implement
     * RingParserHost or creating it throws ClassCastException.
     */
    public final RingBleManager bleManager = new RingBleManager(new RingResponseParser((RingParserHost) this));

    public final void connect(String mac) {
        // Reset on each connect so that a flag set for an earlier link does not carry over.
        manualDisconnect = false;
        bleManager.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    }

    public final boolean isConnected() {
        return bleManager.isConnected();
    }

    /**
     * Delivered on the main looper once the manager has cleared the last sync's state, so that the
     * sync a listener starts on connect is not cleared with it.
     */
    public final void dispatchConnState(BtConnState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<ConnectionListener, Boolean> entry : connectionListeners.entrySet()) {
                // Only listeners mapped to true are called; one mapped to false stays registered
                // but is skipped.
                if (entry.getValue()) entry.getKey().onConnectionStateChanged(state);
            }
        });
    }
}
