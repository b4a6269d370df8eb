/*
 * Base class for event sources that keep a list of listeners and deliver each event to all of them
 * on the main thread.
 */
package app.bluetooth.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class ListenerDispatcher<T> {

    public final ArrayList<T> listeners;
    public final Handler mainHandler;

    public ListenerDispatcher() {
        this.listeners = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void dispatch(A2dpCallback<T> callback) {
        // The task holds the live list and copies it only when it runs, so a posted event reaches
        // the listeners registered at that later moment.
        DispatchTask<T> task = new DispatchTask<>(this.listeners, callback);
        // On the main thread, delivery finishes before dispatch returns; from any other thread it
        // is posted to the main looper and happens later.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            task.run();
        } else {
            this.mainHandler.post(task);
        }
    }

}
