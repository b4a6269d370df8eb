/*
 * Glide-backed image loader for the UCrop cropper. Previews load into an ImageView at 180 by 180
 * pixels. Bitmaps for cropping are decoded at the requested size and delivered through a
 * GlideBitmapTarget.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

/**
 * UCrop图片加载
 */
public final class GlideUCropImageEngine implements UCropImageEngine {

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(180, 180).into(imageView);
    }

    @Override
    public final void loadImage(Context context, Uri uri, int width, int height, OnCallbackListener<Bitmap> onCallbackListener) {
        // A new target per call keeps each callback tied to its own request.
        Glide.with(context).asBitmap().load(uri).override(width, height).into(new GlideBitmapTarget(onCallbackListener));
    }
}
