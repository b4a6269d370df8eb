/*
 * Binds the oxygen day layout, where three text views and a columnar graph follow four observable
 * fields of OxygenDayFragment.DataState. A field change arrives through onFieldChange on slots 0
 * to 3 and sets bits 0 to 3 of mDirtyFlags. A new dataState sets bit 4 and a full invalidation
 * sets bit 5. executeBindings then takes the bits, re-reads and re-registers each field whose mask
 * matches, and pushes the values into the views through setText and bindColumnarGraph.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.watch.settings.AxisLabels;

public class FragmentOxygenDayBindingImpl extends FragmentOxygenDayBinding {
    // views
    @NonNull
    public final android.widget.TextView primaryValue;
    @NonNull
    public final android.widget.TextView secondaryValue;
    @NonNull
    public final android.widget.TextView tertiaryValue;
    // data state observable fields
    private static final int DATA_STATE_CHART = 3;
    /**
     * Each constant is both a registration slot and the bit it sets: primary slot 0 (0x1),
     * tertiary 1 (0x2), secondary 2 (0x4) and chart 3 (0x8).
     */
    private static final int DATA_STATE_SECONDARY = 2;
    private static final int DATA_STATE_TERTIARY = 1;
    private static final int DATA_STATE_PRIMARY = 0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then leaves only bit 5.
     */
    public long mDirtyFlags = -1L;

    public FragmentOxygenDayBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns five views: the scroll root at 0, the graph at 1, and the primary,
        // secondary and tertiary text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentOxygenDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.evnenex.iot.fit.widgets.VerticalColumnarGraphView) bindings[1]
        );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.primaryValue = (android.widget.TextView) bindings[2];
        this.primaryValue.setTag(null);
        this.secondaryValue = (android.widget.TextView) bindings[3];
        this.secondaryValue.setTag(null);
        this.tertiaryValue = (android.widget.TextView) bindings[4];
        this.tertiaryValue.setTag(null);
        this.graphView.setTag(null);
        // Tags the root with this binding, then marks a full pass so the first executeBindings
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 5 alone redoes everything, because it is in all four field masks: 0x31, 0x32, 0x34
        // and 0x38.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A new DataState sets bit 4, which every field mask contains, so all four fields are
        // re-read and re-registered against the new object.
        if (BR.vm == variableId) {
            this.dataState = (com.evnenex.iot.fit.ui.datapage.oxygen.OxygenDayFragment.DataState) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        } else {
            // For an unknown id nothing is stored, and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration; an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case DATA_STATE_CHART:
                return onChangeDataStateChart((State<AxisLabels>) object, fieldId);
            case DATA_STATE_SECONDARY:
                return onChangeDataStateSecondary((State<String>) object, fieldId);
            case DATA_STATE_TERTIARY:
                return onChangeDataStateTertiary((State<String>) object, fieldId);
            case DATA_STATE_PRIMARY:
                return onChangeDataStatePrimary((State<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler here reacts only to BR._all and sets the bit equal to its slot. For the chart
     * that is bit 3, so only the graph is rebound.
     */
    private boolean onChangeDataStateChart(State<AxisLabels> dataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStateSecondary(State<String> dataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStateTertiary(State<String> dataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatePrimary(State<String> dataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataStateTertiary = null;
        java.lang.String dataStateSecondaryGet = null;
        com.evnenex.iot.fit.ui.datapage.oxygen.OxygenDayFragment.DataState dataState = this.dataState;
        java.lang.String dataStatePrimaryGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateSecondary = null;
        androidx.databinding.ObservableField<AxisLabels> dataStateChart = null;
        AxisLabels dataStateChartGet = null;
        java.lang.String dataStateTertiaryGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStatePrimary = null;

        // 0x3f includes every bit, so any dirty bit leads into the field reads.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a secondaryValue change sets 0x4. The masks 0x31, 0x32 and 0x38 miss it
            // and 0x34 matches, so only secondaryValue is re-read and only its text view is set.
            if ((dirtyFlags & 0x31L) != 0) {

                if (dataState != null) {
                    // read dataState.primaryValue
                    dataStatePrimary = dataState.primaryValue;
                }
                // Registering slot 0 on the field of the current dataState keeps its listener on
                // the object now bound, and passing null when dataState is null leaves the slot
                // with no field.
                updateRegistration(0, dataStatePrimary);


                if (dataStatePrimary != null) {
                    // read dataState.primaryValue.get()
                    dataStatePrimaryGet = dataStatePrimary.get();
                }
            }
            // Tertiary uses slot 1 and bit 1, and secondary uses slot 2 and bit 2, as their
            // constants say.
            if ((dirtyFlags & 0x32L) != 0) {

                if (dataState != null) {
                    // read dataState.tertiaryValue
                    dataStateTertiary = dataState.tertiaryValue;
                }
                updateRegistration(1, dataStateTertiary);


                if (dataStateTertiary != null) {
                    // read dataState.tertiaryValue.get()
                    dataStateTertiaryGet = dataStateTertiary.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (dataState != null) {
                    // read dataState.secondaryValue
                    dataStateSecondary = dataState.secondaryValue;
                }
                updateRegistration(2, dataStateSecondary);


                if (dataStateSecondary != null) {
                    // read dataState.secondaryValue.get()
                    dataStateSecondaryGet = dataStateSecondary.get();
                }
            }
            // The chart block runs for bit 3, 4 or 5, and registers slot 3 on chartData.
            if ((dirtyFlags & 0x38L) != 0) {

                if (dataState != null) {
                    // read dataState.chartData
                    dataStateChart = dataState.chartData;
                }
                updateRegistration(3, dataStateChart);


                if (dataStateChart != null) {
                    // read dataState.chartData.get()
                    dataStateChartGet = dataStateChart.get();
                }
            }
        }
        // Each text view gets the value read above, or null when dataState or its field is null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryValue, dataStatePrimaryGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryValue, dataStateSecondaryGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryValue, dataStateTertiaryGet);
        }
        // The graph gets the chart's AxisLabels, or null when dataState or chartData is null.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapters.bindColumnarGraph(this.graphView, dataStateChartGet);
        }
    }
    // dirty flag
    /* flag mapping
        bit 0 = dataState.primaryValue
        bit 1 = dataState.tertiaryValue
        bit 2 = dataState.secondaryValue
        bit 3 = dataState.chartData
        bit 4 = dataState
        bit 5 = null
    flag mapping end*/
}
