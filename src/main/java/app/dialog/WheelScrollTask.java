/*
 * Timer task that scrolls a WheelView with a shrinking step. It stops when the speed runs out or,
 * when not looping, when an end limit is reached. On stopping, it calls cancelFuture and posts
 * WHAT_ITEM_SELECTED; otherwise it posts a redraw message.
 */
package app.dialog;

import app.wheel.WheelHandler;
import com.evnenex.iot.fit.widgets.WheelView;

import java.util.TimerTask;

/**
 * 类功能描述 : 以递减的步长滚动滚轮，速度耗尽或到达边界时停止
 */

public final class WheelScrollTask extends TimerTask {
   public final WheelView wheelView;
    public int initialVelocity;
    public int velocity;
    public int step;

    public WheelScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Sentinel meaning the first run has not yet loaded initialVelocity.
        this.velocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }

        // Example: initial velocity 50 gives steps 5, 4, 4 and velocities 45, 41, 37. Below 10 the
        // step is ±1 until |velocity| ≤ 1.
        step = (int) (velocity * 0.1f);

        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED); // 滚动结束
            return;
        }
        wheelView.scrollOffset += step;

        // 非循环模式下才检查上下边界
        if (!wheelView.loop) {
            float itemHeight = wheelView.itemHeight;
            // Example: 10 items, initPosition 3 and itemHeight 40 give limits of -120 and 240.
            float bottomLimit = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight; // 滚存最下方
            float topLimit = -wheelView.initPosition * itemHeight; // 滚动最上方
            if (wheelView.scrollOffset <= topLimit || wheelView.scrollOffset >= bottomLimit) {
                wheelView.scrollOffset -= step;
                wheelView.cancelFuture();
                wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED);
                return;
            }
        }

        wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_INVALIDATE_LOOP_VIEW); // 继续滚动
        velocity -= step;
    }
}
