/*
 * Describes one bar of a bar chart: its color, its share of the full height, its bounds and the
 * text shown with it. initRectF copies the bounds into a RectF supplied by the caller, so drawing
 * can reuse one rectangle instead of allocating a new one per bar.
 */
package com.evnenex.datastore.data.bean;

import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

public class ColumnarItem {
    /**
     * 默认颜色红色
     */
    private int color = 0xFFFF0000;

    /**
     * 柱状图占比
     * 0-1之间
     */
    private float ratio;

    /**
     * 左侧位置
     */
    private float left;

    /**
     * 顶点位置
     */
    private float top;

    /**
     * 右侧位置
     */
    private float right;

    /**
     * 底部位置
     */
    private float bottom;

    private String value;

    /**
     * 数值单位
     */
    private String unit;

    private String label;

    private String showTime;

    private int slowTime;

    private int fastTime;

    public float getBottom() {
        return bottom;
    }

    public int getColor() {
        return color;
    }

    public int getFastTime() {
        return fastTime;
    }

    public String getLabel() {
        return label;
    }

    public float getLeft() {
        return left;
    }

    public float getRatio() {
        return ratio;
    }

    public float getRight() {
        return right;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getSlowTime() {
        return slowTime;
    }

    public float getTop() {
        return top;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null rect is ignored. Otherwise the four stored edges are copied in RectF order, so left
     * 10, top 20, right 30 and bottom 100 give a 20 by 80 rectangle.
     */
    public void initRectF(RectF rect) {
        if (rect == null) {
            return;
        }
        rect.set(left, top, right, bottom);
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setFastTime(int fastTime) {
        this.fastTime = fastTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    /**
     * The range annotation is checked by lint only; a value outside 0 to 1 is stored unchanged.
     */
    public void setRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
        this.ratio = ratio;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSlowTime(int slowTime) {
        this.slowTime = slowTime;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Color prints as a signed decimal int, so the default red shows as -65536.
        return "ColumnarItem{" +
                "color=" + color +
                ", ratio=" + ratio +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
