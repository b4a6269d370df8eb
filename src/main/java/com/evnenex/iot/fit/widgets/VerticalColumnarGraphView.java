package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evnenex.datastore.data.bean.ColumnarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the data pages: a grid of rowCount lines labelled with yLabels on the left, one
 * bar per item whose height is its ratio of the plot height, and the x labels under the bars.
 */
public class VerticalColumnarGraphView extends View {
    public String[] xLabels = new String[0];
    public String[] yLabels = new String[0];
    public int lineColor;
    public int textColor;
    public float textSize;
    public int rowCount;
    public int columnWidth;
    public int leftPadding;
    public int topPadding;
    public int bottomPadding;
    public final List<ColumnarItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalColumnarGraphView(Context context) { super(context); }
    public VerticalColumnarGraphView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setItems(List<ColumnarItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - bottomPadding - textSize;
        float plot = Math.max(1, bottom - topPadding);
        int rows = Math.max(1, yLabels.length > 0 ? yLabels.length - 1 : rowCount);
        paint.setTextSize(textSize);
        for (int i = 0; i <= rows; i++) {
            float y = bottom - plot * i / rows;
            paint.setColor(lineColor);
            canvas.drawLine(leftPadding, y, getWidth(), y, paint);
            if (i < yLabels.length) {
                paint.setColor(textColor);
                canvas.drawText(yLabels[i], 0, y, paint);
            }
        }
        if (items.isEmpty()) return;
        float slot = (getWidth() - leftPadding) / (float) items.size();
        float bar = Math.min(slot * 0.6f, columnWidth);
        for (int i = 0; i < items.size(); i++) {
            ColumnarItem item = items.get(i);
            float left = leftPadding + slot * i + (slot - bar) / 2;
            float top = bottom - plot * Math.max(0, Math.min(1, item.getRatio()));
            item.setLeft(left);
            item.setTop(top);
            item.setRight(left + bar);
            item.setBottom(bottom);
            paint.setColor(item.getColor());
            canvas.drawRect(left, top, left + bar, bottom, paint);
            if (i < xLabels.length && xLabels[i] != null) {
                paint.setColor(textColor);
                canvas.drawText(xLabels[i], left, bottom + textSize, paint);
            }
        }
    }
}
