package com.evnenex.iot.fit.ui.devicepage.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.repository.AccountApi;
import com.blankj.utilcode.util.Utils;
import com.evnenex.iot.fit.api.RetrofitUtil;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.tencent.mmkv.MMKV;
import com.yc.pedometer.update.DfuService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

// The firmware update page as the device page opens it
// (MoreSettingActivity's OTA row): the server's newer firmware is offered, downloaded and flashed.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
        // the app builds its API client once per process: it is pointed at this test's server
        AccountApi.instance.retrofitApi = RetrofitUtil.getInstance().initRetrofit(server.baseUrl());
        com.evnenex.datastore.data.AppConfigs.getInstance().setToken(signIn());
        // the phone's shared storage, where the page keeps the downloaded firmware
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        DeviceConfig config = DeviceConfig.getInstance();
        config.setDeviceAddress("AA:BB:CC:DD:EE:FF");
        config.setDeviceName("Watch S8");
        config.setDevicePower(80);
        config.saveDeviceConfig(DeviceConfigType.DeviceOtaType, "S8");
        config.saveDeviceConfig(DeviceConfigType.DeviceVersionCode, 3);
    }

    @After
    public void tearDown() {
        System.clearProperty("fit.server");
        server.stop();
    }

    @Test
    public void aNewerFirmwareIsOfferedDownloadedAndFlashed() throws Exception {
        server.addFirmware("S8", 4, "1.4", "Faster sync", new byte[]{1, 2, 3});
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();
        waitFor(() -> activity.okButton.getVisibility() == View.VISIBLE);
        assertEquals("Faster sync", activity.versionRemarkView.getText().toString());

        activity.okButton.performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertTrue(activity.progressCountView.getText().toString().contains("0%"));
    }

    @Test
    public void noNewerFirmwareKeepsTheButtonHiddenAndAFailedDownloadIsToasted() throws Exception {
        server.addFirmware("S8", 3, "1.3", "", new byte[]{1});
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();
        waitFor(() -> activity.lastView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.okButton.getVisibility());

        activity.updateHelper.downloadUrl = server.baseUrl() + "/files/none";
        activity.okButton.performClick();
        String fail = activity.getString(R.string.ota_download_fail);
        waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A third-party sign-in on the server, signed as the app signs; answers the session token. */
    private String signIn() throws Exception {
        java.util.TreeMap<String, Object> form = new java.util.TreeMap<>();
        form.put("others", 1);
        form.put("code", "ota-test");
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", app.util.KeyUtils.generateRandomString());
        form.put("sign", app.util.RequestSigner.signParams(form, app.util.KeyUtils.readKeyFromAssets()));
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "public/login").post(body.build()).build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
