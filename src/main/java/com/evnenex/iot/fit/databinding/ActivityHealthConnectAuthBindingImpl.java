/*
 * Generated data binding for the Health Connect auth screen, which fills a root layout, a nested
 * layout, a button and an included title view. setVariable and onFieldChange set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings later clears those bits and only updates
 * the views whose mask matches. The button text follows DataState.getBindText() while that field
 * is registered. The title view gets navBarState and authState, and button clicks reach ClickProxy
 * through select(). mDirtyFlags is read and written only under the object's own lock.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.third.HealthConnectAuthActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import handler.BackClickHandler;
import app.click.IndexClickListener;

/**
 * Binds this layout: the button text follows DataState.getBindText(), the included title view gets
 * navBarState and authState, and button clicks go through select().
 */
public class ActivityHealthConnectAuthBindingImpl extends ActivityHealthConnectAuthBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for the four binding slots. Slot 1, the nested LinearLayout, holds the
        // bn_title_view include, and that include's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"bn_title_view"},
                new int[]{3},
                new int[]{R.layout.bn_title_view});
    }
    @NonNull
    public final Button mboundView2;
    @Nullable
    public final BnTitleViewBinding mboundView3;
    @Nullable
    public final IndexClickListener mCallback1;

    public ActivityHealthConnectAuthBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills four slots: 0 is the root LinearLayout, 1 is
        // the nested LinearLayout, 2 is the Button and 3 is the BnTitleViewBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ActivityHealthConnectAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BnTitleViewBinding) bindings[3];
        // Registers the include as a child, so it shares this binding's lifecycle owner and its
        // rebinds.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // One listener with id 1, which sends button clicks back into select(1).
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 appears in every mask that executeBindings tests (0x23, 0x28, 0x24,
                // 0x20), so this one bit rebinds everything. For example, 0x23 & 0x20 = 0x20,
                // which is non-zero.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated on its own.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the include count as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable ORs its own bit and then asks for a rebind. An unknown id returns
        // false so the caller learns the layout lacks that variable.
        if (BR.vm == variableId) {
            this.dataState = (HealthConnectAuthActivity.DataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.authState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.clickProxy = (HealthConnectAuthActivity.ClickProxy) variable;
            synchronized(this) {
                // No mask in executeBindings tests 0x10; select() reads clickProxy at click time,
                // so a new proxy works without rebinding.
                mDirtyFlags |= 0x10L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the registration made by updateRegistration(0, ...) on
                // DataState.getBindText().
                return onChangeDataStateBindText((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStateBindText(State DataStateBindText, int fieldId) {
        // Only BR._all, meaning the field's whole value changed, marks bit 0x1 and returns true.
        // Any other property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataStateBindTextGet = null;
        ObservableField dataStateBindText = null;
        // Local copies keep the values fixed for this pass even if setVariable runs while it is
        // executing.
        HealthConnectAuthActivity.DataState dataState = this.dataState;
        BackClickHandler authState = this.authState;
        NavBarState navBarState = this.navBarState;

        // 0x23 combines bindText (0x1), dataState (0x2) and the full-rebind bit (0x20).
        if ((dirtyFlags & 0x23L) != 0) {

                if (dataState != null) {
                    // read DataState.getBindText()
                    dataStateBindText = dataState.getBindText();
                }
            // Passing null when dataState is null drops any earlier listener. A non-null field is
            // registered as local field 0, so a later set() on it reaches onFieldChange(0).
            updateRegistration(0, dataStateBindText);

                if (dataStateBindText != null) {
                    // read DataState.getBindText().get()
                    dataStateBindTextGet = (String) dataStateBindText.get();
                }
        }
        // 0x28 is navBarState (0x8) together with the full-rebind bit.
        if ((dirtyFlags & 0x28L) != 0) {
            mboundView3.setNavBarState(navBarState);
        }
        // 0x24 is authState (0x4) together with the full-rebind bit.
        if ((dirtyFlags & 0x24L) != 0) {
            mboundView3.setPresenter(authState);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataStateBindTextGet);
        }
        // The listener only changes on a full rebind, because mCallback1 is fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings after its variables have been set above.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void select(int id) {
        // clickProxy is read at click time. If it is null the click is ignored. The id is not
        // checked, since mCallback1 is the only listener created.
        HealthConnectAuthActivity.ClickProxy clickProxy = this.clickProxy;
        boolean clickProxyJavaLangObjectNull = false;
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            clickProxy.clickBindOrUnBind();
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataState.getBindText()
        flag 1 (0x2L): dataState
        flag 2 (0x4L): authState
        flag 3 (0x8L): navBarState
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
