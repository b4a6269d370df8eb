/*
 * Horizontal progress bar drawn as two flat rectangles clipped to one rounded rectangle, with no
 * text. From the left padding up to the progress position it is filled with backgroundColor, and
 * the rest uses progressColor. initAttributes fills the colors and sizes, and the constructor
 * copies the text size into the paint before measuring reads it. Measuring uses a 200dp default
 * width and a height fitted to the text line and bar heights plus padding. Drawing translates the
 * canvas to the vertical center so the rectangles' y ranges straddle it.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.evnenex.iot.fit.R;

public class CustomHorizontalProgresNoNum extends ProgressBar {




    public int textColor;
    public int textSize;
    public int progressColor;
    public int backgroundColor;
    public Paint paint = new Paint();
    public int progressHeight;
    public int backgroundHeight;
    /**
     * Each corner takes an x and a y radius, hence eight values of 15 px.
     */
    public float[] cornerRadii = new float[]{15,15,15,15,15,15,15,15};//左上，右上，右下，左下
    public Path clipPath;


    public CustomHorizontalProgresNoNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        clipPath = new Path();

    }


    /**
     * Truncates toward zero; at density 2, 10dp gives 20.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgresStyle);
        progressColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_progressValueColor, 0xFFD3D6DA);
        backgroundColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_progressBgColor, 0xFFFC00D1);
        backgroundHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_progressBgHeight, dpToPx(getContext(), 10));
        progressHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_progressValueHeight, dpToPx(getContext(), 10));
        textColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_progressTextColor, 0xFFD3D6DA);
        // The 10sp fallback is converted to px with the display's scaled density, then cast to
        // int.
        textSize = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_progressTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
        ta.getDimension(R.styleable.CustomHorizontalProgresStyle_progressTextOffset, 10);
        ta.recycle();
    }


    /**
     * Outside EXACTLY, the tallest of the text line height (descent minus ascent) and the two bar
     * heights, plus vertical padding, capped under AT_MOST.
     */
    public int measureHeight(int measureSpec) {
        int ret;
        int mode = MeasureSpec.getMode(measureSpec);
        int sizeHeight = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            ret = sizeHeight;
        } else {
            int textHeight = (int) (paint.descent() - paint.ascent());
            ret = Math.max(textHeight, Math.max(backgroundHeight, progressHeight));
            ret += getPaddingTop();
            ret += getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                ret = Math.min(ret, sizeHeight);
            }
        }
        return ret;
    }

    public int measureWidth(int measureSpec) {
        int ret;
        int mode = MeasureSpec.getMode(measureSpec);
        int sizeWidth = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            ret = sizeWidth;
        } else {
            // Fallback width of 200dp, capped under AT_MOST.
            ret = dpToPx(getContext(), 200);
            if (mode == MeasureSpec.AT_MOST) {
                ret = Math.min(ret, sizeWidth);
            }
        }
        return ret;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Progress 30 of max 100 on a 300 px track gives ratio 0.3 and progressX 90.
        float radio = 1.0f * getProgress() / getMax();
        float progressX = radio * (getWidth() - getPaddingLeft() - getPaddingRight());
        float startX = 0;
        int v = getHeight() / 2;
        // Moves the origin to the vertical middle, so y ranges from minus half to plus half a bar
        // height are centered.
        canvas.translate(startX, v);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(getPaddingLeft(), getPaddingTop() - backgroundHeight / 2, (getWidth() - getPaddingLeft() - getPaddingRight()), backgroundHeight / 2), cornerRadii, Path.Direction.CW);
        // The clip gives both rectangles rounded ends, which is why they are drawn with zero
        // corner radius.
        canvas.clipPath(clipPath);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(backgroundHeight);
        canvas.drawRoundRect(new RectF(getPaddingLeft(), getPaddingTop() - backgroundHeight / 2, (int) progressX, backgroundHeight / 2),0,0, paint);

        // Skipped when progress fills the whole track width.
        if (progressX < (getWidth() - getPaddingLeft() - getPaddingRight())) {
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressHeight);
            // Starts 15 px before progressX, so the two parts overlap instead of leaving a gap.
            canvas.drawRoundRect(new RectF(progressX-15, getPaddingTop() - progressHeight / 2, (getWidth() - getPaddingLeft() - getPaddingRight()), progressHeight / 2),0,0, paint);
        }

        // Restores the canvas state saved above, removing the translation and the clip.
        canvas.restore();
    }


    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's result is replaced right after by this view's own width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
