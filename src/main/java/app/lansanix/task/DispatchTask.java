/*
 * Runnable that does one of two jobs chosen by the action code, holding its three arguments as
 * untyped objects and casting them in run. Code 0 takes the listing from listDir on a FAT file
 * system, caches it, filters it and posts the result for a callback through e.post. Any other code
 * calls e on a request with a Bluetooth device and then q(true) on a connection.
 */
package app.lansanix.task;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_lansanix.FatFileSystem;
import com.jieli.jl_lansanix.model.FatFile;

import app.callback2.DataCallback;
import app.devicesdk.MultiActionRunnable;
import no.nordicsemi.android.ble.Request;
import no.nordicsemi.android.ble.m_2;
import bt.util.PrefixedLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run: 0 selects the listing job and every other value the request job.
     */
    public final int action;

    public final Object first;

    public final Object second;

    public final Object third;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // List a directory, cache it and hand the visible entries to the callback
                FatFileSystem fatFileSystem = (FatFileSystem) this.first;
                String str = (String) this.second;
                DataCallback dataCallback = (DataCallback) this.third;
                String[] strArr = FatFileSystem.m;
                // A null result skips the caching and filtering and is posted to the callback as
                // null.
                ArrayList listDir = fatFileSystem.listDir(str);
                if (listDir != null) {
                    // g changes only when str differs from it ignoring case; the new value is
                    // built by a StringBuilder helper from g and str when g is "/", and from g,
                    // "/" and str otherwise.
                    if (!fatFileSystem.g.equalsIgnoreCase(str)) {
                        if (fatFileSystem.g.equalsIgnoreCase("/")) {
                            fatFileSystem.g = androidx.concurrent.futures.a_2.d(new StringBuilder(), fatFileSystem.g, str);
                        } else {
                            fatFileSystem.g = androidx.fragment.app.a_2.b(new StringBuilder(), fatFileSystem.g, "/", str);
                        }
                    }
                    PrefixedLog.debug("FatFileSystem", "listFatDir :: put list in cache. curBrowsePath = " + fatFileSystem.g + ", fatFiles size = " + listDir.size());
                    // The listing is stored in f under the updated g, so the cache key is g after
                    // this step, not str.
                    fatFileSystem.f.put(fatFileSystem.g, listDir);
                }
                Object obj = listDir;
                // An empty list is posted as is; otherwise a new list keeps only entries whose
                // field b fails the static check i, while the cached list stays unfiltered.
                if (listDir != null && !listDir.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = (ArrayList) listDir;
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!FatFileSystem.i(((FatFile) next).b)) {
                            arrayList.add(next);
                        }
                    }
                    obj = arrayList;
                }
                // The result is handed on through e.post inside a MultiActionRunnable with code 2
                // rather than given to the callback on this thread.
                fatFileSystem.e.post(new MultiActionRunnable(2, dataCallback, obj));
                return;
            default:
                no.nordicsemi.android.ble.b_2.a_2 connection = (no.nordicsemi.android.ble.b_2.a_2) this.first;
                Request request = (m_2) this.second;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.third;
                int i = no.nordicsemi.android.ble.b_2.a_2.i;
                // e is called on the request before q(true) on the connection.
                request.e(bluetoothDevice);
                connection.q(true);
                return;
        }
    }

    /**
     * The action code is the third argument, between the second and third objects, not the first.
     */
    public DispatchTask(Object obj, Object obj2, int i, Object obj3) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
