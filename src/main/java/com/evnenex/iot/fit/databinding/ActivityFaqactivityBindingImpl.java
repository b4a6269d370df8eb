/*
 * Binds a layout with a RecyclerView and an included title bar: the adapter variable is installed
 * on the list, and the list held by dataState.faqList is passed to
 * RecyclerBindingAdapters.setItems. setVariable stores one of four variables, sets its bit and
 * requests a rebind, and a change of the watched faqList State sets bit 0x1. executeBindings works
 * from a snapshot of the flags and touches only the targets whose mask overlaps it, then runs the
 * title binding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.kunminx.architecture.BR;

import recycler.RecyclerBindingAdapters;
import handler.BackClickHandler;

public class ActivityFaqactivityBindingImpl extends ActivityFaqactivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {3},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
    }
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding bnTitleView;

    public ActivityFaqactivityBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots from mapBindings: 0 the root, 1 the include's container, 2 the RecyclerView, 3 the
        // title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ActivityFaqactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.bnTitleView = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[3];
        setContainedBinding(this.bnTitleView);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is present in every mask executeBindings tests,
                // so the first pass sets the adapter, the items and both title bar values.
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
        // variable ids: 13 data state, 7 click proxy, 1 adapter, 8 nav bar state
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mDataState = (com.evnenex.iot.fit.ui.account.FAQActivity.DataState) variable;
            synchronized(this) {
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
        else if (BR.adapter == variableId) {
            this.mAdapter = (com.evnenex.iot.fit.ui.adapter.FAQAdapter) variable;
            synchronized(this) {
                // Bit 0x8 only overlaps the mask 0x28, so a new adapter is installed without
                // re-reading the list or touching the title bar.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.adapter);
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
        switch (localFieldId) {
            case 0 :
                return onChangeDataState((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataState(com.kunminx.architecture.ui.state.State DataState, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all is recorded; other field ids return false without dirtying
                    // anything.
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
        // Copying and clearing under the lock keeps bits set by another thread during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnenex.iot.fit.ui.account.FAQActivity.DataState dataState = mDataState;
        BackClickHandler clickProxy = mClickProxy;
        com.kunminx.architecture.ui.state.State dataStateFaqList = null;
        java.util.List dataStatePropertiesFaqListJavaUtilListJavaLangObjectFaqList = null;
        com.evnenex.iot.fit.ui.adapter.FAQAdapter adapter = mAdapter;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;

        // 0x23 covers a full rebind, a new dataState or a faqList change; for example, flags 0x2
        // from setVariable re-read the list and re-register on the new state's faqList.
        if ((dirtyFlags & 0x23L) != 0) {



                if (dataState != null) {
                    // read dataState.faqList
                    dataStateFaqList = dataState.faqList;
                }
                // Points local slot 0 at the current faqList State, possibly null, so its later
                // changes come back as onFieldChange with id 0.
                updateRegistration(0, dataStateFaqList);


                // A null dataState or faqList leaves the list variable null, and that null is
                // still passed to setItems below.
                if (dataStateFaqList != null) {
                    // read dataState.faqList.get()
                    dataStatePropertiesFaqListJavaUtilListJavaLangObjectFaqList = (java.util.List) dataStateFaqList.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.bnTitleView.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.bnTitleView.setPresenter(clickProxy);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The adapter is installed before setItems in the same pass, so when both are dirty
            // the items are handed over with the new adapter already in place.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            RecyclerBindingAdapters.setItems(this.recyclerView, dataStatePropertiesFaqListJavaUtilListJavaLangObjectFaqList);
        }
        // Runs the title binding after both of its values were updated in this pass.
        executeBindingsOn(bnTitleView);
    }
    // dirty flags: 0x1 dataState.faqList, 0x2 dataState, 0x4 clickProxy, 0x8 adapter, 0x10 navBarState, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
