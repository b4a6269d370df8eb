/*
 * A simpler picker wheel. It is set up with chained calls (lists, fontSize, showCount, select,
 * listener) and then build, which only redraws. It keeps no scroll position: selectedIndex alone
 * decides what is drawn, up to two rows above and below it at a fixed row height. A drag moves
 * selectedIndex by whole rows. The OnWheelViewItemSelectListener given to listener is wrapped as
 * the WheelSelectListener, which is the one that gets called.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A picker wheel over a list of labels: dragging moves the selection a row at a time and each
 * change is told to selectListener.
 */
public class WheelViewEvnenex extends View {

    public interface WheelSelectListener {
        void onWheelSelect(int position);
    }

    public interface OnWheelViewItemSelectListener {
        void onItemSelect(int position);
    }

    public List<String> lists;
    public int itemCount = 5;
    public int selectedIndex;
    /**
     * Default sizes are in pixels, as fontSize's are.
     */
    public float normalTextSize = 40f;
    public float selectedTextSize = 48f;
    public WheelSelectListener selectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelViewEvnenex(Context context) {
        this(context, null);
    }

    public WheelViewEvnenex(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelViewEvnenex lists(List<String> lists) {
        this.lists = lists;
        return this;
    }

    public WheelViewEvnenex fontSize(int size) {
        // Unselected rows get five sixths of the selected size: 48 gives 40.
        normalTextSize = size * 5 / 6f;
        selectedTextSize = size;
        return this;
    }

    public WheelViewEvnenex showCount(int count) {
        itemCount = count;
        return this;
    }

    public WheelViewEvnenex select(int index) {
        selectedIndex = index;
        return this;
    }

    public WheelViewEvnenex listener(OnWheelViewItemSelectListener listener) {
        // The method reference adapts the public listener type to the stored one.
        selectListener = listener::onItemSelect;
        return this;
    }

    public void build() {
        invalidate();
    }

    public String getSelectItem() {
        // Returns null when there is no list or it is empty.
        return lists == null || lists.isEmpty() ? null : lists.get(selectedIndex);
    }

    private float rowHeight() {
        // Twice the selected text size: 48 gives 96px rows and a 480px default height.
        return selectedTextSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always five rows tall, whatever showCount set.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            int row = i - selectedIndex;
            // Only two neighbours on each side are drawn, matching the five-row height.
            if (Math.abs(row) > 2) {
                continue;
            }
            boolean selected = row == 0;
            paint.setTextSize(selected ? selectedTextSize : normalTextSize);
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            // Rows sit a whole rowHeight apart from the centre, with the text centred on each
            // row's line.
            float y = getHeight() / 2f + row * rowHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(lists.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lists == null || lists.isEmpty()) {
            // Returning false lets the gesture go elsewhere when there is nothing to pick.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Counts whole rows dragged since the last step, truncated toward zero: 150px up with
            // 96px rows gives 1. downY then moves to the current point, so the 54px left over is
            // dropped.
            int rows = (int) ((downY - event.getY()) / rowHeight());
            if (rows != 0) {
                downY = event.getY();
                // Clamped to the list. The listener hears only real changes, so dragging past
                // either end reports nothing.
                int index = Math.max(0, Math.min(lists.size() - 1, selectedIndex + rows));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (selectListener != null) {
                        selectListener.onWheelSelect(index);
                    }
                    invalidate();
                }
            }
        }
        return true;
    }
}
