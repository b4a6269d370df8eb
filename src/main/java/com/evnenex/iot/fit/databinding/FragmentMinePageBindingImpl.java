/*
 * Binds the mine page layout: it maps thirteen views, shows a user id, a nickname and a circular
 * avatar from three observable fields of a MinePageFragment.MinePageState, and turns clicks on
 * nine views into screen launches or a sign-out. Setting a variable or a change in a watched field
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks match. Field changes reach onFieldChange through the
 * listeners that updateRegistration puts on slots 0 to 2. Click listeners are attached on the full
 * pass (bit 5) and call select with their index, and select reads the click proxy only at click
 * time.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.account.FAQActivity;
import com.evnenex.iot.fit.ui.account.FeedbackActivity;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.evnenex.iot.fit.ui.account.MoreActivity;
import com.evnenex.iot.fit.ui.account.PermissionManagerActivity;
import com.evnenex.iot.fit.ui.account.SetTargetActivity;
import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.evnenex.iot.fit.ui.fragments.MinePageFragment;
import com.evnenex.iot.fit.ui.fragments.NoOpCanceledListener;
import com.evnenex.iot.fit.ui.third.ThirdServiceActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.click.IndexClickListener;

/**
 * Also serves as the IndexCallback for its own click listeners, so every listener built in the
 * constructor calls back into select on this same instance.
 */
public class FragmentMinePageBindingImpl extends FragmentMinePageBinding implements IndexClickListener.IndexCallback {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    /**
     * The digits in these field names are not the click index. The index passed to
     * IndexClickListener picks the case in select: mCallback15 is 1 and
     * mCallback24 is 9.
     */
    @Nullable
    public final IndexClickListener mCallback17;
    @Nullable
    public final IndexClickListener mCallback15;
    @Nullable
    public final IndexClickListener mCallback23;
    @Nullable
    public final IndexClickListener mCallback21;
    @Nullable
    public final IndexClickListener mCallback19;
    @Nullable
    public final IndexClickListener mCallback16;
    @Nullable
    public final IndexClickListener mCallback24;
    @Nullable
    public final IndexClickListener mCallback22;
    @Nullable
    public final IndexClickListener mCallback20;

    // state observable fields
    private static final int STATE_AVATARURL = 1;
    /**
     * Each value is both the slot passed to updateRegistration and the dirty bit it sets:
     * userIdText is slot 0 (0x1), avatarPath is slot 1 (0x2), nickname is slot 2 (0x4).
     */
    private static final int STATE_NICKNAME = 2;
    private static final int STATE_USERIDSTR = 0;

