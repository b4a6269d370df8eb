/*
 * Keeps a sport-record screen's views in step with a SportDateRecordFragment.DataState and a
 * SportRecordAdapter through one bit set of dirty flags. setVariable and the five field handlers
 * only set bits under the object's lock and ask for a rebind. executeBindings later takes and
 * clears all the bits at once, rereads only the state fields whose bits apply, and re-registers
 * listeners on them. It then writes the text, visibility, list items, adapter and graph. The
 * constructor ends with invalidateAll, so the first pass binds every view.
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
import com.evnenex.iot.fit.ui.adapter.SportRecordAdapter;
import com.evnenex.iot.fit.ui.sport.SportDateRecordFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import java.util.List;

import app.binding.ViewBindingAdapters;
import recycler.RecyclerBindingAdapters;

public class FragmentSportDateRecordBindingImpl extends FragmentSportDateRecordBinding  {

    /**
     * Gives the four id-only views slots 7 to 10 of the array that mapBindings fills, after slots
     * 0 to 6 used by the root and bound views, so the constructor can fetch them by index.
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
    @NonNull
    public final TextView mTvDuration;
    @NonNull
    public final TextView mTvkcal;
    @NonNull
    public final TextView mTvEmptyHint;

    /**
     * Pending-change bits as listed in the flag mapping at the end; every read and write happens
     * inside synchronized(this). The start value -1 makes hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots from the view tree under root: 7 for the root and bound views,
     * plus the 4 ids in sViewsWithIds.
     */
    public FragmentSportDateRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Slot numbers must match the layout: 6 is the RecyclerView, 2 the date text, 1 the graph, 3
     * to 5 the extra TextViews and 0 the root LinearLayout, and any mismatch fails a cast with
     * ClassCastException. Clearing each tag removes the marker that mapBindings used to find that
     * view.
     */
    private FragmentSportDateRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (VerticalColumnarGraphView) bindings[1]
            );
        // views that only carry an id; their types are checked but they are not bound
        LinearLayout llSportComsu = (LinearLayout) bindings[9];
        LinearLayout llSportPlan = (LinearLayout) bindings[7];
        LinearLayout llSportStep = (LinearLayout) bindings[10];
        TextView tvTiming = (TextView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mTvDuration = (TextView) bindings[3];
        this.mTvDuration.setTag(null);
        this.mTvEmptyHint = (TextView) bindings[5];
        this.mTvEmptyHint.setTag(null);
        this.mTvkcal = (TextView) bindings[4];
        this.mTvkcal.setTag(null);
        this.recyclerView.setTag(null);
        this.dateText.setTag(null);
        this.graphView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, because the single bit 0x80 is enough: every mask in
     * executeBindings, 0xbf and 0xa1 through 0xc0, contains it, so the next pass rereads each
     * field and rewrites each view, adapter included.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm and BR.adapter are accepted; any other id returns false and changes nothing. The
     * state bit 0x20 lies in every state-reading mask but not in 0xc0, while the adapter bit 0x40
     * lies only in 0xc0. Setting just the adapter gives dirty 0x40, which skips the whole read
     * block (0x40 & 0xbf is 0) and only calls setAdapter.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mDataState = (SportDateRecordFragment.DataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // requestRebind schedules executeBindings rather than running it now, so setting both
            // variables in a row ends in one pass that sees both bits.
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mRecordAdapter = (SportRecordAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration (0 records, 1
     * steps, 2 duration, 3 distance, 4 summary), and each cast relies on that pairing; an unknown
     * slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateRecordsField((State<List<?>>) object, fieldId);
            case 1 :
                return onChangeStateStepsField((State<String>) object, fieldId);
            case 2 :
                return onChangeStateDurationField((State<String>) object, fieldId);
            case 3 :
                return onChangeStateDistanceField((State<String>) object, fieldId);
            case 4 :
                return onChangeStateSummaryField((State<AxisLabels>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeStateRecordsField(State<List<?>> StateRecordsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateStepsField(State<String> StateStepsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDurationField(State<String> StateDurationField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDistanceField(State<String> StateDistanceField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSummaryField(State<AxisLabels> StateSummaryField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock first means a change that arrives while views
     * are being written sets fresh bits for a later pass instead of being lost. State and adapter
     * go into locals so the whole pass uses one snapshot.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportDateRecordFragment.DataState State = mDataState;
        SportRecordAdapter RecordAdapter = mRecordAdapter;
        ObservableField stateRecordsField = null;
        java.lang.String stateDurationFieldDateFormatStringValue = null;
        ObservableField stateField = null;
        java.lang.String stateStepsFieldDateFormatStringValue = null;
        ObservableField stateStepsField = null;
        java.lang.String stateDistanceFieldDateFormatStringValue = null;
        ObservableField stateDurationField = null;
        ObservableField stateDistanceField = null;
        boolean stateRecordsFieldRecordsEmpty = false;
        AxisLabels stateField_get = null;
        List stateRecordsFieldValue = null;

        if ((dirtyFlags & 0xbfL) != 0) {


            // Each field block reruns on its own bit, the state bit 0x20 or the full-refresh bit
            // 0x80. Example: a records change gives 0x01; 0x01 & 0xa1 is nonzero while 0x01 &
            // 0xa2, 0xa4, 0xa8 and 0xb0 are all 0, so only the list is reread and only the hint
            // and list views are rewritten.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (State != null) {
                        // read State.records
                        stateRecordsField = State.records;
                    }
                    // updateRegistration points slot 0's listener at the records field of the
                    // current state, or drops it when there is none, so a replaced state stops
                    // triggering rebinds from its old fields.
                    updateRegistration(0, stateRecordsField);
                    if (stateRecordsField != null) {
                        // read State.records.get()
                        stateRecordsFieldValue = (List) stateRecordsField.get();
                    }


                    // a missing list counts as empty
                    stateRecordsFieldRecordsEmpty = (stateRecordsFieldValue != null ? stateRecordsFieldValue.size() : 0) == 0;
                if((dirtyFlags & 0xa1L) != 0) {
                    if(stateRecordsFieldRecordsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (State != null) {
                        // read State.steps
                        stateStepsField = State.steps;
                    }
                    updateRegistration(1, stateStepsField);


                    if (stateStepsField != null) {
                        // read State.steps.get()
                        stateStepsFieldDateFormatStringValue = (java.lang.String) stateStepsField.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (State != null) {
                        // read State.duration
                        stateDurationField = State.duration;
                    }
                    updateRegistration(2, stateDurationField);


                    if (stateDurationField != null) {
                        // read State.duration.get()
                        stateDurationFieldDateFormatStringValue = (java.lang.String) stateDurationField.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (State != null) {
                        // read State.distance
                        stateDistanceField = State.distance;
                    }
                    updateRegistration(3, stateDistanceField);


                    if (stateDistanceField != null) {
                        // read State.distance.get()
                        stateDistanceFieldDateFormatStringValue = (java.lang.String) stateDistanceField.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (State != null) {
                        // read State.summary
                        stateField = State.summary;
                    }
                    updateRegistration(4, stateField);


                    if (stateField != null) {
                        // read State.summary.get()
                        stateField_get = (AxisLabels) stateField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {

            // mTvDuration receives stepsField. durationField is shown in dateText further below.
            TextViewBindingAdapter.setText(this.mTvDuration, stateStepsFieldDateFormatStringValue);
        }
        // mTvkcal shows the distance text; a missing state or value passes null, which leaves the
        // view empty.
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.mTvkcal, stateDistanceFieldDateFormatStringValue);
        }
        // Example: a 3-item list gives size 3, so bindVisible gets false for the hint and setItems
        // gets the list. A null list counts as size 0, so the hint gets true and setItems gets
        // null.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapters.bindVisible(this.mTvEmptyHint, stateRecordsFieldRecordsEmpty);
            RecyclerBindingAdapters.setItems(this.recyclerView, stateRecordsFieldValue);
        }
        // Runs on the adapter bit or a full refresh, but not on a state change; when both are
        // dirty in one pass, it runs after setItems.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recyclerView.setAdapter(RecordAdapter);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, stateDurationFieldDateFormatStringValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            ViewBindingAdapters.bindColumnarGraph(this.graphView, stateField_get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.records
        flag 1 (0x2L): state.steps
        flag 2 (0x4L): state.duration
        flag 3 (0x8L): state.distance
        flag 4 (0x10L): state.summary
        flag 5 (0x20L): state
        flag 6 (0x40L): recordAdapter
        flag 7 (0x80L): null
        flag 8 (0x100L): state.records.get() is not empty
        flag 9 (0x200L): state.records.get() is empty
    flag mapping end*/
}
