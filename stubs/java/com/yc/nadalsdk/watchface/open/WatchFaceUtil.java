// Stand-in for the vendor SDK's WatchFaceUtil (vendor AAR not available): the file and image
// helpers the app's connection calls, done with the platform's own file, bitmap and CRC32 classes.
package com.yc.nadalsdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.CRC32;

public class WatchFaceUtil {
    private static WatchFaceUtil instance;
    /** Wait before the next face segment after an unanswered one, in ms (the app's own resend delay). */
    public static final long DELAY_SYNC_WATCH_FACE_DATA_TIME = 20L;

    public static synchronized WatchFaceUtil getInstance() {
        if (instance == null) instance = new WatchFaceUtil();
        return instance;
    }

    public byte[] readBinToByte(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public Bitmap picToBmpSDPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap's pixels as RGB565, two bytes a pixel, low byte first (the platform's RGB_565 layout). */
    public byte[] bmpToRgb565Byte(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] out = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int v = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    public int uteDataCrc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }
}
