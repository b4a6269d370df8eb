/*
 * Scheduled step that scrolls a WheelView after a fling, slowing until it stops. Each run moves
 * scrollOffset by velocity * 10 / 1000, brakes the velocity by 20 toward zero and asks the handler
 * to redraw; once the speed is 20 or less it cancels its own schedule and asks for a smooth scroll
 * to settle. A non-looping wheel is held within its ends and bounced back.
 */
package app.dialog;

import app.wheel.WheelHandler;
import com.evnenex.iot.fit.widgets.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView wheel;
    public final float startVelocity;
    /**
     * Marker checked by run(); after clamping, velocities stay within ±2000 and bounces use ±40,
     * so the marker cannot come back.
     */
    public float velocity = 2.1474836E9f;

    public WheelFlingTask(WheelView wheelView, float startVelocity) {
        this.wheel = wheelView;
        this.startVelocity = startVelocity;
    }

    @Override
    public final void run() {
        // the first run clamps the fling velocity
        if (this.velocity == 2.1474836E9f) {
            // Example: startVelocity -3500 becomes -2000, while 1500 stays 1500.
            if (Math.abs(this.startVelocity) > 2000.0f) {
                if (this.startVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.startVelocity;
            }
        }
        // Steps continue only while the speed is above 20.
        if (!(Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f)) {
            // Example: velocity 2000 gives dy = 2000 * 10 / 1000 = 20, so scrollOffset drops by
            // 20; a negative velocity raises it.
            int dy = (int) ((this.velocity * 10.0f) / 1000.0f);
            this.wheel.scrollOffset -= dy;
            if (!this.wheel.loop) {
                float itemHeight = this.wheel.itemHeight;
                // Without looping, scrollOffset is kept between -initPosition * itemHeight and
                // (itemsCount - 1 - initPosition) * itemHeight; e.g. itemHeight 50, initPosition 2
                // and 10 items give -100 to 350.
                float minOffset = ((float) (-this.wheel.initPosition)) * itemHeight;
                float itemsCount = ((float) (this.wheel.getItemsCount() - 1));
                WheelView wheelView = this.wheel;
                float rowsAfter = itemsCount - ((float) wheelView.initPosition);
                float maxOffset = itemHeight * rowsAfter;
                // When the offset is within 0.3 of an item past an end, that bound becomes the
                // offset before this step's move, so the check below clamps back to where the step
                // began.
                if (((double) wheelView.scrollOffset) - (((double) itemHeight) * 0.3d) < ((double) minOffset)) {
                    minOffset = (float) (dy + wheelView.scrollOffset);
                } else if (((double) wheelView.scrollOffset) + (((double) itemHeight) * 0.3d) > ((double) maxOffset)) {
                    maxOffset = (float) (dy + wheelView.scrollOffset);
                }
                // bounce back when the scroll passes either end
                if (((float) wheelView.scrollOffset) <= minOffset) {
                    // The reversed speed of 40 brakes to 20 below, so the next run stops and the
                    // smooth scroll settles the wheel.
                    this.velocity = 40.0f;
                    this.wheel.scrollOffset = (int) minOffset;
                } else if (((float) wheelView.scrollOffset) >= maxOffset) {
                    this.wheel.scrollOffset = (int) maxOffset;
                    this.velocity = -40.0f;
                }
            }
            float current = this.velocity;
            // Example: -100 becomes -80 and 100 becomes 80.
            if (current < 0.0f) {
                this.velocity = current + 20.0f;
            } else {
                this.velocity = current - 20.0f;
            }
            // Each step sends WHAT_INVALIDATE_LOOP_VIEW; the stop sends WHAT_SMOOTH_SCROLL once.
            this.wheel.handler.sendEmptyMessage(WheelHandler.WHAT_INVALIDATE_LOOP_VIEW);
            return;
        }
        // The schedule is stopped before the handler is asked to settle the wheel.
        this.wheel.cancelFuture();
        this.wheel.handler.sendEmptyMessage(WheelHandler.WHAT_SMOOTH_SCROLL);
    }
}
