/*
 * Binds the watch sport screen. A data state with five observable fields and a record adapter feed
 * a graph, a record list, an empty-list tip and four text views. Setting vm or adapter stores the
 * value and raises its own dirty bit. Changes to the state's fields come back through
 * onFieldChange by registration slot. executeBindings takes and clears the bits, rereads only the
 * affected fields and updates only the views they feed; an adapter change alone skips every field
 * read.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.WatchSportRecordAdapter;
import com.evnenex.iot.fit.ui.datapage.sport.WatchSportFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

import recycler.RecyclerBindingAdapters;

import java.util.List;

public class FragmentWatchSportBindingImpl extends FragmentWatchSportBinding {

    /**
     * Maps four layout ids to array slots 7 to 10, so mapBindings also finds those views by id;
     * none of them is kept in a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sport_plan, 7);
        sViewsWithIds.put(R.id.tv_timing, 8);
        sViewsWithIds.put(R.id.ll_sport_comsu, 9);
        sViewsWithIds.put(R.id.ll_sport_step, 10);
    }

    /**
     * Shows dataState.steps and comes from slot 3.
     */
    @NonNull
    public final TextView distanceView;
    /**
     * Shows dataState.calories and comes from slot 4.
     */
    @NonNull
    public final TextView caloriesView;
    /**
     * Its visibility follows whether the record list is empty; it comes from slot 5.
     */
    @NonNull
    public final TextView emptyTipView;
    /**
     * Bits 0x1 to 0x10 are the observable fields, 0x20 is a new data state, 0x40 a new adapter and
     * 0x80 a full invalidation. The constructor replaces the initial -1 with 0x80.
     */
    public long dirtyFlags = -1L;

    public FragmentWatchSportBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The 11 slots cover indexes 0 to 10: the root and six bound views fill slots 0 to 6, and
        // sViewsWithIds places the id-only views in slots 7 to 10.
        this(component, view, mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private FragmentWatchSportBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 6, 2 and 1 go to the superclass as recyclerView, stepsView and graphView; slot 0
        // is the root LinearLayout.
        super(component, view, (RecyclerView) bindings[6], (TextView) bindings[2], (VerticalColumnarGraphView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.distanceView = (TextView) bindings[3];
        this.distanceView.setTag(null);
        this.caloriesView = (TextView) bindings[4];
        this.caloriesView.setTag(null);
        this.emptyTipView = (TextView) bindings[5];
        this.emptyTipView.setTag(null);
        this.recyclerView.setTag(null);
        this.stepsView.setTag(null);
        this.graphView.setTag(null);
        setRootTag(view);
        // Schedules the first pass with bit 0x80, which every mask below includes, so all views
        // are set even before vm or adapter is given.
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
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.dataState = (WatchSportFragment.DataState) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.recordAdapter = (WatchSportRecordAdapter) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.adapter);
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
                return onChangeDataStateRecords((State) object, fieldId);
            case 1 :
                return onChangeDataStateSteps((State) object, fieldId);
            case 2 :
                return onChangeDataStateTime((State) object, fieldId);
            case 3 :
                return onChangeDataStateCalories((State) object, fieldId);
            case 4 :
                return onChangeDataStateChartData((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the records bit; narrower property ids are ignored and return false.
     */
    private boolean onChangeDataStateRecords(State DataStateRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateSteps(State DataStateSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateTime(State DataStateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateCalories(State DataStateCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
        // The flags are taken and cleared under the lock, so changes raised during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dataStateRecordsSizeInt0 = false;
        String dataStateSteps = null;
        WatchSportFragment.DataState dataState = this.dataState;
        String dataStateTime = null;
        String dataStateCalories = null;
        WatchSportRecordAdapter recordAdapter = this.recordAdapter;
        AxisLabels dataStateChartData = null;
        List dataStateRecordsGet0Collection = null;

        // 0xbf is every bit except the adapter bit 0x40, so an adapter-only change (flags 0x40)
        // skips all field reads and reaches only the setAdapter step below.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 means records changed (0x1), a new state (0x20) or a full invalidation (0x80).
            if ((dirtyFlags & 0xa1L) != 0) {
                    ObservableField recordsField = null;
                    if (dataState != null) {
                        recordsField = dataState.records;
                    }
                    updateRegistration(0, recordsField);
                    if (recordsField != null) {
                        dataStateRecordsGet0Collection = (List) recordsField.get();
                    }
                    // A null state, a null field and an empty list all count as size 0. For
                    // example, if records holds an empty list, the flag is true: the empty tip is
                    // given true and setItems receives the empty list.
                    dataStateRecordsSizeInt0 = (dataStateRecordsGet0Collection != null ? dataStateRecordsGet0Collection.size() : 0) == 0;
                // Records in the local copy of the flags which branch the emptiness test took:
                // 0x200 for empty, 0x100 for non-empty.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(dataStateRecordsSizeInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    ObservableField stepsField = null;
                    if (dataState != null) {
                        stepsField = dataState.steps;
                    }
                    updateRegistration(1, stepsField);
                    if (stepsField != null) {
                        dataStateSteps = (String) stepsField.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    ObservableField timeField = null;
                    if (dataState != null) {
                        timeField = dataState.time;
                    }
                    updateRegistration(2, timeField);
                    if (timeField != null) {
                        dataStateTime = (String) timeField.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    ObservableField caloriesField = null;
                    if (dataState != null) {
                        caloriesField = dataState.calories;
                    }
                    updateRegistration(3, caloriesField);
                    if (caloriesField != null) {
                        dataStateCalories = (String) caloriesField.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    ObservableField chartDataField = null;
                    if (dataState != null) {
                        chartDataField = dataState.chartData;
                    }
                    updateRegistration(4, chartDataField);
                    if (chartDataField != null) {
                        dataStateChartData = (AxisLabels) chartDataField.get();
                    }
            }
        }
        // The tip and the list are updated from the same read, so their states come from one
        // snapshot of the records.
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindingAdapters.bindVisible(this.emptyTipView, dataStateRecordsSizeInt0);
            RecyclerBindingAdapters.setItems(this.recyclerView, dataStateRecordsGet0Collection);
        }
        // 0xc0 means a new adapter (0x40) or a full invalidation (0x80); a new data state alone
        // does not reset the adapter.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.recyclerView.setAdapter(recordAdapter);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // distanceView receives the steps text.
            TextViewBindingAdapter.setText(this.distanceView, dataStateSteps);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.caloriesView, dataStateCalories);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // stepsView receives the time text.
            TextViewBindingAdapter.setText(this.stepsView, dataStateTime);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The graph is bound through the app's adapter and receives null when the state or its
            // chart field is null.
            ViewBindingAdapters.bindColumnarGraph(this.graphView, dataStateChartData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataState.records
        flag 1 (0x2L): dataState.steps
        flag 2 (0x4L): dataState.time
        flag 3 (0x8L): dataState.calories
        flag 4 (0x10L): dataState.chartData
        flag 5 (0x20L): dataState
        flag 6 (0x40L): recordAdapter
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): records not empty
        flag 9 (0x200L): records empty
    flag mapping end*/
}
