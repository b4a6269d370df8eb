/*
 * Runs on the alarm manager's background looper. While BusyWaiter reports busy, it reposts each
 * what=1 message with its arg1 after 20 ms; otherwise the message is dropped.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.command.BusyWaiter;

import com.yc.nadalsdk.log.LogUtils;

public final class AlarmRetryHandler extends Handler {

    public final AlarmManagerData manager;

    public AlarmRetryHandler(AlarmManagerData manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            Message message2 = new Message();
            message2.what = 1;
            message2.arg1 = message.arg1;
            // When created by AlarmManagerData's constructor, manager.handler is this same
            // handler, so the retry loops on one thread until busy clears.
            this.manager.handler.sendMessageDelayed(message2, 20L);
        }
    }

}
