/*
 * Reports the wheel's current item to its onItemSelectedListener, which must be set when this
 * runs.
 */
package app.dialog;

import com.evnenex.iot.fit.widgets.WheelView;

public final class SelectedItemNotifier implements Runnable {
    public final WheelView wheel;

    public SelectedItemNotifier(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final void run() {
        WheelView wheelView = this.wheel;
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
