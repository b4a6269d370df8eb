/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text. Focus
 * changes and text changes both call showClearIcon, and a touch released over the right padding
 * area empties the text while the icon shows.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the bounds the drawable already has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setOnFocusChangeListener((v, hasFocus) -> showClearIcon(hasFocus && length() > 0));
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only slot 2, the right one, is swapped.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Focus is checked as well, so text set while unfocused does not show the icon.
        showClearIcon(hasFocus() && text.length() > 0);
    }
}
