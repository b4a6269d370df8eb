/*
 * Adds a fixed pixel gap left, right and below every item, and above every item except the one at
 * layout position 0. With spacing 10px, two adjacent rows are 20px apart, while the first row has
 * no top gap.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = spacing; // Here we set the spacing, you can adjust it as per your requirement
        }
    }
}
