/*
 * Decodes an image bundled in the app's assets into a Bitmap.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class AssetBitmaps {
    public static final int               ZERO     = 0;

    static {
        String separator = File.separator;
    }

    /**
     * Returns null when the asset can't be opened, because the IOException is caught here, and
     * also when BitmapFactory can't decode the bytes.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = assetManager.open(assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
