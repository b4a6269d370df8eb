/*
 * Binds a layout with two text views and an included title bar to a state object whose title and
 * content States feed those views. Each State is watched in its own local slot, and onFieldChange
 * turns a change in slot 0 or 1 into bit 0x1 or 0x2. executeBindings reads from a snapshot of the
 * flags and refreshes title and content independently, so a change in one does not re-read or
 * reset the other. It also forwards the nav bar state and click handler to the title binding and
 * runs that binding last.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.kunminx.architecture.BR;

import handler.BackClickHandler;

public class ActivityFaqoneBindingImpl extends ActivityFaqoneBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: 0 the root, 1 the include's container, 2 and 3 the two text views, 4 the
        // title binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {4},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
    }
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding bnTitleView;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityFaqoneBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private ActivityFaqoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.bnTitleView = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[4];
        setContainedBinding(this.bnTitleView);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested below, so the first pass reads both States and
                // sets every target.
                mDirtyFlags = 0x20L;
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
        // variable ids: 13 data state, 7 click proxy, 8 nav bar state
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mDataState = (com.evnenex.iot.fit.ui.account.FAQOneActivity.DataState) variable;
            synchronized(this) {
                // Bit 0x4 overlaps both 0x25 and 0x26, so a new dataState re-reads and
                // re-registers title and content together.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.mClickProxy = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (com.evnenex.iot.fit.ui.vm.NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks which State changed: 0 is the one registered for title, 1 the one for
        // content.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStateTitle((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 1 :
                return onChangeDataStateContent((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStateTitle(com.kunminx.architecture.ui.state.State DataStateTitle, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateContent(com.kunminx.architecture.ui.state.State DataStateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as the title handler: only BR._all is recorded, here as bit 0x2.
                    mDirtyFlags |= 0x2L;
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
        // Copying and zeroing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnenex.iot.fit.ui.account.FAQOneActivity.DataState dataState = mDataState;
        BackClickHandler clickProxy = mClickProxy;
        com.kunminx.architecture.ui.state.State dataStateTitle = null;
        java.lang.String dataStateContentJavaLangStringContentGet = null;
        com.kunminx.architecture.ui.state.State dataStateContent = null;
        java.lang.String dataStateTitleJavaLangStringTitleGet = null;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;

        // Outer guard: 0x27 is the union of the two inner masks, so the block is skipped when only
        // nav bar or click bits are set.
        if ((dirtyFlags & 0x27L) != 0) {





            // Example: after the content State changes, the flags are 0x2, which misses 0x25, so
            // the title is neither re-read nor reset.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (dataState != null) {
                        // read dataState.title
                        dataStateTitle = dataState.title;
                    }
                    // Points local slot 0 at the current title State, possibly null, which is how
                    // onFieldChange with id 0 is reached later.
                    updateRegistration(0, dataStateTitle);


                    if (dataStateTitle != null) {
                        // read dataState.title.get()
                        dataStateTitleJavaLangStringTitleGet = (java.lang.String) dataStateTitle.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (dataState != null) {
                        // read dataState.content
                        dataStateContent = dataState.content;
                    }
                    // Slot 1 tracks the content State in the same way.
                    updateRegistration(1, dataStateContent);


                    if (dataStateContent != null) {
                        // read dataState.content.get()
                        dataStateContentJavaLangStringContentGet = (java.lang.String) dataStateContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.bnTitleView.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bnTitleView.setPresenter(clickProxy);
        }
        // Uses the same mask as the read above, so the text is only set in passes that also read
        // it.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStateTitleJavaLangStringTitleGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStateContentJavaLangStringContentGet);
        }
        // Runs the title binding after its nav bar state and presenter were set.
        executeBindingsOn(bnTitleView);
    }
    // dirty flags: 0x1 dataState.title, 0x2 dataState.content, 0x4 dataState, 0x8 clickProxy, 0x10 navBarState, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
