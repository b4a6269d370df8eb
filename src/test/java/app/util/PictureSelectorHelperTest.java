/*
 * Checks PictureSelectorHelper.CompressFileEngineImpl on a real JPEG and on an empty list,
 * collecting each answer by source path. The compress helper polls, because the answers arrive
 * after work off the main looper.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The picked head picture is compressed before upload; each source is answered, failures with null. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PictureSelectorHelperTest {

    private Map<String, String> compress(ArrayList<Uri> sources) throws Exception {
        Map<String, String> results = new HashMap<>();
        new PictureSelectorHelper.CompressFileEngineImpl().onStartCompress(RuntimeEnvironment.getApplication(), sources,
                (source, compressed) -> results.put(source, compressed));
        // Waits at most 100 × 20 ms for one answer per source, and for one answer when the list is
        // empty.
        for (int i = 0; i < 100 && results.size() < Math.max(1, sources.size()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void aLargePictureIsCompressedUnderANewNameAndNoPictureIsAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "head.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 1200 * 1200; i += 7) {
            // Varying colours on every seventh pixel keep the JPEG at quality 100 above 100 KB, so
            // the compressor has something to shrink.
            bitmap.setPixel(i % 1200, i / 1200, 0xFF000000 | i * 40503);
        }
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        assertTrue(picture.length() > 100 * 1024);

        Map<String, String> results = compress(new ArrayList<>(Arrays.asList(Uri.fromFile(picture))));
        // Answers are keyed by the source file's path.
        String compressed = results.get(picture.getPath());
        assertTrue(new File(compressed).getName().matches("CMP_.*\\.jpg"));
        assertTrue(new File(compressed).length() > 0);

        Map<String, String> none = compress(new ArrayList<>());
        // An empty list still gets one answer, whose compressed path is null.
        assertEquals(1, none.size());
        assertNull(none.get(""));
    }
}
