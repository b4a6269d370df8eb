/*
 * Runnable that calls openFile on a FAT file system with a path, logs the returned bytes, and
 * hands them to a callback through the file system's e.post, wrapped with code 2 so the callback
 * is not run on this thread.
 */
package app.lansanix.task;

import com.evnenex.devices.zhblesdk.GenericCallback;
import com.jieli.jl_lansanix.FatFileSystem;

import app.callback2.DataCallback;
import bt.util.PrefixedLog;

import java.util.Arrays;

public final class OpenFileTask implements Runnable {
    public final Object target;

    public final Object path;

    public final Object callback;

    @Override
    public final void run() {
        FatFileSystem fatFileSystem = (FatFileSystem) this.target;
        String str = (String) this.path;
        // The callback given to the constructor must also be a DataCallback, or this cast throws
        // ClassCastException.
        DataCallback dataCallback = (DataCallback) this.callback;
        String[] strArr = FatFileSystem.m;
        byte[] openFile = fatFileSystem.openFile(str);
        // Logs every byte of the result; Arrays.toString prints "null" for a null array.
        PrefixedLog.info("FatFileSystem", "openFatFile data = " + Arrays.toString(openFile));
        fatFileSystem.e.post(new androidx.core.content.res.b_2(2, dataCallback, openFile));
    }

    public OpenFileTask(FatFileSystem fatFileSystem, Object obj, GenericCallback genericCallback) {
        this.target = fatFileSystem;
        this.path = obj;
        this.callback = genericCallback;
    }
}
