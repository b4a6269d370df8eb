/*
 * Binds the change-password screen's views to a ChangePwdActivity.ChangePwdState, a NavBarState, a
 * BackClickHandler and a ChangePwdBindingHandler, and handles the screen's three clicks.
 * Observable State fields are registered during executeBindings and report changes through
 * onFieldChange, which sets one dirty bit per field. The next executeBindings pass re-reads only
 * the flagged fields and pushes them into the views. The three InverseBindingListener fields copy
 * edited text back into the state. select receives the click index and, for submit, checks the
 * inputs in a fixed order before sending the request; mDirtyFlags is the state these paths share,
 * always read and written under synchronized(this).
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.ChangePwdActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils; import com.blankj.utilcode.util.EncryptUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.domain.request.Requester;

import app.binding.EditTextBindingAdapters;
import api.repository.AccountApi;
import io.reactivex.schedulers.Schedulers;
import app.click.IndexClickListener;
import handler.BackClickHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.request.handler.RequestCallback;

import java.util.regex.Pattern;

/**
 * select is the IndexCallback method here; the three IndexClickListener fields are built with this
 * instance and with the indices 1, 2 and 3 that select switches on.
 */
public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding implements IndexClickListener.IndexCallback {

    /**
     * Layout map for the 10 binding slots, shared by every instance and passed to mapBindings so
     * the included title bar gets its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built with index 3 and attached to btSubmit through ViewBindingAdapter.setOnClick, which
     * leaves it clickable only while submitEnabled is true.
     */
    @Nullable
    public final IndexClickListener mCallback2;
    /**
     * Built with index 1 and set on ivBack, so a tap there reaches the newPasswordVisibility
     * toggle in select.
     */
    @Nullable
    public final IndexClickListener mCallback3;
    /**
     * Built with index 2 and set on ivEye, so a tap there reaches the confirmPasswordVisibility
     * toggle in select.
     */
    @Nullable
    public final IndexClickListener mCallback4;

    static {
        // Slot 1, a LinearLayout, holds the include of bn_title_view, and that include's binding
        // is stored in slot 9; 10 is the same slot count that the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"bn_title_view"}, new int[]{9}, new int[]{R.layout.bn_title_view});
    }

    /**
     * Bits 0x1 to 0x200 stand for the ten State fields and equal 1 shifted by their local field
     * id, so id 5 (newPassword) is 0x20. 0x400 is the state variable, 0x800 navBarState, 0x1000
     * the listener, 0x2000 the action handler and 0x4000 a full refresh. The value starts with
     * every bit set, and the constructor's invalidateAll replaces it with 0x4000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included title bar; it receives navBarState and the listener, and its own
     * pending bindings run at the end of each executeBindings pass.
     */
    @Nullable
    public final BnTitleViewBinding bnTitleView;

    public ActivityChangePwdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a 10-slot array; the private constructor then
        // casts each slot to its view type.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ActivityChangePwdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order matters: 8 is btSubmit, 4 ivBack, 6 ivEye, 3 etPwdOld, 5 etPwdNew, 2
        // etPwdConfirm and 7 tvTitle. If the layout's binding tags change numbering, these indices
        // must change with them.
        super(bindingComponent, root, (Button) bindings[8], (ImageView) bindings[4], (ImageView) bindings[6], (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[2], (TextView) bindings[7]);
        // The view tags that mapBindings used to find the views are cleared, and setRootTag then
        // attaches this binding to the root view.
        this.btSubmit.setTag(null);
        this.ivBack.setTag(null);
        this.ivEye.setTag(null);
        this.etPwdOld.setTag(null);
        this.etPwdNew.setTag(null);
        this.etPwdConfirm.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.bnTitleView = (BnTitleViewBinding) bindings[9];
        // Registers the include as a child binding, so it is invalidated and executed together
        // with this one.
        setContainedBinding(this.bnTitleView);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new IndexClickListener(this, 3);
        this.mCallback3 = new IndexClickListener(this, 1);
        this.mCallback4 = new IndexClickListener(this, 2);
        // The listeners already exist at this point, so the first pass, which runs with only
        // 0x4000 set, can attach them and the text watchers.
        invalidateAll();
    }

    /**
     * Each case reads mActionHandler at click time and does nothing while it is null; the state
     * changes made here return to the views through the State registrations and the next
     * executeBindings pass.
     */
    @Override
    public final void select(int index) {
        switch (index) {
            // Example for ivBack: a visibility of 0 becomes 4 and the icon becomes view_password;
            // 4 or any other value becomes 0 and the icon becomes view_password_not.
            case 1: {
                ChangePwdActivity.ChangePwdBindingHandler actionHandler = this.mActionHandler;
                if (actionHandler != null) {
                    // Toggle between 0 and 4, then show the icon matching the new value
                    int newPasswordVisibility = actionHandler.activity.changePwdState.newPasswordVisibility.get().intValue();
                    actionHandler.activity.changePwdState.newPasswordVisibility.set(newPasswordVisibility == 0 ? 4 : 0);
                    ChangePwdActivity.ChangePwdState changePwdState = actionHandler.activity.changePwdState;
                    changePwdState.newPasswordEyeIcon.set(ResourceUtils.getDrawable(changePwdState.newPasswordVisibility.get().intValue() != 0
                            ? R.mipmap.view_password : R.mipmap.view_password_not));
                }
                break;
            }
            // Same toggle as case 1, applied to confirmPasswordVisibility and
            // confirmPasswordEyeIcon, which drive etPwdNew and ivEye.
            case 2: {
                ChangePwdActivity.ChangePwdBindingHandler actionHandler = this.mActionHandler;
                if (actionHandler != null) {
                    // Toggle between 0 and 4, then show the icon matching the new value
                    int confirmPasswordVisibility = actionHandler.activity.changePwdState.confirmPasswordVisibility.get().intValue();
                    actionHandler.activity.changePwdState.confirmPasswordVisibility.set(confirmPasswordVisibility == 0 ? 4 : 0);
                    ChangePwdActivity.ChangePwdState changePwdState = actionHandler.activity.changePwdState;
                    changePwdState.confirmPasswordEyeIcon.set(ResourceUtils.getDrawable(changePwdState.confirmPasswordVisibility.get().intValue() != 0
                            ? R.mipmap.view_password : R.mipmap.view_password_not));
                }
                break;
            }
            // Checks run in this order, and the first failure stops the chain: oldPassword empty,
            // newPassword empty, confirmPassword empty, stored hash mismatch, new and confirm
            // mismatch, then the pattern check. Each failure sets errorVisibility to 0
            // (View.VISIBLE, so tvTitle shows) together with its own message string.
            case 3: {
                ChangePwdActivity.ChangePwdBindingHandler actionHandler = this.mActionHandler;
                if (actionHandler != null) {

                    if (TextUtils.isEmpty(actionHandler.activity.changePwdState.oldPassword.get())) {
                        actionHandler.activity.changePwdState.errorVisibility.set(0);
                        actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.register_password_reset_verification));
                    } else {
                        if (TextUtils.isEmpty(actionHandler.activity.changePwdState.newPassword.get())) {
                            actionHandler.activity.changePwdState.errorVisibility.set(0);
                            actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.register_password_reset));
                        } else {
                            if (TextUtils.isEmpty(actionHandler.activity.changePwdState.confirmPassword.get())) {
                                actionHandler.activity.changePwdState.errorVisibility.set(0);
                                actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.register_password_again));
                            } else {

                                // The stored password is kept as its SHA-256 hash
                                String oldPassword = EncryptUtils.encryptSHA256ToString(actionHandler.activity.changePwdState.oldPassword.get().trim());

                                // The SHA-256 of the trimmed old password is compared with the
                                // value stored under UserDataType.PASSWORD in appConfigs; any
                                // difference, including a missing stored value, ends the chain
                                // with password_error.
                                if (!oldPassword.equals(actionHandler.activity.appConfigs.getUserConfigString(UserDataType.PASSWORD))) {
                                    actionHandler.activity.changePwdState.errorVisibility.set(0);
                                    actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.password_error));
                                } else {

                                    // Both values are trimmed before the comparison, so "abc123 "
                                    // and "abc123" count as a match.
                                    if (!actionHandler.activity.changePwdState.newPassword.get().trim().equals(actionHandler.activity.changePwdState.confirmPassword.get().trim())) {
                                        actionHandler.activity.changePwdState.errorVisibility.set(0);
                                        actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.register_password_again_error));
                                    } else {

                                        boolean success;

                                        // Examples for the pattern below: "abc123" and "a_1234"
                                        // pass; "123456", "abcdef" and "######" fail because each
                                        // uses only one kind of character; "ab12" fails on length.
                                        String changePwdStateValue = actionHandler.activity.changePwdState.newPassword.get().trim();

                                        // 6 to 20 characters, not only digits, only letters or only other characters
                                        if (TextUtils.isEmpty(changePwdStateValue) || !Pattern.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$", changePwdStateValue)) {
                                            success = false;
                                        } else {
                                            success = true;
                                        }

                                        // A failed pattern check shows register_password_error and
                                        // sends nothing.
                                        if (!success) {
                                            actionHandler.activity.changePwdState.errorVisibility.set(0);
                                            actionHandler.activity.changePwdState.errorText.set(actionHandler.activity.getResources().getString(R.string.register_password_error));
                                        } else {
                                            // The loading dialog is shown before the request is
                                            // built, so it is already visible when the request
                                            // starts.
                                            actionHandler.activity.showLoadingDialog("");
                                            Requester changePwdRequest = actionHandler.activity.changePwdRequest;
                                            String newPassword = actionHandler.activity.changePwdState.newPassword.get().trim();
                                            // The trimmed new password text is sent together with
                                            // PASSWORD's data type. The call is subscribed on the
                                            // io scheduler and its results are observed on the
                                            // main thread, and addDisposable ties the subscription
                                            // to changePwdRequest; the two callbacks receive that
                                            // requester and the numbers 0 and 3.
                                            changePwdRequest.addDisposable(AccountApi.instance.editUser(UserDataType.PASSWORD.getDataType(), newPassword)
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                                    .subscribe(new RequestCallback(changePwdRequest, 0), new AccountAndDeviceCallbacks(changePwdRequest, 3)));
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
                break;
            }
        }
    }

    /**
     * Flags are snapshotted and cleared first; every later read of a field and every view write is
     * gated by a mask that combines that field's bit with 0x400 (new state object) and 0x4000
     * (full refresh).
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Clearing inside the lock means a change that arrives during the pass sets its bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so a setter running during the pass does not
        // mix two objects in one update.
        ChangePwdActivity.ChangePwdState state = mState;
        NavBarState navBarState = mNavBarState;
        BackClickHandler changePwdListener = mChangePwdListener;
        boolean btEnable;
        float alpha;
        int stateNewPasswordVisibilityGet;
        Drawable stateNewPasswordEyeIconGet;
        Drawable stateConfirmPasswordEyeIconGet;
        String stateErrorText;
        String stateOldPasswordGet;
        String stateNewPasswordGet;
        String stateConfirmPasswordGet;
        int stateConfirmPasswordVisibilityGet;
        int stateErrorVisibilityGet;

        // 0x47ff covers every State bit, the state variable and a full refresh; when none of these
        // is set, all the locals take the defaults in the else branch.
        if ((dirtyFlags & 0x47ffL) != 0L) {
            // Example: when only newPassword changed, the flags are 0x20, so only the 0x4420 block
            // re-reads a value. The other locals keep their defaults, but their view writes are
            // skipped because those writes test the same masks.
            if ((dirtyFlags & 0x4401L) != 0L) {
                State<Integer> stateNewPasswordVisibility = state != null ? state.newPasswordVisibility : null;
                // updateRegistration moves the change listener onto the current State object, or
                // drops it when the object is null, under local id 0; later changes arrive in
                // onFieldChange as case 0.
                updateRegistration(0, stateNewPasswordVisibility);
                // safeUnbox turns a null Integer into 0, so a missing state or field still gives a
                // usable visibility value.
                stateNewPasswordVisibilityGet = ViewDataBinding.safeUnbox(stateNewPasswordVisibility != null ? stateNewPasswordVisibility.get() : null);
            } else {
                stateNewPasswordVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x4402L) != 0L) {
                State<Drawable> stateConfirmPasswordEyeIcon = state != null ? state.confirmPasswordEyeIcon : null;
                updateRegistration(1, stateConfirmPasswordEyeIcon);
                stateConfirmPasswordEyeIconGet = stateConfirmPasswordEyeIcon != null ? stateConfirmPasswordEyeIcon.get() : null;
            } else {
                stateConfirmPasswordEyeIconGet = null;
            }
            if ((dirtyFlags & 0x4404L) != 0L) {
                State<Integer> stateConfirmPasswordVisibility = state != null ? state.confirmPasswordVisibility : null;
                updateRegistration(2, stateConfirmPasswordVisibility);
                stateConfirmPasswordVisibilityGet = ViewDataBinding.safeUnbox(stateConfirmPasswordVisibility != null ? stateConfirmPasswordVisibility.get() : null);
            } else {
                stateConfirmPasswordVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x4408L) != 0L) {
                State<String> stateOldPassword = state != null ? state.oldPassword : null;
                updateRegistration(3, stateOldPassword);
                stateOldPasswordGet = stateOldPassword != null ? stateOldPassword.get() : null;
            } else {
                stateOldPasswordGet = null;
            }
            if ((dirtyFlags & 0x4410L) != 0L) {
                State<String> stateErrorTextField = state != null ? state.errorText : null;
                updateRegistration(4, stateErrorTextField);
                stateErrorText = stateErrorTextField != null ? stateErrorTextField.get() : null;
            } else {
                stateErrorText = null;
            }
            if ((dirtyFlags & 0x4420L) != 0L) {
                State<String> stateNewPassword = state != null ? state.newPassword : null;
                updateRegistration(5, stateNewPassword);
                stateNewPasswordGet = stateNewPassword != null ? stateNewPassword.get() : null;
            } else {
                stateNewPasswordGet = null;
            }
            if ((dirtyFlags & 0x4440L) != 0L) {
                State<String> stateConfirmPassword = state != null ? state.confirmPassword : null;
                updateRegistration(6, stateConfirmPassword);
                stateConfirmPasswordGet = stateConfirmPassword != null ? stateConfirmPassword.get() : null;
            } else {
                stateConfirmPasswordGet = null;
            }
            if ((dirtyFlags & 0x4480L) != 0L) {
                State<Drawable> stateNewPasswordEyeIcon = state != null ? state.newPasswordEyeIcon : null;
                updateRegistration(7, stateNewPasswordEyeIcon);
                stateNewPasswordEyeIconGet = stateNewPasswordEyeIcon != null ? stateNewPasswordEyeIcon.get() : null;
            } else {
                stateNewPasswordEyeIconGet = null;
            }
            if ((dirtyFlags & 0x4500L) != 0L) {
                State<Integer> stateErrorVisibility = state != null ? state.errorVisibility : null;
                updateRegistration(8, stateErrorVisibility);
                stateErrorVisibilityGet = ViewDataBinding.safeUnbox(stateErrorVisibility != null ? stateErrorVisibility.get() : null);
            } else {
                stateErrorVisibilityGet = 0;
            }
            // submitEnabled decides both the enabled flag and the alpha; a null state or null
            // value unboxes to false.
            if ((dirtyFlags & 0x4600L) != 0L) {
                State<Boolean> stateSubmitEnabled = state != null ? state.submitEnabled : null;
                updateRegistration(9, stateSubmitEnabled);
                btEnable = ViewDataBinding.safeUnbox(stateSubmitEnabled != null ? stateSubmitEnabled.get() : null);
                if ((dirtyFlags & 0x4600L) != 0L) {
                    if (btEnable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // An enabled button is drawn fully opaque, and a disabled one at 0.3 alpha.
                alpha = btEnable ? 1.0f : 0.3f;
            } else {
                alpha = 0.0f;
                btEnable = false;
            }
        } else {
            // Nothing state-related is dirty here, and every view write below that would use these
            // defaults is gated by a mask that is also clear.
            alpha = 0.0f;
            btEnable = false;
            stateNewPasswordEyeIconGet = null;
            stateConfirmPasswordEyeIconGet = null;
            stateNewPasswordVisibilityGet = 0;
            stateNewPasswordGet = null;
            stateConfirmPasswordGet = null;
            stateOldPasswordGet = null;
            stateErrorText = null;
            stateErrorVisibilityGet = 0;
            stateConfirmPasswordVisibilityGet = 0;
        }

        // Enabled state, alpha and click handling are updated together, so a disabled button is
        // dimmed and also ignores taps.
        if ((dirtyFlags & 0x4600L) != 0L) {
            // setAlpha is called only when the build SDK is at least HONEYCOMB, the level where
            // View.setAlpha exists.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.btSubmit.setAlpha(alpha);
            }
            this.btSubmit.setEnabled(btEnable);
            // The third argument is the clickable flag, so mCallback2 fires only while btEnable is
            // true.
            ViewBindingAdapter.setOnClick(this.btSubmit, this.mCallback2, btEnable);
        }
        // ivBack's background is the newPasswordEyeIcon drawable that select case 1 sets.
        if ((dirtyFlags & 0x4480L) != 0L) {
            ViewBindingAdapter.setBackground(this.ivBack, stateNewPasswordEyeIconGet);
        }
        // Click listeners and text watchers are attached only on a full refresh, not when a
        // variable is replaced; each watcher is read from its field at this moment.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.ivBack.setOnClickListener(mCallback3);
            this.ivEye.setOnClickListener(mCallback4);
            // Each watcher writes back into the same field its EditText displays: etPwdOld to
            // newPassword, etPwdNew to confirmPassword, and etPwdConfirm to oldPassword.
            TextViewBindingAdapter.setTextWatcher(this.etPwdOld, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, stateBWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwdNew, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, stateCWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwdConfirm, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, stateAWatcher);
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            ViewBindingAdapter.setBackground(this.ivEye, stateConfirmPasswordEyeIconGet);
        }
        if ((dirtyFlags & 0x4420L) != 0L) {
            // etPwdOld displays state.newPassword. TextViewBindingAdapter.setText leaves the view
            // alone when the text already matches, so a value the watcher just wrote does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.etPwdOld, stateNewPasswordGet);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            // Applies the newPasswordVisibility value toggled by select case 1 to etPwdOld.
            EditTextBindingAdapters.bindPasswordVisibility(this.etPwdOld, stateNewPasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x4440L) != 0L) {
            TextViewBindingAdapter.setText(this.etPwdNew, stateConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x4404L) != 0L) {
            // Applies the confirmPasswordVisibility value toggled by select case 2 to etPwdNew.
            EditTextBindingAdapters.bindPasswordVisibility(this.etPwdNew, stateConfirmPasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x4408L) != 0L) {
            // etPwdConfirm displays state.oldPassword, the same field stateAWatcher updates.
            TextViewBindingAdapter.setText(this.etPwdConfirm, stateOldPasswordGet);
        }
        // The included title bar gets navBarState only when 0x800 or a full refresh is set.
        if ((dirtyFlags & 0x4800L) != 0L) {
            this.bnTitleView.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.bnTitleView.setPresenter(changePwdListener);
        }
        if ((dirtyFlags & 0x4410L) != 0L) {
            // tvTitle shows the error message set by select case 3, and its visibility follows
            // errorVisibility.
            TextViewBindingAdapter.setText(this.tvTitle, stateErrorText);
        }
        if ((dirtyFlags & 0x4500L) != 0L) {
            this.tvTitle.setVisibility(stateErrorVisibilityGet);
        }
        // The included title bar runs its own pending bindings last, after it has received its new
        // variables.
        executeBindingsOn(bnTitleView);
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included title bar has
     * pending bindings of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bnTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The assignment replaces any pending bits with 0x4000, which every mask in executeBindings
     * contains, so the next pass refreshes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        bnTitleView.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration, from 0 to 9; a true return means a dirty
     * bit was set and a rebind should follow, and an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateNewPasswordVisibility((State<Integer>) object, fieldId);
            case 1:
                return onChangeStateConfirmPasswordEyeIcon((State<Drawable>) object, fieldId);
            case 2:
                return onChangeStateConfirmPasswordVisibility((State<Integer>) object, fieldId);
            case 3:
                return onChangeStateOldPassword((State<String>) object, fieldId);
            case 4:
                return onChangeStateErrorText((State<String>) object, fieldId);
            case 5:
                return onChangeStateNewPassword((State<String>) object, fieldId);
            case 6:
                return onChangeStateConfirmPassword((State<String>) object, fieldId);
            case 7:
                return onChangeStateNewPasswordEyeIcon((State<Drawable>) object, fieldId);
            case 8:
                return onChangeStateErrorVisibility((State<Integer>) object, fieldId);
            case 9:
                return onChangeStateSubmitEnabled((State<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, the whole-object change notice, sets the bit; any other field id returns false
     * and leaves the flags unchanged. The same pattern holds for every handler below, each with
     * its own bit.
     */
    private boolean onChangeStateNewPasswordVisibility(State<Integer> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateConfirmPasswordEyeIcon(State<Drawable> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateConfirmPasswordVisibility(State<Integer> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateOldPassword(State<String> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateErrorText(State<String> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateNewPassword(State<String> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateConfirmPassword(State<String> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateNewPasswordEyeIcon(State<Drawable> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateErrorVisibility(State<Integer> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateSubmitEnabled(State<Boolean> State, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The lifecycle owner is also passed to the included title bar, so its bindings follow the
     * same owner.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bnTitleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps BR ids to setters: vm to the state, navBarState, navBarClick to the listener, and click
     * to the action handler; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setState((ChangePwdActivity.ChangePwdState) variable);
        } else if (BR.navBarState == variableId) {
            setNavBarState((NavBarState) variable);
        } else if (BR.navBarClick == variableId) {
            setChangePwdListener((BackClickHandler) variable);
        } else if (BR.click == variableId) {
            setActionHandler((com.evnenex.iot.fit.ui.account.ChangePwdActivity.ChangePwdBindingHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x400 is part of every State mask, so a new state object makes all ten fields be re-read and
     * re-registered on the next pass, and the old object's listeners are moved off.
     */
    private void setState(@Nullable ChangePwdActivity.ChangePwdState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    private void setNavBarState(@Nullable NavBarState NavBarState) {
        this.mNavBarState = NavBarState;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.navBarState);
        super.requestRebind();
    }

    /**
     * 0x1000 is only tested with 0x4000 before setPresenter on the title bar.
     */
    private void setChangePwdListener(@Nullable BackClickHandler ChangePwdListener) {
        this.mChangePwdListener = ChangePwdListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.navBarClick);
        super.requestRebind();
    }

    /**
     * No view update tests 0x2000; select reads mActionHandler at click time, so a new handler
     * takes effect on the next click.
     */
    private void setActionHandler(@Nullable com.evnenex.iot.fit.ui.account.ChangePwdActivity.ChangePwdBindingHandler actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when etPwdOld's text changes; the text is dropped while there is no state or no
     * newPassword field.
     */
    public InverseBindingListener stateBWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.newPassword
            String text = TextViewBindingAdapter.getTextString(etPwdOld);
            ChangePwdActivity.ChangePwdState state = mState;
            if (state != null) {
                State<String> stateNewPassword = state.newPassword;
                if (stateNewPassword != null) {
                    stateNewPassword.set(text);
                }
            }
        }
    };
    /**
     * Called when etPwdNew's text changes; stores it into confirmPassword, or drops it while the
     * state or the field is null.
     */
    public InverseBindingListener stateCWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.confirmPassword
            String text = TextViewBindingAdapter.getTextString(etPwdNew);
            ChangePwdActivity.ChangePwdState state = mState;
            if (state != null) {
                State<String> stateConfirmPassword = state.confirmPassword;
                if (stateConfirmPassword != null) {
                    stateConfirmPassword.set(text);
                }
            }
        }
    };
    /**
     * Called when etPwdConfirm's text changes; stores it into oldPassword, or drops it while the
     * state or the field is null.
     */
    public InverseBindingListener stateAWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.oldPassword
            String text = TextViewBindingAdapter.getTextString(etPwdConfirm);
            ChangePwdActivity.ChangePwdState state = mState;
            if (state != null) {
                State<String> stateOldPassword = state.oldPassword;
                if (stateOldPassword != null) {
                    stateOldPassword.set(text);
                }
            }
        }
    };
}
