/*
 * Drives a CountDownTimer on its handler thread. Each message, whatever its what, compares
 * finishTime with the clock and calls onFinish once time is up. Otherwise it calls onTick and
 * schedules the next message. The work runs under the owner's monitor, the same one start() locks.
 */
package transport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class CountDownTickHandler extends Handler {

    public final CountDownTimer owner;

    public CountDownTickHandler(CountDownTimer owner, Looper mainLooper) {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (owner) {
            if (owner.finished) {
                return;
            }

            final long millisLeft = owner.finishTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                owner.onFinish();
            } else {
                final long lastTickStart = SystemClock.elapsedRealtime();
                owner.onTick();
                final long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;

                if (millisLeft < owner.tickMs) {
                    // just delay until done
                    delay = millisLeft - lastTickDuration;

                    // onTick() took longer than the time left, send at once
                    if (delay < 0) delay = 0;
                } else {
                    // Example with tickMs 1000: an onTick of 300 ms gives a 700 ms delay. One of
                    // 2300 ms gives -1300, raised to 700, so two ticks are skipped.
                    delay = owner.tickMs - lastTickDuration;

                    // special case: user's onTick() took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += owner.tickMs;
                }

                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
