/*
 * Holds back music command messages (what 1) while BusyWaiter reports the device busy, re-posting
 * each one after 20 ms. When the device is free, this handler does nothing with the message.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.nadalsdk.log.LogUtils;

import app.ble.command.BusyWaiter;

public final class DeviceBusyHandler extends Handler {
    public final MusicCommandHandler musicHandler;

    public DeviceBusyHandler(MusicCommandHandler musicHandler, Looper looper) {
        super(looper);
        this.musicHandler = musicHandler;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        if (msg.what == 1 && BusyWaiter.getInstance().busy) {
            LogUtils.i("设备忙，等20ms");
            // A fresh Message is built because the one being handled still belongs to the looper
            // and can't be sent again. Only arg1 is carried over.
            Message bmsg = new Message();
            bmsg.what = 1;
            bmsg.arg1 = msg.arg1;
            this.musicHandler.handler.sendMessageDelayed(bmsg, 20L);
        }
    }
}
