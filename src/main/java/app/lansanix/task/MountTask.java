/*
 * Runnable with two jobs chosen by the action code. Code 0 prepares and mounts a FAT file system,
 * passes a non-zero result from either step to c, and on success posts a task, resets state and
 * builds new PackResFormat and config objects. Any other code passes the int value to an OTA
 * writer's process.
 */
package app.lansanix.task;

import androidx.appcompat.widget.l_2;

import com.jieli.jl_lansanix.FatFileSystem;
import com.jieli.jl_lansanix.tool.PackResFormat;

import app.json.ConfigBuilder;
import ota.OtaWriter;
import bt.util.PrefixedLog;

public final class MountTask implements Runnable {
    /**
     * 0 selects the mount job, any other value the OTA job.
     */
    public final int action;

    public final Object target;

    /**
     * For the mount job a non-zero value adds a pause and a status update before mounting; for the
     * OTA job it is the argument to process.
     */
    public final int value;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Initialise the disk and mount the FAT file system
                FatFileSystem fatFileSystem = (FatFileSystem) this.target;
                int i = this.value;
                String[] strArr = FatFileSystem.m;
                // d runs before initDiskOp; a result of 0 continues, and any other result is
                // logged, passed to c and ends the job.
                fatFileSystem.d();
                int initDiskOp = fatFileSystem.initDiskOp();
                if (initDiskOp == 0) {
                    PrefixedLog.info("FatFileSystem", "LansaNix init ok.");
                    if (i != 0) {
                        try {
                            // Waits 100 ms before the status update; an interrupt prints the trace
                            // and the job carries on with the update and the mount.
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        fatFileSystem.updateSysStatus(fatFileSystem.b, 0);
                    }
                    int mountDevice = fatFileSystem.mountDevice(fatFileSystem.b);
                    // a records whether mountDevice returned 0, and is set before either the
                    // success or the failure path runs.
                    fatFileSystem.a = mountDevice == 0;
                    if (mountDevice == 0) {
                        PrefixedLog.info("FatFileSystem", "LansaNix mount ok.");
                        fatFileSystem.e.post(new l_2(fatFileSystem, 3));
                        PrefixedLog.debug("FatFileSystem", "callbackInitOk :: " + fatFileSystem.i);
                        if (fatFileSystem.i != null) {
                            // e(0) is called only when field i is non-null, the value just logged.
                            fatFileSystem.e(0);
                        }
                        // j(null) runs before j and k receive new objects.
                        fatFileSystem.j(null);
                        fatFileSystem.j = new PackResFormat();
                        fatFileSystem.k = new ConfigBuilder().build();
                        return;
                    }
                    PrefixedLog.error("FatFileSystem", "LansaNix mount failed. res = " + mountDevice);
                    fatFileSystem.c(mountDevice);
                    return;
                }
                PrefixedLog.error("FatFileSystem", "LansaNix init error. ret = " + initDiskOp);
                fatFileSystem.c(initDiskOp);
                return;
            default:
                ((OtaWriter) this.target).process(this.value);
                return;
        }
    }

    /**
     * Argument order differs from the fields: the first int is the value and the second the action
     * code.
     */
    public MountTask(int i, int i2, Object obj) {
        this.action = i2;
        this.target = obj;
        this.value = i;
    }
}
