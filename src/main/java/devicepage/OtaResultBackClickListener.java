/*
 * Click listener bound to one OtaResultActivity; it finishes that page, which returns to the page
 * beneath it in the back stack.
 */
package devicepage;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.more.OtaResultActivity;

/** The firmware result page's back button: closes the page. */
public final class OtaResultBackClickListener implements View.OnClickListener {
    public final OtaResultActivity activity;

    public OtaResultBackClickListener(OtaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
