/*
 * Data binding for the alarm list screen: it gives a RecyclerView its adapter and the alarm list
 * from the alarm state, and passes nav-bar state and a back-click handler to an included title bar
 * binding. setVariable stores each variable, sets its dirty bit and requests a rebind.
 * executeBindings clears the bits under a lock and applies only the parts whose masks match. The
 * alarm list field is observed, so a change to it sets bit 0x1 through onFieldChange and starts a
 * new pass. Lifecycle owner, invalidation and pending checks are all passed on to the included
 * binding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import handler.BackClickHandler;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.AlarmsAdapter;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import recycler.RecyclerBindingAdapters;

import java.util.List;

/**
 * The type Activity alarm binding.
 */
public class ActivityAlarmBindingImpl extends ActivityAlarmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The LinearLayout in slot 1 includes bn_title_view, and that layout's binding fills slot
        // 3 of the four-entry bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {3},
            new int[] {R.layout.bn_title_view});
    }
    @Nullable
    public final BnTitleViewBinding mboundView1;
    /**
     * Bits: 0x1 alarm list field changed, 0x2 alarm state, 0x4 back handler, 0x8 adapter, 0x10
     * nav-bar state, 0x20 full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Instantiates a new Activity alarm binding.
     *
     * @param root the root
     * @param bindingComponent the binding component
     */
    public ActivityAlarmBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView1 = (BnTitleViewBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes data with the same lifecycle owner.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed: the alarm list field registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        State alarms = (State) object;
        // Only a whole-object change notification counts; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The vm id carries the alarm state; a new state changes which list field is observed on
        // the next pass.
        if (BR.vm == variableId) {
            this.alarmState = (AlarmActivity.AlarmState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.pageState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.alarmsAdapter = (AlarmsAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List stateAlarmsGet = null;
        ObservableField stateAlarms = null;
        AlarmActivity.AlarmState stateInstance = alarmState;
        BackClickHandler pageState = this.pageState;
        AlarmsAdapter alarmsAdapter = this.alarmsAdapter;
        NavBarState navBarState = this.navBarState;

        // Mask 0x23 refreshes the list when the field changes (0x1), the state is replaced (0x2)
        // or all is invalidated (0x20); for example, after setting only the adapter the flags are
        // 0x8 and this block is skipped.
        if ((dirtyFlags & 0x23L) != 0) {
                if (stateInstance != null) {
                    // read alarmState.alarms
                    stateAlarms = stateInstance.alarms;
                }
                // Called even when the field is null, so observation follows whichever field the
                // current state holds.
                updateRegistration(0, stateAlarms);


                // A null state or field leaves the list null, and the null list is still passed to
                // the RecyclerView below.
                if (stateAlarms != null) {
                    // read alarmState.alarms.get()
                    stateAlarmsGet = (List) stateAlarms.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView1.setPresenter(pageState);
        }
        // When both are dirty, the adapter is set before the items, as on the first pass, where
        // 0x20 matches every mask.
        if ((dirtyFlags & 0x28L) != 0) {
            this.recyclerView.setAdapter(alarmsAdapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            RecyclerBindingAdapters.setItems(this.recyclerView, stateAlarmsGet);
        }
        // Runs the included title bar's pending bindings in the same pass.
        executeBindingsOn(mboundView1);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask in executeBindings, so the next pass reapplies all views
                // and registers the list field again.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

}
