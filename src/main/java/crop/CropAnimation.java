/*
 * Animates a crop view between two states over 300 ms. Each frame blends the crop window
 * rectangle, eight bound values and nine image matrix values linearly between the start and end
 * fields, then pushes the results into the CropOverlayView and ImageView. Callers must fill the
 * start and end fields before starting, because the class itself never writes them. With fillAfter
 * set the last frame stays, and onAnimationEnd clears the animation from the image view.
 */
package crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropAnimation extends Animation implements AnimationListener {

    public final ImageView imageView;

    public final CropOverlayView cropOverlay;

    public final float[] startBounds = new float[8];

    public final float[] endBounds = new float[8];

    public final RectF startCropRect = new RectF();

    public final RectF endCropRect = new RectF();

    public final float[] startMatrix = new float[9];

    public final float[] endMatrix = new float[9];

    public final RectF currentCropRect = new RectF();

    public final float[] currentBounds = new float[8];

    public final float[] currentMatrix = new float[9];

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        this.setAnimationListener(this);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {

        // interpolatedTime has already passed through the accelerate-decelerate interpolator; a
        // left edge going from 0 to 100 at 0.25 gives 25.
        currentCropRect.left =
                startCropRect.left + ((endCropRect.left - startCropRect.left) * interpolatedTime);
        currentCropRect.top =
                startCropRect.top + ((endCropRect.top - startCropRect.top) * interpolatedTime);
        currentCropRect.right =
                startCropRect.right + ((endCropRect.right - startCropRect.right) * interpolatedTime);
        currentCropRect.bottom =
                startCropRect.bottom
                        + ((endCropRect.bottom - startCropRect.bottom) * interpolatedTime);
        this.cropOverlay.setCropWindowRect(currentCropRect);

        for (int i = 0; i < currentBounds.length; i++) {
            currentBounds[i] = startBounds[i] + ((endBounds[i] - startBounds[i]) * interpolatedTime);
        }
        this.cropOverlay.setBounds(currentBounds, this.imageView.getWidth(), this.imageView.getHeight());

        for (int i = 0; i < currentMatrix.length; i++) {
            currentMatrix[i] = startMatrix[i] + ((endMatrix[i] - startMatrix[i]) * interpolatedTime);
        }
        // The view's own matrix is overwritten and set back, then both views are invalidated so
        // the frame is redrawn.
        Matrix m = this.imageView.getImageMatrix();
        m.setValues(currentMatrix);
        this.imageView.setImageMatrix(m);
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.imageView.clearAnimation();
    }
}
