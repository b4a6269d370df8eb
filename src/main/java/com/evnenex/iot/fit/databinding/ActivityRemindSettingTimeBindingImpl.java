/*
 * Concrete binding for the reminder time screen that binds no variables of its own and only keeps
 * the included title binding up to date. At construction it resolves the view tree into a
 * nine-slot array, hands those slots to the parent constructor, then marks everything dirty.
 * Rebinds clear the local flags and delegate to the title binding. The lifecycle owner and
 * invalidation are both forwarded to that title binding.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.kunminx.architecture.BR;

public class ActivityRemindSettingTimeBindingImpl extends ActivityRemindSettingTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root and 1 is the container that holds the no_bind_vm_title_view
        // include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {R.layout.no_bind_vm_title_view});
        // Maps view ids to slots 3 to 8, which the private constructor then passes to the parent
        // in its own parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_set_sit_time, 3);
        sViewsWithIds.put(R.id.tv_sit_time_show, 4);
        sViewsWithIds.put(R.id.ll_start_time, 5);
        sViewsWithIds.put(R.id.tv_start_show, 6);
        sViewsWithIds.put(R.id.ll_end_time, 7);
        sViewsWithIds.put(R.id.tv_end_show, 8);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityRemindSettingTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRemindSettingTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not the slot order. For example, endTimeLayout comes from slot 7
        // (ll_end_time), setSitTimeLayout from slot 3, titleView from slot 2 and endTimeShow from
        // slot 8 (tv_end_show).
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting value of mDirtyFlags is replaced
        // by 0x2 before any pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so any non-zero value here only signals that a
                // pass is pending.
                mDirtyFlags = 0x2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the included title binding still
        // has unbound changes.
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
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole included binding (BR._all) sets bit 0x1; changes to its
     * individual properties return false here.
     */
    private boolean onChangeTitleView(com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding TitleView, int fieldId) {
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
        // Clears the flags first, so a change that arrives during the title rebind sets new bits
        // for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
}
