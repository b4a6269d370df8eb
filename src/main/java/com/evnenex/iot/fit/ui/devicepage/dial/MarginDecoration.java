/*
 * Adds a fixed 8 dp gap to the right of every item of a RecyclerView, converted to pixels for the
 * device's density.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** A gap after each widget position in the horizontal list. */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Set for every item, including the last, so the list also ends with this gap; the other
        // sides stay 0.
        outRect.right = SizeUtils.dp2px(8f);
    }
}
