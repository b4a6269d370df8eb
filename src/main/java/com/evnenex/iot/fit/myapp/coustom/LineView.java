/*
 * Draws one line through the values in evenly spaced columns, with the x labels along the bottom.
 * setData copies both lists and redraws. onDraw clamps each value between minY and a top taken
 * from maxY or the data, then strokes the joined path. The same paint is then switched to fill to
 * draw the labels.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the old data pages: one point per x label, each value placed between minY and
 * maxY (maxY 0 takes the largest value), the labels under the points.
 */
public class LineView extends View {
    /**
     * minY is the value drawn at the baseline. Both fields start at 0 and have no setter in this
     * class.
     */
    protected float minY;
    protected float maxY;
    private final List<String> xLabels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> xLabels, List<Float> values) {
        this.xLabels.clear();
        this.xLabels.addAll(xLabels);
        this.values.clear();
        this.values.addAll(values);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The longer list decides the column width, so labels and values stay aligned by index
        // even if one list is shorter.
        int count = Math.max(xLabels.size(), values.size());
        if (count == 0) return;
        float textSize = paint.getTextSize();
        float bottom = getHeight() - textSize * 1.5f;
        float top = maxY;
        if (top <= 0) for (Float value : values) top = Math.max(top, value);
        // This keeps top minus minY above zero so the division below is safe; for example, all
        // values 0 with minY 0 give a top of 1.
        if (top <= minY) top = minY + 1;
        float step = getWidth() / (float) count;
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float value = Math.max(minY, Math.min(top, values.get(i)));
            float x = step * i + step / 2;
            // minY maps to bottom and top maps to textSize below the view's top edge. With height
            // 200, textSize 20, minY 0 and top 100, a value of 50 gives y = 170 - 150 * 0.5 = 95.
            float y = bottom - (bottom - textSize) * (value - minY) / (top - minY);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(textSize / 4);
        paint.setColor(Color.parseColor("#2cbae7"));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < xLabels.size(); i++) {
            canvas.drawText(xLabels.get(i), step * i + step / 2, getHeight() - textSize / 3, paint);
        }
    }
}