    /**
     * mapBindings walks the root and returns 13 views indexed by binding position, and the private
     * constructor unpacks that array.
     */
    public FragmentMinePageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }
    private FragmentMinePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions 1 to 6 and 8 to 12 go to the base class fields, position 0 is the root layout,
        // and position 7 is kept here as mboundView7.
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is reset to null once mapBindings has found it.
        this.btnSignOut.setTag(null);
        this.ivAvatar.setTag(null);
        this.rlFeedback.setTag(null);
        this.rlFeedbackMore.setTag(null);
        this.rlUserInfo.setTag(null);
        this.rlUserOtherFunction.setTag(null);
        this.rlUserService.setTag(null);
        this.rlUserTarget.setTag(null);
        this.rlUserVis.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvUserId.setTag(null);
        this.tvUserName.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback17 = new IndexClickListener(this, 3);
        // There are nine listeners, one per clickable view, each fixed to an index from 1 to 9;
        // they are attached to views only in executeBindings, and only when bit 5 is set.
        mCallback15 = new IndexClickListener(this, 1);
        mCallback23 = new IndexClickListener(this, 8);
        mCallback21 = new IndexClickListener(this, 6);
        mCallback19 = new IndexClickListener(this, 4);
        mCallback16 = new IndexClickListener(this, 2);
        mCallback24 = new IndexClickListener(this, 9);
        mCallback22 = new IndexClickListener(this, 7);
        mCallback20 = new IndexClickListener(this, 5);
        // Sets bit 5 so that the first executeBindings reads all three fields and attaches every
        // click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces all dirty bits with bit 5 alone. Bit 5 is in every field mask (0x29, 0x2a,
        // 0x2c) and is the listener mask 0x20, so this one bit redoes every binding.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a change and the executeBindings that
        // clears it.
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
        // Id 13 is the state variable. Bit 3 (0x8) is in all three field masks, so a new state
        // re-reads and re-registers userIdText, avatarPath and nickname.
        if (BR.vm == variableId) {
            this.mState = (com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.mClickProxy = (com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            // For any other id nothing is stored, and false tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number, the first argument given to updateRegistration; an unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case STATE_USERIDSTR :
                return onChangeStateUserIdStr((State<String>) object, fieldId);
            case STATE_AVATARURL :
                return onChangeStateAvatarUrl((State<String>) object, fieldId);
            case STATE_NICKNAME :
                return onChangeStateNickname((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0 and returns true to ask for a rebind; any
     * other property id is ignored.
     */
    private boolean onChangeStateUserIdStr(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the user id, marking bit 1 for the avatar path.
     */
    private boolean onChangeStateAvatarUrl(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking bit 2 for the nickname.
     */
    private boolean onChangeStateNickname(State<String> State, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateUserIdStrGet = null;
        java.lang.String stateAvatarUrlGet = null;
        // One local is shared by all three fields. Each block below reassigns it when state2 is
        // non-null, and it stays null for all of them when state2 is null.
        androidx.databinding.ObservableField<java.lang.String> state = null;
        com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageState state2 = mState;
        java.lang.String stateNicknameGet = null;

        // 0x2f covers bits 0 to 3 and bit 5, so a rebind with only bit 4 (the click proxy) skips
        // every field read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is bit 0 (userIdText), bit 3 (state) and bit 5 (full pass).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (state2 != null) {
                        // read state.userIdText
                        state = state2.userIdText;
                    }
                    // Registering slot 0 on the field of the current state keeps its change
                    // listener on the object now bound, and passing null when there is no state
                    // leaves the slot with no field.
                    updateRegistration(0, state);


                    if (state != null) {
                        // read state.userIdText.get()
                        stateUserIdStrGet = state.get();
                    }
            }
            // For example, an avatarPath change sets 0x2, which matches only 0x2a. Only the avatar
            // is reloaded, and the id and name views are left as they are.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (state2 != null) {
                        // read state.avatarPath
                        state = state2.avatarPath;
                    }
                    updateRegistration(1, state);


                    if (state != null) {
                        // read state.avatarPath.get()
                        stateAvatarUrlGet = state.get();
                    }
            }
            // 0x2c is bit 2 (nickname), bit 3 (state) and bit 5 (full pass).
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (state2 != null) {
                        // read state.nickname
                        state = state2.nickname;
                    }
                    updateRegistration(2, state);


                    if (state != null) {
                        // read state.nickname.get()
                        stateNicknameGet = state.get();
                    }
            }
        }
        // Bit 5 comes from invalidateAll, so listeners are attached on the first pass and after a
        // full invalidation, not on field or state changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The view-to-index wiring is: btnSignOut 9 (sign-out), rlFeedback 6
            // (FeedbackActivity), rlFeedbackMore 5 (FAQActivity), rlUserInfo 1 and rlUserVis 2
            // (both UserInfoActivity), rlUserOtherFunction 8 (MoreActivity), rlUserService 7
            // (ThirdServiceActivity), rlUserTarget 3 (SetTargetActivity) and mboundView7 4
            // (PermissionManagerActivity).
            this.btnSignOut.setOnClickListener(mCallback24);
            this.rlFeedback.setOnClickListener(mCallback21);
            this.rlFeedbackMore.setOnClickListener(mCallback20);
            this.rlUserInfo.setOnClickListener(mCallback15);
            this.rlUserOtherFunction.setOnClickListener(mCallback23);
            this.rlUserService.setOnClickListener(mCallback22);
            this.rlUserTarget.setOnClickListener(mCallback17);
            this.rlUserVis.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // When state or avatarPath is null, a null URL is passed through.
            ViewBindingAdapters.loadCircleImage(this.ivAvatar, stateAvatarUrlGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // When state or userIdText is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, stateUserIdStrGet);
        }
        // Bits 2, 3 or 5 set the name again, and it is null when state or nickname is null.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, stateNicknameGet);
        }
    }

    /**
     * Called with the index a listener was built with. Every case first checks mClickProxy, so
     * clicks that come before a click proxy is set do nothing.
     */
    @Override
    public final void select(int sourceId) {
        switch(sourceId) {
            case 1: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                // Only whether the proxy is non-null matters in cases 1 to 8; they start an
                // activity by class and read nothing from the proxy.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(UserInfoActivity.class);
                }
                break;
            }
            // Index 2 opens the same UserInfoActivity as index 1.
            case 2: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(UserInfoActivity.class);
                }
                break;
            }
            case 3: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(SetTargetActivity.class);
                }
                break;
            }
            case 4: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(PermissionManagerActivity.class);
                }
                break;
            }
            case 5: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(FAQActivity.class);
                }
                break;
            }
            case 6: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(FeedbackActivity.class);
                }
                break;
            }
            case 7: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(ThirdServiceActivity.class);
                }
                break;
            }
            case 8: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    ActivityUtils.startActivity(MoreActivity.class);
                }
                break;
            }
            case 9: {
                com.evnenex.iot.fit.ui.fragments.MinePageFragment.MinePageClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // sign out of Google, drop the device connection and go back to the login screen
                    MinePageFragment fragment = clickProxy.fragment;
                    // Builds default sign-in options with email requested, and uses them to get
                    // the Google sign-in client that is signed out.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail().build();
                    // signOut returns a task that is not waited on. Only a cancel listener is
                    // attached, and the steps below run at once whatever the result.
                    GoogleSignIn.getClient(fragment.getActivity(), options).signOut()
                            .addOnCanceledListener(fragment.getActivity(), new NoOpCanceledListener());
                    // Disconnects the device at the address DeviceConfig holds, then clears the
                    // login flag in the app configs.
                    fragment.globalRequest.deviceDelegate.disConnect(DeviceConfig.getInstance().getDeviceAddress());
                    fragment.state.appConfigs.setLogin(false);
                    // LoginActivity is started before every other activity is finished, so the
                    // login screen is what remains.
                    ActivityUtils.startActivity(LoginActivity.class);
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = state.userIdText
        bit 1 = state.avatarPath
        bit 2 = state.nickname
        bit 3 = state
        bit 4 = clickProxy
        bit 5 = null
    flag mapping end*/
}
