/*
 * Holds only the displaying activity, fixed at construction, and declares no methods of its own.
 */
package app.web;

import android.app.Activity;

/** The object the web pages reach as "webView"; it holds the screen that shows them. */
public class WebJsBridge {
    public final Activity activity;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }
}
