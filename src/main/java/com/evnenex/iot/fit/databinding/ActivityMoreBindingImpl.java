/*
 * Binds the "more" screen layout to its variables and to the title bar it includes. Each setter,
 * and each change in the observed version-name field, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then reads and clears those bits under a lock, and refreshes only the
 * views whose mask matches: the title bar's state and presenter, the version text, and the click
 * listeners. Clicks on the top and bottom rows go through IndexClickListener to select(), which
 * starts WebActivity with a URL and a title when a click handler has been set.
 */
package com.evnenex.iot.fit.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.MoreActivity;
import com.evnenex.iot.fit.ui.account.WebActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.click.IndexClickListener;
import handler.BackClickHandler;

/**
 * Acts as the callback for both IndexClickListener instances, which report the id they were built
 * with back to select().
 */
public class ActivityMoreBindingImpl extends ActivityMoreBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots; the layout at slot 1 includes bn_title_view, and the
        // binding for that include goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {5},
            new int[] {R.layout.bn_title_view});
        sViewsWithIds = new SparseIntArray();
        // The view with id sw_data is mapped to slot 6, so mapBindings can find it by id.
        sViewsWithIds.put(R.id.sw_data, 6);
    }
    // views
    @Nullable
    public final BnTitleViewBinding titleViewBinding;
    // listeners
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback1;

    public ActivityMoreBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills a seven-element array in slot order, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 2 become topLayout, bottomLayout and titleView in the superclass.
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleViewBinding = (BnTitleViewBinding) bindings[5];
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleViewBinding);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexClickListener(this, 2);
        // Id 1 belongs to topLayout and id 2 to bottomLayout (see executeBindings), so select()
        // can tell which row was tapped.
        mCallback1 = new IndexClickListener(this, 1);
        // This sets flag 0x20, so the first executeBindings attaches the listeners and runs every
        // branch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is part of every mask in executeBindings
                // (0x29, 0x20, 0x24, 0x22), so it alone refreshes everything.
                mDirtyFlags = 0x20L;
        }
        titleViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch stores the value, sets its own bit and schedules a rebind. For example, vm
        // sets 0x8, which falls in mask 0x29, so the version text is re-read. click sets 0x10,
        // which no mask tests, so it only stores the handler that select() reads at click time.
        if (BR.navBarClick == variableId) {
            this.viewState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            this.dataState = (MoreActivity.DataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.eventHandler = (MoreActivity.MoreClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            // An unknown id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title bar shares the same lifecycle.
        titleViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration that executeBindings makes for dataState.versionName.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStateVersionName((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStateVersionName(State DataStateVersionName, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true tells the framework to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackClickHandler viewState = this.viewState;
        NavBarState navBarState = this.navBarState;
        ObservableField<String> dataStateVersionName = null;
        MoreActivity.DataState dataState = this.dataState;
        String dataStateVersionNameGet = null;

        // 0x29 is 0x20, 0x8 and 0x1 together: a full invalidation, a new dataState, or a change in
        // versionName.
        if ((dirtyFlags & 0x29L) != 0) {

                if (dataState != null) {
                    // read dataState.versionName
                    dataStateVersionName = dataState.versionName;
                }
                // This re-registers every time, so a swapped or null dataState stops observing the
                // old field.
                updateRegistration(0, dataStateVersionName);

                if (dataStateVersionName != null) {
                    // read dataState.versionName.get()
                    dataStateVersionNameGet = dataStateVersionName.get();
                }
        }
        // Listeners are attached only on a full invalidation, because no variable change affects
        // them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.bottomLayout.setOnClickListener(mCallback2);
            this.topLayout.setOnClickListener(mCallback1);
        }
        // 0x24 covers a full invalidation or a new navBarState.
        if ((dirtyFlags & 0x24L) != 0) {

            this.titleViewBinding.setNavBarState(navBarState);
        }
        // 0x22 covers a full invalidation or a new navBarClick value, which is stored in viewState
        // and passed on as the presenter.
        if ((dirtyFlags & 0x22L) != 0) {

            this.titleViewBinding.setPresenter(viewState);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A missing dataState or versionName leaves the text null.
            TextViewBindingAdapter.setText(this.titleView, dataStateVersionNameGet);
        }
        // The child's pending bindings run in the same pass, after its variables have been set
        // above.
        executeBindingsOn(titleViewBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void select(int __sourceId) {
        switch(__sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler
                MoreActivity.MoreClickProxy eventHandler = this.eventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // The click does nothing until the click variable has been set.
                if (eventHandlerJavaLangObjectNull) {
                    // open the user agreement page in the web view
                    Context context = getRoot().getContext();
                    Intent intent = new Intent(context, WebActivity.class);
                    // The URL is the server (the fit.server setting, else a fixed base) with the privacy_http path appended.
                    intent.putExtra("url", new StringBuilder(com.evnenex.iot.fit.api.RetrofitUtil.host("https://service.example:8003/"))
                            .append(context.getResources().getString(R.string.privacy_http)).toString());
                    intent.putExtra("title", context.getResources().getString(R.string.mine_user_agreement));
                    context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                MoreActivity.MoreClickProxy eventHandler = this.eventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    // Same as case 1; only the title string resource differs.
                    Context context = getRoot().getContext();
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", new StringBuilder(com.evnenex.iot.fit.api.RetrofitUtil.host("https://service.example:8003/"))
                            .append(context.getResources().getString(R.string.privacy_http)).toString());
                    intent.putExtra("title", context.getResources().getString(R.string.mine_more_user_agreement));
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataState.versionName
        flag 1 (0x2L): viewState
        flag 2 (0x4L): navBarState
        flag 3 (0x8L): dataState
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
