/*
 * Fills the title bar from a NavBarState and routes its two clicks through a BackClickHandler.
 * Setting either variable, or a change in one of the state's four observable fields, ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads and re-registers only the fields whose bits are set, and writes text, icon
 * and visibility to the views. Clicks reach select through two IndexClickListener instances, which
 * read the presenter at click time.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.click.IndexClickListener;

import handler.BackClickHandler;

/**
 * Dirty bits: 0x1 title, 0x2 subtitle, 0x4 visibility, 0x8 icon, 0x10 navBarState, 0x20
 * presenter, 0x40 full rebind.
 */
public class BnTitleViewBindingImpl extends BnTitleViewBinding implements IndexClickListener.IndexCallback {

    /**
     * This field is guarded by this instance's lock; the class comment lists its bits.
     */
    public long mDirtyFlags = -1L;
    /**
     * Index 1, set on the container as its click listener.
     */
    @Nullable
    public final IndexClickListener mCallback2;
    /**
     * Index 2, set on the action text as its click listener.
     */
    @Nullable
    public final IndexClickListener mCallback1;

    public BnTitleViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private BnTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 for the ConstraintLayout root, 1 for the container, 2 for the title text
        // and 3 for the action text.
        super(bindingComponent, root, (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        ConstraintLayout containerTwo = (ConstraintLayout) bindings[0];
        containerTwo.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        mCallback2 = new IndexClickListener(this, 1);
        mCallback1 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 alone forces every block in executeBindings to run, because every mask there
            // includes it. It is also the only bit that attaches the click listeners.
            mDirtyFlags = 64;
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
        // vm carries the NavBarState and click carries the BackClickHandler; any other id returns
        // false.
        if (BR.vm == variableId) {
            
            setNavBarState((NavBarState) variable);
        }
        else if (BR.click == variableId) {
            
            setPresenter((BackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable BackClickHandler Presenter) {
        // The presenter bit 0x20 is in no mask in executeBindings, so no view is rewritten. select
        // reads the new presenter on the next click.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public final void setNavBarState(@Nullable NavBarState NavBarState) {
        // 0x10 is in each of the four field masks, so a new state re-reads and re-registers all
        // four fields.
        this.navBarState = NavBarState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 title, 1 subtitle, 2
        // visibility, 3 icon. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeNavBarStateTitle((State) object, fieldId);
            case 1 :
                return onChangeNavBarStateTitle2((State) object, fieldId);
            case 2 :
                return onChangeNavBarStateBackVisible((State) object, fieldId);
            case 3 :
                return onChangeNavBarStateTitle2Icon((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, marks the title dirty, and other field ids are ignored.
     * Returning true lets the base class schedule the rebind.
     */
    private boolean onChangeNavBarStateTitle(State NavBarStateTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the title, applied to the subtitle bit 0x2.
     */
    private boolean onChangeNavBarStateTitle2(State NavBarStateTitle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the visibility bit 0x4.
     */
    private boolean onChangeNavBarStateBackVisible(State NavBarStateBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the icon bit 0x8.
     */
    private boolean onChangeNavBarStateTitle2Icon(State NavBarStateTitle2Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String navBarStateTitle = null;
        Drawable navBarStateTitle2Icon = null;
        ObservableField<Drawable> navBarStateTitle2Icon1 = null;
        String navBarStateTitle2 = null;
        NavBarState navBarState = this.navBarState;
        int androidxDatabindingViewDataBindingSafeUnboxNavBarStateBackVisible = 0;
        ObservableField<String> navBarStateTitle1 = null;
        ObservableField<String> navBarStateTitle22 = null;
        ObservableField<Integer> navBarStateBackVisible = null;

        // 0x5f is every bit except the presenter bit 0x20, so a pass caused only by setPresenter
        // reads nothing.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 covers the title, the state or a full rebind. For example, a title change alone
            // gives flags 0x1, so this block runs and the blocks with masks 0x52, 0x54 and 0x58
            // are skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (navBarState != null) {
                        // read navBarState.title
                        navBarStateTitle1 = navBarState.title;
                    }
                    // Watches the title field under local id 0 and replaces the earlier
                    // registration, so a new state stops reporting changes from the old state's
                    // field. A null state or field leaves id 0 unregistered.
                    updateRegistration(0, navBarStateTitle1);


                    if (navBarStateTitle1 != null) {
                        // read navBarState.title.get()
                        navBarStateTitle = navBarStateTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (navBarState != null) {
                        // read navBarState.subtitle
                        navBarStateTitle22 = navBarState.subtitle;
                    }
                    // Same registration, for local id 1 and the subtitle field.
                    updateRegistration(1, navBarStateTitle22);


                    if (navBarStateTitle22 != null) {
                        // read navBarState.subtitle.get()
                        navBarStateTitle2 = navBarStateTitle22.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (navBarState != null) {
                        // read navBarState.visibility
                        navBarStateBackVisible = navBarState.visibility;
                    }
                    // Same registration, for local id 2.
                    updateRegistration(2, navBarStateBackVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(navBarState.visibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxNavBarStateBackVisible = ViewDataBinding.safeUnbox(navBarStateBackVisible != null ? navBarStateBackVisible.get() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (navBarState != null) {
                        // read navBarState.icon
                        navBarStateTitle2Icon1 = navBarState.icon;
                    }
                    // Same registration, for local id 3.
                    updateRegistration(3, navBarStateTitle2Icon1);


                    if (navBarStateTitle2Icon1 != null) {
                        // read navBarState.icon.get()
                        navBarStateTitle2Icon = navBarStateTitle2Icon1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The Integer in visibility is used as a View visibility constant. A null field or
            // state unboxes to 0, View.VISIBLE, so the container shows.
            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNavBarStateBackVisible);
        }
        // Listeners are attached only on a full rebind. They can stay in place because select
        // reads the presenter at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.container.setOnClickListener(mCallback2);
            this.actionText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null state or field passes null, which empties the title.
            TextViewBindingAdapter.setText(this.titleText, navBarStateTitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The subtitle goes to the action text, the same view that carries the icon and the
            // index 2 click.
            TextViewBindingAdapter.setText(this.actionText, navBarStateTitle2);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // A null icon leaves the action text with no left drawable.
            TextViewBindingAdapter.setDrawableLeft(this.actionText, navBarStateTitle2Icon);
        }
    }

    @Override
    public final void select(int index) {
        switch(index) {
            case 1: {
                // back: finish the presenter's activity
                BackClickHandler Presenter = this.presenter;
                // A null presenter or activity makes the back click a no-op.
                if (Presenter != null) {
                    Activity activity = Presenter.activity;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // action text: forward to the presenter's click listener
                BackClickHandler Presenter1 = this.presenter;
                if (Presenter1 != null) {
                    View.OnClickListener actionListener = Presenter1.rightClickListener;
                    if (actionListener != null) {
                        // The listener receives null instead of the clicked view, so it must not
                        // use its argument.
                        actionListener.onClick(null);
                    }
                }
                break;
            }
        }
    }
}
