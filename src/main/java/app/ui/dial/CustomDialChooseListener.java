/*
 * Item handler for the custom-dial choice list: it stores the chosen index on the activity and
 * applies the dial name at that index.
 */
package app.ui.dial;

import android.content.DialogInterface;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.yc.pedometer.dial.Rgb;

public final class CustomDialChooseListener implements DialogInterface.OnClickListener {
    public final CustomDialOneActivity activity;

    public CustomDialChooseListener(CustomDialOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Rgb.LogD("ChooseButton position =" + which);
        activity.selectedIndex = which;
        // which is the clicked list index, so dialNames must be in the same order as the items
        // shown in the dialog.
        activity.applyDial(activity.dialNames[which]);
    }
}
