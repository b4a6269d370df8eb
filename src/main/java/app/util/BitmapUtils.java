/*
 * Helpers for bitmaps: download and decode from a URL, load into a rounded view through Glide, and
 * write a bitmap to the app's external files directory.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述: 图片加载帮助类
 */
public final class BitmapUtils {

    /**
     * Reads and decodes on the calling thread, so it must not run on the main thread. It returns
     * null if the URL is malformed, reading fails or the data cannot be decoded.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            InputStream input = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The placeholder drawable shows while the image loads or if it fails.
     */
    public static void loadRoundedImage(Context context, String url, RoundedImageView roundedImageView) {
        Glide.with(context).load(url).placeholder(R.drawable.defalut_dial_bg).into(roundedImageView);
    }

    public static String saveBitmapToFile(Bitmap bitmap, String name) {
        String noSubdir = "";
        File file = new File(Utils.getApp().getExternalFilesDir(Utils.getApp().getExternalFilesDir("image/*") == null ? noSubdir : "image/*"), name + "acme.jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when the write failed.
        return file.getAbsolutePath();
    }
}
