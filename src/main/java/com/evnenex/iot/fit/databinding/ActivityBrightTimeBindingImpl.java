/*
 * Fills the bright-time binding from its inflated layout and hands all binding work to the
 * included title layout, because this layout binds no variables of its own. The constructor maps
 * six slots, registers the title binding as a contained binding, then invalidates everything.
 * Invalidation, pending checks, the lifecycle owner and execution all pass through to the title
 * binding as well.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.xw.repo.BubbleSeekBar;

public class ActivityBrightTimeBindingImpl extends ActivityBrightTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the inner LinearLayout, includes no_bind_vm_title_view, whose binding lands in
        // slot 2; slots 3 to 5 are the text, the seek bar and the button found by id.
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {R.layout.no_bind_vm_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.sk_seekbar, 4);
        sViewsWithIds.put(R.id.bt_ok, 5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBrightTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBrightTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (BubbleSeekBar) bindings[4]
            , (NoBindVmTitleViewBinding) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers the title binding as local field 0, so its changes come back through
        // onFieldChange and set bit 0x1.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the title binding is invalidated too, so both are
                // bound again.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, even when this binding has no flags set.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((NoBindVmTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(NoBindVmTitleViewBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are only cleared, since no view of this layout reads them; the title binding
            // then runs its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
}
