/*
 * Decodes an image file into a Bitmap, downsampling when a positive width and height are
 * requested. A first bounds-only decode reads the image size. A sample size is chosen from that
 * size, and a second decode produces the bitmap. A missing file or an OutOfMemoryError yields
 * null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.nadalsdk.log.LogUtils;

import java.io.File;

public final class BitmapLoader {

    public static Bitmap decodeSampledBitmap(File dst, int reqWidth, int reqHeight) {
        LogUtils.i("FragmentMine", "dst--=" + dst + ",exists=" + dst.exists());
        if (!dst.exists())
            return null;

        BitmapFactory.Options options = null;
        // If either requested dimension is zero or negative, options stay null and the full-size
        // image is decoded.
        if (reqWidth > 0 && reqHeight > 0) {

            // 设置inJustDecodeBounds为true后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度，即options.outWidth和options.outHeight。
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(dst.getPath(), options);

            // Calculate inSampleSize
            int minSideLength = Math.min(reqWidth, reqHeight);
            int maxNumOfPixels = reqWidth * reqHeight;
            double width = options.outWidth;
            double height = options.outHeight;
            // lowerBound is the smallest factor that fits the pixel budget. upperBound is the
            // largest factor that keeps both sides at least the shorter requested side. For a
            // 4000x3000 image requested at 400x300, lowerBound is ceil(sqrt(12000000/120000)) = 10
            // and upperBound is min(13, 10) = 10.
            int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height
                    / maxNumOfPixels));
            int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(width / minSideLength),
                    Math.floor(height / minSideLength));

            int initialSize;
            // When the bounds conflict, the larger lowerBound wins; otherwise upperBound is used,
            // giving 10 in the example.
            if (upperBound < lowerBound) {
                // return the larger one when there is no overlapping zone.
                initialSize = lowerBound;
            } else if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
                initialSize = 1;
            } else if (minSideLength == -1) {
                initialSize = lowerBound;
            } else {
                initialSize = upperBound;
            }

            int roundedSize;
            // Sizes up to 8 round up to a power of two (3 becomes 4); larger sizes round up to a
            // multiple of 8 (10 becomes 16).
            if (initialSize <= 8) {
                roundedSize = 1;
                while (roundedSize < initialSize) {
                    roundedSize <<= 1;
                }
            } else {
                roundedSize = (initialSize + 7) / 8 * 8;
            }
            options.inSampleSize = roundedSize;
            // 这里一定要将其设置回false，因为之前我们将其设置成了true
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        try {

            Bitmap bmp = BitmapFactory.decodeFile(dst.getPath(), options);
            LogUtils.i("FragmentMine", "return-1=" + bmp);
            return bmp;

        } catch (OutOfMemoryError e) {
            // Catching OutOfMemoryError turns a failed decode into a null return instead of a
            // crash.
            LogUtils.i("FragmentMine", "OutOfMemoryError--e=" + e);
            e.printStackTrace();
        }
        return null;
    }

}
