/*
 * Holds one text band whose rectangle spans 0 to width across and offset to offset + height down,
 * kept in step with offset by updateOffset. The constructor calls it with 0 so the rect matches
 * the starting offset.
 */
package app.dialog;

import android.graphics.Paint;
import android.graphics.RectF;

public final class DialTextBand {
    public RectF rect;
    public String text;
    public int textColor, textSize, height;
    public float offset;
    public Paint paint;
    public int width;

    public DialTextBand(float offset, int width, int height, int textSize, int textColor, String text) {
        this.rect = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
        this.text = text;
        updateOffset(0.0f);
    }

    /**
     * Adds delta to offset and rebuilds the whole rect; e.g. offset 50, height 30 and delta -10
     * give top 40 and bottom 70.
     */
    public final void updateOffset(float delta) {
        this.offset = this.offset + delta;
        this.rect.left = 0.0f;
        this.rect.top = this.offset;
        this.rect.right = (float) this.width;
        this.rect.bottom = this.offset + ((float) this.height);
    }
}
