/*
 * Drives an image watch-face transfer on a caller-supplied looper using two message kinds: what 1
 * sends the packet whose index is in arg1, and what 2 counts one sent packet and reports progress.
 * Both kinds defer while the shared BusyWaiter busy flag is set. What 2 first checks the BLE
 * client connection and fails the transfer through the owner's listener if it is gone.
 */
package app.ble.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.command.BusyWaiter;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.log.LogUtils;

/**
 * what=1 重试发送, what=2 进度更新
 */
public final class BleSendRetryHandler extends Handler {
    /**
     * Holds the state both message kinds read and change: retryHandler, pendingPacket, retryCount,
     * sentCount, totalCount and progressListener.
     */
    public final ImageWatchFaceState owner;

    public BleSendRetryHandler(ImageWatchFaceState owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 若设备忙，20ms 后再重试 sendPacket
                if (BusyWaiter.getInstance().busy) {
                    LogUtils.i("设备忙，等20ms");
                    // A new Message is built rather than reposting msg, because the looper
                    // recycles msg once handleMessage returns; arg1 carries the packet index to
                    // the retry.
                    Message retryMsg = new Message();
                    retryMsg.what = 1;
                    retryMsg.arg1 = msg.arg1;
                    owner.retryHandler.sendMessageDelayed(retryMsg, 20L);
                    break;
                }
                owner.sendPacket(msg.arg1);
                break;

            case 2:
                if (!UteBleClient.getUteBleClient().isConnected()) {
                    // Pending retry state is cleared only when retryHandler exists, but onFail
                    // below is reported in both cases.
                    Handler h = owner.retryHandler;
                    if (h != null) {
                        owner.pendingPacket = null;
                        owner.retryCount = 0;
                        h.removeMessages(2);
                    }
                    owner.progressListener.onFail(620, new Throwable("蓝牙已断开连接"));
                    break;
                }
                if (BusyWaiter.getInstance().busy) {
                    owner.scheduleRetry(2);
                    break;
                }
                // 更新已发包数 + 进度回调
                owner.sentCount++;
                owner.updateProgress(owner.sentCount);
                owner.progressListener.onProgress(owner.sentCount, owner.totalCount);
                break;
        }
    }
}
