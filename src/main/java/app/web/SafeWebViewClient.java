/*
 * Adds no behaviour: the constructor hands its settings and activity straight to
 * MyEvnenexWebViewClient.
 */
package app.web;

import android.app.Activity;
import android.webkit.WebSettings;

import com.evnenex.iot.fit.myapp.utils.MyEvnenexWebViewClient;

/** The web pages' client: the in-tree MyEvnenexWebViewClient does the work. */
public class SafeWebViewClient extends MyEvnenexWebViewClient {
    public SafeWebViewClient(WebSettings settings, Activity activity) {
        super(settings, activity);
    }
}
