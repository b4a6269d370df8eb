/*
 * Click handler for the close control of the online-dial screen; it finishes OnlineDialActivity.
 */
package app.ui.dial;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivity;

public final class OnlineDialCloseListener implements View.OnClickListener {
    public final OnlineDialActivity activity;

    public OnlineDialCloseListener(OnlineDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
