/*
 * Drives a title bar from a NavBarState and a BackClickHandler. Setters and observable callbacks
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then snapshots the bits,
 * re-registers only the observable fields whose bits are set, reads their values and updates the
 * matching views. Clicks go through two IndexClickListener instances that call select with index 1
 * or 2. select reads mListener at click time, so changing the listener needs no view update.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.click.IndexClickListener;
import com.kunminx.architecture.BR;

import handler.BackClickHandler;

/**
 * select is the IndexCallback entry point that both click listeners call with their index.
 */
public class LoginTitleViewBindingImpl extends LoginTitleViewBinding implements IndexClickListener.IndexCallback {

    // 0x1-0x4: observed state fields, 0x8: navBarState, 0x10: listener, 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Index 2: attached to rightText and routed by select to the handler's right-click listener.
     */
    @Nullable
    public final IndexClickListener mCallback5;
    /**
     * Index 1: attached to layoutRoot and routed by select to finishing the handler's activity.
     */
    @Nullable
    public final IndexClickListener mCallback4;

    public LoginTitleViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root at 0, then layoutRoot, titleText and rightText at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LoginTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll queues the first bind, which attaches them.
        mCallback5 = new IndexClickListener(this, 2);
        mCallback4 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x20, which every mask in executeBindings includes,
                // so no view is skipped.
                mDirtyFlags = 0x20L;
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

    /**
     * vm maps to the NavBarState and click to the listener; other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setNavBarState((com.evnenex.iot.fit.ui.vm.NavBarState) variable);
        }
        else if (BR.click == variableId) {
            setListener((BackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setNavBarState(@Nullable com.evnenex.iot.fit.ui.vm.NavBarState NavBarState) {
        this.mNavBarState = NavBarState;
        synchronized(this) {
            // 0x8 is part of the title, right-text and visibility masks, so a new state refreshes
            // all three and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public final void setListener(@Nullable BackClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x10; the click paths read mListener when they
            // run, so no view needs updating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 title, 1 right text,
        // 2 visibility. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavBarStateTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNavBarStateRightText((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNavBarStateIsShowBack((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavBarStateTitle(com.kunminx.architecture.ui.state.State<java.lang.String> NavBarStateTitle, int fieldId) {
        // Only a whole-object change notification marks the field dirty; any other property id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBarStateRightText(com.kunminx.architecture.ui.state.State<java.lang.String> NavBarStateRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBarStateIsShowBack(com.kunminx.architecture.ui.state.State<java.lang.Integer> NavBarStateIsShowBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared in one locked step, so a change arriving during the bind requests its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> navBarStateRightText = null;
        java.lang.Integer navBarStateIsShowBackGet = null;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;
        java.lang.String navBarStateTitleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxNavBarStateIsShowBackGet = 0;
        androidx.databinding.ObservableField<java.lang.String> navBarStateTitle = null;
        java.lang.String navBarStateRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> navBarStateIsShowBack = null;

        // 0x2f is every bit except the listener's 0x10, so a listener-only change reads no state.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 covers a title change, a new state or a full rebind. For example,
            // setNavBarState sets 0x8, and 0x8 & 0x29 is nonzero, so the title is read again.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (navBarState != null) {
                        // read NavBarState.title
                        navBarStateTitle = navBarState.title;
                    }
                    // Runs even when the field is null, so switching to a null state or a null
                    // field drops the observer on the old one.
                    updateRegistration(0, navBarStateTitle);


                if (navBarStateTitle != null) {
                    // read NavBarState.title.get()
                    navBarStateTitleGet = navBarStateTitle.get();
                }
            }
            // 0x2a covers a right-text change, a new state or a full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (navBarState != null) {
                        // read NavBarState.rightText
                        navBarStateRightText = navBarState.subtitle;
                    }
                    updateRegistration(1, navBarStateRightText);


                if (navBarStateRightText != null) {
                    // read NavBarState.rightText.get()
                    navBarStateRightTextGet = navBarStateRightText.get();
                }
            }
            // 0x2c covers a visibility change, a new state or a full rebind.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (navBarState != null) {
                        // read NavBarState.isShowBack
                        navBarStateIsShowBack = navBarState.visibility;
                    }
                    updateRegistration(2, navBarStateIsShowBack);


                if (navBarStateIsShowBack != null) {
                    // read NavBarState.isShowBack.get()
                    navBarStateIsShowBackGet = navBarStateIsShowBack.get();
                }
                // safeUnbox turns a null Integer into 0, which setVisibility treats as
                // View.VISIBLE, so a missing state shows the bar.
                androidxDatabindingViewDataBindingSafeUnboxNavBarStateIsShowBackGet = androidx.databinding.ViewDataBinding.safeUnbox(navBarStateIsShowBackGet);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.layoutRoot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNavBarStateIsShowBackGet);
        }
        // Listeners are attached only on a full rebind, because they depend on neither variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutRoot.setOnClickListener(mCallback4);
            this.rightText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, navBarStateTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, navBarStateRightTextGet);
        }
    }
    // Back area clicked: finish the listener's activity.
    private void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        BackClickHandler listener = mListener;
        // listener.activity
        android.app.Activity listenerA = null;

        // A null listener or a null activity makes the back click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listenerA = listener.activity;
            if (listenerA != null) {
                listenerA.finish();
            }
        }
    }
    // Right text clicked: forward to the listener's click handler.
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // listener.rightClickListener != null
        boolean listenerBJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        BackClickHandler listener = mListener;
        // listener.rightClickListener
        android.view.View.OnClickListener listenerB = null;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listenerB = listener.rightClickListener;
            listenerBJavaLangObjectNull = (listenerB) != (null);
            if (listenerBJavaLangObjectNull) {
                // The clicked view is not forwarded; the handler receives null.
                listenerB.onClick(null);
            }
        }
    }
    @Override
    public final void select(int switchVal_ActionIndex) {

        // Index 1 is the back area and 2 is the right text; any other index is ignored.
        switch (switchVal_ActionIndex) {

            case 1: { 
                this._internalCallbackOnClick(switchVal_ActionIndex, null);
                break;
            }
            case 2: { 
                this._internalCallbackOnClick1(switchVal_ActionIndex, null);
                break;
            }
        }    
    }

}
