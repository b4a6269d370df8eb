/*
 * Messages run on the looper given at construction. Only what 2 acts: arg1 is just logged before
 * the next chunk is sent.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.nadalsdk.log.LogUtils;

/**
 * Runs the contacts transfer on the manager's thread: each acknowledgement the watch sends
 * (what 2, its CRC byte in arg1) sends the next chunk, as the SMS reply chunks are chained.
 */
public final class ContactsSyncHandler extends Handler {
    public final ContactsSyncManager manager;

    public ContactsSyncHandler(ContactsSyncManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            LogUtils.i("contacts chunk bleCrc =" + msg.arg1);
            // The post-increment passes the current contactIndex and leaves it one higher, so each
            // acknowledgement sends the next index in turn.
            ContactsSyncManager.sendContactChunk(manager, manager.contactIndex++);
        }
    }
}
