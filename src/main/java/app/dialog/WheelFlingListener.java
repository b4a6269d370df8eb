/*
 * On a fling, cancels any running wheel animation and schedules a WheelFlingTask with the vertical
 * velocity every 5 ms with no initial delay, storing the future so cancelFuture can stop it.
 * Returning true consumes the fling.
 */
package app.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evnenex.iot.fit.widgets.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheel;

    public WheelFlingListener(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView = this.wheel;
        wheelView.cancelFuture();
        wheelView.future = wheelView.executor.scheduleWithFixedDelay(new WheelFlingTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
