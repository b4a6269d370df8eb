/*
 * Delivers one event to every listener in a list by calling the event's invoke once for each
 * listener.
 */
package app.bluetooth.events;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchTask<T> implements Runnable {

    public final ArrayList<T> items;
    public final A2dpCallback<T> listener;

    public DispatchTask(ArrayList<T> items, A2dpCallback<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList<T> list = this.items;
        // A null or empty list, or a missing event, makes the run a no-op.
        if (list == null || list.isEmpty() || this.listener == null) {
            return;
        }
        // Iterating over a copy lets a listener add or remove listeners during delivery without a
        // ConcurrentModificationException on the shared list.
        ArrayList<T> arrayList = new ArrayList<>(this.items);
        Iterator<T> it = arrayList.iterator();
        while (it.hasNext()) {
            this.listener.invoke(it.next());
        }
    }

}
