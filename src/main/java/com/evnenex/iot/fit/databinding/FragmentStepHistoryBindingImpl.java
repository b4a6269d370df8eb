/*
 * Binds a StepHistoryState to the step history layout: six text views show its steps, calories,
 * duration, distance, distance unit and progress strings, and the columnar graph shows its step
 * chart through ViewBindingAdapters.bindColumnarGraph. setVariable and the seven change handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates just the views whose masks match. Bits 0 to 6 stand for the seven observables
 * in local-id order, bit 7 for a new state object and bit 8 for a full invalidation, so each
 * view's mask is its own bit plus 0x180.
 */
package com.evnenex.iot.fit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.R;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentStepHistoryBindingImpl extends FragmentStepHistoryBinding  {

    /**
     * Maps the id of the week/month/year row to slot 8 of the bindings array, so mapBindings
     * places that view there although nothing in it is bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_week_month_year_show, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * Collects the layout's views into a nine-slot array (slots 0 to 8) before the private
     * constructor reads them; the size must cover slot 8, the highest one used.
     */
    public FragmentStepHistoryBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentStepHistoryBindingImpl(java.lang.Object bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots 5, 7, 4, 3, 2 and 1 go to the base class in the order its constructor declares;
        // slot 0 is the root row, slot 6 is kept in mboundView6 here and slot 8 is only cast.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evnenex.iot.fit.widgets.VerticalColumnarGraphView) bindings[1]
            );
        // the week/month/year row is not bound, but its view type is still checked
        android.widget.LinearLayout weekMonthYearShow = (android.widget.LinearLayout) bindings[8];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        // The distance unit view is not passed to the base class, so this class holds it itself.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.stepsText.setTag(null);
        this.caloriesText.setTag(null);
        this.graphView.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled only after every view field is assigned, since
        // executeBindings writes to all of them; it also replaces the all-ones starting value of
        // mDirtyFlags with 0x100.
        invalidateAll();
    }

    /**
     * Sets only bit 8, dropping any other pending bits; because 0x100 is in every view mask, the
     * next pass re-reads and re-registers all seven observables and rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags; every read and write of
     * mDirtyFlags in this class happens inside synchronized(this).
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
     * Accepts only the BR.vm id: it stores the state (null allowed), sets bit 7, notifies
     * listeners of BR.vm and requests a rebind. Any other id changes nothing and returns false so
     * the caller knows this layout has no such variable; a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the state variable
        if (BR.vm == variableId) {
            this.mStepHistoryState = (com.evnenex.iot.fit.state.StepHistoryState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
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
     * Routes a change by the local id given to updateRegistration in executeBindings: 0 steps, 1
     * calories, 2 duration, 3 distance, 4 distance unit, 5 progress, 6 step chart. The result
     * tells the caller whether a rebind is needed, and an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepHistoryStateSteps((State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStepHistoryStateCalories((State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStepHistoryStateDuration((State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStepHistoryStateDistance((State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStepHistoryStateDistanceUnit((State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStepHistoryStateProgress((State<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStepHistoryStateStepChart((State<AxisLabels>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeStepHistoryStateSteps(State<java.lang.String> StepHistoryStateSteps, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0 and asks for a rebind; a notification for
        // any other field id returns false and leaves the text as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateCalories(State<java.lang.String> StepHistoryStateCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateDuration(State<java.lang.String> StepHistoryStateDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateDistance(State<java.lang.String> StepHistoryStateDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateDistanceUnit(State<java.lang.String> StepHistoryStateDistanceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateProgress(State<java.lang.String> StepHistoryStateProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHistoryStateStepChart(State<AxisLabels> StepHistoryStateStepChart, int fieldId) {
        // Bit 6 is the only field flag that redraws the graph; the other six handlers follow the
        // same pattern for bits 0 to 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepHistoryStateStepsGet = null;
        java.lang.String stepHistoryStateDistanceUnitGet = null;
        java.lang.String stepHistoryStateDurationGet = null;
        AxisLabels stepHistoryStateStepChartGet = null;
        // The state is read once, so every block in this pass works on the same object even if
        // setVariable replaces it meanwhile.
        com.evnenex.iot.fit.state.StepHistoryState stepHistoryState = mStepHistoryState;
        java.lang.String stepHistoryStateProgressGet = null;
        java.lang.String stepHistoryStateDistanceGet = null;
        java.lang.String stepHistoryStateCaloriesGet = null;
        // Each local stays null unless its block runs; every write below uses the same mask as the
        // block that filled its value, so no view is given a value that was skipped.
        androidx.databinding.ObservableField<AxisLabels> stepHistoryStateStepChart = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateProgress = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateDistance = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateDuration = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateSteps = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateDistanceUnit = null;
        androidx.databinding.ObservableField<java.lang.String> stepHistoryStateCalories = null;

        // 0x1ff covers all nine bits and each inner mask is a subset of it, so nothing is read
        // when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is steps (bit 0), a new state (bit 7) or a full invalidation (bit 8). Example:
            // if only the distance changed, dirtyFlags is 0x8, so this block and the stepsText
            // write are skipped while the 0x188 block and its write run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.steps
                        stepHistoryStateSteps = stepHistoryState.steps;
                    }
                    // Moves local id 0's listener onto the current steps observable, off any one
                    // from a replaced state; with a null state it receives null, the listener is
                    // dropped and the text ends up null.
                    updateRegistration(0, stepHistoryStateSteps);


                    if (stepHistoryStateSteps != null) {
                        // read stepHistoryState.steps.get()
                        stepHistoryStateStepsGet = stepHistoryStateSteps.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.calories
                        stepHistoryStateCalories = stepHistoryState.calories;
                    }
                    updateRegistration(1, stepHistoryStateCalories);


                    if (stepHistoryStateCalories != null) {
                        // read stepHistoryState.calories.get()
                        stepHistoryStateCaloriesGet = stepHistoryStateCalories.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.duration
                        stepHistoryStateDuration = stepHistoryState.duration;
                    }
                    updateRegistration(2, stepHistoryStateDuration);


                    if (stepHistoryStateDuration != null) {
                        // read stepHistoryState.duration.get()
                        stepHistoryStateDurationGet = stepHistoryStateDuration.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.distance
                        stepHistoryStateDistance = stepHistoryState.distance;
                    }
                    updateRegistration(3, stepHistoryStateDistance);


                    if (stepHistoryStateDistance != null) {
                        // read stepHistoryState.distance.get()
                        stepHistoryStateDistanceGet = stepHistoryStateDistance.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.distanceUnit
                        stepHistoryStateDistanceUnit = stepHistoryState.distanceUnit;
                    }
                    updateRegistration(4, stepHistoryStateDistanceUnit);


                    if (stepHistoryStateDistanceUnit != null) {
                        // read stepHistoryState.distanceUnit.get()
                        stepHistoryStateDistanceUnitGet = stepHistoryStateDistanceUnit.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.progress
                        stepHistoryStateProgress = stepHistoryState.progress;
                    }
                    updateRegistration(5, stepHistoryStateProgress);


                    if (stepHistoryStateProgress != null) {
                        // read stepHistoryState.progress.get()
                        stepHistoryStateProgressGet = stepHistoryStateProgress.get();
                    }
            }
            // Graph block, on bit 6 and local id 6; a new state or a full invalidation also
            // reaches it through 0x180.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (stepHistoryState != null) {
                        // read stepHistoryState.stepChart
                        stepHistoryStateStepChart = stepHistoryState.stepChart;
                    }
                    updateRegistration(6, stepHistoryStateStepChart);


                    if (stepHistoryStateStepChart != null) {
                        // read stepHistoryState.stepChart.get()
                        stepHistoryStateStepChartGet = stepHistoryStateStepChart.get();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The distance unit goes to slot 6, the text view held only by this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stepHistoryStateDistanceUnitGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, stepHistoryStateDistanceGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, stepHistoryStateDurationGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesText, stepHistoryStateCaloriesGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, stepHistoryStateProgressGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepsText, stepHistoryStateStepsGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The chart value is passed even when null, as happens when the state or its stepChart
            // observable is null.
            ViewBindingAdapters.bindColumnarGraph(this.graphView, stepHistoryStateStepChartGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepHistoryState.steps
        flag 1 (0x2L): stepHistoryState.calories
        flag 2 (0x4L): stepHistoryState.duration
        flag 3 (0x8L): stepHistoryState.distance
        flag 4 (0x10L): stepHistoryState.distanceUnit
        flag 5 (0x20L): stepHistoryState.progress
        flag 6 (0x40L): stepHistoryState.stepChart
        flag 7 (0x80L): stepHistoryState
        flag 8 (0x100L): null
    flag mapping end*/
}
