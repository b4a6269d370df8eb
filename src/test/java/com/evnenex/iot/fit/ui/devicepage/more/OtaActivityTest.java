/*
 * Walks the firmware update flow against a StubServer. setUp starts the server, points the
 * fit.server property and the app's API client at it, and signs in to store a session token. The
 * first test binds a band fixture and has it report its firmware. It then opens OtaActivity by
 * clicking from the Device tab through MoreSettingActivity, and plays the watch's side of the DFU
 * exchange over shadowed GATT until OtaResultActivity is started. The second test checks that an
 * equal version hides the update button and that a failed download is toasted, and both tests poll
 * the main looper through waitFor.
 */
package com.evnenex.iot.fit.ui.devicepage.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.repository.AccountApi;
import com.blankj.utilcode.util.Utils;
import com.evnenex.iot.fit.api.RetrofitUtil;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.tencent.mmkv.MMKV;
import com.yc.pedometer.update.DfuService;

import java.util.Arrays;
import java.util.UUID;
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

import app.bean.ResponseData;
import app.state.BindRoute;
import stubserver.StubServer;

// The firmware update page as the device page opens it (MoreSettingActivity's OTA row): for a bound
// band older than the server's record, the firmware is offered, downloaded and flashed through the
// DFU service (the band's DFU side played over GATT), and the result page opens.
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {
    /**
     * Eight known bytes, so that the image write can be told apart by its content among the GATT
     * writes.
     */
    private static final byte[] FIRMWARE = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * The standard client characteristic configuration descriptor; the DFU service writes it to
     * turn on notifications from the control point.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        // Port 0 lets the server take any free port, and baseUrl then carries the port actually
        // used.
        server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
        // the app builds its API client once per process: it is pointed at this test's server
        AccountApi.instance.retrofitApi = RetrofitUtil.getInstance().initRetrofit(server.baseUrl());
        // The token is stored before any page calls the server; signIn runs against the server
        // started just above.
        com.evnenex.datastore.data.AppConfigs.getInstance().setToken(signIn());
        // the phone's shared storage, where the page keeps the downloaded firmware
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() {
        // Clears the property so that a later test does not reach this stopped server.
        System.clearProperty("fit.server");
        server.stop();
    }

    @Test
    public void aBoundWatchOlderThanTheServersFirmwareIsOfferedItDownloadedAndFlashed() throws Exception {
        // The server's S8 record has number 4, one above the number the band reports below, so an
        // update is offered.
        server.addFirmware("S8", 4, "1.4", "Faster sync", FIRMWARE);
        BluetoothLeService band = BluetoothLeService.getInstance();
        band.deviceName = "Watch S8-55AA";
        band.deviceAddress = "C0:11:22:33:55:AA";
        BindRoute.bind(band.deviceName, band.deviceAddress);
        // the band reports its battery and its firmware: type S8, number 3
        ResponseData answer = new ResponseData();
        answer.battery = 80;
        answer.version = "S8V0003";
        // The answer is delivered as the band's reply before any page opens, so the pages see the
        // battery and firmware from the start.
        band.reportResult(0, 0, answer);

        // Device tab, more settings, firmware update
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        RecyclerView rows = null;
        // Takes the list from whichever fragment is the DevicePageFragment; if none is found, rows
        // stays null and the wait below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DevicePageFragment) rows = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into an effectively final local so that the lambdas can read it.
        RecyclerView list = rows;
        waitFor(() -> list.getChildCount() > 0);
        String more = main.getString(R.string.device_setting_more);
        // Rows are matched by their title text, not by position, and the first child of the
        // matching row gets the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (more.equals(((TextView) row.findViewById(R.id.title_text)).getText().toString())) row.getChildAt(0).performClick();
        }
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started activities without launching them, so each click's intent is
        // taken and built by hand.
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.otaLayout.performClick();
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The OK button turns visible once the server's check has found the newer firmware; the
        // remark shown must be the server's text.
        waitFor(() -> activity.okButton.getVisibility() == View.VISIBLE);
        assertEquals("Faster sync", activity.versionRemarkView.getText().toString());

        activity.okButton.performClick();
        // the file comes down and is handed to the DFU service
        Intent[] dfu = new Intent[1];
        // Intents for other services are skipped until the DfuService one appears; the one-element
        // array lets the lambda keep it.
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && DfuService.class.getName().equals(started.getComponent().getClassName())) dfu[0] = started;
            return dfu[0] != null;
        });
        // The progress text reads 0% before any GATT traffic.
        assertTrue(activity.progressCountView.getText().toString().contains("0%"));

        // the watch's DFU side: its DFU service, whose control point answers each step
        BluetoothGattService dfuService = new BluetoothGattService(UUID.fromString("00001530-1212-efde-1523-785feabcd123"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(UUID.fromString("00001531-1212-efde-1523-785feabcd123"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        dfuService.addCharacteristic(control);
        dfuService.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00001532-1212-efde-1523-785feabcd123"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The DFU service connects to the device at the band's address, and the GATT client it
        // opens shows up in that device's shadow.
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.deviceAddress);
        Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, 1);
        // Waits until the DFU service has opened a GATT client, because the service list can only
        // be added to that client.
        waitFor(() -> !shadowOf(watch).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(watch).getBluetoothGatts().get(0);
        // The DFU service is made discoverable before the link reports connected, so discovery
        // after the connect finds it.
        shadowOf(gatt).addDiscoverableService(dfuService);
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // each write is acknowledged after it returns, as a link does
        BluetoothGattCallback link = shadowOf(gatt).getGattCallback();
        // seen holds the last handled write by reference, so each write is answered once even when
        // it is polled again.
        byte[] seen = null;
        Intent result = null;
        // Each pass checks for the result page, answers the newest write, then sleeps 20 ms and
        // idles the main looper; 500 passes give about ten seconds.
        for (int i = 0; i < 500 && result == null; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && OtaResultActivity.class.getName().equals(next.getComponent().getClassName())) result = next;
            byte[] w = shadowOf(gatt).getLatestWrittenBytes();
            if (w != null && w != seen) {
                seen = w;
                byte[] reply = null;
                // The notification enable write is answered with a descriptor callback, not with a
                // control point notification.
                if (Arrays.equals(w, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    link.onDescriptorWrite(gatt, control.getDescriptor(CCCD), BluetoothGatt.GATT_SUCCESS);
                } else if (w.length == 12) { // the image sizes after start: started
                    reply = new byte[]{0x10, 1, 1};
                } else if (Arrays.equals(w, FIRMWARE)) { // the image: received
                    reply = new byte[]{0x10, 3, 1};
                } else if (Arrays.equals(w, new byte[]{4})) { // validate: valid
                    reply = new byte[]{0x10, 4, 1};
                } else if (Arrays.equals(w, new byte[]{5})) { // activate and reset
                    // After the activate write the watch drops the link instead of replying, as it
                    // does on reset.
                    shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
                }
                // Only the three step answers are sent, each as a notification carrying the new
                // control point value.
                if (reply != null) {
                    control.setValue(reply);
                    link.onCharacteristicChanged(gatt, control, reply);
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result != null);
        // The default false means that a missing success extra fails the test too.
        assertTrue(result.getBooleanExtra("success", false));
        // The result page is also built with this intent, so its setup must run without error.
        Robolectric.buildActivity(OtaResultActivity.class, result).setup();
    }

    @Test
    public void noNewerFirmwareKeepsTheButtonHiddenAndAFailedDownloadIsToasted() throws Exception {
        // The server's number 3 equals the number saved below, so nothing newer is offered.
        server.addFirmware("S8", 3, "1.3", "", new byte[]{1});
        DeviceConfig config = DeviceConfig.getInstance();
        // Type and number are saved straight into DeviceConfig instead of coming from a band
        // report.
        config.saveDeviceConfig(DeviceConfigType.DeviceOtaType, "S8");
        config.saveDeviceConfig(DeviceConfigType.DeviceVersionCode, 3);
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();
        // lastView turning visible marks the check as finished; the OK button must still be gone
        // at that point.
        waitFor(() -> activity.lastView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.okButton.getVisibility());

        // Points the helper at a path the server does not serve, so the click's download fails.
        activity.updateHelper.downloadUrl = server.baseUrl() + "/files/none";
        activity.okButton.performClick();
        String fail = activity.getString(R.string.ota_download_fail);
        // The failure is read from the text of the latest toast.
        waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A third-party sign-in on the server, signed as the app signs; answers the session token. */
    private String signIn() throws Exception {
        // A TreeMap keeps the fields sorted by key both when signParams reads them and when the
        // form is built.
        java.util.TreeMap<String, Object> form = new java.util.TreeMap<>();
        form.put("others", 1);
        form.put("code", "ota-test");
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", app.util.KeyUtils.generateRandomString());
        // The sign is computed once the other four fields are in, and is then sent along with
        // them.
        form.put("sign", app.util.RequestSigner.signParams(form, app.util.KeyUtils.readKeyFromAssets()));
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "public/login").post(body.build()).build()).execute()) {
            // Returns data.token from the JSON reply; a reply without it throws here.
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 passes of 20 ms, about four seconds, idling the main looper each time so that
        // posted work runs.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting once more after the loop turns a timeout into a failure.
        assertTrue(condition.getAsBoolean());
    }
}
