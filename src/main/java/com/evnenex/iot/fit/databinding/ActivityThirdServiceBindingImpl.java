/*
 * Binds the third-party service screen. setVariable stores the title bar's handler and state plus
 * a click handler, each with its own dirty bit. executeBindings pushes the first two into the
 * included title bar and, on a full invalidate, attaches mCallback4 to rootLayout. mCallback4 is
 * built with this object as its IndexCallback, and select opens HealthConnectAuthActivity once a
 * click handler has been set. Nothing is observed, so rebinds come only from setVariable or
 * invalidateAll.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenex.iot.fit.ui.third.HealthConnectAuthActivity;
import com.kunminx.architecture.BR;

import app.click.IndexClickListener;
import handler.BackClickHandler;

public class ActivityThirdServiceBindingImpl extends ActivityThirdServiceBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are four slots: 0 is the root, 1 the LinearLayout holding the bn_title_view
        // include whose binding fills slot 3, and 2 rootLayout. The null id map means no views are
        // looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {3},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
    }
    // views
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding mboundView31;
    // listeners
    @Nullable
    public final IndexClickListener mCallback4;

    public ActivityThirdServiceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ActivityThirdServiceBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView31 = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[3];
        // Registering the title bar as a contained binding is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to mboundView31.
        setContainedBinding(this.mboundView31);
        this.rootLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 1);
        // Runs after mCallback4 is created, so the first pass, which sees flag 0x8, can attach it
        // to rootLayout.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings, so this rebinds all views and replaces
                // the initial all-ones value.
                mDirtyFlags = 0x8L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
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
        else if (BR.click == variableId) {
            // The handler is only null-checked in select, and executeBindings never reads it.
            this.mHandler = (com.evnenex.iot.fit.ui.third.ThirdServiceActivity.ThirdServiceHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.click);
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
        mboundView31.setLifecycleOwner(lifecycleOwner);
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
            // The bits are swapped out under the lock, so any bit raised while binding runs is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        BackClickHandler uiState = mUiState;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;
        // 0xa is 0x8|0x2 and 0x9 is 0x8|0x1, so each title bar variable is reapplied when it
        // changed or on a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView31.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView31.setPresenter(uiState);
        }
        // The listener is attached only on a full invalidate and stays on rootLayout through later
        // passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback4);
        }
        executeBindingsOn(mboundView31);
    }
    // Listener Stub Implementations
    @Override
    public final void select(int position){
        // localize variables for thread safety
        com.evnenex.iot.fit.ui.third.ThirdServiceActivity.ThirdServiceHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Without a handler the click does nothing, and the position argument is not used either
        // way.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // The blankj ActivityUtils helper starts the screen without a Context supplied from
            // this class.
            com.blankj.utilcode.util.ActivityUtils.startActivity(HealthConnectAuthActivity.class);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): navBarState
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
