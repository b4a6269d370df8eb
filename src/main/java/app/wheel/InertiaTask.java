/*
 * Runs a fling on a WheelView as repeated timer ticks. Each run moves the wheel's total scroll by
 * velocity/100 pixels and bounds it when wheel.z is false. It then cuts the speed by 20 and asks
 * the wheel's handler to redraw. Once the speed is at most 20, it hands over to a smooth scroll
 * instead.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaTask extends TimerTask {
    public final float initialVelocity;
    public final WheelView wheel;
    public float velocity;


    public InertiaTask(WheelView wv, float initialVelocity) {
        this.wheel = wv;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks that the clamped starting speed has not been taken yet.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    final public void run() {
        // First run: clamp the initial velocity to +/-2000.
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                velocity = initialVelocity > 0 ? 2000F : -2000F;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
            wheel.a();
            wheel.getHandler().sendEmptyMessage(WheelHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // Truncated step: a speed of 2000 moves 20 pixels, and anything under 100 moves 0.
        int i = (int) (velocity / 100F);

        float f = wheel.getTotalScrollY();
        wheel.setTotalScrollY(f - (float) i);
        if (!wheel.z) {
            float itemHeight = wheel.getItemHeight();
            float top = (-wheel.getInitPosition()) * itemHeight;
            float bottom = (wheel.getItemsCount() - 1 - wheel.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that end becomes the position before this step
            // (total plus i), so the clamp below undoes the step.
            if (wheel.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheel.getTotalScrollY() + i;
            } else if (wheel.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheel.getTotalScrollY() + i;
            }

            // Bounce back when scrolled past either end.
            if (wheel.getTotalScrollY() <= top) {
                // A bounce sets plus or minus 40, which the decay below cuts to 20, so the next
                // run stops the fling.
                velocity = 40F;
                wheel.setTotalScrollY((int) top);
            } else if (wheel.getTotalScrollY() >= bottom) {
                wheel.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }
        wheel.getHandler().sendEmptyMessage(WheelHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
