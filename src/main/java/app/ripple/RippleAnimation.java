/*
 * Holds a line's geometry as a midpoint plus the offsets of both end points from it, and a stroke
 * Paint whose alpha the animation fades. Nothing here draws; each animation frame only updates the
 * paint's alpha.
 */
package app.ripple;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public final class RippleAnimation extends Animation {
    public final Paint paint = new Paint();

    public PointF startVector;
    public PointF endVector;
    public PointF midpoint;

    public float fullAlpha = 1.0f;
    public float minAlpha = 0.4f;

    public float phaseOffset;

    public RippleAnimation(PointF start,PointF end, int color, int lineWidth) {
        // For start (0,0) and end (10,4), the midpoint is (5,2), and the offsets are (-5,-2) and
        // (5,2).
        midpoint = new PointF((start.x + end.x) / 2.0f,(start.y + end.y) / 2.0f);
        // Offsets of both end points relative to the midpoint
        startVector = new PointF(start.x - midpoint.x,start.y - midpoint.y);
        endVector = new PointF(end.x - midpoint.x,end.y - midpoint.y);

        paint.setColor(color);
        paint.setStrokeWidth((float) lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void randomizeDelay(int minimumDelay) {
        // Gives a value from 1 to minimumDelay, since nextInt returns 0 to minimumDelay-1. For
        // example, 100 gives 1 to 100. nextInt throws IllegalArgumentException unless minimumDelay
        // is positive.
        this.phaseOffset = -new Random().nextInt(minimumDelay) + minimumDelay;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Alpha falls linearly from fullAlpha at time 0 to minAlpha at time 1. At time 0.5 it is
        // (0.4-1)*0.5+1 = 0.7, which becomes 178 after truncation.
        float alpha = (minAlpha - fullAlpha) * interpolatedTime + fullAlpha;

        paint.setAlpha((int) (alpha * 255.0f));
    }
}
