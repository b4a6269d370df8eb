/*
 * Dispatches wheel messages on the handler's thread. Code 2000 starts a FLING smooth scroll, 1000
 * redraws the wheel and 3000 reports the selection. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.evnenex.iot.fit.widgets.WheelView;

import app.dialog.SelectedItemNotifier;

public final class WheelHandler extends Handler {

    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    public final WheelView wheel;

    public WheelHandler(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_SMOOTH_SCROLL:
                wheel.smoothScroll(WheelView.ACTION.FLING);
                break;

            case WHAT_INVALIDATE_LOOP_VIEW:
                wheel.invalidate();
                break;

            case WHAT_ITEM_SELECTED:
                if (wheel.onItemSelectedListener != null) {
                    // The selection is reported 200 ms later through a SelectedItemNotifier, and
                    // only when a listener is set.
                    wheel.postDelayed(new SelectedItemNotifier(wheel), 200L);
                }
                break;
        }
    }
}
