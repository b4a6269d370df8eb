/*
 * Row click handler that only moves on to the measuring-window screen.
 */
package oxygen;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;

/** Opens the blood-oxygen measuring window page. */
public final class TimePeriodClickListener implements View.OnClickListener {
    public final OxygenSetActivity activity;

    public TimePeriodClickListener(OxygenSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A plain explicit intent with no extras, and no result is requested.
        activity.startActivity(new Intent(activity, OxygenSetTimeActivity.class));
    }
}
