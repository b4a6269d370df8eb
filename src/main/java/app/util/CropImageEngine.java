/*
 * Image loader that uCrop uses, backed by Glide: one overload decodes a bitmap capped at maxWidth
 * by maxHeight and delivers it through CropImageCallback, the other loads a URL straight into an
 * ImageView.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

public final class CropImageEngine implements UCropImageEngine {
    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
        Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CropImageCallback(call));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Images are requested at 180 by 180 pixels whatever the ImageView's own size.
        Glide.with(context).load(url).override(180, 180).into(imageView);
    }
}
