/*
 * Draws a drawable as grid lines below and to the right of each RecyclerView item. The constructor
 * loads the drawable. getItemOffsets reserves the drawable's intrinsic height below every item and
 * its intrinsic width to the right. onDraw then paints a horizontal strip under each attached
 * child, followed by a vertical strip at each child's right edge, both into that reserved space.
 */
package com.evnenex.iot.fit.ui.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Its intrinsic width and height set both the reserved gaps and the stroke thickness.
     */
    public Drawable divider;

    public GridLayoutItemDecoration ( Context context, int drawableResId ) {
        divider = ContextCompat.getDrawable(context,drawableResId);
    }

    @Override
    public final void getItemOffsets ( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
        // The same offsets apply to every item, including those in the last row and last column.
        outRect.bottom = divider.getIntrinsicHeight (  );
        outRect.right = divider.getIntrinsicWidth (  );
    }

    @Override
    public final void onDraw ( Canvas c, RecyclerView parent, RecyclerView.State state ) {
// 画水平方向的分隔线
        int childCount = parent.getChildCount(  );
        for ( int i = 0 ; i < childCount ; i ++){
            View child = parent.getChildAt ( i );
            RecyclerView.LayoutParams params = ( RecyclerView.LayoutParams ) child.getLayoutParams ( );
            // Worked example with zero margins and a 2×2 drawable: a child spanning 0–100
            // horizontally gets a strip from 0 to 102, which also covers the corner under its
            // vertical line.
            int left = child.getLeft (  ) - params.leftMargin;
            int right = params.rightMargin + child.getRight (  )
                    + divider.getIntrinsicWidth (  );
            // The strip starts just past the child's bottom margin and is one drawable-height
            // tall.
            int top = child.getBottom (  ) + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight (  );
            divider.setBounds ( left, top, right, bottom );
            divider.draw ( c );
        }
// 画垂直方向的分隔线
        childCount = parent.getChildCount(  );
        for( int i = 0; i < childCount; i ++){
            View child = parent.getChildAt ( i );
            RecyclerView.LayoutParams params = ( RecyclerView.LayoutParams ) child.getLayoutParams (  );
            // The vertical strip covers only the child's own height plus margins, since the
            // horizontal strip already fills the corner below it.
            int top = child.getTop (  ) - params.topMargin;
            int bottom = child.getBottom (  ) + params.bottomMargin
                    ;
            // Worked example: a child whose right edge is at 100, with no margin and a
            // 2-pixel-wide drawable, gets a strip from 100 to 102.
            int left = params.rightMargin + child.getRight (  );
            int right = left + divider.getIntrinsicWidth (  );
            divider.setBounds ( left, top, right, bottom );
            divider.draw ( c );
        }
    }
}
