/*
 * Holds OTA commands back while the device is busy. Each what 1 message that arrives while the
 * BusyWaiter busy flag is set is queued again with the same arg1 on the owner's handler after 20
 * ms.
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
public final class OtaRetryHandler extends Handler {
    public final JlOtaCommandHandler owner;

    public OtaRetryHandler(JlOtaCommandHandler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A copy is needed because the incoming msg is recycled by the looper once this method
            // returns.
            Message retryMsg = new Message();
            retryMsg.what = 1;
            retryMsg.arg1 = msg.arg1;
            owner.handler.sendMessageDelayed(retryMsg, 20L);
        }
    }
}
