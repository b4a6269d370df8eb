/*
 * Holds the activity and the optional right-item listener that a title bar's clicks act on.
 */
package handler;

import android.app.Activity;
import android.view.View;

/** Title-bar handler: the back arrow finishes {@link #activity}, the right item runs {@link #rightClickListener}. */
public class BackClickHandler {
    public final Activity activity;
    public final View.OnClickListener rightClickListener;

    public BackClickHandler(Activity activity) {
        // With no right-item action given, rightClickListener is null.
        this(activity, null);
    }

    public BackClickHandler(Activity activity, View.OnClickListener rightClickListener) {
        this.activity = activity;
        this.rightClickListener = rightClickListener;
    }
}
