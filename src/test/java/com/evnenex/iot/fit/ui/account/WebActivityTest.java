package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnenex.iot.fit.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The agreements page the More screen opens; EvnenexApplication is not in the build yet.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void agreementPageLoadsWithTheAppHeadersAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://service.example:8003/privacy.html").putExtra("title", "Agreement");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.wv_webView);
        assertEquals("https://service.example:8003/privacy.html", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("android", headers.get("type"));
        assertEquals("235", headers.get("version_code"));
        assertEquals("Agreement", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
