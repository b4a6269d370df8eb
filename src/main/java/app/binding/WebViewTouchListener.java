/*
 * For every touch event except the finger lifting, the web view's parent is told not to intercept,
 * so it cannot steal a drag. On ACTION_UP it may intercept again, and returning false leaves the
 * event to the web view.
 */
package app.binding;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Keeps the scroll view around the privacy page from taking the page's own scroll gestures.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebView webView;

    public WebViewTouchListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        webView.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }
}
