/*
 * Draws a bar chart by hand on a canvas. It first draws horizontal grid lines with optional y
 * labels, then one bar per ColumnarItem scaled by its ratio, with x labels under the bars. Labels,
 * paddings and colours come from initCustomUI with a Builder or from the public fields. setColor
 * sets an optional gradient and setItems replaces the data, and both redraw. onDraw also writes
 * each bar's drawn bounds back into its item, so holders of the items can read where a bar
 * appeared after a draw.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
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
    /**
     * Number of grid rows, used only when yLabels is empty.
     */
    public int rowCount;
    /**
     * Upper limit in pixels for a bar's width; narrow slots make bars thinner.
     */
    public int columnWidth;
    public int leftPadding;
    public int topPadding;
    public int bottomPadding;
    public final List<ColumnarItem> items = new ArrayList<>();
    /** Bar gradient from the bottom (start) to the top (end); both 0 leaves each item's color. */
    public int startColor;
    public int endColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalColumnarGraphView(Context context) { super(context); }
    public VerticalColumnarGraphView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The old data pages' axis setup: labels and offsets (left, right, top, bottom). */
    public static class Builder {
        String[] yAxisLabels = new String[0];
        String[] xAxisLabels = new String[0];
        int left, top, bottom;
        boolean kcal;

        public Builder setYAxisLabels(String[] labels) {
            yAxisLabels = labels;
            return this;
        }

        public Builder setXAxisLabels(String[] labels) {
            xAxisLabels = labels;
            return this;
        }

        public Builder setOffset(int left, int right, int top, int bottom) {
            this.left = left;
            this.top = top;
            this.bottom = bottom;
            return this;
        }

        public Builder setKcal(boolean kcal) {
            this.kcal = kcal;
            return this;
        }
    }

    public void initCustomUI(Builder builder) {
        yLabels = builder.yAxisLabels;
        xLabels = builder.xAxisLabels;
        leftPadding = builder.left;
        topPadding = builder.top;
        bottomPadding = builder.bottom;
        lineColor = 0xFFD8D8D8;
        textColor = 0xFF666666;
        columnWidth = 60;
        // 10dp converted to pixels for the screen's density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setItems(List<ColumnarItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The plot's bottom leaves room for the bottom padding plus one text line for the x
        // labels.
        float bottom = getHeight() - bottomPadding - textSize;
        float plot = Math.max(1, bottom - topPadding);
        // With labels there is one grid line per label: 5 labels give 4 rows and 5 lines.
        // Otherwise rowCount is used. The count is never below 1, because it is a divisor below.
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
        // With no items only the grid is drawn.
        if (items.isEmpty()) return;
        // The width right of leftPadding is split evenly: width 760, left 60 and 7 items give slot
        // 100 and bar min(60, 60) = 60, centred with 20 on each side.
        float slot = (getWidth() - leftPadding) / (float) items.size();
        float bar = Math.min(slot * 0.6f, columnWidth);
        for (int i = 0; i < items.size(); i++) {
            ColumnarItem item = items.get(i);
            float left = leftPadding + slot * i + (slot - bar) / 2;
            // The ratio is clamped to 0..1: ratio 0.5 on a 200px plot puts the top 100px above the
            // bottom.
            float top = bottom - plot * Math.max(0, Math.min(1, item.getRatio()));
            item.setLeft(left);
            item.setTop(top);
            item.setRight(left + bar);
            item.setBottom(bottom);
            paint.setColor(item.getColor());
            // A gradient replaces the item's colour when either colour is non-zero. It is cleared
            // after each bar so the labels and the next grid draw stay solid.
            if (startColor != 0 || endColor != 0) {
                paint.setShader(new LinearGradient(0, bottom, 0, top, startColor, endColor, Shader.TileMode.CLAMP));
            }
            canvas.drawRect(left, top, left + bar, bottom, paint);
            paint.setShader(null);
            if (i < xLabels.length && xLabels[i] != null) {
                paint.setColor(textColor);
                // Drawn from the bar's left edge, one text size below the plot's bottom, in the
                // space reserved above.
                canvas.drawText(xLabels[i], left, bottom + textSize, paint);
            }
        }
    }
}
