/*
 * Keeps a temperature screen's six text views and columnar graph in step with a data-state object
 * that has five observable fields. Setting the vm variable stores the state and raises a dirty
 * bit. Each field is registered under its own local slot, so a change comes back through
 * onFieldChange and sets one bit. executeBindings takes and clears those bits, rereads only the
 * fields whose masks match, and pushes the values to the views. Every write to dirtyFlags happens
 * under the instance lock.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.datapage.temperature.TemperatureFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentTemperatureBindingImpl extends FragmentTemperatureBinding {

    /**
     * Shows dataState.maxText and comes from slot 4 of the mapped view array.
     */
    @NonNull
    public final TextView firstLabelView;
    /**
     * Shows dataState.averageText and comes from slot 2.
     */
    @NonNull
    public final TextView firstValueView;
    /**
     * Shows dataState.minText and comes from slot 6.
     */
    @NonNull
    public final TextView fourthLabelView;
    /**
     * One of three views that all show dataState.unitLabel, taken from slot 7.
     */
    @NonNull
    public final TextView fifthValueView;
    /**
     * Also shows dataState.unitLabel and comes from slot 3.
     */
    @NonNull
    public final TextView secondValueView;
    /**
     * Also shows dataState.unitLabel and comes from slot 5.
     */
    @NonNull
    public final TextView thirdValueView;
    /**
     * Bit set of pending changes, laid out in the flag mapping at the end of the class: bits 0x1
     * to 0x10 are the five observable fields, 0x20 is a new data state and 0x40 is a full
     * invalidation. It starts at -1, but the constructor's invalidateAll call replaces that with
     * 0x40 before any binding runs.
     */
    public long dirtyFlags = -1L;

    public FragmentTemperatureBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the inflated view tree and collects the tagged views into an array of
        // 8 slots, indexes 0 to 7, which the private constructor then unpacks. The two nulls mean
        // there are no included layouts and no views to reach by id.
        this(component, view, mapBindings(component, view, 8, null, null));
    }

    private FragmentTemperatureBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the graph, which the superclass stores as graphView; slot 0 is the root
        // scroll view.
        super(component, view, (VerticalColumnarGraphView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.firstLabelView = (TextView) bindings[4];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the view's tag free afterwards.
        this.firstLabelView.setTag(null);
        this.firstValueView = (TextView) bindings[2];
        this.firstValueView.setTag(null);
        this.fifthValueView = (TextView) bindings[7];
        this.fifthValueView.setTag(null);
        this.fourthLabelView = (TextView) bindings[6];
        this.fourthLabelView.setTag(null);
        this.graphView.setTag(null);
        this.secondValueView = (TextView) bindings[3];
        this.secondValueView.setTag(null);
        this.thirdValueView = (TextView) bindings[5];
        this.thirdValueView.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then schedules the first
        // pass, so every view is set once even before a state is given; with a null state each
        // text is set to null and the graph is bound with null.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mDataState = (TemperatureFragment.DataState) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            // A false result tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStateMaxText((State) object, fieldId);
            case 1 :
                return onChangeDataStateAverageText((State) object, fieldId);
            case 2 :
                return onChangeDataStateUnitLabel((State) object, fieldId);
            case 3 :
                return onChangeDataStateMinText((State) object, fieldId);
            case 4 :
                return onChangeDataStateChartData((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. A report for any narrower property id is
     * ignored and returns false.
     */
    private boolean onChangeDataStateMaxText(State DataStateMaxText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the max-text handler, applied to bit 0x2.
     */
    private boolean onChangeDataStateAverageText(State DataStateAverageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateUnitLabel(State DataStateUnitLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateMinText(State DataStateMinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the chart bit 0x10.
     */
    private boolean onChangeDataStateChartData(State DataStateChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataStateMaxText = null;
        String dataStateAverageText = null;
        String dataStateUnitLabel = null;
        String dataStateMinText = null;
        TemperatureFragment.DataState dataState = this.mDataState;
        AxisLabels dataStateChartData = null;

        // 0x7f covers every defined bit; if none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means maxText (0x1), a new state (0x20) or a full invalidation (0x40). For
            // example, if only maxText changed, the flags are 0x1: this block runs, while the
            // masks 0x62, 0x64, 0x68 and 0x70 all test zero, so only firstLabelView is reset.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField maxTextField = null;
                    if (dataState != null) {
                        maxTextField = dataState.maxText;
                    }
                    // Registers slot 0 on the current field, which moves the listener when the
                    // state object was replaced; with a null state the slot is registered to null
                    // and the text becomes null.
                    updateRegistration(0, maxTextField);
                    if (maxTextField != null) {
                        dataStateMaxText = (String) maxTextField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField averageTextField = null;
                    if (dataState != null) {
                        averageTextField = dataState.averageText;
                    }
                    updateRegistration(1, averageTextField);
                    if (averageTextField != null) {
                        dataStateAverageText = (String) averageTextField.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField unitLabelField = null;
                    if (dataState != null) {
                        unitLabelField = dataState.unitLabel;
                    }
                    updateRegistration(2, unitLabelField);
                    if (unitLabelField != null) {
                        dataStateUnitLabel = (String) unitLabelField.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField minTextField = null;
                    if (dataState != null) {
                        minTextField = dataState.minText;
                    }
                    updateRegistration(3, minTextField);
                    if (minTextField != null) {
                        dataStateMinText = (String) minTextField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField chartDataField = null;
                    if (dataState != null) {
                        chartDataField = dataState.chartData;
                    }
                    updateRegistration(4, chartDataField);
                    if (chartDataField != null) {
                        // The chart value is cast to AxisLabels. A null state or field leaves it
                        // null, and the graph is then bound with null.
                        dataStateChartData = (AxisLabels) chartDataField.get();
                    }
            }
        }
        // The setters run after all reads, each guarded by the same mask as its read, so a view is
        // touched only when its source was reread. firstValueView receives the average text.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.firstValueView, dataStateAverageText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // unitLabel is written into three views at once.
            TextViewBindingAdapter.setText(this.fifthValueView, dataStateUnitLabel);
            TextViewBindingAdapter.setText(this.secondValueView, dataStateUnitLabel);
            TextViewBindingAdapter.setText(this.thirdValueView, dataStateUnitLabel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // firstLabelView receives the max text.
            TextViewBindingAdapter.setText(this.firstLabelView, dataStateMaxText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // fourthLabelView receives the min text.
            TextViewBindingAdapter.setText(this.fourthLabelView, dataStateMinText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The graph is drawn through the app's binding adapter, not through a TextView setter.
            ViewBindingAdapters.bindColumnarGraph(this.graphView, dataStateChartData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataState.maxText
        flag 1 (0x2L): dataState.averageText
        flag 2 (0x4L): dataState.unitLabel
        flag 3 (0x8L): dataState.minText
        flag 4 (0x10L): dataState.chartData
        flag 5 (0x20L): dataState
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
