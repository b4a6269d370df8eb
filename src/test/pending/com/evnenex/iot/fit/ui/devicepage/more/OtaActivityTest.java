package com.evnenex.iot.fit.ui.devicepage.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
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

// Pending until the knot compiles as a whole. The firmware update page as the device page opens it
// (MoreSettingActivity's OTA row): the server's newer firmware is offered, downloaded and flashed.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
