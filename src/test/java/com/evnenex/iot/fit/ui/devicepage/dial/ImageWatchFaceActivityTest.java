/*
 * Tests the Lark 3 photo watch-face screen against UteBleClient, whose written list records the
 * frames the app sends and whose receive injects the watch's frames. playWatch runs a polling
 * thread that collects image payload bytes and echoes each end frame; it is shared with
 * AIWatchFaceFragmentTest along with idle and waitFor. The first test picks a widget position,
 * feeds a gallery pick and a crop result through onActivityResult, syncs, and checks the saved
 * position and the header the watch got. The second checks that a sync with no new picture writes
 * nothing.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Lark 3's photo watch face: the watch tells its screen and widget positions, the picture is cropped to it and sent when the watch asks. */
@RunWith(RobolectricTestRunner.class)
public class ImageWatchFaceActivityTest {
    /**
     * Left null by the test that plays no watch, hence the null check in tearDown.
     */
    private Thread watchSide;

    @After
    public void tearDown() {
        if (watchSide != null) watchSide.interrupt();
    }

    /** The watch: takes the 0xAB02 image payload and answers each payload's 0xFD end frame. */
    static Thread playWatch(UteBleClient watch, ByteArrayOutputStream image) {
        Thread thread = new Thread(() -> {
            // Index of the next written frame to look at, so each frame is handled once.
            int seen = 0;
            try {
                while (true) {
                    Thread.sleep(20);
                    while (seen < watch.written.size()) {
                        byte[] f = watch.written.get(seen++);
                        // Frames of this prefix longer than six bytes carry image bytes;
                        // everything after byte 5 is appended in order.
                        if (f.length > 5 && f[0] == 1 && f[1] == (byte) 0xE3 && f[2] == (byte) 0xAB && f[3] == 2 && f.length != 6) {
                            image.write(f, 5, f.length - 5);
                        } else if (f.length == 6 && f[0] == 1 && f[1] == (byte) 0xE3 && f[4] == (byte) 0xFD) {
                            Thread.sleep(100);
                            // The answer echoes the frame's own bytes 2 and 3, so every payload's
                            // end frame is answered, not only the image's.
                            watch.receive(new byte[]{1, (byte) 0xE3, f[2], f[3], (byte) 0xFD, 0});
                        }
                    }
                }
            } catch (InterruptedException e) {
                // the test is over
            }
        });
        thread.start();
        return thread;
    }

    @Test
    public void pictureCroppedToTheWatchsScreenGoesUpWhenTheWatchAsks() throws Exception {
        UteBleClient watch = UteBleClient.getUteBleClient();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        watchSide = playWatch(watch, image);
        OnlineDialActivity dials = OnlineDialActivityTest.openFromDeviceTab("Watch Lark 3-0A1B");
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        ((ViewPager) dials.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        GridView grid = dials.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Builds the photo face screen from the intent the grid click started.
        ImageWatchFaceActivity face = Robolectric.buildActivity(ImageWatchFaceActivity.class, shadowOf(dials).getNextStartedActivity()).setup().get();

        // the widget goes to position 2
        ImageWatchFacePositionRecyclerAdapter.Holder second = face.positionAdapter.createViewHolder(face.positionRecycler, 0);
        face.positionAdapter.bindViewHolder(second, 1);
        second.itemView.performClick();
        assertEquals(2, face.positionIndex);

        // a picture from the gallery goes to the cropper at the watch's size
        face.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked")));
        Intent crop = shadowOf(face).getNextStartedActivity();
        CropImageOptions options = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        // The cropper is asked for exactly the watch's 368 by 448.
        assertEquals(368, options.outputRequestWidth);
        assertEquals(448, options.outputRequestHeight);
        File cropped = new File(face.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(368, 448, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 203 with the crop result extra returns the cropped file as the new
        // background.
        face.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, Uri.fromFile(cropped))));

        face.findViewById(R.id.tv_sync_watch_face).performClick();
        // the watch took the whole image: the screen marks the background sent
        waitFor(() -> !face.bgChanged);
        // The chosen position is saved once the background is sent.
        assertEquals(2, SPUtil.getInstance().getSetImageWatchFaceSp().getPositionIndex());
        // the image as the watch got it: index 0, then 368 x 448 in its image header
        ByteBuffer sent = ByteBuffer.wrap(image.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Byte 0x09 of the payload is checked to be 0.
        assertEquals(0, sent.get(0x09));
        assertEquals(368, sent.getShort(0x2C + 4));
        assertEquals(448, sent.getShort(0x2C + 6));
    }

    @Test
    public void syncWithNoNewPictureSendsNothing() throws Exception {
        UteBleClient watch = UteBleClient.getUteBleClient();
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        // Built without an intent and with no picture chosen.
        ImageWatchFaceActivity face = Robolectric.buildActivity(ImageWatchFaceActivity.class).setup().get();
        int before = watch.written.size();
        face.findViewById(R.id.tv_sync_watch_face).performClick();
        idle();
        // The sync button is clickable again and the written count didn't move.
        assertTrue(face.binding.syncWatchFaceText.isClickable());
        assertEquals(before, watch.written.size());
    }

    static void idle() {
        // Shared with AIWatchFaceFragmentTest to run the main looper's pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times at 20 ms, about 6 seconds, then asserts so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
