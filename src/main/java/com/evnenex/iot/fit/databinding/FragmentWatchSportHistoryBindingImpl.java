/*
 * Binds a sport history screen to a SportHistoryState with four observable fields, feeding three
 * text views and a columnar graph. Setting vm stores the state and raises bit 0x10. Each field is
 * registered under its own slot, so a change returns through onFieldChange and marks one bit.
 * executeBindings takes and clears the bits, rereads the matching fields and updates only the
 * views those fields feed.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.state.SportHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentWatchSportHistoryBindingImpl extends FragmentWatchSportHistoryBinding {

    /**
     * Maps four layout ids to slots 5 to 8, so mapBindings collects those views by id; none of
     * them is kept in a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sport_plan, 5);
        sViewsWithIds.put(R.id.tv_timing, 6);
        sViewsWithIds.put(R.id.ll_sport_comsu, 7);
        sViewsWithIds.put(R.id.ll_sport_step, 8);
    }

    /**
     * Shows state.calories and comes from slot 3.
     */
    @NonNull
    public final TextView durationView;
    /**
     * Shows state.distance and comes from slot 4.
     */
    @NonNull
    public final TextView stepsView;
    /**
     * Bits 0x1 to 0x8 are the four fields, 0x10 is a new state and 0x20 a full invalidation; the
     * constructor replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1L;

    public FragmentWatchSportHistoryBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The 9 slots are the root (0), graph (1), title (2), the two text views (3 and 4) and the
        // id-only views (5 to 8).
        this(component, view, mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private FragmentWatchSportHistoryBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2 and 1 go to the superclass as titleView and graphView; slot 0 is the root
        // LinearLayout.
        super(component, view, (TextView) bindings[2], (VerticalColumnarGraphView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.stepsView = (TextView) bindings[4];
        this.stepsView.setTag(null);
        this.titleView.setTag(null);
        this.graphView.setTag(null);
        setRootTag(view);
        // The first pass runs with bit 0x20, so every view is set even before a state is given.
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.state = (SportHistoryState) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateDuration((State) object, fieldId);
            case 1 :
                return onChangeStateDistance((State) object, fieldId);
            case 2 :
                return onChangeStateCalories((State) object, fieldId);
            case 3 :
                return onChangeStateChartData((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the duration bit; narrower property ids are ignored and return false.
     */
    private boolean onChangeStateDuration(State StateDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDistance(State StateDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCalories(State StateCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateChartData(State StateChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateDuration = null;
        String stateDistance = null;
        String stateCalories = null;
        SportHistoryState state = this.state;
        AxisLabels stateChartData = null;

        // 0x3f covers all six defined bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means duration changed (0x1), a new state (0x10) or a full invalidation (0x20).
            // For example, flags of 0x2 skip this block and rerun only the distance read and the
            // stepsView update.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField durationField = null;
                    if (state != null) {
                        durationField = state.duration;
                    }
                    updateRegistration(0, durationField);
                    if (durationField != null) {
                        stateDuration = (String) durationField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField distanceField = null;
                    if (state != null) {
                        distanceField = state.distance;
                    }
                    updateRegistration(1, distanceField);
                    if (distanceField != null) {
                        stateDistance = (String) distanceField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField caloriesField = null;
                    if (state != null) {
                        caloriesField = state.calories;
                    }
                    updateRegistration(2, caloriesField);
                    if (caloriesField != null) {
                        stateCalories = (String) caloriesField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField chartDataField = null;
                    if (state != null) {
                        chartDataField = state.chartData;
                    }
                    updateRegistration(3, chartDataField);
                    if (chartDataField != null) {
                        stateChartData = (AxisLabels) chartDataField.get();
                    }
            }
        }
        // durationView receives the calories text.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, stateCalories);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // stepsView receives the distance text.
            TextViewBindingAdapter.setText(this.stepsView, stateDistance);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleView receives the duration text.
            TextViewBindingAdapter.setText(this.titleView, stateDuration);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The graph is bound through the app's adapter, and it receives null when the state or
            // its chart field is null.
            ViewBindingAdapters.bindColumnarGraph(this.graphView, stateChartData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.duration
        flag 1 (0x2L): state.distance
        flag 2 (0x4L): state.calories
        flag 3 (0x8L): state.chartData
        flag 4 (0x10L): state
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
