/*
 * Binds the new sport screen, whose layout maps a single slot: the ConstraintLayout root. The
 * constructor clears that slot's tag, tags the root and calls invalidateAll, which sets
 * mDirtyFlags to 0x2 and requests a rebind. executeBindings then only clears the flags, and
 * setVariable recognises the vm id alone.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.sport.SportNewActivity;
import com.kunminx.architecture.BR;

public class ActivitySportNewBindingImpl extends ActivitySportNewBinding  {

    public ActivitySportNewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no include or id tables, because the root is the only view mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivitySportNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones starting value is replaced by the single bit
                // 0x2.
                mDirtyFlags = 0x2L;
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm leaves variableSet false.
        if (BR.vm == variableId) {
            SportNewActivity.SportState sportState = (SportNewActivity.SportState) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
