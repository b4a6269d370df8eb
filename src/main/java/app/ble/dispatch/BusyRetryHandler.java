/*
 * Retries busy-device messages: while BusyWaiter reports busy, a what=1 message is reposted with
 * the same arg1 to the owner's handler 20 ms later, and all other messages are dropped.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.command.BusyWaiter;

import com.yc.nadalsdk.log.LogUtils;

/**
 * 设备忙时延迟 20ms 重新投递消息的 Handler。
 */
public final class BusyRetryHandler extends Handler {

    public final DataPacketParser owner;

    public BusyRetryHandler(DataPacketParser owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) return;
        if (BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A fresh Message is built because Android recycles msg once handleMessage returns, so
            // msg itself cannot be sent again.
            Message msg2 = new Message();
            msg2.what = 1;
            msg2.arg1 = msg.arg1;
            owner.handler.sendMessageDelayed(msg2, 20);
        }
    }
}
