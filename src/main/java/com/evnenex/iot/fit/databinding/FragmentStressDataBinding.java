/*
 * Declares the shared part of the stress data binding: the progress bar, value text and columnar
 * graph views a subclass passes in, and the bindable DataState those views show.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.stress.StressDataFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentStressDataBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final VerticalColumnarGraphView graphView;

    /**
     * Set through setVariable under BR.vm in FragmentStressDataBindingImpl; null is allowed.
     */
    @Bindable
    public StressDataFragment.DataState mDataState;

    public FragmentStressDataBinding(Object _bindingComponent, View _root
        , ProgressBar progressBar
        , TextView valueText
        , VerticalColumnarGraphView graphView
        ) {
        // 12 reserves listener slots for local ids 0 to 11, the twelve observables the
        // implementation registers.
        super(_bindingComponent, _root, 12);
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.graphView = graphView;
    }
}
