/*
 * Handles what 1 messages that arrive while the shared BusyWaiter busy flag is set. Each one is
 * reposted with the same arg1 through the owner's handler after 20 ms, repeating until the flag
 * clears.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.command.BusyWaiter;
import com.yc.nadalsdk.log.LogUtils;

/**
 * what=1 时若设备忙则延迟 20ms 重新投递，直到不忙
 */
public final class DelayedRetryHandler extends Handler {
    public final ConventionManager owner;

    public DelayedRetryHandler(ConventionManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A fresh Message is needed because msg is recycled after this call returns.
            Message retryMsg = new Message();
            retryMsg.what = 1;
            retryMsg.arg1 = msg.arg1;
            owner.handler.sendMessageDelayed(retryMsg, 20L);
        }
    }
}
