/*
 * Click handler that closes its page; the one-argument constructor sets kind to 0.
 */
package brighttime;

import android.app.Activity;
import android.view.View;

/** Back on a device setting page (screen-on time, do-not-disturb, camera): closes it. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity) {
        this(activity, 0);
    }

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only finishes the activity; nothing is stored or sent from here.
        activity.finish();
    }
}
