/*
 * Glide target for the AI image. When the bitmap is ready it is written to a file named ai_ plus
 * the current milliseconds, and what that save returns is set on the request's replyResult.
 */
package app.request.handler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BitmapUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;

/** Saves the AI service's image on the phone and hands its path to the request as the reply. */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final AIWatchFaceRequest request;

    public BitmapTarget(AIWatchFaceRequest request) {
        this.request = request;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The millisecond timestamp in the name keeps successive saves apart.
        request.replyResult.setValue(BitmapUtils.saveBitmapToFile(bitmap, "ai_" + System.currentTimeMillis()));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
