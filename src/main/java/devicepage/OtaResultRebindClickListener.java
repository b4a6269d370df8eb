/*
 * Click listener on the result page that starts a fresh OtaActivity and then finishes the result
 * page.
 */
package devicepage;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.more.OtaResultActivity;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;

/** After a failed update: back to the firmware update page to try again. */
public final class OtaResultRebindClickListener implements View.OnClickListener {
    public final OtaResultActivity activity;

    public OtaResultRebindClickListener(OtaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, OtaActivity.class));
        // The result page is finished after the start, so going back from the new page skips it.
        activity.finish();
    }
}
