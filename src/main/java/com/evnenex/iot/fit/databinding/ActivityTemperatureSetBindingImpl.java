/*
 * Maps the temperature setting layout's views into the base binding's fields and keeps an included
 * title bar binding current. It binds no variables of its own. setVariable stores nothing, and
 * executeBindings only clears the dirty bits and runs the title bar's pending bindings, so this
 * class writes no content into the other views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kunminx.architecture.BR;

public class ActivityTemperatureSetBindingImpl extends ActivityTemperatureSetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1 the LinearLayout holding the
        // no_bind_vm_title_view include whose binding fills slot 2, and 3 to 15 the views found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {com.evnenex.iot.fit.R.layout.no_bind_vm_title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.sw_temperature, 3);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_time_dur, 4);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_time_period_hint, 5);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_time_period_hint1, 6);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_time_period, 7);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_warning, 8);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.switch_warning, 9);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_set, 10);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_temperature, 11);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_temperature_set, 12);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_temperature_unit, 13);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_celsius, 14);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_fahrenheit, 15);
    }

    public ActivityTemperatureSetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTemperatureSetBindingImpl(Object _bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the base constructor in its parameter order: 10, 4, 3, 9, then the
        // title binding from 2, then 14, 15, 11, 12 and 7. Slots 5, 6, 8 and 13 are located but
        // not passed on.
        super(_bindingComponent, root
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // titleView holds slot 2 in the base class. Registering it as a contained binding is why
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
        // it.
        setContainedBinding(this.titleView);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is checked or stored here, and every call reports true.
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A BR._all change on slot 0 raises 0x1. Other slots and other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNavBarState((com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNavBarState(com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding VmNavBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bit selects any work in this pass, so the flags are only reset before the title
            // bar runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): null
    flag mapping end*/
}
