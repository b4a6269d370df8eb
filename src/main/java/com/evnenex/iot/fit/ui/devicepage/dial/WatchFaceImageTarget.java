/*
 * Glide target for the bitmap chosen as the AI watch face background. When the load finishes, it
 * takes a new file name from the fragment and writes the bitmap into the app's external
 * ImageWatchFace directory. It then stores that path in the fragment's state.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WatchFaceImageTarget extends CustomTarget<Bitmap> {

    public final  AIWatchFaceFragment fragment;
    public WatchFaceImageTarget(AIWatchFaceFragment fragment) {
        this.fragment = fragment;
    }

    // Saves the loaded bitmap as the watch face background and publishes its path
    @Override
    public final void onResourceReady(@NonNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = res;
        fragment.bgFileName = fragment.createImageName();
        // getExternalFilesDir returns null when external storage is unavailable, and this line
        // would then throw a NullPointerException.
        String path = fragment.getContext().getExternalFilesDir("ImageWatchFace").getAbsolutePath() + "/" + fragment.bgFileName;
        fragment.saveBitmap(bitmap, path);
        fragment.aiWatchFaceState.imagePath.set(path);
    }

    /**
     * Nothing to release, because this target keeps no reference to the bitmap after saving it.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
