/*
 * Spaces items in a two-column grid. getItemOffsets uses the item's adapter position to find its
 * column and splits the horizontal spacing so columns get equal share. It adds verticalSpacing
 * above each item past the first row.
 */
package com.evnenex.iot.fit.ui.sport;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    /**
     * Fixed at 2 and not set by the constructor, so it must match the grid's column count.
     */
    public int spanCount = 2;    // 列数
    public int verticalSpacing;

    public GridSpaceItemDecoration ( int verticalSpacing, int spacing ) {
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets ( @NonNull Rect outRect, @NonNull View view,
                                 @NonNull RecyclerView parent, @NonNull RecyclerView.State state ) {
        //获取view 在adapter中的位置
        int itemPosition = parent.getChildAdapterPosition(view);
        //所在列
        int column = itemPosition % spanCount;
        // Worked example with spacing 20: column 0 gets left 0 and right 20 − 10 = 10; column 1
        // gets left 10 and right 20 − 20 = 0, so the gap between columns is 20 and the outer edges
        // get none.
        outRect.left = column * spacing / spanCount; // column * (1f / spanCount) * spacing
        outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

        //没有计算头部间距 第一行之后才加顶部间距
        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing;// item top
        }
    }
}
