/*
 * Declares the shared part of the temperature binding: the columnar graph view a subclass passes
 * in and the bindable TemperatureFragment.DataState it shows.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.temperature.TemperatureFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentTemperatureBinding extends ViewDataBinding {

    @NonNull
    public final VerticalColumnarGraphView graphView;

    @Bindable
    public TemperatureFragment.DataState mDataState;

    public FragmentTemperatureBinding(Object _bindingComponent, View _root
        , VerticalColumnarGraphView graphView
        ) {
        // 5 reserves listener slots for up to five registered observables.
        super(_bindingComponent, _root, 5);
        this.graphView = graphView;
    }
}
