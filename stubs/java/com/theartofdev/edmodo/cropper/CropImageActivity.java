// Stand-in for the image cropper library's CropImageActivity (library not served). It has no
// crop window to drag: it takes the largest centred rectangle of the requested aspect ratio,
// scales it to the requested output size (RESIZE_EXACT) and answers with the saved file, as
// the library does when the user accepts the initial crop window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = crop(BitmapFactory.decodeStream(in), options);
            File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                    new CropImage.ActivityResult(source, Uri.fromFile(out))));
        } catch (Exception e) {
            // Any failure, including an image that cannot be decoded, cancels with no error; the
            // library answers with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception
            // instead.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public static Bitmap crop(Bitmap bitmap, CropImageOptions options) {
        Rect rect = cropRect(bitmap.getWidth(), bitmap.getHeight(), options);
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        if (options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_EXACT
                && options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
            return Bitmap.createScaledBitmap(cropped, options.outputRequestWidth, options.outputRequestHeight, true);
        }
        return cropped;
    }

    /** Largest centred rectangle of the fixed aspect ratio, or the whole image. */
    public static Rect cropRect(int width, int height, CropImageOptions options) {
        if (!options.fixAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        // For example, 4000x3000 at 1:1 gives h=4000, which exceeds 3000, so the rectangle is
        // 3000x3000 at left 500, top 0.
        int w = width;
        int h = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
        if (h > height) {
            h = height;
            w = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
