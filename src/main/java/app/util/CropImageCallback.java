/*
 * Adapts a Glide load to the callback of uCrop's image engine.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCropImageEngine;

/**
 * Forwards a loaded bitmap to listener, or null when the load is cleared. A null listener drops
 * both.
 */
public final class CropImageCallback extends CustomTarget {
    private final UCropImageEngine.OnCallbackListener listener;

    public CropImageCallback(UCropImageEngine.OnCallbackListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast relies on the request being built with asBitmap(), as CropImageEngine does; any
        // other resource type throws ClassCastException here.
        Bitmap resourceBitmap = (Bitmap) resource;
        if (listener != null) {
            listener.onCall(resourceBitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // A cleared load is reported as null, so the listener has to accept a missing bitmap as
        // well as a loaded one.
        if (listener != null) {
            listener.onCall(null);
        }
    }
}
