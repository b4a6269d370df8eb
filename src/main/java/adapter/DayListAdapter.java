/*
 * ArrayAdapter of strings that starts with no items and shows each entry's text in the platform's
 * one-line simple_list_item_1 row.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Rows of the sleep day page's list: the day's awake spans, one "start-end" text each. */
public class DayListAdapter extends ArrayAdapter<String> {
    public DayListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
