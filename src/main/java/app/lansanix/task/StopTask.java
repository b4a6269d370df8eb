/*
 * Runnable that ends with the FatFileSystem's FatOpParam held in field i: it clears i and then
 * reports the result code to that param's progress listener, if one is set; with i already null it
 * does nothing.
 */
package app.lansanix.task;

import com.jieli.jl_lansanix.FatFileSystem;

import app.callback2.ProgressListener;
import fatop.FatOpParam;
import bt.util.PrefixedLog;

public final class StopTask implements Runnable {
    public final FatFileSystem fileSystem;

    public final int result;

    @Override
    public final void run() {
        FatFileSystem fatFileSystem = this.fileSystem;
        int result = this.result;
        PrefixedLog.debug("FatFileSystem", "-callbackStop- mFatOpParam :: " + fatFileSystem.i + ", result = " + result);
        FatOpParam fatOpParam = fatFileSystem.i;
        if (fatOpParam != null) {
            // The listener is read before i is cleared, and clearing first means a second StopTask
            // finds null and reports nothing.
            ProgressListener progressListener = fatOpParam.listener;
            fatFileSystem.i = null;
            if (progressListener != null) {
                progressListener.onStop(result);
            }
        }
    }

    public StopTask(FatFileSystem fatFileSystem, int result) {
        this.fileSystem = fatFileSystem;
        this.result = result;
    }
}
