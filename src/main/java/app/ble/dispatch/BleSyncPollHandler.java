/*
 * Runs BleSyncManager's step messages (what 2) on a looper. A lost connection ends the sync with
 * failure code 620, and a busy device passes the step back to sendRequest. Otherwise the progress
 * index moves up one and is reported.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.nadalsdk.ble.open.UteBleClient;

import app.ble.command.BusyWaiter;

public final class BleSyncPollHandler extends Handler {
    public final BleSyncManager syncManager;

    public BleSyncPollHandler(BleSyncManager syncManager, Looper looper) {
        super(looper);
        this.syncManager = syncManager;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        if (msg.what == 2) {
            if (!UteBleClient.getUteBleClient().isConnected()) {
                // Request state and queued step messages are cleared only when the manager has a
                // handler, but onFail is reported either way.
                if (this.syncManager.handler != null) {
                    this.syncManager.currentRequest = null;
                    this.syncManager.retryCount = 0;
                    this.syncManager.handler.removeMessages(2);
                }
                this.syncManager.callback.onFail(620, new Throwable("蓝牙已断开连接"));
                return;
            }
            if (BusyWaiter.getInstance().busy) {
                this.syncManager.sendRequest(2);
                return;
            }
            BleSyncManager bleSyncManager = this.syncManager;
            // The pre-increment already writes progressIndex, and the setter receives that new
            // value. A sync at index 3 reports 4 of totalCount.
            bleSyncManager.setProgressIndex(++bleSyncManager.progressIndex);
            this.syncManager.callback.onProgress("", this.syncManager.progressIndex, this.syncManager.totalCount);
        }
    }
}
