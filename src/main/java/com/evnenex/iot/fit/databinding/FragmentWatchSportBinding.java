/*
 * Declares the views and bindable variables of the watch sport screen binding: a columnar graph, a
 * record list and a text view, plus the data state and record adapter that the concrete subclass
 * fills in and reads when it binds.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.adapter.WatchSportRecordAdapter;
import com.evnenex.iot.fit.ui.datapage.sport.WatchSportFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentWatchSportBinding extends ViewDataBinding {

    @NonNull
    public final VerticalColumnarGraphView graphView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView stepsView;

    @Bindable
    public WatchSportFragment.DataState dataState;
    @Bindable
    public WatchSportRecordAdapter recordAdapter;

    public FragmentWatchSportBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView stepsView, VerticalColumnarGraphView graphView) {
        // The 5 reserves five observable-field slots, matching ids 0 to 4 that the concrete
        // binding uses for records, steps, time, calories and chart data.
        super(_bindingComponent, _root, 5);
        this.recyclerView = recyclerView;
        this.stepsView = stepsView;
        this.graphView = graphView;
    }
}
