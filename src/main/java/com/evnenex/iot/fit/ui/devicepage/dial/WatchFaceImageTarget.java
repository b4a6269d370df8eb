package com.evnenex.iot.fit.ui.devicepage.dial;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WatchFaceImageTarget extends n2.c_2 {

    public final  AIWatchFaceFragment fragment;
    public WatchFaceImageTarget(AIWatchFaceFragment fragment) {
        this.fragment = fragment;
    }

    // Saves the loaded bitmap as the watch face background and publishes its path
    @Override
    public final void d(@NonNull Object res, @Nullable o2.d transition) {
        // The cast requires the load to deliver a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) res;
        fragment.bgFileName = fragment.createImageName();
        String path = fragment.getContext().getExternalFilesDir("ImageWatchFace").getAbsolutePath() + "/" + fragment.bgFileName;
        fragment.saveBitmap(bitmap, path);
        // The path is published only after saveBitmap returns, so observers see it once the file
        // write call has finished.
        fragment.aiWatchFaceState.imagePath.set(path);
    }

    @Override
    public final void c(@Nullable Drawable placeholder) {

    }
}
