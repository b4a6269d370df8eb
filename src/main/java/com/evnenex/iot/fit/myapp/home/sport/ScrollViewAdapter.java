/*
 * Adapts a list of strings to BaseScrollViewAdapter: the row count is the list size, and each row
 * is one centred TextView.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnenex.iot.fit.myapp.utils.BaseScrollViewAdapter;

import java.util.List;

/** The target wheel's rows: one centred text per value. */
public class ScrollViewAdapter extends BaseScrollViewAdapter {
    private final Context context;
    /**
     * The caller's list is stored as given, so later changes to it change the rows.
     */
    private final List<String> items;

    public ScrollViewAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new TextView on every call and never reuses convertView, so each row starts
        // with default text styling.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(items.get(position));
        return view;
    }
}
