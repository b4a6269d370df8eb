/*
 * Opens the url extra in a full-screen in-app browser, with the title extra in a bar that has a
 * back control. onCreate styles the status bar and configures WebSettings, choosing the cache mode
 * from current connectivity. It then attaches a page client, a chrome client that updates the
 * title and progress bar, and a JS bridge. Finally it loads the page with two extra request
 * headers.
 */
package com.evnenex.iot.fit.ui.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

import java.util.HashMap;

import app.listener.WebCloseClickListener;
import app.web.SafeWebViewClient;
import app.web.TitleProgressChromeClient;
import app.web.WebJsBridge;

public class WebActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public RelativeLayout backButtonLayout;
    /**
     * 当前标题
     */
    public String pageTitle;
    public WebSettings webSettings;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar, so the action bar is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.tab_text_select));
        setTheme(R.style.NoTitleTheme);
        View decorView = window.getDecorView();
        // A light status bar gives dark icons on the coloured bar, and LAYOUT_FULLSCREEN lets
        // content draw under it.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);

        setContentView(R.layout.activity_web);

        String pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.tv_title);
        backButtonLayout = findViewById(R.id.ll_back);
        webView = findViewById(R.id.wv_webView);
        progressBar = findViewById(R.id.progressBar);
        titleView.setText(pageTitle);
        backButtonLayout.setOnClickListener(new WebCloseClickListener(this));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as online only when the active network reports CONNECTED; no service
        // or no active network counts as offline.
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                NetworkInfo.State networkState = info.getState();
                if (networkState == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                }
            }
        }

        if (isConnected) {
            // Online, the normal HTTP cache rules decide.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, cached pages are used even when stale, and the network is tried only when
            // nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits pages to the screen width when they load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new SafeWebViewClient(webSettings, this));
        // The chrome client starts from the intent title and is given the title view and progress
        // bar to update.
        webView.setWebChromeClient(new TitleProgressChromeClient(titleView, progressBar, pageTitle));
        //添加JS通信桥
        webView.addJavascriptInterface(new WebJsBridge(this), "webView");

        // These are sent as extra HTTP headers with this first load only; later navigations inside
        // the page do not carry them.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("type", "android");
        map.put("version_code", String.valueOf(235));
        webView.loadUrl(pageUrl, map);
    }
}
