/*
 * Abstract holder that keeps the item view it was built with, for subclasses to use.
 */
package com.evnenex.iot.fit.base;

import android.view.View;

public abstract class BaseHolder {
    public View mItemView;

    public BaseHolder(View itemView) {
        mItemView = itemView;
    }
}
