/*
 * Binds a permissions-rationale layout whose only mapped view is a ConstraintLayout root, keeping
 * pending work in one dirty-flag word guarded by the object's monitor. The constructor maps the
 * root, clears its tag and calls invalidateAll, after which executeBindings only clears the flags
 * without writing to any view.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;

public class ActivityPermissionsRationaleBindingImpl extends ActivityPermissionsRationaleBinding {
    public long dirtyFlags = -1L;

    public ActivityPermissionsRationaleBindingImpl(@NonNull View v, @Nullable DataBindingComponent c) {
        super(c, v);
        // One binding slot is mapped, with slot 0 holding the root, and no included layouts or
        // untagged view ids are passed.
        Object[] bindings = ViewDataBinding.mapBindings(c, v, 1, null, null);
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and executeBindings resets the word to 0, so
            // hasPendingBindings turns false after the first pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int verifyLocalId, Object verifyObservable, int verifyFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.navBarState == variableId) {
            // Any other id returns false, and a non-null value for this id that is not a
            // NavBarState throws ClassCastException here.
            NavBarState vm = (NavBarState) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
