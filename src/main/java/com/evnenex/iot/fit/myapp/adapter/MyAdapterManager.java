/*
 * Keeps one shared BaseWatchesAdapter, created on the first getInstance call and reused until
 * reset clears it.
 */
package com.evnenex.iot.fit.myapp.adapter;

import android.content.Context;

import com.evnenex.iot.fit.beniobase.BaseWatchesAdapter;

public class MyAdapterManager {
    private static BaseWatchesAdapter INSTANCE = null;

    /**
     * Context and type matter only on the first call after startup or after reset; later calls
     * return the cached adapter whatever they pass. Each case builds a ForceWatchAdapter, and a
     * null type throws NullPointerException at the switch.
     */
    public static BaseWatchesAdapter getInstance(Context context, WatchType type) {
        if (INSTANCE == null) {
            switch (type) {
                case WATCH_S8:
                    INSTANCE = new ForceWatchAdapter(context);
                    break;
                case WATCH_S2PRO:
                    INSTANCE = new ForceWatchAdapter(context);
                    break;
                default:
                    INSTANCE = new ForceWatchAdapter(context);
                    break;
            }
        }
        return INSTANCE;
    }

    /**
     * Drops the cached adapter so the next getInstance call builds a new one from its arguments.
     */
    public static void reset() {
        INSTANCE = null;
    }

    public enum WatchType {
        WATCH_S8,
        WATCH_S2PRO,
    }
}
