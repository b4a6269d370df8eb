/*
 * Holds a countdown, built with 5 * 1000, that runs while a watch-face command awaits a reply.
 * When it expires, onFinish logs the current commandType and posts a message with what = 2 to
 * BleSyncManager's handler after WatchFaceUtil.DELAY_SYNC_WATCH_FACE_DATA_TIME. This lets the sync
 * carry on without the reply. onTick does nothing. The inner timer reads commandType from its
 * holder instance.
 */
package watchface.sync;

import android.os.Message;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.watchface.open.WatchFaceUtil;

import app.ble.dispatch.BleSyncManager;
import transport.CountDownTimer;

/**
 * 描述 该 类主要 跟踪后台是否及时响应
 */
public final class CommandTimerHolder {

    public int commandType = 0;

    public static CommandTimerHolder instance;

    public CommandTimer timer = new CommandTimer();


    /**
     * 超时仍没有收到后台回复，则当做当前数据段发送OK，发下一段
     */
    public final class CommandTimer extends CountDownTimer {

        public CommandTimer() {
            super(5 * 1000);
        }

        @Override
        public final void onTick() {

        }

        @Override
        public final void onFinish() {
            LogUtils.i("表盘计时器 超时了 commandType=" + commandType + "，当做发送数据段OK，发下一段");


            Message message = new Message();
            message.what = 2;
            BleSyncManager.getInstance().handler.sendMessageDelayed(message, WatchFaceUtil.DELAY_SYNC_WATCH_FACE_DATA_TIME);

        }
    }


}
