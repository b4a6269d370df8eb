/*
 * Shows a privacy policy in a WebView inside a scroll view and lets the user accept it or leave.
 * onCreate inflates the layout, then initView binds the widgets and loads the policy page through
 * initWebView, and only then does initListener wire the checkbox and the buttons. The checkbox
 * gates the accept button: it switches the button's background, and a tap on the button opens
 * LoginActivity and stores the first-open flag only while the box is checked. The decline button
 * just closes the screen.
 */
package com.evnenex.iot.fit.myapp.privacy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.login.LoginActivity;
import app.web.WebJsBridge;
import com.evnenex.iot.fit.myapp.utils.MyEvnenexWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class PrivacyActivity extends AppCompatActivity {

    //布局
    private NestedScrollView mScrollProtocol;
    private LinearLayout mLlAgreeOne;
    private CheckBox mCbUpper;
    private TextView mPolicy;
    private Button mBtnOk;
    private WebView mWbWebView;
    private Button mBtnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        initView();
        initListener();
    }


    private void initView() {
        mScrollProtocol = findViewById(R.id.scroll_protocol);
        mLlAgreeOne = findViewById(R.id.ll_agree_one);
        mCbUpper = findViewById(R.id.cb_upper);
        mPolicy = findViewById(R.id.policy);
        mBtnOk = findViewById(R.id.btn_ok);
        mWbWebView = findViewById(R.id.wb_webView);
        mBtnNo = findViewById(R.id.btn_no);
        // The page path is the privacy_http string resource appended to a fixed host and port.
        String url = "https://privacy.example:8003/" + getResources().getString(R.string.privacy_http);
        initWebView(url);
    }

    private void initListener() {
        //checkbox监听
        mCbUpper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the background changes here; the button stays clickable, and its click
                // handler checks the box state itself.
                mBtnOk.setBackground(isChecked ? getResources().getDrawable(R.drawable.privace_button_bg) : getResources().getDrawable(R.drawable.privace_button_bg_normal));
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbUpper.isChecked()) {
                    //已经同意隐私政策，直接跳转登录页面
                    //跳转到登录页面
                    Intent intent = new Intent(PrivacyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // The first-open flag is set to true only on this accepted path; the decline
                    // button leaves it untouched.
                    MyApplication.getSpDeviceTools().setFirstOpenApp(true);
                    finish();
                }
            }
        });
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initWebView(String url) {
        WebSettings webSettings = mWbWebView.getSettings();
        webSettings = mWbWebView.getSettings();
        //禁用js
        webSettings.setJavaScriptEnabled(false);
        //支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // The cache path is the files directory and the package name joined with no separator
        // between them, followed by /cache.
        String appCachePath = getFilesDir() + getPackageName() + "/cache";
        webSettings.setAppCachePath(appCachePath);
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //取消提示保存密码
        webSettings.setSavePassword(false);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //启用DOM Storage API
        webSettings.setDomStorageEnabled(true);
        // #support zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //Webkit内核H5页面的localStorage存储不被清空
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        //禁止加载文件
        webSettings.setAllowFileAccess(false);
        //图片加载阻塞
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, images load automatically; on older versions automatic image loading
            // is turned off.
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // MyEvnenexWebViewClient receives these settings as well as this activity.
        mWbWebView.setWebViewClient(new MyEvnenexWebViewClient(webSettings, this));
        // The bridge object is exposed to page scripts under the name webView.
        mWbWebView.addJavascriptInterface(new WebJsBridge(this), "webView");
        // Two headers go with this first request only: type set to android and version_code set to
        // 9. The map starts with capacity 1 and grows to hold both.
        Map<String, String> extraHeaders = new HashMap<String, String>(1);
        extraHeaders.put("type", "android");
        extraHeaders.put("version_code", String.valueOf(9));
        mWbWebView.loadUrl(url, extraHeaders);

        //WebView的内容滑动与ScrollView嵌套WebView滑动冲突
        mWbWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // On both ACTION_DOWN and ACTION_UP the outer NestedScrollView is asked not to
                // intercept, so the WebView keeps the gesture. Returning false still lets the
                // WebView handle the event itself.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScrollProtocol.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mScrollProtocol.requestDisallowInterceptTouchEvent(true);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

}
