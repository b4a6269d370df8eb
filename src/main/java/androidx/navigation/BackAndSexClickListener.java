/*
 * One listener class serves two screens: kind decides which screen target must be and what a click
 * does. Kind 3 highlights the first sex button, plains the other and records the choice, so
 * exactly one button looks selected. Any kind other than 2 or 3 does nothing.
 */
package androidx.navigation;

import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;

/** Click handler by kind: 2 closes the blood-oxygen window page, 3 picks sex 1 on the sex step. */
public final class BackAndSexClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackAndSexClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // target is cast to the screen its kind belongs to, so a listener built with a mismatched
        // kind and target throws ClassCastException on click.
        if (kind == 2) {
            ((OxygenSetTimeActivity) target).finish();
        } else if (kind == 3) {
            SexAndBirthdayActivity activity = (SexAndBirthdayActivity) target;
            activity.sexOneButton.setBackgroundResource(R.drawable.sex_background_line_selector);
            activity.sexOneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_select));
            activity.sexZeroButton.setBackgroundResource(R.drawable.sex_background_line);
            activity.sexZeroButton.setTextColor(activity.getResources().getColor(R.color.tab_text_gray));
            activity.sex = 1;
        }
    }
}
