/*
 * Abstract countdown that calls onTick about once a second and onFinish when durationMs has
 * passed. Both run through CountDownTickHandler on a HandlerThread that the constructor starts for
 * each instance. start computes finishTime from elapsedRealtime and posts the first tick at once.
 * A duration of zero or less calls onFinish directly on the caller's thread.
 */
package transport;

import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

/**
 * 计时器工具类（创建一个HandlerThread进行计时）
 */
public abstract class CountDownTimer {

    /**
     * 回调间隔，毫秒数
     */
    public final long tickMs;
    /**
     * 计时总时长，毫秒数；
     */
    public final long durationMs;
    /**
     * 当前计时结束时的时间，毫秒数；
     */
    public long finishTime;
    /**
     * 是否已经结束；
     */
    public boolean finished = false;
    /**
     * 计时线程的Handler；
     */
    public CountDownTickHandler handler = null;

    /**
     * @param duration    计时时长（毫秒）
     */
    public CountDownTimer(long duration) {
        durationMs = duration;
        tickMs = 1000L;
        HandlerThread thread = new HandlerThread("UteCountDownTimerThread");
        thread.start();
        handler = new CountDownTickHandler(this,thread.getLooper());
    }

    /**
     * 计时结束后调用
     */
    public abstract void onFinish();

    /**
     * 倒计时的过程回调，每个tick回调一次
     */
    public abstract void onTick();

    /**
     * 开始计时；
     */
    public synchronized final void start() {
        finished = false;
        if (durationMs <= 0) {
            onFinish();
            return;
        }
        // Clearing pending ticks first makes a restart replace the running countdown instead of
        // adding a second message chain.
        handler.removeMessages(1);
        finishTime = SystemClock.elapsedRealtime() + durationMs;
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }
}
