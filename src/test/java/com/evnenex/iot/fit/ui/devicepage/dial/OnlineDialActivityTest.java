/*
 * Tests the watch-face screen's market and custom tabs and its transfer dialog against a
 * StubServer whose URL reaches the app through the dial.server system property. openFromDeviceTab
 * is the entry path other tests share: it sets a logged-in, bound state, opens MainActivity's
 * Device tab, lays out the rows, clicks the watch-setting row and builds the activity it starts.
 * Transfers are watched through UteBleClient's written frames and finished by feeding the watch's
 * end frame through receive.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.google.common.primitives.Bytes;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.pedometer.dial.DialZipPreInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The watch-face screen, opened as the user opens it: Main page, Device tab, the watch-face row. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDialActivityTest {
    /**
     * Every watch opened here is bound at this address; only the name changes the kind of watch.
     */
    private static final String ADDRESS = "C0:11:22:33:44:66";
    private StubServer server;
    private UteBleClient watch;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("dial.server", server.baseUrl());
        // The client is shared, so tests clear its written list before checking what a transfer
        // sent.
        watch = UteBleClient.getUteBleClient();
    }

    @After
    public void tearDown() {
        System.clearProperty("dial.server");
        server.stop();
    }

    /** Logged in with the named watch bound: the Device tab's watch-face row opens the screen. */
    public static OnlineDialActivity openFromDeviceTab(String deviceName) {
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        // A user bean already set by another test is kept.
        if (AppConfigs.getInstance().getUserBean() == null) {
            AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        }
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceName(deviceName);
        DeviceConfig.getInstance().setDeviceAddress(ADDRESS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DevicePageFragment page = (DevicePageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DevicePageFragment).findFirst().get();
        RecyclerView rows = page.requireView().findViewById(R.id.recyclerView);
        // The layout's app:layoutManager can't be read here: the in-tree androidx.recyclerview.R
        // numbers its attrs apart from the resources this build makes (see the report).
        rows.setLayoutManager(new LinearLayoutManager(main));
        // Lays the rows out 4000 pixels tall so the watch-setting row is bound wherever it sits.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        // Each call pops one started activity, so the empty loop drains them all before the row
        // click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Bluetooth prompt the bound watch asks for
        }
        String title = main.getString(R.string.watch_setting);
        // Clicks the first child of each row titled watch_setting; with no match, next below is
        // null and the test fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title_text)).getText().toString())) {
                row.getChildAt(0).performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineDialActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnlineDialActivity.class, next).setup().get();
    }

    @Test
    public void marketListsFacesDownloadsOneAndSendsItToTheWatch() throws Exception {
        byte[] bin = {1, 2, 3, 4};
        // The id the stub gives the face also names the downloaded file.
        int id = server.addFace("Blue", "", new byte[]{9}, bin, null);
        OnlineDialActivity activity = openFromDeviceTab("Moto Watch 200-0A1B");
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        // Cleared so only the transfer's frames are searched below.
        watch.written.clear();
        GridView grid = activity.findViewById(R.id.xxListView);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        // Clicking the face's picture opens the transfer dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivBiaoPan).performClick();
        WatchTransferDialog dialog = (WatchTransferDialog) ShadowDialog.getLatestDialog();
        // The sync text starts the download and then the transfer to the watch.
        dialog.binding.syncText.performClick();
        waitFor(() -> !watch.written.isEmpty());
        // The download is saved under the external files directory as the id with .bin.
        assertArrayEquals(bin, Files.readAllBytes(activity.getExternalFilesDir(null).toPath().resolve(id + ".bin")));
        // The dialog stays open until the watch's end frame arrives.
        assertTrue(dialog.isShowing());
        // The watch's end frame for the face key (0xAB01) completes the transfer.
        watch.receive(new byte[]{1, (byte) 0xE3, (byte) 0xAB, 1, (byte) 0xFD, 0});
        waitFor(() -> !dialog.isShowing());
        assertTrue(sentWhole(watch.written, bin));
    }

    @Test
    public void progressShowsWholePercentOfTheFileSent() throws Exception {
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        WatchTransferDialog dialog = new WatchTransferDialog(activity, WatchTransferDialog.Status.NotStart, "", "x", "", null);
        dialog.show();
        // Worked example: 37 of 200 is 18.5 percent, shown as a whole 18 in both the text and the
        // bar.
        new WatchTransferDialog.TransferCallback(dialog).onProgress(37, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18%", dialog.binding.syncText.getText().toString());
        assertEquals(18, dialog.binding.progressBar.getProgress());
    }

    @Test
    public void customTabDownloadsAndUnpacksTheServersTemplates() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG inside a zip with one preview.png entry stands for a template.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("preview.png"));
            out.write(png.toByteArray());
        }
        // The template is listed for a 240*280 screen.
        int id = server.addFace("Plain", "240*280", null, null, zip.toByteArray());
        OnlineDialActivity activity = openFromDeviceTab("Watch Lark 2-0A1B");
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        // Unpacked under CustomDial into a folder named for the size, with x for the star, and the
        // id.
        assertTrue(new File(activity.getExternalFilesDir("CustomDial"), "DialCustom_240x280_" + id + "/preview.png").exists());
        assertEquals(String.valueOf(id), ((DialZipPreInfo) grid.getAdapter().getItem(0)).getId());
        // Opened again, the tab shows the unpacked template from the database, with no download.
        OnlineDialActivity again = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        assertEquals(1, ((GridView) again.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void aFailedDownloadGivesTheButtonBack() throws Exception {
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        WatchTransferDialog dialog = new WatchTransferDialog(activity, WatchTransferDialog.Status.NotStart,
                "", "missing", server.baseUrl() + "/files/none", null);
        dialog.show();
        watch.written.clear();
        dialog.binding.syncText.performClick();
        // The button is disabled as soon as the download starts.
        assertFalse(dialog.binding.syncText.isClickable());
        // A failed download puts the status back to NotStart.
        waitFor(() -> dialog.status == WatchTransferDialog.Status.NotStart);
        assertTrue(dialog.binding.syncText.isClickable());
        // Nothing reaches the watch after the failed download.
        assertTrue(watch.written.isEmpty());
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 seconds, then asserts so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** True when the bytes stand whole in the frames the watch received, in order. */
    private static boolean sentWhole(List<byte[]> frames, byte[] part) {
        // Frames are joined with their heads, so the bytes match only where nothing of another
        // frame sits between them.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        frames.forEach(all::writeBytes);
        return Collections.indexOfSubList(Bytes.asList(all.toByteArray()), Bytes.asList(part)) >= 0;
    }
}
