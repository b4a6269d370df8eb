/*
 * The busy flag is read from BusyWaiter on each message, and the retry is posted to
 * commandManager.handler rather than to this handler.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.nadalsdk.log.LogUtils;

import app.ble.command.BusyWaiter;

public final class CommandBusyRetryHandler extends Handler {
    public final BleCommandManager commandManager;

    public CommandBusyRetryHandler(BleCommandManager commandManager, Looper looper) {
        super(looper);
        this.commandManager = commandManager;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // Only what 1 is handled. While busy, it is re-posted every 20 ms with the same arg1. Once
        // not busy it is dropped with no action.
        if (msg.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A new Message is built because the incoming one is recycled once handleMessage
            // returns and must not be posted again.
            Message bmsg = new Message();
            bmsg.what = 1;
            bmsg.arg1 = msg.arg1;
            this.commandManager.handler.sendMessageDelayed(bmsg, 20L);
        }
    }
}
