/*
 * Binds a GPS record map screen's six text views and back button to a state object and a click
 * handler. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then uses masks
 * to choose which fields to re-read, re-register and write into views. The back button's listener
 * sends clicks to select, which reads the click handler when the click happens. The constructor's
 * invalidateAll schedules the first full pass.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.sport.ShowGpsRecordMapActivity;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.click.IndexClickListener;
import handler.BackClickHandler;

public class ActivityShowGpsRecordMapBindingImpl extends ActivityShowGpsRecordMapBinding implements IndexClickListener.IndexCallback  {

    /**
     * Maps layout view ids to binding slots 8 to 13, for views that have ids but no binding
     * expressions; slots 0 to 7 come from tagged views in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_settings, 8);
        sViewsWithIds.put(R.id.layout_show, 9);
        sViewsWithIds.put(R.id.layout_distance, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_speed, 12);
        sViewsWithIds.put(R.id.iv_address, 13);
    }
    /**
     * Declared here as well as in the base class: the constructor fills this one from slot 5, and
     * the base field of the same name is a separate view that executeBindings writes to on its
     * own.
     */
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvCaloriesUnit;
    /**
     * executeBindings reattaches this same instance on each full invalidation rather than creating
     * a new listener.
     */
    @Nullable
    public final IndexClickListener backClickListener;

    /**
     * mapBindings walks the root view tree into an array of 14 view slots, using sViewsWithIds for
     * the untagged views, and passes it to the private constructor.
     */
    public ActivityShowGpsRecordMapBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }
    /**
     * The casts check each slot's view type, so a layout whose views don't match fails here with
     * ClassCastException rather than during a later bind.
     */
    private ActivityShowGpsRecordMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // views without bindings are only type-checked
        ImageButton addressButton = (ImageButton) bindings[13];
        ImageButton settingsButton = (ImageButton) bindings[8];
        LinearLayout distanceLayout = (LinearLayout) bindings[10];
        LinearLayout showLayout = (LinearLayout) bindings[9];
        TextView speedView = (TextView) bindings[12];
        TextView timeView = (TextView) bindings[11];
        // Clearing the tags removes the binding markers the layout placed on these views; the root
        // gets its tag back from setRootTag, which points it at this binding.
        this.btnBack.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.tvCalories = (TextView) bindings[5];
        this.tvCalories.setTag(null);
        this.tvCaloriesUnit = (TextView) bindings[6];
        this.tvCaloriesUnit.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSpeed.setTag(null);
        super.tvCalories.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in select. The listener is built
        // once and attached only when bit 0x100 is set.
        backClickListener = new IndexClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x100 alone. That bit is in every mask in
        // executeBindings, so the first pass reads each state field and attaches the back
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits; this loses nothing
                // because 0x100 already selects every branch.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending until the next executeBindings clears it, including the
        // 0x80 click-handler bit that executeBindings never tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mState = (ShowGpsRecordMapActivity.ShowGpsRecordMapState) variable;
            synchronized(this) {
                // 0x40 is part of every per-field mask, so a new state object makes the next pass
                // re-read and re-register all six fields.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.mTitleState = (BackClickHandler) variable;
            synchronized(this) {
                // 0x80 is covered by no mask in executeBindings; select reads the handler when a
                // click happens, so no view needs rewriting.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.navBarClick);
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
                return onChangeStateCalories((State) object, fieldId);
            case 1 :
                return onChangeStateSportTitle((State) object, fieldId);
            case 2 :
                return onChangeStateCaloriesUnit((State) object, fieldId);
            case 3 :
                return onChangeStateDistance((State) object, fieldId);
            case 4 :
                return onChangeStateDuration((State) object, fieldId);
            case 5 :
                return onChangeStatePace((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateCalories(State StateCalories, int fieldId) {
        // Only a whole-object change marks the bit; that is the BR._all id an observable field
        // sends from set. Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSportTitle(State StateSportTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCaloriesUnit(State StateCaloriesUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDistance(State StateDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDuration(State StateDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatePace(State StatePace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowGpsRecordMapActivity.ShowGpsRecordMapState state = mState;
        String stateCaloriesValue = null;
        String stateSportTitleValue = null;
        String stateCaloriesUnitValue = null;
        String stateDistanceValue = null;
        String stateDurationValue = null;
        String statePaceValue = null;

        // 0x17f is bits 0 to 6 plus 0x100, the union of the six field masks, so a pass triggered
        // only by the click handler (0x80) skips reading the state.
        if ((dirtyFlags & 0x17fL) != 0) {
                // Each mask combines one field bit with 0x40 and 0x100. For example, a calories
                // change sets 0x1: 0x1 & 0x141 is non-zero and 0x1 & 0x142 is zero, so only this
                // block and the setText that shares its mask run.
                if ((dirtyFlags & 0x141L) != 0) {
                        ObservableField stateCalories = null;
                        if (state != null) {
                            // read state.calories
                            stateCalories = state.calories;
                        }
                        // Called even when the field is null, so a listener left on a field of a
                        // replaced state is dropped; a non-null field gets a listener that reports
                        // back through onFieldChange with id 0.
                        updateRegistration(0, stateCalories);
                        // With no state or no field, the value stays null and the matching text
                        // view is given null text.
                        if (stateCalories != null) {
                            // read state.calories.get()
                            stateCaloriesValue = (String) stateCalories.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        ObservableField stateSportTitle = null;
                        if (state != null) {
                            // read state.sportTitle
                            stateSportTitle = state.sportTitle;
                        }
                        updateRegistration(1, stateSportTitle);
                        if (stateSportTitle != null) {
                            // read state.sportTitle.get()
                            stateSportTitleValue = (String) stateSportTitle.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {
                        ObservableField stateCaloriesUnit = null;
                        if (state != null) {
                            // read state.caloriesUnit
                            stateCaloriesUnit = state.caloriesUnit;
                        }
                        updateRegistration(2, stateCaloriesUnit);
                        if (stateCaloriesUnit != null) {
                            // read state.caloriesUnit.get()
                            stateCaloriesUnitValue = (String) stateCaloriesUnit.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                        ObservableField stateDistance = null;
                        if (state != null) {
                            // read state.distance
                            stateDistance = state.distance;
                        }
                        updateRegistration(3, stateDistance);
                        if (stateDistance != null) {
                            // read state.distance.get()
                            stateDistanceValue = (String) stateDistance.get();
                        }
                }
                if ((dirtyFlags & 0x150L) != 0) {
                        ObservableField stateDuration = null;
                        if (state != null) {
                            // read state.duration
                            stateDuration = state.duration;
                        }
                        updateRegistration(4, stateDuration);
                        if (stateDuration != null) {
                            // read state.duration.get()
                            stateDurationValue = (String) stateDuration.get();
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {
                        ObservableField statePace = null;
                        if (state != null) {
                            // read state.pace
                            statePace = state.pace;
                        }
                        updateRegistration(5, statePace);
                        if (statePace != null) {
                            // read state.pace.get()
                            statePaceValue = (String) statePace.get();
                        }
                }
        }
        // Runs only on a full invalidation, because only invalidateAll sets 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnBack.setOnClickListener(backClickListener);
        }
        // Each setText uses the same mask as the block that read its value, so a view is written
        // only when that value was just read; TextViewBindingAdapter.setText skips the write when
        // the text is unchanged.
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(this.tvCalories, stateDurationValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.tvCaloriesUnit, statePaceValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, stateCaloriesValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.tvDuration, stateSportTitleValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpeed, stateDistanceValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(super.tvCalories, stateCaloriesUnitValue);
        }
    }

    /**
     * Every back click ends here; sourceId is not checked because this layout registers a single
     * callback.
     */
    @Override
    public final void select(int sourceId) {
        // localize variables for thread safety
        BackClickHandler titleState = mTitleState;
        // titleState != null
        boolean titleStateJavaLangObjectNull = false;

        titleStateJavaLangObjectNull = (titleState) != (null);
        // A null click handler, or one holding a null activity, makes the click do nothing.
        if (titleStateJavaLangObjectNull) {
            Activity activity = titleState.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.calories
        flag 1 (0x2L): state.sportTitle
        flag 2 (0x4L): state.caloriesUnit
        flag 3 (0x8L): state.distance
        flag 4 (0x10L): state.duration
        flag 5 (0x20L): state.pace
        flag 6 (0x40L): state
        flag 7 (0x80L): titleState
        flag 8 (0x100L): null
    flag mapping end*/
}
