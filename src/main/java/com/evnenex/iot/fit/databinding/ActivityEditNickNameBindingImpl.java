/*
 * Binds a layout with an editable text field and an included title bar, with the field's text
 * two-way bound to state.nickName. setVariable stores one of three variables, sets its dirty bit
 * and requests a rebind, and a change reported by the watched nickName State sets bit 0x1.
 * executeBindings snapshots and clears the flags, then updates only the targets whose mask
 * overlaps that snapshot. It passes the nav bar state and click handler into the title binding
 * before running it. Edits in the field flow back through the inverse listener into
 * state.nickName.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.kunminx.architecture.BR;

import handler.BackClickHandler;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {3},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
    }
    /**
     * Called on text edits: copies the field's current text into state.nickName, and drops it
     * silently when state or its nickName is null.
     */
    public androidx.databinding.InverseBindingListener nickNameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of state.nickName.get()
            //         is state.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEdit);
            com.kunminx.architecture.ui.state.State state_nickName = null;
            com.evnenex.iot.fit.ui.account.EditNickNameActivity.EditNickNameState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state != null
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                state_nickName = state.nickName;

                if (state_nickName != null) {
                    // read state.nickName.set((java.lang.String) callbackArg_0)
                    state_nickName.set(callbackArg_0);
                }
            }
        }
    };
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding bnTitleView;

    public ActivityEditNickNameBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed, so only tagged views get slots: 0 the root, 1 the include's
        // container, 2 the edit field, 3 the title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ActivityEditNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evnenex.iot.fit.widgets.ClearEditText) bindings[2]
            );
        this.nickNameEdit.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.bnTitleView = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[3];
        setContainedBinding(this.bnTitleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask tested in executeBindings contains
                // it, so the next pass updates all targets and attaches the text watcher.
                mDirtyFlags = 0x10L;
        }
        bnTitleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bnTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 13 state, 7 click proxy, 8 nav bar state
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mState = (com.evnenex.iot.fit.ui.account.EditNickNameActivity.EditNickNameState) variable;
            synchronized(this) {
                // Bit 0x2 makes the next pass re-read nickName from the new state and move the
                // registration to it; the nav bar bits stay clear, so the title bar is left alone.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.mClickProxy = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (com.evnenex.iot.fit.ui.vm.NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else {
            // An id this layout does not declare is reported as false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.kunminx.architecture.ui.state.State State, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all is recorded; any other field id returns false and leaves the
                    // flags untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bnTitleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setVariable or field change that arrives
        // during the pass sets its bit again for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnenex.iot.fit.ui.account.EditNickNameActivity.EditNickNameState state = mState;
        BackClickHandler clickProxy = mClickProxy;
        java.lang.String statePropertiesNickNameJavaLangStringNickNameGet = null;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;
        com.kunminx.architecture.ui.state.State state_nickName = null;

        // Example: after only the nickName State changes, the flags are 0x1, which overlaps 0x13
        // but not 0x10, 0x18 or 0x14, so only the text is reset.
        if ((dirtyFlags & 0x13L) != 0) {



                if (state != null) {
                    // read state.nickName
                    state_nickName = state.nickName;
                }
                // Points local slot 0 at the current nickName State, possibly null, so its later
                // changes come back as onFieldChange with id 0.
                updateRegistration(0, state_nickName);


                if (state_nickName != null) {
                    // read state.nickName.get()
                    statePropertiesNickNameJavaLangStringNickNameGet = (java.lang.String) state_nickName.get();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, statePropertiesNickNameJavaLangStringNickNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full rebind because it depends on no variable; it
            // feeds edits to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, null, null, null, nickNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.bnTitleView.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.bnTitleView.setPresenter(clickProxy);
        }
        // Runs the title binding after its nav bar state and presenter were set in this pass.
        executeBindingsOn(bnTitleView);
    }
    // dirty flags: 0x1 state.nickName, 0x2 state, 0x4 clickProxy, 0x8 navBarState, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
