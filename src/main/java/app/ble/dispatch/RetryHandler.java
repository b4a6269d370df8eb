/*
 * While BusyWaiter reports busy, reposts each what=1 message with its arg1 through the
 * WorkoutSyncManager's mCommandHandler after 20 ms; otherwise the message is dropped.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.command.BusyWaiter;

import com.yc.nadalsdk.log.LogUtils;

public final class RetryHandler extends Handler {

    public final WorkoutSyncManager manager;

    public RetryHandler(WorkoutSyncManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A new Message is built because the one being handled still belongs to the looper's
            // dispatch and cannot be sent again.
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = message.arg1;
            this.manager.mCommandHandler.sendMessageDelayed(msg, 20L);
        }
    }

}
