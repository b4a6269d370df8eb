/*
 * Battery level icon. It draws a rounded fill bar, an outline with a small terminal cap, and the
 * percentage as text. setProgress stores the level as a fraction between calls and asks for a
 * redraw, and onDraw turns that fraction into the fill width and colour. The text size is fixed in
 * the constructor from the screen size.
 */
package com.evnenex.iot.fit.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ColorUtils;

/**
 * 电量显示
 */


public class BatteryView extends View {

    public Paint fillPaint, strokePaint, textPaint;//画笔
    public float progress = 0.0f;//默认显示的电量

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ColorUtils.getColor(R.color.white));

        //屏幕密度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The size is scaled against a 720 by 1080 reference screen using the smaller ratio. For
        // example, a 1080 by 2340 screen gives 1.5 and about 2.17, so the text size is 18 × 1.5 =
        // 27 px.
        float densityWidth = dm.widthPixels / 720f;
        float densityHeight = dm.heightPixels / 1080f;
        float density = Math.min(densityWidth, densityHeight);//屏幕密度准则，取两种密度中较小的一种。
        float startTextSize = (float) Math.round(18 * density);//文字大小随着屏幕密度改变而改变。
        textPaint.setTextSize(startTextSize);
    }

    public final int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 3, 1 dp is 3 px,
        // 2 dp is 6 px and 0.7 dp is 2 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 重绘方法
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 2 dp are kept back for the outline's right edge and the cap. At density 3, a 100 px wide
        // view gives realWidth 94.
        int realWidth = getWidth() - dpToPx(2); // 按照总宽度减去间隔再计算比例

        int realHeight = getHeight();//图标的实际高度

        // Levels of 30 % and below are drawn in red; anything above that uses the battery colour.
        if (progress > 0.3f) {
            fillPaint.setColor(ColorUtils.getColor(R.color.battery_progress_color));
        } else {
            fillPaint.setColor(Color.RED);
        }

        float currentWidth = realWidth * progress;// 填充图的宽--动态比例
        // The fill spans the progress share of realWidth, minus 1 dp and 0.7 dp on the right. For
        // example, with realWidth 94 at density 3 and progress 0.5, right is 47 − 3 − 2 = 42 px.
        RectF rectF = new RectF(dpToPx(1), // 左
                dpToPx(0), // 上
                currentWidth - dpToPx(1) - dpToPx(0.7f), //右
                realHeight - dpToPx(0) - dpToPx(0.7f)//下
        );

        RectF rectFStroke = new RectF(0, // 左
                0, // 上
                realWidth - dpToPx(1), //右
                realHeight - dpToPx(0)//下
        );

        // The cap is the last 1 dp of realWidth, covering the middle third of the height. For a 30
        // px high view it runs from y 10 to y 20.
        RectF rectFHead = new RectF(realWidth - dpToPx(1), // 左
                realHeight / 3, // 上
                realWidth, //右
                realHeight - realHeight / 3//下
        );
        canvas.drawRoundRect(rectF, dpToPx(2) / 2.0f, dpToPx(2) / 2.0f, fillPaint);
        canvas.drawRoundRect(rectFStroke, dpToPx(2), dpToPx(2), strokePaint);
        canvas.drawRoundRect(rectFHead, dpToPx(2) / 2.0f, dpToPx(2) / 2.0f, strokePaint);


        // The fraction is scaled back to a percent and truncated to an int.
        String str = String.valueOf((int) (progress * 100));//字符串显示格式
        float length = textPaint.measureText(str);
        float textHeight = textPaint.getFontSpacing();
        // The text is centred horizontally over the width less 2 dp, and its baseline is half a
        // line spacing above the bottom, pushed down by 2 dp.
        canvas.drawText(str, (getWidth() - length - dpToPx(2)) / 2, (float) getHeight() - textHeight / 2 + dpToPx(2), textPaint);

    }

    /**
     * @param percent 电量百分比
     */
    synchronized public void setProgress(int percent) {
        // A percent of 45 is stored as 0.45. postInvalidate queues the redraw, so this can be
        // called off the UI thread.
        progress = (float) (percent / 100.0);
        postInvalidate();
    }

}
