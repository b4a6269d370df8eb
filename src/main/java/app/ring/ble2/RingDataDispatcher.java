/*
 * Fans a RingData value out to registered DataListener objects, calling only those whose map value
 * is true. The concurrent map lets listeners be added or removed while a dispatch iterates. An
 * exception from one listener stops delivery to the rest and is only printed.
 */
package app.ring.ble2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.host.CallbackHost;
import app.ring.listener.DataListener;
import sdk.cy.ring.part_data.data.ring.RingData;

public final class RingDataDispatcher {
    public CallbackHost host;
    public ConcurrentHashMap<DataListener, Boolean> listeners;

    public RingDataDispatcher() {
        new ArrayList<>();
        this.listeners = new ConcurrentHashMap<>();
    }

    public final void dispatchData(RingData ringData) {
        try {
            ConcurrentHashMap<DataListener, Boolean> listeners = this.listeners;
            if (listeners != null) {
                for (Map.Entry<DataListener, Boolean> entry : listeners.entrySet()) {
                    if (entry.getValue()) {
                        entry.getKey().onData(ringData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
