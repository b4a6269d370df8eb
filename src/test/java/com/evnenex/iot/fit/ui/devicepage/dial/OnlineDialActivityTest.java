package com.evnenex.iot.fit.ui.devicepage.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.pedometer.dial.DialZipPreInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

// EvnenexApplication is not in the build yet; a plain Application stands in until it is.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OnlineDialActivityTest {
    private StubServer server;
    /** What the watch received, and the progress it reported. */
    private final List<byte[]> sent = new ArrayList<>();
    private final List<String> progress = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = StubServer.start(0);
        System.setProperty("dial.server", server.baseUrl());
        UteBleClient.initialize(RuntimeEnvironment.getApplication()).connection = watch();
    }

    @After
    public void tearDown() {
        System.clearProperty("dial.server");
        server.stop();
    }

    @Test
    public void marketListsFacesDownloadsOneAndSendsItToTheWatch() throws Exception {
        byte[] bin = {1, 2, 3, 4};
        int id = server.addFace("Blue", "", new byte[]{9}, bin, null);
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.xxListView);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivBiaoPan).performClick();
        WatchTransferDialog dialog = (WatchTransferDialog) ShadowDialog.getLatestDialog();
        dialog.binding.syncText.performClick();
        waitFor(() -> !sent.isEmpty());

        assertArrayEquals(bin, sent.get(0));
        assertArrayEquals(bin, Files.readAllBytes(activity.getExternalFilesDir(null).toPath().resolve(id + ".bin")));
        assertEquals(List.of("18%"), progress);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customTabDownloadsAndUnpacksTheServersTemplates() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("preview.png"));
            out.write(png.toByteArray());
        }
        int id = server.addFace("Plain", "240*280", null, null, zip.toByteArray());
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 1);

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
        dialog.binding.syncText.performClick();
        assertFalse(dialog.binding.syncText.isClickable());
        waitFor(() -> dialog.status == WatchTransferDialog.Status.NotStart);
        assertTrue(dialog.binding.syncText.isClickable());
        assertTrue(sent.isEmpty());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The watch's end of the link: takes the face file and reports 37 of 200, then done. */
    private UteBleConnection watch() {
        return (UteBleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{UteBleConnection.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("uploadWatchFace")) {
                        return null;
                    }
                    WatchFaceFile file = (WatchFaceFile) args[0];
                    FileService.Callback callback = (FileService.Callback) args[1];
                    try {
                        sent.add(Files.readAllBytes(file.getFile().toPath()));
                    } catch (Exception e) {
                        callback.onFail(1, e);
                        return null;
                    }
                    callback.onProgress(37, 200);
                    shadowOf(Looper.getMainLooper()).idle();
                    WatchTransferDialog dialog = (WatchTransferDialog) ShadowDialog.getLatestDialog();
                    progress.add(dialog.binding.syncText.getText().toString());
                    callback.onCompleted();
                    return null;
                });
    }
}
