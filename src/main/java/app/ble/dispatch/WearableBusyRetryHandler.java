/*
 * Holds back what=1 messages while BusyWaiter's busy flag is set: each one seen during busy is
 * sent again 20 ms later to the sender's responseHandler, keeping arg1. Messages with any other
 * what, and what=1 messages that arrive once the device is free, leave this handler with no
 * effect.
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
public final class WearableBusyRetryHandler extends Handler {
    public final WearableDataManager sender;

    public WearableBusyRetryHandler(WearableDataManager sender, Looper looper) {
        super(looper);
        this.sender = sender;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what=1 is acted on, and only while BusyWaiter reports busy. It is reposted after 20
        // ms onto sender.responseHandler with arg1 kept.
        if (msg.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A new Message is built because the delivered one is recycled once handleMessage
            // returns.
            Message retryMsg = new Message();
            retryMsg.what = 1;
            retryMsg.arg1 = msg.arg1;
            sender.responseHandler.sendMessageDelayed(retryMsg, 20L);
        }
    }
}
