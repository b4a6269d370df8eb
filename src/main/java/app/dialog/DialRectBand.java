/*
 * Holds a full-width rectangle plus paint and text settings for one horizontal band. The
 * constructor pins left to 0 and derives bottom as top + rectHeight, e.g. top 100 and rectHeight
 * 40 give y 100 to 140; height is stored separately and does not shape the rect.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class DialRectBand {
    /**
     * Parsed once when the class loads and shared by every band.
     */
    public static final int dividerColor = Color.parseColor("#D6D6D6");
    public Rect rect;
    public String text;
    public int textColor, textSize, height;
    public Paint paint;
    public int top;

    public DialRectBand(int top, int right, int rectHeight, int textSize, int textColor, int height) {
        this.rect = new Rect();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.top = top;
        this.text = null;
        this.textSize = textSize;
        this.textColor = textColor;
        this.height = height;
        this.rect.left = 0;
        this.rect.top = top;
        this.rect.right = right;
        this.rect.bottom = top + rectHeight;
    }
}
