/*
 * Binds the feedback screen's views to a feedback state object, a navigation-bar include, a
 * picture-list adapter and a click holder. Callers set variables through setVariable, which
 * records a dirty bit and schedules a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Four observable state fields are
 * watched through onFieldChange, and two text watchers copy edited text back into that state. A
 * click on the image view reaches select, which opens a photo dialog.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenex.iot.fit.ui.account.FeedbackImageCallback;
import com.kunminx.architecture.BR;

import app.binding.ViewBindingAdapters;
import app.click.IndexClickListener;
import handler.BackClickHandler;
import app.dialog.TakePhotoDialog;
import recycler.RecyclerBindingAdapters;

/**
 * Implements IndexCallback so that the index click listener built in the constructor reports
 * clicks on the image view to select.
 */
public class ActivityFeekbackBindingImpl extends ActivityFeekbackBinding implements IndexClickListener.IndexCallback {

    /**
     * Describes the single included title layout: it sits inside binding slot 1, and its own
     * binding lands in slot 6 of the seven view slots mapped for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding mboundView6;
    /**
     * Built once in the constructor and attached to mboundView3 only on a full-rebind pass.
     */
    @Nullable
    public final IndexClickListener mCallback11;
    @NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * Pending changes, guarded by this object's lock. Bits 0x1 to 0x8 are the phone, content,
     * addVisible and pictures state fields. Bits 0x10 to 0x100 are the five variables in
     * setVariable order, and 0x200 means rebind everything. The value starts at -1, with every bit
     * set, until invalidateAll replaces it.
     */
    public   long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {6},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
    }


    public ActivityFeekbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a seven-entry array with the views and the
        // include binding, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private ActivityFeekbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 5 and 4 become the content edit, contact edit and picture list held by the
        // parent class; slot 0 is the root layout and slot 1 the layout that hosts the include.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags the layout uses to locate these views once they have been found.
        this.contentEdit.setTag(null);
        this.contactEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView6 = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[6];
        // Registers the include as a child binding so it is tied to this binding's rebinding.
        setContainedBinding(this.mboundView6);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.picturesView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        mCallback11 = new IndexClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings runs every block, including the
        // one that installs the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, because 0x200 appears in every mask that
                // executeBindings tests, so this one bit refreshes every view.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included title binding has changes.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id stores the value, sets its own dirty bit, notifies observers of that id
        // and schedules a rebind.
        boolean variableSet = true;
        if (BR.navBarClick == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id; null is accepted and stored.
            this.mClickProxy = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (com.evnenex.iot.fit.ui.vm.NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.state == variableId) {
            this.mFeedbackState = (com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackSate) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.state);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.mFeedbackData = (com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackBindingHolder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            // Unknown ids change nothing and return false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding uses the same lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 phone, 1
        // content, 2 addVisible, 3 pictures. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackStateTxP((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFeedbackStateTxD((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFeedbackStateTxE((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFeedbackStateTxF((com.kunminx.architecture.ui.state.State<java.util.ArrayList<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackStateTxP(com.kunminx.architecture.ui.state.State<java.lang.String> FeedbackStateTxP, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a change reported under any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackStateTxD(com.kunminx.architecture.ui.state.State<java.lang.String> FeedbackStateTxD, int fieldId) {
        // Same rule as the phone slot, here setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackStateTxE(com.kunminx.architecture.ui.state.State<java.lang.Boolean> FeedbackStateTxE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackStateTxF(com.kunminx.architecture.ui.state.State<java.util.ArrayList<java.lang.String>> FeedbackStateTxF, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> feedbackStateTxP = null;
        BackClickHandler clickProxy = this.mClickProxy;
        com.kunminx.architecture.ui.state.State<java.lang.String> feedbackStateTxD = null;
        com.kunminx.architecture.ui.state.State<java.util.ArrayList<java.lang.String>> feedbackStateTxF = null;
        java.util.ArrayList<java.lang.String> FeedbackStateTXFGetValue = null;
        boolean feedbackStateTxEGetValue = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> feedbackStateTxE = null;
        com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackSate feedbackState = this.mFeedbackState;
        java.lang.String feedbackStateTxDGetValue = null;
        java.lang.Boolean feedbackStateTxEGet = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = this.mNavBarState;
        java.lang.String feedbackStateTxPGetValue = null;
        // 0x241 is the phone bit 0x1 plus the state variable bit 0x40 and the full bit 0x200. For
        // example, a phone change sets only 0x1: 0x241 & 0x1 is non-zero, so the phone is reread,
        // while 0x242 & 0x1 is zero, so content is skipped.
        if ((dirtyFlags & 0x241L) != 0) {


                if (feedbackState != null) {
                    // read feedbackState.phone
                    feedbackStateTxP = feedbackState.phone;
                }
                // Re-registers slot 0 on the current phone field; when feedbackState is null this
                // passes null, which drops the earlier registration.
                updateRegistration(0, feedbackStateTxP);


                if (feedbackStateTxP != null) {
                    // read feedbackState.phone.get()
                    feedbackStateTxPGetValue = feedbackStateTxP.get();
                }
        }
        if ((dirtyFlags & 0x242L) != 0) {


                if (feedbackState != null) {
                    // read feedbackState.content
                    feedbackStateTxD = feedbackState.content;
                }
                updateRegistration(1, feedbackStateTxD);


                if (feedbackStateTxD != null) {
                    // read feedbackState.content.get()
                    feedbackStateTxDGetValue = feedbackStateTxD.get();
                }
        }
        if ((dirtyFlags & 0x244L) != 0) {


                if (feedbackState != null) {
                    // read feedbackState.addVisible
                    feedbackStateTxE = feedbackState.addVisible;
                }
                updateRegistration(2, feedbackStateTxE);


                if (feedbackStateTxE != null) {
                    // read feedbackState.addVisible.get()
                    feedbackStateTxEGet = feedbackStateTxE.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(feedbackState.addVisible.get())
                feedbackStateTxEGetValue = androidx.databinding.ViewDataBinding.safeUnbox(feedbackStateTxEGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {


                if (feedbackState != null) {
                    // read feedbackState.pictures
                    feedbackStateTxF = feedbackState.pictures;
                }
                updateRegistration(3, feedbackStateTxF);


                if (feedbackStateTxF != null) {
                    // read feedbackState.pictures.get()
                    FeedbackStateTXFGetValue = feedbackStateTxF.get();
                }
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, feedbackStateTxDGetValue);
        }
        // Runs only when bit 0x200 is set, after construction or invalidateAll, so the text
        // watchers and the click listener are installed on full rebinds only. The first watcher,
        // titleInverseListener, is the one placed on contentEdit.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInverseListener);
            // contentInverseListener watches contactEdit and writes into feedbackState.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInverseListener);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, feedbackStateTxPGetValue);
        }
        // 0x220 covers the navBarState variable (0x20) and full rebinds.
        if ((dirtyFlags & 0x220L) != 0) {

            this.mboundView6.setNavBarState(navBarState);
        }
        // 0x210 covers the navBarClick variable (0x10), which is handed to the include as its
        // presenter.
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView6.setPresenter(clickProxy);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            ViewBindingAdapters.bindVisible(this.mboundView3, feedbackStateTxEGetValue);
        }
        // When the adapter and the pictures change in the same pass, the adapter is set before the
        // items are passed on.
        if ((dirtyFlags & 0x280L) != 0) {

            this.picturesView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            RecyclerBindingAdapters.setItems(this.picturesView, FeedbackStateTXFGetValue);
        }
        // Runs the include's bindings after its variables have been set above, so it binds the new
        // values.
        executeBindingsOn(mboundView6);
    }
    /**
     * Watches contentEdit and copies its text into feedbackState.content; nothing is written when
     * the state or its content field is null.
     */
    public androidx.databinding.InverseBindingListener titleInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The text is read before the state, so an edit is read even when no state is set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackSate feedbackState = ActivityFeekbackBindingImpl.this.mFeedbackState;
            // feedbackState != null
            boolean feedbackStateJavaLangObjectNull = false;
            feedbackStateJavaLangObjectNull = (feedbackState) != (null);
            if (feedbackStateJavaLangObjectNull) {




                // feedbackState.content != null
                boolean feedbackStateTxDJavaLangObjectNull = false;
                com.kunminx.architecture.ui.state.State<java.lang.String> feedbackStateTxD = feedbackState.content;


                feedbackStateTxDJavaLangObjectNull = (feedbackStateTxD) != (null);
                if (feedbackStateTxDJavaLangObjectNull) {



                    feedbackStateTxD.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same for contactEdit, writing into the phone field under the same null checks.
     */
    public androidx.databinding.InverseBindingListener contentInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
            // localize variables for thread safety
            com.kunminx.architecture.ui.state.State<java.lang.String> feedbackStateTxP = null;
            com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackSate feedbackState = ActivityFeekbackBindingImpl.this.mFeedbackState;
            // feedbackState != null
            boolean feedbackStateJavaLangObjectNull = false;
            feedbackStateJavaLangObjectNull = (feedbackState) != (null);
            if (feedbackStateJavaLangObjectNull) {




                // feedbackState.phone != null
                boolean feedbackStateTxPJavaLangObjectNull = false;
                feedbackStateTxP = feedbackState.phone;


                feedbackStateTxPJavaLangObjectNull = (feedbackStateTxP) != (null);
                if (feedbackStateTxPJavaLangObjectNull) {



                    feedbackStateTxP.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The index argument is not read. mFeedbackData is read when the click happens, so no block in
     * executeBindings tests its bit 0x100.
     */
    @Override
    public final void select(int index) {
        // localize variables for thread safety
        com.evnenex.iot.fit.ui.account.FeedbackActivity.FeedbackBindingHolder feedbackData = this.mFeedbackData;



        // feedbackData != null
        boolean feedbackDataJavaLangObjectNull = false;
        feedbackDataJavaLangObjectNull = (feedbackData) != (null);
        // With no holder set, the click does nothing.
        if (feedbackDataJavaLangObjectNull) {




            // opens the photo dialog on the holder's enclosing activity
            new TakePhotoDialog(feedbackData.activity, new FeedbackImageCallback(feedbackData)).show();
        }
    }
}
