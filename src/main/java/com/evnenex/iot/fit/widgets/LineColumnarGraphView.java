/*
 * Draws a grid and a polyline from the public style fields and the items given to setItems, all in
 * pixels. onDraw first lays out horizontal grid lines from the plot bottom upward, with their axis
 * labels. It then spreads the items evenly across the width, writes columnLabels under them and
 * joins the points that have a value.
 */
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
 * Line chart of the heart-rate day page: a grid of gridLineCount lines labelled with axisLabels on
 * the left, one point per item at its ratio of the plot height, joined in order; items with no
 * value are skipped.
 */
public class LineColumnarGraphView extends View {
    public String[] columnLabels = new String[0];
    public String[] axisLabels = new String[0];
    public int gridColor;
    public int labelColor;
    public float labelTextSize;
    public int gridLineCount;
    public int baseValue;
    public int axisWidth;
    public int horizontalPadding;
    public int verticalPadding;
    public final List<ColumnarItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineColumnarGraphView(Context context) { super(context); }
    public LineColumnarGraphView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setItems(List<ColumnarItem> items) {
        this.items.clear();
        // The items are copied into the view's own list; passing null clears it.
        if (items != null) this.items.addAll(items);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Room for one line of column labels is kept under the plot.
        float bottom = getHeight() - verticalPadding - labelTextSize;
        // At least 1 px, so a view too short for its padding still has a plot height.
        float plot = Math.max(1, bottom - verticalPadding);
        // With axis labels, there is one row fewer than labels, so each label gets a line.
        // Example: height 200, verticalPadding 10 and labelTextSize 20 give bottom 170 and plot
        // 160, and 5 labels give 4 rows with lines at 170, 130, 90, 50 and 10; axisLabels[0] is
        // the bottom one.
        int rows = Math.max(1, axisLabels.length > 0 ? axisLabels.length - 1 : gridLineCount);
        paint.setTextSize(labelTextSize);
        for (int i = 0; i <= rows; i++) {
            float y = bottom - plot * i / rows;
            paint.setColor(gridColor);
            canvas.drawLine(axisWidth, y, getWidth() - horizontalPadding, y, paint);
            if (i < axisLabels.length) {
                paint.setColor(labelColor);
                canvas.drawText(axisLabels[i], 0, y, paint);
            }
        }
        if (items.isEmpty()) return;
        // Each item gets an equal slot and is drawn at its centre. Example: 240 px for 6 items
        // gives 40 px slots, with x at 20, 60, 100 and so on past axisWidth.
        float slot = (getWidth() - axisWidth - horizontalPadding) / (float) items.size();
        float lastX = -1, lastY = 0;
        for (int i = 0; i < items.size(); i++) {
            ColumnarItem item = items.get(i);
            float x = axisWidth + slot * i + slot / 2;
            if (i < columnLabels.length && columnLabels[i] != null) {
                paint.setColor(labelColor);
                canvas.drawText(columnLabels[i], x, bottom + labelTextSize, paint);
            }
            // A skipped item leaves lastX unchanged, so the line runs from the previous point
            // straight over the gap to the next one.
            if (item.getValue() == null || item.getRatio() <= 0) continue;
            // Ratios above 1 are drawn at the top of the plot.
            float y = bottom - plot * Math.min(1, item.getRatio());
            paint.setColor(item.getColor());
            // Radius 4 px, in the item's colour, which also colours the segment leading to it.
            canvas.drawCircle(x, y, 4, paint);
            if (lastX >= 0) canvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }
    }
}
