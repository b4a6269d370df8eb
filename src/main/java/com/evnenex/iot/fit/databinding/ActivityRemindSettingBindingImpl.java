/*
 * Fills the remind settings binding's view fields from the inflated layout and keeps the included
 * title binding up to date. It has no variables of its own: setVariable stores nothing, and
 * executeBindings only clears the dirty bits and runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to the included binding, so
 * the title refreshes along with this screen.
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

import com.kunminx.architecture.BR;
import com.evnenex.iot.fit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityRemindSettingBindingImpl extends ActivityRemindSettingBinding  {

    /**
     * Seven slots: the root at 0, an inner LinearLayout at 1 that includes no_bind_vm_title_view
     * into slot 2, and four views found by id in slots 3 to 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {R.layout.no_bind_vm_title_view});
        // Lets mapBindings place views found by id: ll_remind_sit lands in slot 3, sw_sit in 4,
        // ll_drink_sit in 5 and sw_drink in 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_remind_sit, 3);
        sViewsWithIds.put(R.id.sw_sit, 4);
        sViewsWithIds.put(R.id.ll_drink_sit, 5);
        sViewsWithIds.put(R.id.sw_drink, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityRemindSettingBindingImpl(@NonNull View root,
                                            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRemindSettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The arguments follow the parent constructor's order, so llDrinkSit gets slot 5 and
        // llRemindSit slot 3; swapping them would give each field the other row.
        super(bindingComponent, root
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (SwitchButton) bindings[6]
                , (SwitchButton) bindings[4]
                , (NoBindVmTitleViewBinding) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.noBindVmTitleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noBindVmTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; executeBindings does not look at which bits are set, so
            // any nonzero value leads to the same pass.
            mDirtyFlags = 0x2L;
        }
        noBindVmTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noBindVmTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the included title binding, is handled; a whole-object change sets bit 0x1
     * and returns true so a rebind is scheduled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoBindVmTitleBinding((NoBindVmTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoBindVmTitleBinding(NoBindVmTitleViewBinding NoBindVmTitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared under the same lock the other methods use, so a change made during
        // the pass is seen by the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noBindVmTitleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): noBindVmTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
