/*
 * Binds the login screen's views to a LoginActivity.LoginState and sends all seven clickable views
 * to one select(int) method. Text typed into the account and password fields flows back into the
 * state through two inverse listeners. Changes to six observable State fields set bits in
 * mDirtyFlags through onFieldChange. executeBindings reads and clears those bits, re-reads only
 * the affected states, and pushes them to the views and to the included title binding. Click
 * handling reads the result observer stored by setVariable at tap time and drives the activity's
 * requests, toasts and sign-in flows.
 */
package com.evnenex.iot.fit.databinding;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.enums.LoginType;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.LoginRequest;
import com.evnenex.iot.fit.request.ThirdLoginRequest;
import com.evnenex.iot.fit.ui.account.DataResultToastObserver;
import com.evnenex.iot.fit.ui.account.ForgetPasswordActivity;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.evnenex.iot.fit.ui.account.WeChatLoginObserver;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.click.IndexClickListener;

import app.util.CustomToast;

import java.util.List;

import app.binding.EditTextBindingAdapters;

import handler.BackClickHandler;

/**
 * The binding is itself the IndexClickListener callback: each click listener is built with this
 * binding and a fixed index, and select switches on that index.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements IndexClickListener.IndexCallback {

    /**
     * Thirteen binding slots. The view in slot 1 includes login_title_view, and that layout's
     * binding is placed in slot 11 and kept as mboundView1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"login_title_view"},
            new int[] {11},
            new int[] {R.layout.login_title_view});
        // Maps the iv_qq view id to slot 12, so mapBindings records that view there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qq, 12);
    }
    // views
    @Nullable
    public final LoginTitleViewBinding mboundView1;
    // click callbacks
    @Nullable
    public final IndexClickListener mCallback7;
    @Nullable
    public final IndexClickListener mCallback5;
    @Nullable
    public final IndexClickListener mCallback3;
    @Nullable
    public final IndexClickListener mCallback6;
    @Nullable
    public final IndexClickListener mCallback4;
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback1;
    // listeners
    public InverseBindingListener loginTitleAccountInputandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher installed in executeBindings calls this when the account field's text
        // changes. It copies the text into viewState.phone, and does nothing when the bound state
        // or its phone field is null.
        @Override
        public final void onChange() {
            // Inverse of viewState.phone.get()
            //         is viewState.phone.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginTitleAccountInput);
            // viewState
            LoginActivity.LoginState viewState = mViewState;
            // viewState.phone
            State<String> viewStatePhone = null;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.phone != null
            boolean viewStatePhoneJavaLangObjectNull = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStatePhone = viewState.phone;

                viewStatePhoneJavaLangObjectNull = (viewStatePhone) != (null);
                if (viewStatePhoneJavaLangObjectNull) {

                    // If this State is the registered one, setting it sets bit 0x20, and
                    // executeBindings later calls setText with the same string. The androidx
                    // adapter leaves the view alone when the text is unchanged, so typing does not
                    // loop back into the field.
                    viewStatePhone.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener loginTitlePasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the account listener, but copies the password field's text into
        // viewState.password under the same null checks.
        @Override
        public final void onChange() {
            // Inverse of viewState.password.get()
            //         is viewState.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginTitlePasswordInput);
            // viewState
            LoginActivity.LoginState viewState = mViewState;
            // viewState.password
            State<String> viewStatePassword = null;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.password != null
            boolean viewStatePasswordJavaLangObjectNull = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStatePassword = viewState.password;

                viewStatePasswordJavaLangObjectNull = (viewStatePassword) != (null);
                if (viewStatePasswordJavaLangObjectNull) {

                    viewStatePassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * One bit per tracked input: 0x1 passwordVisibility, 0x2 clearPhoneVisibility, 0x4
     * clearPasswordVisibility, 0x8 password, 0x10 passwordToggle, 0x20 phone, 0x40 navBarState,
     * 0x80 vm, 0x100 navBarClick, 0x200 click, 0x400 full rebind. The initial -1 is replaced by
     * 0x400 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array using the layout's tags,
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the nine mapped views to ActivityLoginBinding in the order its constructor
        // declares them; slots 0, 1 and 11 are handled separately below.
        super(bindingComponent, root
            , (Button) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            );
        // Once the views are mapped, the tags that carried the layout's binding markers are
        // cleared.
        this.loginTitleButton.setTag(null);
        this.loginTitlePasswordToggle.setTag(null);
        this.loginTitleAccountInput.setTag(null);
        this.loginTitlePasswordInput.setTag(null);
        this.loginTitleGoogleLogin.setTag(null);
        this.loginTitleClearPhone.setTag(null);
        this.loginTitleClearPassword.setTag(null);
        this.loginTitleWechatLogin.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 11 holds the included title layout's binding. setContainedBinding attaches it, so
        // its rebinds are tied to this binding.
        mboundView1 = (LoginTitleViewBinding) bindings[11];
        setContainedBinding(this.mboundView1);
        this.loginTitleForgetPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        // Each index matches a case in select: 1 clears the phone, 2 clears the password, 3
        // toggles password visibility, 4 logs in, 5 opens forgotten password, 6 starts WeChat
        // login, 7 starts Google login.
        mCallback2 = new IndexClickListener(this, 2);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback6 = new IndexClickListener(this, 6);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and reads
        // every state.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it, because that bit alone selects every block in
     * executeBindings. The included title binding is invalidated as well before a rebind is
     * requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here, or if the included binding has pending work of
     * its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores one of four variables, sets its bit and requests a rebind; an unknown id returns
     * false and changes nothing. The click observer's bit 0x200 is tested by no mask in
     * executeBindings, because select reads mResultObserver only when a view is tapped.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navBarState == variableId) {
            mNavBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            mViewState = (LoginActivity.LoginState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            mListener = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            mResultObserver = (LoginActivity.LoginResultObserver) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the same owner to the included binding, so both bindings observe under one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateRegistration, 0 through
     * 5. Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStatePasswordVisibility((State<Integer>) object, fieldId);
            case 1 :
                return onChangeViewStateClearPhoneVisibility((State<Integer>) object, fieldId);
            case 2 :
                return onChangeViewStateClearPasswordVisibility((State<Integer>) object, fieldId);
            case 3 :
                return onChangeViewStatePassword((State<String>) object, fieldId);
            case 4 :
                return onChangeViewStatePasswordToggle((State<Drawable>) object, fieldId);
            case 5 :
                return onChangeViewStatePhone((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true to request a rebind;
     * notifications for other field ids are ignored. The five handlers below follow the same rule,
     * each with its own bit.
     */
    private boolean onChangeViewStatePasswordVisibility(State<Integer> ViewStatePasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateClearPhoneVisibility(State<Integer> ViewStateClearPhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateClearPasswordVisibility(State<Integer> ViewStateClearPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePassword(State<String> ViewStatePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePasswordToggle(State<Drawable> ViewStatePasswordToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePhone(State<String> ViewStatePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock. A change that arrives during the pass
     * therefore sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.evnenex.iot.fit.ui.vm.NavBarState navBarState
        NavBarState navBarState = mNavBarState;
        // field com.evnenex.iot.fit.ui.account.LoginActivity.LoginState viewState
        LoginActivity.LoginState viewState = mViewState;
        // field listener
        BackClickHandler listener = mListener;
        // variable viewState.phone.get()
        String viewStatePhoneGet = null;
        // variable viewState.password.get()
        String viewStatePasswordGet = null;
        // variable viewState.passwordToggle.get()
        Drawable viewStatePasswordToggleGet = null;
        // variable viewState.passwordVisibility.get()
        int viewStatePasswordVisibilityGet = 0;
        // variable viewState.clearPhoneVisibility.get()
        int viewStateClearPhoneVisibilityGet = 0;
        // variable viewState.clearPasswordVisibility.get()
        int viewStateClearPasswordVisibilityGet = 0;

        // 0x4bf covers the six State bits, the vm bit and the full-rebind bit. Each inner mask
        // pairs one State bit with 0x480, so replacing the vm re-reads all six states, while a
        // change to one State re-reads only that one. Example: dirtyFlags 0x20 passes 0x4bf, and
        // only the 0x4a0 block runs, reading the phone.
        if ((dirtyFlags & 0x4bfL) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                State<Integer> viewStatePasswordVisibility = null;
                if (viewState != null) {
                    // read viewState.passwordVisibility
                    viewStatePasswordVisibility = viewState.passwordVisibility;
                }
                // Moves slot 0's registration to the current State object, so later changes to it
                // reach onFieldChange case 0. safeUnbox turns a missing State or a null value into
                // 0.
                updateRegistration(0, viewStatePasswordVisibility);
                // read viewState.passwordVisibility.get()
                viewStatePasswordVisibilityGet = ViewDataBinding.safeUnbox(viewStatePasswordVisibility != null ? viewStatePasswordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x482L) != 0) {
                State<Integer> viewStateClearPhoneVisibility = null;
                if (viewState != null) {
                    // read viewState.clearPhoneVisibility
                    viewStateClearPhoneVisibility = viewState.clearPhoneVisibility;
                }
                updateRegistration(1, viewStateClearPhoneVisibility);
                // read viewState.clearPhoneVisibility.get()
                viewStateClearPhoneVisibilityGet = ViewDataBinding.safeUnbox(viewStateClearPhoneVisibility != null ? viewStateClearPhoneVisibility.get() : null);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                State<Integer> viewStateClearPasswordVisibility = null;
                if (viewState != null) {
                    // read viewState.clearPasswordVisibility
                    viewStateClearPasswordVisibility = viewState.clearPasswordVisibility;
                }
                updateRegistration(2, viewStateClearPasswordVisibility);
                // read viewState.clearPasswordVisibility.get()
                viewStateClearPasswordVisibilityGet = ViewDataBinding.safeUnbox(viewStateClearPasswordVisibility != null ? viewStateClearPasswordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x488L) != 0) {
                State<String> viewStatePassword = null;
                if (viewState != null) {
                    // read viewState.password
                    viewStatePassword = viewState.password;
                }
                updateRegistration(3, viewStatePassword);
                if (viewStatePassword != null) {
                    // read viewState.password.get()
                    viewStatePasswordGet = viewStatePassword.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                State<Drawable> viewStatePasswordToggle = null;
                if (viewState != null) {
                    // read viewState.passwordToggle
                    viewStatePasswordToggle = viewState.passwordToggle;
                }
                updateRegistration(4, viewStatePasswordToggle);
                if (viewStatePasswordToggle != null) {
                    // read viewState.passwordToggle.get()
                    viewStatePasswordToggleGet = viewStatePasswordToggle.get();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                State<String> viewStatePhone = null;
                if (viewState != null) {
                    // read viewState.phone
                    viewStatePhone = viewState.phone;
                }
                updateRegistration(5, viewStatePhone);
                if (viewStatePhone != null) {
                    // read viewState.phone.get()
                    viewStatePhoneGet = viewStatePhone.get();
                }
            }
        }

        // Click listeners, input adapters and text watchers are attached only on a full rebind,
        // not on every state change. The text watchers feed the two inverse listeners declared
        // above.
        if ((dirtyFlags & 0x400L) != 0) {
            this.loginTitleButton.setOnClickListener(mCallback4);
            this.loginTitlePasswordToggle.setOnClickListener(mCallback3);
            EditTextBindingAdapters.bindRegularInput(this.loginTitleAccountInput);
            TextViewBindingAdapter.setTextWatcher(this.loginTitleAccountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginTitleAccountInputandroidTextAttrChanged);
            EditTextBindingAdapters.bindRegularInput(this.loginTitlePasswordInput);
            TextViewBindingAdapter.setTextWatcher(this.loginTitlePasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginTitlePasswordInputandroidTextAttrChanged);
            this.loginTitleGoogleLogin.setOnClickListener(mCallback7);
            this.loginTitleClearPhone.setOnClickListener(mCallback1);
            this.loginTitleClearPassword.setOnClickListener(mCallback2);
            this.loginTitleWechatLogin.setOnClickListener(mCallback6);
            this.loginTitleForgetPassword.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            // The toggle's drawable comes from viewState.passwordToggle, which case 3 of select
            // replaces on every tap.
            ViewBindingAdapter.setBackground(this.loginTitlePasswordToggle, viewStatePasswordToggleGet);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            TextViewBindingAdapter.setText(this.loginTitleAccountInput, viewStatePhoneGet);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            TextViewBindingAdapter.setText(this.loginTitlePasswordInput, viewStatePasswordGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Passes the raw visibility int from the state; case 3 of select flips it between
            // View.VISIBLE and View.INVISIBLE.
            EditTextBindingAdapters.bindPasswordVisibility(this.loginTitlePasswordInput, viewStatePasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.loginTitleClearPhone.setVisibility(viewStateClearPhoneVisibilityGet);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.loginTitleClearPassword.setVisibility(viewStateClearPasswordVisibilityGet);
        }
        // The title binding receives navBarState and the back handler only when their own bit or
        // the full-rebind bit is set.
        if ((dirtyFlags & 0x440L) != 0) {
            mboundView1.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            mboundView1.setListener(listener);
        }
        // Runs the included binding's pending work in this same pass, so the title bar updates
        // together with the form.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    // ------------------------------------------
    // OnClickListener Binding
    // ------------------------------------------
    @Override
    public final void select(int index){
        // Every case reads mResultObserver at tap time and does nothing while it is null.
        switch (index) {
            case 1: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //login phone clear
                if (resultObserver != null) {
                    // Works through the observer's activity.loginState rather than mViewState. If
                    // that is the bound state, the emptied phone reaches the field through bit
                    // 0x20.
                    resultObserver.activity.loginState.phone.set("");
                }

                break;
            }
            case 2: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //login password clear
                if (resultObserver != null) {
                    resultObserver.activity.loginState.password.set("");
                }

                break;
            }
            case 3: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //login password visibility
                if (resultObserver != null) {
                    // VISIBLE becomes INVISIBLE, and any other value, such as INVISIBLE or GONE,
                    // becomes VISIBLE. The icon is then chosen from the new value: after the
                    // change to VISIBLE the toggle shows view_password_not, otherwise
                    // view_password.
                    int passwordVisibility = resultObserver.activity.loginState.passwordVisibility.get().intValue();
                    resultObserver.activity.loginState.passwordVisibility.set(passwordVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    LoginActivity.LoginState viewState = resultObserver.activity.loginState;
                    viewState.passwordToggle.set(ResourceUtils.getDrawable(viewState.passwordVisibility.get().intValue() == View.VISIBLE ? R.mipmap.view_password_not : R.mipmap.view_password));
                }

                break;
            }
            case 4: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //login
                if (resultObserver != null) {
                    // TextUtils.isEmpty counts null as empty, so both fields need at least one
                    // character. Example: a filled phone with an empty password skips the request
                    // and falls through to the login_email_empty toast.
                    if (!TextUtils.isEmpty(resultObserver.activity.loginState.phone.get()) && !TextUtils.isEmpty(resultObserver.activity.loginState.password.get())) {
                        resultObserver.activity.showLoadingDialog("");
                        LoginActivity activity = resultObserver.activity;
                        LoginRequest loginRequest = activity.loginRequest;
                        String phone = activity.loginState.phone.get();
                        String password = resultObserver.activity.loginState.password.get();
                        // The outcome arrives through loginRequest rather than being returned
                        // here, and the break skips the empty-field toast.
                        loginRequest.login(LoginType.ACCOUNT.getCode(), phone, password, "");
                        break;
                    }
                    LoginActivity activity = resultObserver.activity;
                    CustomToast.show(activity, activity.getResources().getString(R.string.login_email_empty));
                }

                break;
            }
            case 5: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                // forget password
                if (resultObserver != null) {
                    // ActivityUtils starts ForgetPasswordActivity from the current top activity.
                    ActivityUtils.startActivity(ForgetPasswordActivity.class);
                }

                break;
            }
            case 6: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //wechat login
                if (resultObserver != null) {
                    LoginActivity activity = resultObserver.activity;
                    // Every tap registers new observers on errorResult and loginResult, after
                    // removing the ones an earlier tap left.
                    activity.thirdLoginRequest.errorResult.removeObservers(activity);
                    activity.thirdLoginRequest.errorResult.observe(activity, new DataResultToastObserver());
                    LoginActivity observingActivity = resultObserver.activity;
                    observingActivity.thirdLoginRequest.weChatLoginResult.removeObservers(observingActivity);
                    observingActivity.thirdLoginRequest.weChatLoginResult.observe(observingActivity, new WeChatLoginObserver(resultObserver));
                    ThirdLoginRequest thirdLoginRequest = resultObserver.activity.thirdLoginRequest;

                    // WeChat or one of its clones must be installed
                    boolean wechatInstalled = false;
                    // Scans the installed packages with flags 0 and stops at the first of the
                    // three names it finds; a null list leaves wechatInstalled false.
                    List<PackageInfo> installedPackages = Utils.getApp().getPackageManager().getInstalledPackages(0);
                    if (installedPackages != null) {
                        for (int i = 0; i < installedPackages.size(); i++) {
                            String packageName = installedPackages.get(i).packageName;
                            if (packageName.equals("com.tencent.mm") || packageName.equals("com.weipin1.mm")
                                    || packageName.equals("com.weipin2.mm")) {
                                wechatInstalled = true;
                                break;
                            }
                        }
                    }
                    if (wechatInstalled) {
                        // Builds a WeChat authorization request with the snsapi_userinfo scope and
                        // the fixed state string, and sends it through the request's wxApi.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        thirdLoginRequest.wxApi.sendReq(req);
                        break;
                    }
                    // Without WeChat, a FAIL result that carries login_wechat_hint on both the
                    // bean and the result is posted to errorResult, where the
                    // DataResultToastObserver registered above receives it.
                    BaseBean bean = new BaseBean();
                    NetWorkCode code = NetWorkCode.FAIL;
                    bean.setCode(code.getCode());
                    bean.setMessage(StringUtils.getString(R.string.login_wechat_hint, null));
                    DataResult<BaseBean> result = new DataResult<>();
                    result.setData(bean);
                    result.setCode(code.getCode());
                    result.setMessage(StringUtils.getString(R.string.login_wechat_hint, null));
                    thirdLoginRequest.errorResult.setValue(result);
                }

                break;
            }
            case 7: {
                LoginActivity.LoginResultObserver resultObserver = this.mResultObserver;

                //google login
                if (resultObserver != null) {
                    // Asks for the email on top of the default sign-in options; the new client
                    // replaces any earlier one stored on the activity.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail().build();
                    LoginActivity activity = resultObserver.activity;
                    activity.googleSignInClient = GoogleSignIn.getClient(activity, options);
                    Intent signInIntent = resultObserver.activity.googleSignInClient.getSignInIntent();
                    // signOut runs after the sign-in intent is obtained and before it is launched,
                    // clearing the account signed in previously.
                    resultObserver.activity.googleSignInClient.signOut();
                    // The sign-in result returns to the activity's onActivityResult under request
                    // code 127.
                    resultObserver.activity.startActivityForResult(signInIntent, 127);
                }

                break;
            }
            default:
                break;
        }
    }
}
