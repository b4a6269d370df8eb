// Stand-in for the vendor SDK's WatchFaceUtil (vendor AAR not available): the file and image
// helpers the app's connection calls, done with the platform's own file, bitmap and CRC32 classes.
package com.yc.nadalsdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.zip.CRC32;

public class WatchFaceUtil {
    private static WatchFaceUtil instance;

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

    /** The bitmap's pixels as RGB565, two bytes a pixel, in the platform's own RGB_565 layout. */
    public byte[] bmpToRgb565Byte(Bitmap bitmap) {
        Bitmap rgb565 = bitmap.copy(Bitmap.Config.RGB_565, false);
        ByteBuffer buffer = ByteBuffer.allocate(rgb565.getRowBytes() * rgb565.getHeight());
        rgb565.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    public int uteDataCrc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }
}
