/*
 * Click listener that acts by kind: only kind 2 does anything, opening the blood-oxygen page's
 * end-time picker.
 */
package dialogs;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;

/** Row clicks by kind: 2 opens the end-time picker of the blood-oxygen window. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing, and for kind 2 the target must be an OxygenSetTimeActivity.
        if (kind == 2) {
            ((OxygenSetTimeActivity) target).showTimePicker(1);
        }
    }
}
