// Stand-in for the vendor SDK's PicUtils (vendor AAR not available): reads an unpacked template's
// preview picture.
package com.yc.pedometer.dial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

public class PicUtils {
    private static final PicUtils INSTANCE = new PicUtils();

    public static PicUtils getInstance() { return INSTANCE; }

    /** The folder's first picture by name (preview pictures sort first), or null. */
    public Bitmap getDefaultPreviewSDPath(String folder) {
        File[] files = new File(folder).listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".bmp"));
        if (files == null || files.length == 0) return null;
        Arrays.sort(files);
        return BitmapFactory.decodeFile(files[0].getPath());
    }
}
