/*
 * Declares the graph, a title text view and a bindable SportHistoryState for the sport history
 * screen; the concrete subclass fills these in and keeps the views current.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.state.SportHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentWatchSportHistoryBinding extends ViewDataBinding {

    @NonNull
    public final VerticalColumnarGraphView graphView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public SportHistoryState state;

    public FragmentWatchSportHistoryBinding(Object _bindingComponent, View _root, TextView titleView, VerticalColumnarGraphView graphView) {
        // Reserves four observable-field slots, matching duration, distance, calories and chart
        // data in the concrete binding.
        super(_bindingComponent, _root, 4);
        this.titleView = titleView;
        this.graphView = graphView;
    }
}
