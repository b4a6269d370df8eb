/*
 * Binds a tip screen whose only dynamic part is an included title bar. setVariable stores a
 * back-click handler or a nav bar state and raises a dirty bit for each, and executeBindings
 * passes the changed ones to the title bar binding before running it. No observable fields are
 * registered, so rebinds come only from setVariable or invalidateAll.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kunminx.architecture.BR;

import handler.BackClickHandler;

public class ActivityStressTipBindingImpl extends ActivityStressTipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root LinearLayout holding the include, 1 the
        // bn_title_view binding kept as mboundView11, and 2 the tv_title view, which is located
        // but not stored.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"bn_title_view"},
            new int[] {1},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_title, 2);
    }
    // views
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding mboundView11;

    public ActivityStressTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStressTipBindingImpl(Object _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root
            );
        this.mboundView11 = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[1];
        // Registering the title bar as a contained binding is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to mboundView11.
        setContainedBinding(this.mboundView11);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, but its all-ones initializer runs right
        // after the super call, before this line, so the 0x4 set here is what remains.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so a full invalidate pushes both
                // variables to the title bar.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known id stores the value, raises its bit, notifies observers and schedules a rebind.
        // An unknown id returns false and changes nothing.
        if (BR.navBarClick == variableId) {
            this.mUiState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (com.evnenex.iot.fit.ui.vm.NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so every field callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so any bit raised while binding runs survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        BackClickHandler uiState = mUiState;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;
        // 0x6 is 0x4|0x2 and 0x5 is 0x4|0x1, so each variable is reapplied when it changed or on a
        // full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView11.setPresenter(uiState);
        }
        // Runs the title bar's pending bindings after its variables were set.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): navBarState
        flag 2 (0x4L): null
    flag mapping end*/
}
