/*
 * Divides the view's height evenly among the LETTERS rows and draws each letter centred in its own
 * row, so the index stretches to any height. setOnTouchingLetterChangedListener only stores the
 * callback.
 */
package com.evnenex.iot.fit.ui.devicepage.call;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Letter index beside the contact list: draws A-Z and #.
 */
public class SideBar extends View {
    /**
     * Splitting on the empty string yields one string per character, so there are 27 rows.
     */
    public static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("");
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER alignment makes the x given to drawText the middle of the text, so getWidth() / 2
        // centres each letter.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / LETTERS.length;
        // Text is 80 percent of a row's height. Example: at a height of 540, each row is 20 px and
        // the text is 16 px.
        paint.setTextSize(h * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 20 percent of a row above the row's bottom. Example: with 20 px
            // rows, letter 0 is drawn at y 16 and letter 1 at y 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h * 0.2f, paint);
        }
    }
}
