/*
 * Base binding for the oxygen day layout. It holds the graph view and the bindable dataState, and
 * asks ViewDataBinding for four local field slots, which the subclass fills with three text fields
 * and the chart.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.oxygen.OxygenDayFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentOxygenDayBinding extends ViewDataBinding {

    @NonNull
    public final VerticalColumnarGraphView graphView;

    @Bindable
    public OxygenDayFragment.DataState dataState;

    public FragmentOxygenDayBinding(Object _bindingComponent, View _root, VerticalColumnarGraphView graphView) {
        super(_bindingComponent, _root, 4);
        this.graphView = graphView;
    }
}
