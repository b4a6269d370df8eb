/*
 * Binds a layout whose only mapped view is its LinearLayout root and which has no bound
 * expressions. The vm variable is accepted but not stored, so a pass through executeBindings only
 * clears the dirty flags, and hasPendingBindings reports whether such a pass is still owed.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kunminx.architecture.BR;
import com.mvvm.architecture.ui.page.StateHolder;

public class ActivityWechatLoginBindingImpl extends ActivityWechatLoginBinding  {

    public long mDirtyFlags = -1L;
    
    public ActivityWechatLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // There is one slot, the root at index 0. Clearing its tag removes the layout's binding
        // marker from the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending; nothing reads which bit is set.
            mDirtyFlags = 2;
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
        if (BR.vm == variableId) {
            // the state holder is only type-checked, this layout binds nothing from it
            StateHolder states = (StateHolder) variable;
        }
        else {
            // False tells the caller that this layout has no variable with that id.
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
}
