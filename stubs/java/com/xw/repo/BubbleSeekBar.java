// Stand-in for com.xw.repo:bubbleseekbar (not served): a seek bar over min..max in whole steps,
// configured through its ConfigBuilder, telling an OnProgressChangedListener of each change.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /**
     * On build only min, max, progress and the two track colours reach the bar; sectionCount and
     * bubbleColor are stored but never used, and the other setters ignore their argument, whereas
     * the library applies them all.
     */
    public final class ConfigBuilder {
        float min, max, progress;
        int sectionCount = 10, trackColor, secondTrackColor, bubbleColor;

        public ConfigBuilder min(float v) { min = v; return this; }
        public ConfigBuilder max(float v) { max = v; return this; }
        public ConfigBuilder progress(float v) { progress = v; return this; }
        public ConfigBuilder sectionCount(int v) { sectionCount = v; return this; }
        public ConfigBuilder trackColor(int v) { trackColor = v; return this; }
        public ConfigBuilder secondTrackColor(int v) { secondTrackColor = v; return this; }
        public ConfigBuilder thumbColor(int v) { return this; }
        public ConfigBuilder sectionTextColor(int v) { return this; }
        public ConfigBuilder sectionTextSize(int v) { return this; }
        public ConfigBuilder showSectionText() { return this; }
        public ConfigBuilder sectionTextPosition(int v) { return this; }
        public ConfigBuilder showThumbText() { return this; }
        public ConfigBuilder thumbTextColor(int v) { return this; }
        public ConfigBuilder thumbTextSize(int v) { return this; }
        public ConfigBuilder bubbleColor(int v) { bubbleColor = v; return this; }
        public ConfigBuilder bubbleTextSize(int v) { return this; }
        public ConfigBuilder showSectionMark() { return this; }
        public ConfigBuilder seekBySection() { return this; }
        public ConfigBuilder autoAdjustSectionMark() { return this; }

        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            BubbleSeekBar.this.trackColor = trackColor;
            BubbleSeekBar.this.secondTrackColor = secondTrackColor;
            setProgress(progress);
            requestLayout();
        }
    }

    private float min = 0, max = 100, progress;
    private int trackColor, secondTrackColor;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigBuilder getConfigBuilder() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        return builder;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the library labels the section marks from this array.
     */
    public void setCustomSectionTextArray(CustomSectionTextArray array) {
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    /**
     * Ignored, and no bubble is ever drawn, unlike the library.
     */
    public void setBubbleColor(int color) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = max > min ? getWidth() * (progress - min) / (max - min) : 0;
        paint.setStrokeWidth(6);
        paint.setColor(trackColor);
        canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, 12, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        // Any touch anywhere jumps to the touched point, rounded to a whole value, ignoring
        // sections; the library drags from the thumb unless touchToSeek is set. For example, min
        // 0, max 100, width 200, x 50 gives 25.
        float value = min + (max - min) * Math.max(0, Math.min(1, event.getX() / getWidth()));
        progress = Math.round(value);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.getProgressOnActionUp(this, getProgress(), progress);
                listener.getProgressOnFinally(this, getProgress(), progress, true);
            }
        }
        invalidate();
        return true;
    }
}
