/*
 * A click finishes the held activity, which returns the user to the page below; the listener keeps
 * a strong reference to that activity for as long as it lives.
 */
package settings;

import android.app.Activity;
import android.view.View;

/** Back on the message settings page (kind 0) and the temperature window page (kind 1): closes it. */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
