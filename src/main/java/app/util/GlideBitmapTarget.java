/*
 * Glide target that hands a loaded bitmap to a UCrop callback and sends null when Glide clears the
 * target. With a null callback, both methods do nothing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GlideBitmapTarget extends CustomTarget {
    public final UCropImageEngine.OnCallbackListener callback;

    public GlideBitmapTarget(UCropImageEngine.OnCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
        // The cast holds because the request is built with asBitmap(), as GlideUCropImageEngine
        // does.
        Bitmap bitmap = (Bitmap) obj;
        UCropImageEngine.OnCallbackListener onCallbackListener = this.callback;
        if (onCallbackListener != null) {
            onCallbackListener.onCall(bitmap);
        }
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
        // After a clear the bitmap may no longer be valid, so the callback is given null instead.
        UCropImageEngine.OnCallbackListener onCallbackListener = this.callback;
        if (onCallbackListener != null) {
            onCallbackListener.onCall(null);
        }
    }
}
