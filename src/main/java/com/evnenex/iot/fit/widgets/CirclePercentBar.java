/*
 * Draws a circular progress ring with a full background track, a gradient arc whose sweep is
 * percent of 360 degrees starting at twelve o'clock, a dot at the arc's start, centered text, and
 * an optional thumb drawable at the arc's leading end. The constructor reads colors and sizes from
 * styled attributes and builds the paints. onMeasure sizes the view and, when a thumb is set,
 * stores the center and radius that onDraw later uses to place it. setPercentData animates percent
 * toward a target and invalidates on each frame.
 */
package com.evnenex.iot.fit.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.SizeUtils;

public class CirclePercentBar extends View {
    public Paint trackPaint;
    public Paint progressPaint;

    /**
     * Ring centerline radius in px; set in onMeasure only when a thumb drawable exists, and read
     * only by setThumbPosition.
     */
    public double radius;
    public double centerX;
    public double centerY;
    public int progressColor;
    public int trackColor;
    /**
     * Expected range is 0 to 100; the arc sweep is percent times 3.6 degrees, so 25 gives 90
     * degrees.
     */
    public float percent = 0;
    public int strokeWidth;
    public int textColor;
    public int textSize;
    /**
     * Distance from the center to the outer edge of the ring, so the default 100dp ring wants a
     * 200dp view.
     */
    public int diameter;
    public RectF arcBounds;
    public Paint textPaint;
    public String text = "　";
    public ValueAnimator animator;
    public Drawable thumbDrawable = null;
    public int gradientStartColor;
    public int gradientEndColor;
    public Rect textBounds;
    public Paint dotPaint;
    /**
     * Top-left corner of the thumb, recomputed on every draw.
     */
    public float thumbX;
    public float thumbY;
    public int thumbHeight;
    public int thumbWidth;
    public Context context;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyle, 0);
        progressColor = array.getColor(R.styleable.CirclePercentBar_arcColor, 0xFF0000);
        trackColor = array.getColor(R.styleable.CirclePercentBar_bgArcColor, 0x333333);
        strokeWidth = array.getDimensionPixelSize(R.styleable.CirclePercentBar_arcWidth, SizeUtils.dp2px(20));
        textColor = array.getColor(R.styleable.CirclePercentBar_centerTextColor, 0x333333);
        textSize = array.getDimensionPixelSize(R.styleable.CirclePercentBar_centerTextSize, SizeUtils.dp2px(20));
        diameter = array.getDimensionPixelSize(R.styleable.CirclePercentBar_diameter, SizeUtils.dp2px(100));
        thumbDrawable = array.getDrawable(R.styleable.CirclePercentBar_circleThumb);
        gradientStartColor = array.getColor(R.styleable.CirclePercentBar_arcStartColor, ContextCompat.getColor(this.context, R.color.colorStart));
        gradientEndColor = array.getColor(R.styleable.CirclePercentBar_arcEndColor, ContextCompat.getColor(this.context, R.color.colorEnd));
        // All values are copied into fields above, so the array can be released here.
        array.recycle();
        if (thumbDrawable != null) {
            thumbHeight = thumbDrawable.getIntrinsicHeight();
            thumbWidth = thumbDrawable.getIntrinsicWidth();
        }
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(gradientStartColor);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        arcBounds = new RectF();
        textBounds = new Rect();
    }

    /**
     * Angle is in radians from the positive x axis, turning clockwise because screen y grows
     * downward; percent 0 gives -90 degrees, so cos 0 and sin -1 place the point at (centerX,
     * centerY - radius), the top of the ring, and half the thumb size is then subtracted to center
     * it there.
     */
    private void setThumbPosition(double progressAngle) {
        double circleX = centerX + radius * Math.cos(progressAngle);
        double circleY = centerY + radius * Math.sin(progressAngle);
        thumbX = (float) (circleX - thumbWidth / 2);
        thumbY = (float) (circleY - thumbHeight / 2);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90 degrees moves arc angle 0 from three o'clock to twelve o'clock, for both
        // the arcs and the sweep gradient.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);
        // Bounds are inset by half the stroke so the stroke's outer edge sits diameter px from the
        // center; with width 200, diameter 100 and stroke 20 the box is 10 to 190, an arc radius
        // of 90.
        arcBounds.set(getWidth() / 2 - diameter + strokeWidth / 2, getHeight() / 2 - diameter + strokeWidth / 2, getWidth() / 2 + diameter - strokeWidth / 2, getHeight() / 2 + diameter - strokeWidth / 2);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // Built on every draw because its center depends on the current view size; colors run from
        // start at angle 0 to end at 360.
        Shader mShader = new SweepGradient(getWidth() / 2, getHeight() / 2, gradientStartColor, gradientEndColor);
        progressPaint.setShader(mShader);
        canvas.drawArc(arcBounds, 0, percent * 360.0F / 100.0F, false, progressPaint);
        // Undo the rotation so the dot, text and thumb use plain view coordinates.
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        // A filled circle with radius half the stroke, placed on the ring centerline at the top
        // where the arc begins.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2 - diameter + strokeWidth / 2, strokeWidth / 2, dotPaint);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Left edge is the center minus half the text width, and the baseline is the center plus
        // half the text height, so the glyphs sit centered.
        canvas.drawText(text, getWidth() / 2 - textBounds.width() / 2, getHeight() / 2 + textBounds.height() / 2, textPaint);
        // The same sweep as the arc, shifted by -90 degrees because this canvas is no longer
        // rotated.
        setThumbPosition(Math.toRadians(percent * 360.0F / 100.0F - 90.0F));
        if (thumbDrawable != null) {
            // Bounds are padded by 5 px on every side, so the thumb is drawn 10 px wider and
            // taller than its intrinsic size.
            thumbDrawable.setBounds((int) thumbX - 5, (int) thumbY - 5, (int) (thumbX + thumbWidth) + 5, (int) (thumbY + thumbHeight) + 5);
            thumbDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode1 = MeasureSpec.getMode(widthMeasureSpec);
        int size1 = MeasureSpec.getSize(widthMeasureSpec);
        // Outside EXACTLY the default is twice diameter, capped by an AT_MOST limit; AT_MOST 150
        // with diameter 100 yields 150.
        if (mode1 != MeasureSpec.EXACTLY) {
            int defaultWidth = diameter * 2;
            if (mode1 == MeasureSpec.AT_MOST) {
                size1 = Math.min(defaultWidth, size1);
            } else {
                size1 = defaultWidth;
            }
        }
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        if (mode2 != MeasureSpec.EXACTLY) {
            int defaultHeight = diameter * 2;
            if (mode2 == MeasureSpec.AT_MOST) {
                size2 = Math.min(defaultHeight, size2);
            } else {
                size2 = defaultHeight;
            }
        }
        setMeasuredDimension(size1, size2);
        if (thumbDrawable != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            centerX = width / 2;
            centerY = height / 2;
            // Matches the arc radius in onDraw, so the thumb rides on the stroke's centerline.
            radius = diameter - strokeWidth / 2;
        }
    }

    public void stopAnimation() {
        if (animator != null) animator.cancel();
    }

    public void setPercentData(final float percent, final String text, TimeInterpolator interpolator) {
        // Cancelling first makes the new animation start from the current, possibly mid-animation,
        // percent.
        stopAnimation();
        animator = ValueAnimator.ofFloat(this.percent, percent);
        if (percent == 0) {
            animator.setDuration(1);
        } else {
            // 20 ms per percentage point, so going from 30 to 80 lasts 1000 ms; a target of 0
            // instead uses 1 ms.
            animator.setDuration((long) (Math.abs(this.percent - percent) * 20));
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float percentDouble = (float) animation.getAnimatedValue();
                // Rounds to one decimal: 33.47 becomes 334.7, then 335, then 33.5.
                CirclePercentBar.this.percent = Math.round(percentDouble * 10) / (float) 10;
                // The new text appears with the first frame rather than at call time.
                CirclePercentBar.this.text = text;
                invalidate();
            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }
}
