/*
 * Click listener that calls finish() on the activity it holds; the clicked view is ignored.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

/** The web screen's back button: closes the screen. */
public final class WebCloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public WebCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
