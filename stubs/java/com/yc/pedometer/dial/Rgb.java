// Stand-in for the vendor SDK's Rgb helper (vendor AAR not available): bitmap scaling and logging.
package com.yc.pedometer.dial;

import android.graphics.Bitmap;
import android.util.Log;

public class Rgb {
    private static final Rgb INSTANCE = new Rgb();

    public static Rgb getInstance() { return INSTANCE; }

    public Bitmap zoomBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scaleX), Math.round(bitmap.getHeight() * scaleY), true);
    }

    public static void LogD(String msg) { Log.d("Rgb", msg); }
}
