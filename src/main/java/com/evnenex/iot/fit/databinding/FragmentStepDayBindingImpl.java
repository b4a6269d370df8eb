/*
 * Keeps a step-day screen's progress bar, seven text views and graph in step with a
 * StepDayFragment.DataState through one bit set of dirty flags. setVariable and the nine field
 * handlers only set bits under the object's lock and request a rebind. executeBindings later takes
 * and clears the bits, rereads only the fields whose bits apply, re-registers listeners on them
 * and writes the views. Fields map to bits 0x1 through 0x100 and to listener slots 0 through 8 in
 * the same order, so a field's bit is 1 shifted left by its slot. The constructor ends with
 * invalidateAll, so the first pass binds every view.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.datapage.step.StepDayFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentStepDayBindingImpl extends FragmentStepDayBinding  {

    /**
     * Gives the three id-only LinearLayouts slots 10 to 12 of the 13-slot array from mapBindings,
     * after slots 0 to 9 used by the root and bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_day_show, 10);
        sViewsWithIds.put(R.id.ll_week_month_year_show, 11);
        sViewsWithIds.put(R.id.ll_day_hint, 12);
    }
    /**
     * Bound views the base class does not hold; the constructor takes them from slots 6 to 9, and
     * only executeBindings writes their text.
     */
    @NonNull
    public final TextView mTvHint;
    @NonNull
    public final TextView mTvDistance;
    @NonNull
    public final TextView mTvTarget;
    @NonNull
    public final TextView mTvTime;

    /**
     * Bits follow the flag mapping at the end, and every access happens inside synchronized(this).
     * The start value -1 keeps hasPendingBindings true until invalidateAll sets 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 13 slots from the tree under root, and the private constructor unpacks
     * them by index.
     */
    public FragmentStepDayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Slots must match the layout: 4 is the ProgressBar, 5, 3 and 2 the day, week and month texts,
     * 1 the graph, 6 to 9 the other TextViews and 0 the root NestedScrollView; a mismatch throws
     * ClassCastException. Clearing each tag removes the marker that mapBindings used to find that
     * view.
     */
    private FragmentStepDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (VerticalColumnarGraphView) bindings[1]
            );
        // views that only carry an id; their types are checked but they are not bound
        LinearLayout llDayHint = (LinearLayout) bindings[12];
        LinearLayout llDayShow = (LinearLayout) bindings[10];
        LinearLayout llWeekMonthYearShow = (LinearLayout) bindings[11];
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mProgressBar.setTag(null);
        this.mTvDay.setTag(null);
        this.mTvHint = (TextView) bindings[6];
        this.mTvHint.setTag(null);
        this.mTvMonth.setTag(null);
        this.mTvDistance = (TextView) bindings[7];
        this.mTvDistance.setTag(null);
        this.mTvTarget = (TextView) bindings[8];
        this.mTvTarget.setTag(null);
        this.mTvTime = (TextView) bindings[9];
        this.mTvTime.setTag(null);
        this.mTvWeek.setTag(null);
        this.mGraphView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x400 alone is enough because every mask in executeBindings, 0x7ff and 0x601 through 0x700,
     * contains it, so the next pass rereads all nine fields.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from a change until the executeBindings call that clears the flags.
     */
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
     * Only BR.vm is accepted; other ids return false and change nothing. The state bit 0x200 lies
     * in every field mask, so a new state rereads all nine fields and moves all nine listeners to
     * it. requestRebind schedules the pass instead of running it now.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mDataState = (StepDayFragment.DataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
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
     * Slots match updateRegistration in executeBindings, from 0 for planLabel through 8 for chart.
     * Slot 6 is cast to State<Integer> and the rest to String or AxisLabels states, so each cast
     * relies on that pairing; an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatePlanLabel((State<String>) object, fieldId);
            case 1 :
                return onChangeDataStateAverageSteps((State<String>) object, fieldId);
            case 2 :
                return onChangeDataStateDistanceUnit((State<String>) object, fieldId);
            case 3 :
                return onChangeDataStatePercent((State<String>) object, fieldId);
            case 4 :
                return onChangeDataStateTotalSteps((State<String>) object, fieldId);
            case 5 :
                return onChangeDataStateTotalDistance((State<String>) object, fieldId);
            case 6 :
                return onChangeDataStateGoalProgress((State<Integer>) object, fieldId);
            case 7 :
                return onChangeDataStateTotalCalories((State<String>) object, fieldId);
            case 8 :
                return onChangeDataStateChart((State<AxisLabels>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeDataStatePlanLabel(State<String> DataStatePlanLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateAverageSteps(State<String> DataStateAverageSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateDistanceUnit(State<String> DataStateDistanceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent(State<String> DataStatePercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateTotalSteps(State<String> DataStateTotalSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateTotalDistance(State<String> DataStateTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateGoalProgress(State<Integer> DataStateGoalProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateTotalCalories(State<String> DataStateTotalCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateChart(State<AxisLabels> DataStateChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means changes made while views are being
     * written set new bits for a later pass. Reading mDataState once keeps the whole pass on one
     * state.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepDayFragment.DataState dataState = mDataState;
        ObservableField dataStateTotalCalories = null;
        java.lang.String dataStatePlanLabelStringValue = null;
        java.lang.String dataStateTotalCaloriesStringValue = null;
        java.lang.String dataStateDistanceUnitStringValue = null;
        int dataStateGoalProgressGet = 0;
        ObservableField dataStatePlanLabel = null;
        java.lang.String dataStatePercentStringValue = null;
        java.lang.Integer dataStateGoalProgressGet1 = null;
        ObservableField dataStateTotalSteps = null;
        ObservableField dataStateDistanceUnit = null;
        ObservableField dataStatePercent = null;
        ObservableField dataStateTotalDistance = null;
        java.lang.String dataStateAverageStepsStringValue = null;
        ObservableField dataStateAverageSteps = null;
        java.lang.String dataStateTotalStepsStringValue = null;
        AxisLabels dataStateChartGet = null;
        ObservableField dataStateChart = null;
        ObservableField dataStateGoalProgress = null;
        java.lang.String dataStateTotalDistanceStringValue = null;

        // 0x7ff covers every bit from 0x1 to 0x400, so any pending bit enters the read block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block mask is 0x600 plus its field bit, so the state bit 0x200 or the
            // full-refresh bit 0x400 rereads everything. Example: a totalSteps change gives 0x10;
            // 0x10 & 0x610 is nonzero and every other block mask gives 0, so only totalSteps is
            // reread and only mTvDay is rewritten.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (dataState != null) {
                        // read dataState.planLabel
                        dataStatePlanLabel = dataState.planLabel;
                    }
                    // updateRegistration moves slot 0's listener to the current state's planLabel,
                    // or drops it when there is none; each block below does the same for its own
                    // slot.
                    updateRegistration(0, dataStatePlanLabel);
                    if (dataStatePlanLabel != null) {
                        // read dataState.planLabel.get()
                        dataStatePlanLabelStringValue = (java.lang.String) dataStatePlanLabel.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (dataState != null) {
                        // read dataState.averageSteps
                        dataStateAverageSteps = dataState.averageSteps;
                    }
                    updateRegistration(1, dataStateAverageSteps);


                    if (dataStateAverageSteps != null) {
                        // read dataState.averageSteps.get()
                        dataStateAverageStepsStringValue = (java.lang.String) dataStateAverageSteps.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (dataState != null) {
                        // read dataState.distanceUnit
                        dataStateDistanceUnit = dataState.distanceUnit;
                    }
                    // distanceUnit feeds mTvTarget, while mTvDistance takes totalDistance from the
                    // 0x620 block.
                    updateRegistration(2, dataStateDistanceUnit);


                    if (dataStateDistanceUnit != null) {
                        // read dataState.distanceUnit.get()
                        dataStateDistanceUnitStringValue = (java.lang.String) dataStateDistanceUnit.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (dataState != null) {
                        // read dataState.percent
                        dataStatePercent = dataState.percent;
                    }
                    updateRegistration(3, dataStatePercent);


                    if (dataStatePercent != null) {
                        // read dataState.percent.get()
                        dataStatePercentStringValue = (java.lang.String) dataStatePercent.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (dataState != null) {
                        // read dataState.totalSteps
                        dataStateTotalSteps = dataState.totalSteps;
                    }
                    updateRegistration(4, dataStateTotalSteps);


                    if (dataStateTotalSteps != null) {
                        // read dataState.totalSteps.get()
                        dataStateTotalStepsStringValue = (java.lang.String) dataStateTotalSteps.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (dataState != null) {
                        // read dataState.totalDistance
                        dataStateTotalDistance = dataState.totalDistance;
                    }
                    updateRegistration(5, dataStateTotalDistance);


                    if (dataStateTotalDistance != null) {
                        // read dataState.totalDistance.get()
                        dataStateTotalDistanceStringValue = (java.lang.String) dataStateTotalDistance.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (dataState != null) {
                        // read dataState.goalProgress
                        dataStateGoalProgress = dataState.goalProgress;
                    }
                    updateRegistration(6, dataStateGoalProgress);


                    if (dataStateGoalProgress != null) {
                        // read dataState.goalProgress.get()
                        dataStateGoalProgressGet1 = (java.lang.Integer) dataStateGoalProgress.get();
                    }


                    if (dataStateGoalProgressGet1 != null) {
                        // unbox dataState.goalProgress.get(), 0 when missing
                        dataStateGoalProgressGet = dataStateGoalProgressGet1;
                    }
            }
            // Example: a state whose totalCalories field holds null gives a null string, so
            // mTvHint is cleared by the write below.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (dataState != null) {
                        // read dataState.totalCalories
                        dataStateTotalCalories = dataState.totalCalories;
                    }
                    updateRegistration(7, dataStateTotalCalories);


                    if (dataStateTotalCalories != null) {
                        // read dataState.totalCalories.get()
                        dataStateTotalCaloriesStringValue = (java.lang.String) dataStateTotalCalories.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (dataState != null) {
                        // read dataState.chart
                        dataStateChart = dataState.chart;
                    }
                    updateRegistration(8, dataStateChart);


                    if (dataStateChart != null) {
                        // read dataState.chart.get()
                        dataStateChartGet = (AxisLabels) dataStateChart.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Field to view: totalCalories goes to mTvHint, totalDistance to mTvDistance,
            // distanceUnit to mTvTarget and averageSteps to mTvTime. A missing state or value
            // passes null, which leaves the view empty.
            TextViewBindingAdapter.setText(this.mTvHint, dataStateTotalCaloriesStringValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.mTvDistance, dataStateTotalDistanceStringValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.mTvTarget, dataStateDistanceUnitStringValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mTvTime, dataStateAverageStepsStringValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Progress falls to 0 when dataState, goalProgress or its value is null. ProgressBar
            // clamps values outside its own range.
            this.mProgressBar.setProgress(dataStateGoalProgressGet);
        }
        // totalSteps goes to mTvDay, percent to mTvWeek and planLabel to mTvMonth, each only when
        // its own bit, the state bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.mTvDay, dataStateTotalStepsStringValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.mTvWeek, dataStatePercentStringValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.mTvMonth, dataStatePlanLabelStringValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // A missing state or chart value passes null to bindColumnarGraph.
            ViewBindingAdapters.bindColumnarGraph(this.mGraphView, dataStateChartGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataState.planLabel
        flag 1 (0x2L): dataState.averageSteps
        flag 2 (0x4L): dataState.distanceUnit
        flag 3 (0x8L): dataState.percent
        flag 4 (0x10L): dataState.totalSteps
        flag 5 (0x20L): dataState.totalDistance
        flag 6 (0x40L): dataState.goalProgress
        flag 7 (0x80L): dataState.totalCalories
        flag 8 (0x100L): dataState.chart
        flag 9 (0x200L): dataState
        flag 10 (0x400L): null
    flag mapping end*/
}
