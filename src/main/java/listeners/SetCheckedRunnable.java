/*
 * Brings the call screen's switch to a given checked state through setCheckedNoEvent, and does
 * nothing when the switch already matches.
 */
package listeners;

import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;

public final class SetCheckedRunnable implements Runnable {

    public final boolean checkedState;
    public final WatchPhoneCallActivity activity;

    /**
     * @param activity phone activity
     * @param checkedState phone call check state
     */
    public SetCheckedRunnable(WatchPhoneCallActivity activity, boolean checkedState) {
        super();
        this.activity = activity;
        this.checkedState = checkedState;
    }

    @Override
    public void run() {
        // Comparing first skips the call whenever the switch already shows the wanted state.
        if (activity.callSwitch.isChecked() != this.checkedState) {
            activity.callSwitch.setCheckedNoEvent(checkedState);
        }
    }

}
