/*
 * A WebChromeClient that uses page callbacks to drive a progress bar and, when no fixed title was
 * given, the title view.
 */
package app.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Shows the page's load progress, and its own title when the screen was given none. */
public class TitleProgressChromeClient extends WebChromeClient {
    private final TextView titleView;
    private final ProgressBar progressBar;
    private final String pageTitle;

    public TitleProgressChromeClient(TextView titleView, ProgressBar progressBar, String pageTitle) {
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.pageTitle = pageTitle;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar shows while progress is below 100 and is hidden at 100, so 42 shows it and a
        // finished load removes it from the layout.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null or zero-length pageTitle lets the page's own title through; any fixed title takes
        // precedence.
        if (TextUtils.isEmpty(pageTitle)) {
            titleView.setText(title);
        }
    }
}
