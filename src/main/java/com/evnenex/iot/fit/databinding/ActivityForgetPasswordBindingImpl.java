/*
 * Keeps a password-reset screen's views in step with an observable state holder and turns clicks
 * into signed account API requests. setVariable stores the state, nav-bar values and click proxy
 * and sets dirty bits, and onFieldChange sets one bit for each observed state field.
 * executeBindings takes and clears the bits under a lock, rereads only the matching fields, and
 * pushes them to the views and to the included title-bar binding. Five IndexClickListener
 * callbacks all lead into select by index. Five InverseBindingListener fields copy edited text
 * back into state. All bookkeeping lives in mDirtyFlags, guarded by synchronized(this).
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.devices.zhblesdk.GenericCallback;
import app.listeners.MultiEventListener;
import app.request.handler.ActionCallback;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.ForgetPasswordActivity;
import com.evnenex.iot.fit.ui.account.SendCodeObserver;
import com.evnenex.iot.fit.ui.account.ForgetPasswordFinishObserver;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.domain.request.Requester;

import api.repository.AccountApi;
import io.reactivex.schedulers.Schedulers;
import app.binding.EditTextBindingAdapters;
import app.click.IndexClickListener;
import errors.RequesterErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import handler.BackClickHandler;
import app.util.KeyUtils;
import app.util.RequestSigner;

import java.util.TreeMap;

/**
 * Implementing IndexClickListener.IndexCallback lets each IndexClickListener built with this
 * object hand its fixed index to select, so one method serves all five click targets.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements IndexClickListener.IndexCallback {

    /**
     * The count 12 matches the number of slots mapBindings fills for this layout, slots 0 to 11,
     * with slot 11 reserved for the included title bar.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Child binding of the included title bar. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it, so it refreshes together with this
     * binding.
     */
    @Nullable
    public final LoginTitleViewBinding mboundView0;
    // listeners
    @Nullable
    public final IndexClickListener mCallback5;
    /**
     * Each callback keeps the index passed to it in the constructor. Which view receives which
     * callback is decided only in the full-rebind block of executeBindings.
     */
    @Nullable
    public final IndexClickListener mCallback1;
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback4;
    @Nullable
    public final IndexClickListener mCallback3;

    static {
        // login_title_view is included inside the layout at index 1 and bound to slot 11
        sIncludes.setIncludes(1, new String[]{"login_title_view"}, new int[]{11}, new int[]{R.layout.login_title_view});
    }

    /**
     * mapBindings walks the inflated view tree and returns a 12-element array indexed by the
     * binding tags in the layout; the private constructor then casts each slot to its view type.
     */
    public ActivityForgetPasswordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    /**
     * The cast order must match the parameter order of the superclass constructor; a slot holding
     * a different view type fails here with ClassCastException during inflation.
     */
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (Button) bindings[10], (ImageView) bindings[9], (ImageView) bindings[6], (EditText) bindings[3], (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[7], (ImageView) bindings[8]);
        // The layout tags were only needed to locate views during mapping, so each one is cleared
        // once its view has been captured.
        this.submitButton.setTag(null);
        this.getCodeButton.setTag(null);
        this.clearPhoneImage.setTag(null);
        this.clearCodeImage.setTag(null);
        this.phoneEditText.setTag(null);
        this.codeEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.togglePasswordImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 11 holds the binding created for the included layout; setContainedBinding links it
        // to this binding as its parent.
        this.mboundView0 = (LoginTitleViewBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new IndexClickListener(this, 5);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback3 = new IndexClickListener(this, 3);
        // Sets the full-rebind bit and schedules the first pass of executeBindings, which reads
        // every state field and attaches all listeners and text watchers.
        invalidateAll();
    }

    // Click dispatch for the callbacks created in the constructor, keyed by their index
    @Override
    public final void select(int index) {
        // Indices 1 to 5 match the callbacks made in the constructor; any other index falls
        // through every branch and does nothing.
        if (index == 1) {
            // request the verification code e-mail
            ForgetPasswordActivity.ForgetPasswordClickProxy forgetPasswordHandler = mForgetPasswordHandler;
            if (forgetPasswordHandler != null) {
                ForgetPasswordActivity activity = forgetPasswordHandler.activity;
                // The observer from an earlier click is removed, so each result is handled once.
                activity.forgetPasswordRequest.sendCodeResult.removeObservers(activity);
                // observe ties the new observer to the activity's lifecycle, and the observer
                // receives the click proxy.
                activity.forgetPasswordRequest.sendCodeResult.observe(activity, new SendCodeObserver(forgetPasswordHandler));
                Requester requester = activity.forgetPasswordRequest;
                // The account is read from the phone state field at the moment of the click; if
                // that field is unset, null goes into the map as the value.
                String account = activity.forgetPasswordState.phone.get();
                AccountApi api = AccountApi.instance;
                // A TreeMap keeps its keys in natural order, so the map handed to signParams is
                // ordered account, salt, timestamp regardless of insertion order.
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("account", account);
                // Seconds, not milliseconds: integer division drops the remainder, so 12345678 ms
                // becomes 12345. The value is boxed and stored as a Long.
                params.put("timestamp", System.currentTimeMillis() / 1000L);
                params.put("salt", KeyUtils.generateRandomString());
                // The argument is evaluated before put runs, so signParams sees only account,
                // timestamp and salt. The sign entry is added afterward and is not part of its own
                // input.
                params.put("sign", RequestSigner.signParams(params, KeyUtils.readKeyFromAssets()));
                // subscribeOn(Schedulers.io()) runs the request on an I/O thread, and
                // observeOn(AndroidSchedulers.mainThread()) delivers both callbacks on the main
                // thread. addDisposable hands the subscription to the requester. Success goes to
                // GenericCallback and errors go to RequesterErrorConsumer, each built around the
                // same requester.
                requester.addDisposable(api.retrofitApi.sendEmail(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new GenericCallback(requester, 2), new RequesterErrorConsumer(requester, 3)));
            }
        } else if (index == 2) {
            ForgetPasswordActivity.ForgetPasswordClickProxy forgetPasswordHandler = mForgetPasswordHandler;
            if (forgetPasswordHandler != null) {
                // get() yields an Integer that is unboxed into an int, so newPasswordVisibility
                // must hold a value before this toggle runs.
                int newPasswordVisibility = forgetPasswordHandler.activity.forgetPasswordState.newPasswordVisibility.get();
                // View.VISIBLE is 0 and View.INVISIBLE is 4. A value of 0 becomes 4, and any other
                // value becomes 0, including View.GONE (8).
                forgetPasswordHandler.activity.forgetPasswordState.newPasswordVisibility.set(newPasswordVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                ForgetPasswordActivity.ForgetPasswordState state = forgetPasswordHandler.activity.forgetPasswordState;
                // The icon is chosen from the value just written, so it always matches the new
                // state. After 0 becomes 4 the field is not VISIBLE and view_password is set;
                // after 4 becomes 0, view_password_not is set.
                state.passwordIcon.set(ResourceUtils.getDrawable(state.newPasswordVisibility.get() != View.VISIBLE ? R.mipmap.view_password : R.mipmap.view_password_not));
            }
        } else if (index == 3) {
            ForgetPasswordActivity.ForgetPasswordClickProxy forgetPasswordHandler = mForgetPasswordHandler;
            if (forgetPasswordHandler != null) {
                // Setting repeatPassword notifies its registration (local id 2), so the next
                // executeBindings writes the empty string into confirmPasswordEditText.
                forgetPasswordHandler.activity.forgetPasswordState.repeatPassword.set("");
            }
        } else if (index == 4) {
            ForgetPasswordActivity.ForgetPasswordClickProxy forgetPasswordHandler = mForgetPasswordHandler;
            if (forgetPasswordHandler != null) {
                int repeatPasswordVisibility = forgetPasswordHandler.activity.forgetPasswordState.repeatPasswordVisibility.get();
                // This uses the same 0/4 toggle as index 2, applied to repeatPasswordVisibility
                // and its icon.
                forgetPasswordHandler.activity.forgetPasswordState.repeatPasswordVisibility.set(repeatPasswordVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                ForgetPasswordActivity.ForgetPasswordState state = forgetPasswordHandler.activity.forgetPasswordState;
                // As for index 2, the icon is read from repeatPasswordVisibility after the write,
                // so it reflects the toggled value.
                state.confirmPasswordIcon.set(ResourceUtils.getDrawable(state.repeatPasswordVisibility.get() != View.VISIBLE ? R.mipmap.view_password : R.mipmap.view_password_not));
            }
        } else if (index == 5) {
            // submit the password reset
            ForgetPasswordActivity.ForgetPasswordClickProxy forgetPasswordHandler = mForgetPasswordHandler;
            if (forgetPasswordHandler != null) {
                ForgetPasswordActivity activity = forgetPasswordHandler.activity;
                // The loading dialog is shown before the request is built, with an empty string as
                // its message.
                activity.showLoadingDialog("");
                // This is the same re-registration as in index 1, done here for resetResult with
                // an observer that receives the click proxy.
                activity.forgetPasswordRequest.resetResult.removeObservers(activity);
                activity.forgetPasswordRequest.resetResult.observe(activity, new ForgetPasswordFinishObserver(forgetPasswordHandler));
                Requester requester = activity.forgetPasswordRequest;
                // All three values are read from state at click time; a null value is stored in
                // the map as it is.
                String account = activity.forgetPasswordState.phone.get();
                String password = activity.forgetPasswordState.newPassword.get();
                String code = activity.forgetPasswordState.verificationCode.get();
                AccountApi api = AccountApi.instance;
                // With five keys, the TreeMap order is account, code, password, salt, timestamp.
                // As in index 1, sign is computed from these five entries and only then added.
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("account", account);
                params.put("password", password);
                params.put("code", code);
                params.put("timestamp", System.currentTimeMillis() / 1000L);
                params.put("salt", KeyUtils.generateRandomString());
                params.put("sign", RequestSigner.signParams(params, KeyUtils.readKeyFromAssets()));
                // Threading and disposal work as in index 1, but success goes to ActionCallback
                // and errors go to MultiEventListener.
                requester.addDisposable(api.retrofitApi.findEvnenexPassword(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new ActionCallback(requester, 2), new MultiEventListener(requester, 3)));
            }
        }
    }

    /**
     * Assigning 0x10000 replaces any pending bits instead of OR-ing them in. Nothing is lost,
     * because every mask tested in executeBindings includes 0x10000, so the next pass rereads and
     * reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The child is invalidated too, because its dirty bits are kept separately from these.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set, or when the included title bar still has
     * bindings of its own to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock because it keeps its own flags and its own lock.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each recognised id stores the value with an unchecked cast, so a wrong type throws
     * ClassCastException. It then sets its bit, notifies observers of that property and schedules
     * a rebind. Any other id leaves state alone and returns false, telling the caller that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mForgetPasswordState = (ForgetPasswordActivity.ForgetPasswordState) variable;
            synchronized(this) {
                // Bit 0x1000 is part of all twelve field masks in executeBindings, so swapping the
                // state object rereads every field and moves every registration to the new
                // object's fields.
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (NavBarState) variable;
            synchronized(this) {
                // 0x2000 is tested only by the mask 0x12000, which pushes the value into the
                // title-bar binding.
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.mViewModelListener = (BackClickHandler) variable;
            synchronized(this) {
                // 0x4000 is tested only by the mask 0x14000, which passes the handler to the title
                // bar as its listener.
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.mForgetPasswordHandler = (ForgetPasswordActivity.ForgetPasswordClickProxy) variable;
            synchronized(this) {
                // No mask in executeBindings includes 0x8000, so setting the click proxy updates
                // no view; select reads mForgetPasswordHandler afresh on each click instead.
                mDirtyFlags |= 0x8000L;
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
     * localFieldId is the id each field was registered under through updateRegistration in
     * executeBindings, from 0 to 11. Each case routes to the handler that sets the matching dirty
     * bit, and unknown ids return false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgetPasswordStateNewPasswordVisibility((State<Integer>) object, fieldId);
            case 1 :
                return onChangeForgetPasswordStateConfirmPasswordIcon((State<Drawable>) object, fieldId);
            case 2 :
                return onChangeForgetPasswordStateRepeatPassword((State<String>) object, fieldId);
            case 3 :
                return onChangeForgetPasswordStateRepeatPasswordVisibility((State<Integer>) object, fieldId);
            case 4 :
                return onChangeForgetPasswordStateSubmitEnabled((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeForgetPasswordStateNewPassword((State<String>) object, fieldId);
            case 6 :
                return onChangeForgetPasswordStateCodeButtonText((State<String>) object, fieldId);
            case 7 :
                return onChangeForgetPasswordStateVerificationCode((State<String>) object, fieldId);
            case 8 :
                return onChangeForgetPasswordStatePhone((State<String>) object, fieldId);
            case 9 :
                return onChangeForgetPasswordStateAlpha((State<Float>) object, fieldId);
            case 10 :
                return onChangeForgetPasswordStateClearRepeatPasswordVisibility((State<Integer>) object, fieldId);
            case 11 :
                return onChangeForgetPasswordStatePasswordIcon((State<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the eleven after it, only a BR._all notification sets the bit and
     * returns true, which asks the framework to schedule a rebind. Notifications with any other
     * field id are ignored and return false.
     */
    private boolean onChangeForgetPasswordStateNewPasswordVisibility(State<Integer> ForgetPasswordStateNewPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateConfirmPasswordIcon(State<Drawable> ForgetPasswordStateConfirmPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateRepeatPassword(State<String> ForgetPasswordStateRepeatPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateRepeatPasswordVisibility(State<Integer> ForgetPasswordStateRepeatPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateSubmitEnabled(State<Boolean> ForgetPasswordStateSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateNewPassword(State<String> ForgetPasswordStateNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateCodeButtonText(State<String> ForgetPasswordStateCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateVerificationCode(State<String> ForgetPasswordStateVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStatePhone(State<String> ForgetPasswordStatePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateAlpha(State<Float> ForgetPasswordStateAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStateClearRepeatPasswordVisibility(State<Integer> ForgetPasswordStateClearRepeatPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordStatePasswordIcon(State<Drawable> ForgetPasswordStatePasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed on to the child so that both bindings share one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The bits are copied and cleared in one synchronized block. A change that arrives while the
     * views are being updated therefore sets a fresh bit for the next pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
        int forgetPasswordStateNewPasswordVisibilityInt = 0;
        NavBarState navBarState = mNavBarState;
        Drawable forgetPasswordStateConfirmPasswordIconAndroidGraphicsDrawableDrawableNull = null;
        ObservableField<Drawable> forgetPasswordStateConfirmPasswordIcon = null;
        ObservableField<String> forgetPasswordStateCodeButtonText = null;
        String forgetPasswordStateCodeButtonTextGet = null;
        ObservableField<Float> forgetPasswordStateAlpha = null;
        Drawable forgetPasswordStatePasswordIconAndroidGraphicsDrawableDrawableNull = null;
        String forgetPasswordStateRepeatPasswordGet = null;
        ObservableField<Integer> forgetPasswordStateRepeatPasswordVisibility = null;
        BackClickHandler viewModelListener = mViewModelListener;
        String forgetPasswordStateVerificationCodeGet = null;
        ObservableField<Integer> forgetPasswordStateNewPasswordVisibility = null;
        ObservableField<String> forgetPasswordStateNewPasswordField = null;
        String forgetPasswordStatePhoneGet = null;
        int forgetPasswordStateRepeatPasswordVisibilityInt = 0;
        ObservableField<String> forgetPasswordStateRepeatPassword = null;
        int forgetPasswordStateClearRepeatPasswordVisibilityInt = 0;
        ObservableField<Integer> forgetPasswordStateClearRepeatPasswordVisibility = null;
        ObservableField<String> forgetPasswordStateVerificationCode = null;
        ObservableField<String> forgetPasswordStatePhone = null;
        ObservableField<Drawable> forgetPasswordStatePasswordIcon = null;
        ObservableField<Boolean> forgetPasswordStateSubmitEnabled1 = null;
        boolean forgetPasswordStateSubmitEnabledBoolean = false;
        float forgetPasswordStateAlphaFloat = 0f;
        String forgetPasswordStateNewPasswordGet = null;

        // 0x11fff covers the field bits 0x1 to 0x800, the state bit 0x1000 and the full-rebind bit
        // 0x10000; when none of these is set, no state field is reread.
        if ((dirtyFlags & 0x11fffL) != 0) {


            // Each field mask combines the full-rebind bit, the state-object bit and one field
            // bit, for example 0x11001 = 0x10000 | 0x1000 | 0x1. A field is therefore reread when
            // it changed, when the state object changed, or on a full rebind.
            if ((dirtyFlags & 0x11001L) != 0) {
                    // With no state object the local stays null, and updateRegistration then drops
                    // any earlier registration under id 0.
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.newPasswordVisibility
                        forgetPasswordStateNewPasswordVisibility = forgetPasswordState.newPasswordVisibility;
                    }
                    // updateRegistration listens to the field under local id 0 and replaces any
                    // field registered earlier with that id, so onFieldChange case 0 fires when
                    // the field changes.
                    updateRegistration(0, forgetPasswordStateNewPasswordVisibility);


                    // read ForgetPasswordState.newPasswordVisibility.get()
                    forgetPasswordStateNewPasswordVisibilityInt = ViewDataBinding.safeUnbox(forgetPasswordStateNewPasswordVisibility != null ? forgetPasswordStateNewPasswordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.confirmPasswordIcon
                        forgetPasswordStateConfirmPasswordIcon = forgetPasswordState.confirmPasswordIcon;
                    }
                    updateRegistration(1, forgetPasswordStateConfirmPasswordIcon);


                    // A null field leaves the drawable null, and applying null below clears the
                    // background.
                    if (forgetPasswordStateConfirmPasswordIcon != null) {
                        // read ForgetPasswordState.confirmPasswordIcon.get()
                        forgetPasswordStateConfirmPasswordIconAndroidGraphicsDrawableDrawableNull = forgetPasswordStateConfirmPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.repeatPassword
                        forgetPasswordStateRepeatPassword = forgetPasswordState.repeatPassword;
                    }
                    updateRegistration(2, forgetPasswordStateRepeatPassword);


                    if (forgetPasswordStateRepeatPassword != null) {
                        // read ForgetPasswordState.repeatPassword.get()
                        forgetPasswordStateRepeatPasswordGet = forgetPasswordStateRepeatPassword.get();
                    }
            }
            if ((dirtyFlags & 0x11008L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.repeatPasswordVisibility
                        forgetPasswordStateRepeatPasswordVisibility = forgetPasswordState.repeatPasswordVisibility;
                    }
                    updateRegistration(3, forgetPasswordStateRepeatPasswordVisibility);


                    // read ForgetPasswordState.repeatPasswordVisibility.get()
                    forgetPasswordStateRepeatPasswordVisibilityInt = ViewDataBinding.safeUnbox(forgetPasswordStateRepeatPasswordVisibility != null ? forgetPasswordStateRepeatPasswordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x11010L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.submitEnabled
                        forgetPasswordStateSubmitEnabled1 = forgetPasswordState.submitEnabled;
                    }
                    updateRegistration(4, forgetPasswordStateSubmitEnabled1);


                    // read ForgetPasswordState.submitEnabled.get()
                    forgetPasswordStateSubmitEnabledBoolean = ViewDataBinding.safeUnbox(forgetPasswordStateSubmitEnabled1 != null ? forgetPasswordStateSubmitEnabled1.get() : null);
            }
            if ((dirtyFlags & 0x11020L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.newPassword
                        forgetPasswordStateNewPasswordField = forgetPasswordState.newPassword;
                    }
                    updateRegistration(5, forgetPasswordStateNewPasswordField);


                    if (forgetPasswordStateNewPasswordField != null) {
                        // read ForgetPasswordState.newPassword.get()
                        forgetPasswordStateNewPasswordGet = forgetPasswordStateNewPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x11040L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.codeButtonText
                        forgetPasswordStateCodeButtonText = forgetPasswordState.codeButtonText;
                    }
                    updateRegistration(6, forgetPasswordStateCodeButtonText);


                    // A null field leaves the string null, and the setter below then shows empty
                    // text.
                    if (forgetPasswordStateCodeButtonText != null) {
                        // read ForgetPasswordState.codeButtonText.get()
                        forgetPasswordStateCodeButtonTextGet = forgetPasswordStateCodeButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x11080L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.verificationCode
                        forgetPasswordStateVerificationCode = forgetPasswordState.verificationCode;
                    }
                    updateRegistration(7, forgetPasswordStateVerificationCode);


                    if (forgetPasswordStateVerificationCode != null) {
                        // read ForgetPasswordState.verificationCode.get()
                        forgetPasswordStateVerificationCodeGet = forgetPasswordStateVerificationCode.get();
                    }
            }
            if ((dirtyFlags & 0x11100L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.phone
                        forgetPasswordStatePhone = forgetPasswordState.phone;
                    }
                    updateRegistration(8, forgetPasswordStatePhone);


                    if (forgetPasswordStatePhone != null) {
                        // read ForgetPasswordState.phone.get()
                        forgetPasswordStatePhoneGet = forgetPasswordStatePhone.get();
                    }
            }
            if ((dirtyFlags & 0x11200L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.alpha
                        forgetPasswordStateAlpha = forgetPasswordState.alpha;
                    }
                    updateRegistration(9, forgetPasswordStateAlpha);


                    // read ForgetPasswordState.alpha.get()
                    forgetPasswordStateAlphaFloat = ViewDataBinding.safeUnbox(forgetPasswordStateAlpha != null ? forgetPasswordStateAlpha.get() : null);
            }
            if ((dirtyFlags & 0x11400L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.clearRepeatPasswordVisibility
                        forgetPasswordStateClearRepeatPasswordVisibility = forgetPasswordState.clearRepeatPasswordVisibility;
                    }
                    updateRegistration(10, forgetPasswordStateClearRepeatPasswordVisibility);


                    // read ForgetPasswordState.clearRepeatPasswordVisibility.get()
                    forgetPasswordStateClearRepeatPasswordVisibilityInt = ViewDataBinding.safeUnbox(forgetPasswordStateClearRepeatPasswordVisibility != null ? forgetPasswordStateClearRepeatPasswordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x11800L) != 0) {
                    if (forgetPasswordState != null) {
                        // read ForgetPasswordState.passwordIcon
                        forgetPasswordStatePasswordIcon = forgetPasswordState.passwordIcon;
                    }
                    updateRegistration(11, forgetPasswordStatePasswordIcon);


                    if (forgetPasswordStatePasswordIcon != null) {
                        // read ForgetPasswordState.passwordIcon.get()
                        forgetPasswordStatePasswordIconAndroidGraphicsDrawableDrawableNull = forgetPasswordStatePasswordIcon.get();
                    }
            }
        }

        // Writes happen only after every read above, and each write is guarded by the same mask as
        // its read, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x11040L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, forgetPasswordStateCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

            this.submitButton.setEnabled(forgetPasswordStateSubmitEnabledBoolean);
        }
        if ((dirtyFlags & 0x11200L) != 0) {

            // View.setAlpha needs API 11 (HONEYCOMB); on older builds the alpha is read but not
            // applied.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.submitButton.setAlpha(forgetPasswordStateAlphaFloat);
            }
        }
        // Only a full rebind attaches click listeners and text watchers, so they are set once
        // after invalidateAll and not again on ordinary field changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            // The before-change, on-change and after-change callbacks are null. The
            // InverseBindingListener is called on each text change and copies the view's current
            // text into state.
            TextViewBindingAdapter.setTextWatcher(this.submitButton, null, null, null, codeInputListener);
            this.getCodeButton.setOnClickListener(mCallback5);
            this.clearPhoneImage.setOnClickListener(mCallback4);
            this.clearCodeImage.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, passwordInputListener);
            EditTextBindingAdapters.bindRegularInput(this.codeEditText);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, confirmInputListener);
            EditTextBindingAdapters.bindRegularInput(this.passwordEditText);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, newPasswordInputListener);
            EditTextBindingAdapters.bindRegularInput(this.confirmPasswordEditText);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, repeatPasswordInputListener);
            this.togglePasswordImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            // The background is replaced with the drawable read above; a null drawable clears it.
            ViewBindingAdapter.setBackground(this.clearPhoneImage, forgetPasswordStateConfirmPasswordIconAndroidGraphicsDrawableDrawableNull);
        }
        if ((dirtyFlags & 0x11800L) != 0) {

            ViewBindingAdapter.setBackground(this.clearCodeImage, forgetPasswordStatePasswordIconAndroidGraphicsDrawableDrawableNull);
        }
        if ((dirtyFlags & 0x11080L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEditText, forgetPasswordStateVerificationCodeGet);
        }
        if ((dirtyFlags & 0x11100L) != 0) {

            TextViewBindingAdapter.setText(this.codeEditText, forgetPasswordStatePhoneGet);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, forgetPasswordStateNewPasswordGet);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            EditTextBindingAdapters.bindPasswordVisibility(this.passwordEditText, forgetPasswordStateNewPasswordVisibilityInt);
        }
        if ((dirtyFlags & 0x11004L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEditText, forgetPasswordStateRepeatPasswordGet);
        }
        if ((dirtyFlags & 0x11008L) != 0) {

            EditTextBindingAdapters.bindPasswordVisibility(this.confirmPasswordEditText, forgetPasswordStateRepeatPasswordVisibilityInt);
        }
        if ((dirtyFlags & 0x11400L) != 0) {

            // A missing value was unboxed to 0 (View.VISIBLE), so the view stays shown until the
            // field holds another visibility.
            this.togglePasswordImage.setVisibility(forgetPasswordStateClearRepeatPasswordVisibilityInt);
        }
        // Title-bar values are pushed only when their own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x12000L) != 0) {

            this.mboundView0.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            this.mboundView0.setListener(viewModelListener);
        }
        // Runs the child's pending bindings after this binding's own views, so the title bar is
        // current when this pass ends.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        // Runs on every edit of its view: it reads the current text and writes it into one state
        // field, skipping the write when the state object or the field is null. The write notifies
        // the field, so the next pass sets the same text back. TextViewBindingAdapter.setText
        // skips text that already matches, which stops the cycle there.
        @Override
        public void onChange() {
            // Inverse of forgetPasswordState.codeButtonText.get()
            java.lang.String codeInputVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(submitButton);
            // forgetPasswordState
            com.evnenex.iot.fit.ui.account.ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
            // forgetPasswordState != null
            boolean forgetPasswordStateJavaLangObjectNull = false;
            // forgetPasswordState.codeButtonText
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordStateCodeButtonText = null;
            // forgetPasswordState.codeButtonText != null
            boolean forgetPasswordStateCodeButtonTextJavaLangObjectNull = false;



            // Both checks must pass before writing, because the state variable can be unset before
            // setVariable runs.
            forgetPasswordStateJavaLangObjectNull = (forgetPasswordState) != (null);
            if (forgetPasswordStateJavaLangObjectNull) {


                forgetPasswordStateCodeButtonText = forgetPasswordState.codeButtonText;

                forgetPasswordStateCodeButtonTextJavaLangObjectNull = (forgetPasswordStateCodeButtonText) != (null);
                if (forgetPasswordStateCodeButtonTextJavaLangObjectNull) {




                    forgetPasswordStateCodeButtonText.set(codeInputVal);
                }
            }
        }
    };
    /**
     * Same read-then-write pattern as the listener above, for a different view and state field.
     */
    public InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordState.verificationCode.get()
            java.lang.String passwordInputVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // forgetPasswordState
            com.evnenex.iot.fit.ui.account.ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
            // forgetPasswordState != null
            boolean forgetPasswordStateJavaLangObjectNull = false;
            // forgetPasswordState.verificationCode
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordStateVerificationCode = null;
            // forgetPasswordState.verificationCode != null
            boolean forgetPasswordStateVerificationCodeJavaLangObjectNull = false;



            forgetPasswordStateJavaLangObjectNull = (forgetPasswordState) != (null);
            if (forgetPasswordStateJavaLangObjectNull) {


                forgetPasswordStateVerificationCode = forgetPasswordState.verificationCode;

                forgetPasswordStateVerificationCodeJavaLangObjectNull = (forgetPasswordStateVerificationCode) != (null);
                if (forgetPasswordStateVerificationCodeJavaLangObjectNull) {




                    forgetPasswordStateVerificationCode.set(passwordInputVal);
                }
            }
        }
    };
    /**
     * Same pattern again: this listener runs only on edits of its own view and writes only into
     * its own field.
     */
    public InverseBindingListener confirmInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordState.phone.get()
            java.lang.String confirmInputVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // forgetPasswordState
            com.evnenex.iot.fit.ui.account.ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
            // forgetPasswordState != null
            boolean forgetPasswordStateJavaLangObjectNull = false;
            // forgetPasswordState.phone
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordStatePhone = null;
            // forgetPasswordState.phone != null
            boolean forgetPasswordStatePhoneJavaLangObjectNull = false;



            forgetPasswordStateJavaLangObjectNull = (forgetPasswordState) != (null);
            if (forgetPasswordStateJavaLangObjectNull) {


                forgetPasswordStatePhone = forgetPasswordState.phone;

                forgetPasswordStatePhoneJavaLangObjectNull = (forgetPasswordStatePhone) != (null);
                if (forgetPasswordStatePhoneJavaLangObjectNull) {




                    forgetPasswordStatePhone.set(confirmInputVal);
                }
            }
        }
    };
    /**
     * Same pattern, and it keeps the same null guards, so an edit made before the state is set is
     * dropped.
     */
    public InverseBindingListener newPasswordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordState.newPassword.get()
            java.lang.String newPasswordInputVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // forgetPasswordState
            com.evnenex.iot.fit.ui.account.ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
            // forgetPasswordState != null
            boolean forgetPasswordStateJavaLangObjectNull = false;
            // forgetPasswordState.newPassword
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordStateNewPassword = null;
            // forgetPasswordState.newPassword != null
            boolean forgetPasswordStateNewPasswordJavaLangObjectNull = false;



            forgetPasswordStateJavaLangObjectNull = (forgetPasswordState) != (null);
            if (forgetPasswordStateJavaLangObjectNull) {


                forgetPasswordStateNewPassword = forgetPasswordState.newPassword;

                forgetPasswordStateNewPasswordJavaLangObjectNull = (forgetPasswordStateNewPassword) != (null);
                if (forgetPasswordStateNewPasswordJavaLangObjectNull) {




                    forgetPasswordStateNewPassword.set(newPasswordInputVal);
                }
            }
        }
    };
    /**
     * Same pattern for the last text watcher attached in the full-rebind block of executeBindings.
     */
    public InverseBindingListener repeatPasswordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordState.repeatPassword.get()
            java.lang.String repeatPasswordInputVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            // forgetPasswordState
            com.evnenex.iot.fit.ui.account.ForgetPasswordActivity.ForgetPasswordState forgetPasswordState = mForgetPasswordState;
            // forgetPasswordState != null
            boolean forgetPasswordStateJavaLangObjectNull = false;
            // forgetPasswordState.repeatPassword
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordStateRepeatPassword = null;
            // forgetPasswordState.repeatPassword != null
            boolean forgetPasswordStateRepeatPasswordJavaLangObjectNull = false;



            forgetPasswordStateJavaLangObjectNull = (forgetPasswordState) != (null);
            if (forgetPasswordStateJavaLangObjectNull) {


                forgetPasswordStateRepeatPassword = forgetPasswordState.repeatPassword;

                forgetPasswordStateRepeatPasswordJavaLangObjectNull = (forgetPasswordStateRepeatPassword) != (null);
                if (forgetPasswordStateRepeatPasswordJavaLangObjectNull) {




                    forgetPasswordStateRepeatPassword.set(repeatPasswordInputVal);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): forgetPasswordState.newPasswordVisibility
        flag 1 (0x2L): forgetPasswordState.confirmPasswordIcon
        flag 2 (0x4L): forgetPasswordState.repeatPassword
        flag 3 (0x8L): forgetPasswordState.repeatPasswordVisibility
        flag 4 (0x10L): forgetPasswordState.submitEnabled
        flag 5 (0x20L): forgetPasswordState.newPassword
        flag 6 (0x40L): forgetPasswordState.codeButtonText
        flag 7 (0x80L): forgetPasswordState.verificationCode
        flag 8 (0x100L): forgetPasswordState.phone
        flag 9 (0x200L): forgetPasswordState.alpha
        flag 10 (0x400L): forgetPasswordState.clearRepeatPasswordVisibility
        flag 11 (0x800L): forgetPasswordState.passwordIcon
        flag 12 (0x1000L): forgetPasswordState
        flag 13 (0x2000L): navBarState
        flag 14 (0x4000L): viewModelListener
        flag 15 (0x8000L): forgetPasswordHandler
        flag 16 (0x10000L): rebind everything
    flag mapping end*/
}
