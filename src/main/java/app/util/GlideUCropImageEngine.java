package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.k_2;
import com.yalantis.ucrop.UCropImageEngine;

/**
 * UCrop图片加载
 */
public final class GlideUCropImageEngine implements UCropImageEngine {

    @Override
    public final void loadImage(Context context, String str, ImageView imageView) {
        // Previews are always requested at a fixed 180 by 180, whatever the view size.
        k_2 requestBuilder = (k_2) b_2.b(context).f(context).k(str)
                .h(180, 180);
        requestBuilder.B(imageView);
    }

    @Override
    public final void loadImage(Context context, Uri uri, int width, int height, OnCallbackListener<Bitmap> onCallbackListener) {
        // Loads at the caller's width and height, and delivers the result through
        // GlideBitmapTarget, which tolerates a null listener.
        k_2<Bitmap> requestBuilder = (k_2) b_2.b(context).f(context).i().D(uri).h(width, height);
        requestBuilder.C(new GlideBitmapTarget(onCallbackListener), requestBuilder);
    }
}
