// Stand-in for the vendor SDK's ParsingStateManager (vendor AAR not available): holds the listener
// waiting on each function id and tells it the device's answer once.
package com.zaldevel.ble.parsing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zh.ble.wear.protobuf.CommonProtos;

import java.util.HashMap;
import java.util.Map;

public class ParsingStateManager {
    private static final Map<Integer, SendCmdStateListener> listeners = new HashMap<>();

    public static synchronized void addSendCmdStateListener(int id, SendCmdStateListener listener) {
        if (listener != null) listeners.put(id, listener);
    }

    public static void callbackState(int id, CommonProtos.SEErrorCode code) {
        SendCmdStateListener listener;
        synchronized (ParsingStateManager.class) {
            listener = listeners.remove(id);
        }
        if (listener == null) return;
        if (listener.owner != null && listener.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        int n = code.getNumber();
        listener.onState(n >= 0 && n < SendCmdState.UNKNOWN.ordinal() ? SendCmdState.values()[n] : SendCmdState.UNKNOWN);
    }

    public abstract static class SendCmdStateListener {
        /** When set, the answer is dropped once this owner is destroyed. */
        public final LifecycleOwner owner;

        public SendCmdStateListener() { this(null); }

        public SendCmdStateListener(LifecycleOwner owner) { this.owner = owner; }

        public abstract void onState(SendCmdState state);
    }
}
