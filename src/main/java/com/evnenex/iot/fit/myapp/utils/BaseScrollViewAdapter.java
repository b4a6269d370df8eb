/*
 * The contract a row wheel reads: getCount bounds the positions, 0 to count - 1, that are passed
 * to getView.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.view.View;
import android.view.ViewGroup;

/** Supplies MyScrollView's rows: how many there are and the view of each. */
public abstract class BaseScrollViewAdapter {

    public abstract int getCount();

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
