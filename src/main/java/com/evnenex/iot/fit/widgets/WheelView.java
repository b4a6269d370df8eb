/*
 * Draws a picker wheel on a canvas. Its position is initPosition plus a pixel scrollOffset, and
 * the row nearest the centre is the current item. Drags change scrollOffset directly, and flings
 * go through the GestureDetector with WheelFlingListener. When a drag ends, smoothScroll schedules
 * a WheelScrollTask every 10 ms on a single background executor to cover the rest of the distance
 * to the nearest row. future holds that running task, so a new touch, setCurrentItem or another
 * smoothScroll cancels it first. With loop on, indices wrap around the item count; otherwise they
 * stay within the adapter's range.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.dialog.WheelAdapter;
import app.dialog.WheelFlingListener;
import app.dialog.WheelScrollTask;
import app.wheel.WheelHandler;
import listener.MinuteListener;

/**
 * A vertical picker wheel: shows the adapter's items around the selected one, scrolls by drag and
 * fling, settles on the nearest item and then tells onItemSelectedListener.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    public enum ACTION { CLICK, FLING, DAGGLE }

    /**
     * Rows shown at once; the measured height is this many rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    public WheelHandler handler = new WheelHandler(this);
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public WheelAdapter adapter;
    public MinuteListener onItemSelectedListener;
    public boolean loop = true;
    public int initPosition;
    /**
     * Pixels scrolled away from initPosition; positive values move toward later items.
     */
    public int scrollOffset;
    public float itemHeight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    /** Size in sp; the row height follows it. */
    public final void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        // Rows are twice the text height: 18sp at scaled density 2 gives 36px text, 72px rows and
        // a 360px view.
        itemHeight = paint.getTextSize() * 2f;
        requestLayout();
    }

    public final void setOnItemSelectedListener(MinuteListener listener) {
        onItemSelectedListener = listener;
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int index) {
        cancelFuture();
        initPosition = index;
        // Resetting the offset makes index the exact centre item.
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // With initPosition 3, rows of 72px and scrollOffset 100, round(1.39) = 1, so index is 4.
        int index = initPosition + Math.round(scrollOffset / itemHeight);
        if (loop) {
            // The double modulo wraps negatives too: -1 with 10 items gives (-1 + 10) % 10 = 9.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Scrolls the rest of the way to the nearest item; the task then reports the selection. */
    public final void smoothScroll(ACTION action) {
        cancelFuture();
        // Offset within the current row, kept in 0..itemHeight even for negative scrolls: -30 with
        // 72px rows gives 42.
        float rest = ((scrollOffset % itemHeight) + itemHeight) % itemHeight;
        // Past half a row it moves forward by the remainder, otherwise back: rest 42 > 36 gives
        // +30, and rest 20 gives -20.
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        int first = Math.round(scrollOffset / itemHeight);
        float shift = scrollOffset - first * itemHeight;
        // Draws one extra row beyond each edge, rows -3..3, so partly visible rows show while
        // scrolling.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = initPosition + first + row;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // shift slides rows between whole positions. The ascent and descent term centres the
            // text vertically on the row's line.
            float y = centerY + row * itemHeight - shift;
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector takes the event, as for a fling, the manual drag handling is skipped.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y is used; moving the finger up gives a positive dy, which scrolls
                // toward later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                scrollOffset += (int) dy;
                if (!loop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Without looping the offset stays between the first and last items:
                    // initPosition 2, 5 items and 72px rows allow -144..144.
                    scrollOffset = (int) Math.max(top, Math.min(bottom, scrollOffset));
                }
                invalidate();
                break;
            default:
                // Any other action, including up and cancel, snaps to the nearest row.
                smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }
}
