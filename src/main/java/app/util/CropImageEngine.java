package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

public final class CropImageEngine implements UCropImageEngine {
    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
        com.bumptech.glide.k_2<Bitmap> requestBuilder = (com.bumptech.glide.k_2) com.bumptech.glide.b_2.b(context).f(context)
                .i().D(url).h(maxWidth, maxHeight);
        requestBuilder.C(new CropImageCallback(call), requestBuilder);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.b(context).f(context).k(url).h(180, 180)).B(imageView);
    }
}
