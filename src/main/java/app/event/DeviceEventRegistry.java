/*
 * A main-thread Runnable that reschedules itself. The constructor posts the first run, and each
 * run notifies the listeners and posts itself again. Ticking therefore starts at the first use of
 * Holder.INSTANCE and never stops.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ticks every registered device stack with the current time, every periodMillis, on the main
 * thread.
 */
public final class DeviceEventRegistry implements Runnable {
    public long periodMillis = 1000;
    /**
     * Copy-on-write lets stacks join or leave during a tick without
     * ConcurrentModificationException, because each tick walks a snapshot.
     */
    public final CopyOnWriteArrayList<BleSdkApi> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final DeviceEventRegistry INSTANCE = new DeviceEventRegistry();
    }

    private DeviceEventRegistry() {
        handler.postDelayed(this, periodMillis);
    }

    @Override
    public void run() {
        // One timestamp per tick, so every listener gets the same time.
        long now = System.currentTimeMillis();
        for (BleSdkApi api : listeners) api.timeChange(now);
        handler.postDelayed(this, periodMillis);
    }
}
