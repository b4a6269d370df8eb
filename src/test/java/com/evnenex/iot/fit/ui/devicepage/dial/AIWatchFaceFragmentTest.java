/*
 * Opens the watch-face screen for a Lark 3, moves to its third page and drives the AI fragment's
 * gallery pick, checking that the picture is cut to the watch's aspect ratio. The first test lets
 * ImageWatchFaceActivityTest.playWatch collect the image bytes written to UteBleClient and answer
 * end frames, then reads the size from the sent image header. The second checks that a media store
 * content URI is read as well as a file URI. The watch thread is kept in a field so tearDown can
 * stop it after either test.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The AI page of a Lark 3's watch-face screen: a picture from the gallery, cut to the watch's shape, goes up when the watch asks. */
@RunWith(RobolectricTestRunner.class)
public class AIWatchFaceFragmentTest {
    /**
     * Set by both tests before anything else, which is why tearDown interrupts it without a null
     * check.
     */
    private Thread watchSide;

    @After
    public void tearDown() {
        // Interrupting ends the playWatch loop at its next sleep.
        watchSide.interrupt();
    }

    @Test
    public void galleryPictureIsCutToTheScreenAndSent() throws Exception {
        // Grants the three media read permissions before the album choice is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        UteBleClient watch = UteBleClient.getUteBleClient();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        watchSide = ImageWatchFaceActivityTest.playWatch(watch, image);
        OnlineDialActivity dials = OnlineDialActivityTest.openFromDeviceTab("Watch Lark 3-0A1B");
        // The connection is marked up only after the screen has opened.
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        ((ViewPager) dials.findViewById(R.id.viewPager)).setCurrentItem(2);
        ImageWatchFaceActivityTest.idle();
        // Finds the AI page among the activity's fragments; get() throws if the page was never
        // created.
        AIWatchFaceFragment page = (AIWatchFaceFragment) dials.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AIWatchFaceFragment).findFirst().get();

        // The action icon opens a dialog whose albumon row starts the gallery pick intent.
        page.requireView().findViewById(R.id.action_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.albumon).performClick();
        Intent pick = shadowOf(dials).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(dials.getCacheDir(), "square.png");
        // a noisy patch in its middle leaves some 50 KB after compression
        Bitmap square = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        // A fixed seed of 1 gives the same noise on every run, so the compressed size stays the
        // same.
        java.util.Random noise = new java.util.Random(1);
        // Fills a 140 by 140 patch from 430 to 570 on both axes; OR with 0xFF000000 keeps each
        // random pixel opaque.
        for (int y = 430; y < 570; y++) for (int x = 430; x < 570; x++) square.setPixel(x, y, 0xFF000000 | noise.nextInt());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file URI back as the picker's result, as the gallery would.
        shadowOf(dials).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageWatchFaceActivityTest.idle();

        // the square is cut at its sides to the watch's 368:448
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the bounds of the saved image, with no pixels decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(page.aiWatchFaceState.imagePath.get(), size);
        // Worked example: keeping the height of 1000 at 368:448 gives 1000 * 368 / 448 = 821.4,
        // cut to 821.
        assertEquals(821, size.outWidth);
        assertEquals(1000, size.outHeight);

        // Tapping title_text starts the upload that playWatch receives.
        page.requireView().findViewById(R.id.title_text).performClick();
        // the whole of it, in some 2,800 packets of 18 bytes, reaches the watch
        ImageWatchFaceActivityTest.waitFor(() -> image.size() > 50_000);
        // The header is little endian, so 16-bit width and height read from the same offsets
        // ImageWatchFaceActivityTest checks.
        ByteBuffer sent = ByteBuffer.wrap(image.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(821, sent.getShort(0x2C + 4));
        assertEquals(1000, sent.getShort(0x2C + 6));
    }

    @Test
    public void galleryPictureGivenAsAContentUriIsCutToTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        UteBleClient watch = UteBleClient.getUteBleClient();
        watchSide = ImageWatchFaceActivityTest.playWatch(watch, new ByteArrayOutputStream());
        OnlineDialActivity dials = OnlineDialActivityTest.openFromDeviceTab("Watch Lark 3-0A1B");
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        ((ViewPager) dials.findViewById(R.id.viewPager)).setCurrentItem(2);
        ImageWatchFaceActivityTest.idle();
        AIWatchFaceFragment page = (AIWatchFaceFragment) dials.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AIWatchFaceFragment).findFirst().get();
        page.requireView().findViewById(R.id.action_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.albumon).performClick();
        Intent pick = shadowOf(dials).getNextStartedActivity();

        // the gallery answers with a media store content URI, not a file path
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A plain 1000 by 1000 picture; only its size matters here.
        Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver returns these PNG bytes when the screen opens the content
        // URI.
        shadowOf(dials.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(dials).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ImageWatchFaceActivityTest.idle();

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // The content URI gives the same cut as a file: 821 by 1000.
        BitmapFactory.decodeFile(page.aiWatchFaceState.imagePath.get(), size);
        assertEquals(821, size.outWidth);
        assertEquals(1000, size.outHeight);
    }
}
