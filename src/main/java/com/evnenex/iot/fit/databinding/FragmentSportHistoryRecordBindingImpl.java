/*
 * Keeps a sport-history screen's three text views and its graph in step with a SportHistoryState
 * through one bit set of dirty flags. setVariable and the four field handlers only set bits under
 * the object's lock and request a rebind. executeBindings later takes and clears the bits, rereads
 * only the fields whose bits apply, re-registers listeners on them and writes the views. The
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

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.state.SportHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentSportHistoryRecordBindingImpl extends FragmentSportHistoryRecordBinding  {

    /**
     * Gives the four id-only views slots 5 to 8 of the 9-slot array from mapBindings, after slots
     * 0 to 4 used by the root and bound views.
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
    @NonNull
    public final TextView mTvDuration;
    @NonNull
    public final TextView mTvkcal;

    /**
     * Bits follow the flag mapping at the end, and every access happens inside synchronized(this).
     * The start value -1 keeps hasPendingBindings true until invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 9 slots from the tree under root, and the private constructor unpacks them
     * by index.
     */
    public FragmentSportHistoryRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slot 2 must be the title TextView, 1 the graph, 3 and 4 the other two TextViews and 0 the
     * root LinearLayout, or the casts throw ClassCastException. The cleared tags are the markers
     * that mapBindings used to find these views.
     */
    private FragmentSportHistoryRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (VerticalColumnarGraphView) bindings[1]
            );
        // views that only carry an id; their types are checked but they are not bound
        LinearLayout llSportComsu = (LinearLayout) bindings[7];
        LinearLayout llSportPlan = (LinearLayout) bindings[5];
        LinearLayout llSportStep = (LinearLayout) bindings[8];
        TextView tvTiming = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mTvDuration = (TextView) bindings[3];
        this.mTvDuration.setTag(null);
        this.mTvkcal = (TextView) bindings[4];
        this.mTvkcal.setTag(null);
        this.mTvTitle.setTag(null);
        this.mGraphView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 alone is enough because every mask in executeBindings, 0x3f and 0x31 through 0x38,
     * contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Only BR.vm is accepted, and other ids return false. The state bit 0x10 lies in every field
     * mask, so a new state rereads all four fields and rewrites all four views.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mState = (SportHistoryState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slots match updateRegistration in executeBindings: 0 duration, 1 distance, 2 calories, 3
     * chart data. The casts rely on that pairing, and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateDuration((State<String>) object, fieldId);
            case 1 :
                return onChangeStateDistance((State<String>) object, fieldId);
            case 2 :
                return onChangeStateCalories((State<String>) object, fieldId);
            case 3 :
                return onChangeStateChartData((State<AxisLabels>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeStateDuration(State<String> StateDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDistance(State<String> StateDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCalories(State<String> StateCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateChartData(State<AxisLabels> StateChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means changes made while views are being
     * written set new bits for a later pass. Reading mState once keeps the whole pass on one
     * state.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportHistoryState State = mState;
        ObservableField stateChartData = null;
        AxisLabels stateChartData_get = null;
        ObservableField stateCalories = null;
        java.lang.String stateCaloriesStringValue = null;
        java.lang.String stateDistanceStringValue = null;
        ObservableField stateDuration = null;
        java.lang.String stateDurationStringValue = null;
        ObservableField stateDistance = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each block reruns on its own bit, the state bit 0x10 or the full-refresh bit 0x20.
            // Example: a chart-data change gives 0x08, which only 0x38 matches, so only the chart
            // is reread and only the graph is redrawn.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (State != null) {
                        // read State.chartData
                        stateChartData = State.chartData;
                    }
                    // updateRegistration moves slot 3's listener to the current state's chart
                    // data, or drops it when there is none, so a replaced state's old fields no
                    // longer trigger rebinds.
                    updateRegistration(3, stateChartData);


                    if (stateChartData != null) {
                        // read State.chartData.get()
                        stateChartData_get = (AxisLabels) stateChartData.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (State != null) {
                        // read State.calories
                        stateCalories = State.calories;
                    }
                    updateRegistration(2, stateCalories);


                    if (stateCalories != null) {
                        // read State.calories.get()
                        stateCaloriesStringValue = (java.lang.String) stateCalories.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (State != null) {
                        // read State.distance
                        stateDistance = State.distance;
                    }
                    updateRegistration(1, stateDistance);


                    if (stateDistance != null) {
                        // read State.distance.get()
                        stateDistanceStringValue = (java.lang.String) stateDistance.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (State != null) {
                        // read State.duration
                        stateDuration = State.duration;
                    }
                    updateRegistration(0, stateDuration);


                    if (stateDuration != null) {
                        // read State.duration.get()
                        stateDurationStringValue = (java.lang.String) stateDuration.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // mTvDuration receives the calories text, mTvkcal the distance text and mTvTitle the
            // duration text. A missing state or value passes null, which leaves the view empty.
            TextViewBindingAdapter.setText(this.mTvDuration, stateCaloriesStringValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mTvkcal, stateDistanceStringValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mTvTitle, stateDurationStringValue);
        }
        // A missing state or chart value passes null to bindColumnarGraph.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapters.bindColumnarGraph(this.mGraphView, stateChartData_get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.duration
        flag 1 (0x2L): state.distance
        flag 2 (0x4L): state.calories
        flag 3 (0x8L): state.chartData
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
}
