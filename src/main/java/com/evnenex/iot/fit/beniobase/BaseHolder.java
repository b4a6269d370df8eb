/*
 * Base view holder that ties one row view to BaseListAdapter, which stores it as the view's tag so
 * the row can be reused.
 */
package com.evnenex.iot.fit.beniobase;

import android.view.View;

public abstract class BaseHolder {

    /**
     * 每个条目维护着一个View对象
     */
    public View mItemView;

    public BaseHolder(View itemView) {
        mItemView = itemView;
    }

}
