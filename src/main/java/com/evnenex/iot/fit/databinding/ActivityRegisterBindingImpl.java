/*
 * Binds the registration screen's views to a RegisterActivity.RegisterState and forwards its four
 * clickable views to select(). Typed text flows through the five inverse listeners into
 * RegisterState fields. Changes to those fields come back through onFieldChange, which sets bits
 * in mDirtyFlags; the next executeBindings reads and clears the bits to decide which views to
 * refresh. setVariable stores the state, nav bar state, back handler and click proxy and asks for
 * a rebind, and each executeBindings pass ends by running the included title binding. select()
 * toggles the two password visibilities, marks the agreement checked (which redraws the captcha),
 * or validates the form and sends a signed registration request.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import androidx.health.platform.client.impl.AccountResultCallbacks;
import androidx.lifecycle.LifecycleOwner;

import app.devicesync.ActionConsumer;

import com.kunminx.architecture.BR;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.RegisterActivity;
import com.evnenex.iot.fit.ui.account.RegisterResultObserver;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.evnenex.iot.fit.widgets.CheckView;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.domain.request.Requester;
import com.mvvm.architecture.ui.page.BaseActivity;

import app.click.IndexClickListener;

import app.util.CustomToast;
import app.util.KeyUtils;
import app.util.RequestSigner;

import app.binding.EditTextBindingAdapters;

import api.repository.AccountApi;

import handler.BackClickHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;
import java.util.regex.Pattern;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements IndexClickListener.IndexCallback {

    /**
     * Tells mapBindings where the included title layout goes within the 12 binding slots of this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1, a LinearLayout, holds an include of login_title_view, and the binding of that
        // include lands in slot 11.
        sIncludes.setIncludes(
                1, new String[]{"login_title_view"}, new int[]{11},
                new int[]{R.layout.login_title_view});
    }

    /**
     * Binding of the included title layout; executeBindings passes navBarState and the back
     * handler to it, and its own pending work counts in hasPendingBindings.
     */
    @Nullable
    public final LoginTitleViewBinding mboundView01;
    /**
     * Each click listener carries a fixed id and calls back into select() with that id as
     * sourceId.
     */
    @Nullable
    public final IndexClickListener mCallback4;
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback1;
    @Nullable
    public final IndexClickListener mCallback3;

    /**
     * Copies phoneEdit's text into registerState.passwordAgain. An edit made while
     * registerState or that field is null is dropped.
     */
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerState.passwordAgain
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // registerState != null
            boolean registerStateJavaLangObjectNull = false;
            // registerState.passwordAgain
            ObservableField<String> registerStatePasswordAgain = null;
            // registerState
            RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;

            // Without a state object the typed text is stored nowhere and stays only in the
            // EditText.
            registerStateJavaLangObjectNull = (registerState) != (null);
            if (registerStateJavaLangObjectNull) {




                registerStatePasswordAgain = registerState.passwordAgain;

                boolean registerStatePasswordAgainJavaLangObjectNull = false;



                registerStatePasswordAgainJavaLangObjectNull = (registerStatePasswordAgain) != (null);
                if (registerStatePasswordAgainJavaLangObjectNull) {




                    // Setting the field notifies its observer, which marks bit 0x4 and leads to
                    // setText on phoneEdit; setText leaves the view alone when the text already
                    // matches, so typing does not loop back into the view.
                    registerStatePasswordAgain.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies passwordEdit's text into registerState.captchaCode, which select() compares with the
     * captcha characters.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerState.captchaCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // registerState != null
            boolean registerStateJavaLangObjectNull = false;
            // registerState.captchaCode
            ObservableField<String> registerStateCaptchaCode = null;
            // registerState
            RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;

            registerStateJavaLangObjectNull = (registerState) != (null);
            if (registerStateJavaLangObjectNull) {




                registerStateCaptchaCode = registerState.captchaCode;

                boolean registerStateCaptchaCodeJavaLangObjectNull = false;



                registerStateCaptchaCodeJavaLangObjectNull = (registerStateCaptchaCode) != (null);
                if (registerStateCaptchaCodeJavaLangObjectNull) {




                    registerStateCaptchaCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies confirmPasswordEdit's text into registerState.phone, which select() treats as the account.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerState.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // registerState != null
            boolean registerStateJavaLangObjectNull = false;
            // registerState.phone
            ObservableField<String> registerStatePhone = null;
            // registerState
            RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;

            registerStateJavaLangObjectNull = (registerState) != (null);
            if (registerStateJavaLangObjectNull) {




                registerStatePhone = registerState.phone;

                boolean registerStatePhoneJavaLangObjectNull = false;



                registerStatePhoneJavaLangObjectNull = (registerStatePhone) != (null);
                if (registerStatePhoneJavaLangObjectNull) {




                    registerStatePhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies verifyCodeEdit's text into registerState.accountAgain, which select() treats as the
     * repeated account.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerState.accountAgain
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // registerState != null
            boolean registerStateJavaLangObjectNull = false;
            // registerState.accountAgain
            ObservableField<String> registerStateAccountAgain = null;
            // registerState
            RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;

            registerStateJavaLangObjectNull = (registerState) != (null);
            if (registerStateJavaLangObjectNull) {




                registerStateAccountAgain = registerState.accountAgain;

                boolean registerStateAccountAgainJavaLangObjectNull = false;



                registerStateAccountAgainJavaLangObjectNull = (registerStateAccountAgain) != (null);
                if (registerStateAccountAgainJavaLangObjectNull) {




                    registerStateAccountAgain.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies nicknameEdit's text into registerState.password, which select() treats as the
     * password that is sent.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerState.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameEdit);
            // registerState != null
            boolean registerStateJavaLangObjectNull = false;
            // registerState.password
            ObservableField<String> registerStatePassword = null;
            // registerState
            RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;

            registerStateJavaLangObjectNull = (registerState) != (null);
            if (registerStateJavaLangObjectNull) {




                registerStatePassword = registerState.password;

                boolean registerStatePasswordJavaLangObjectNull = false;



                registerStatePasswordJavaLangObjectNull = (registerStatePassword) != (null);
                if (registerStatePasswordJavaLangObjectNull) {




                    registerStatePassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's invalidateAll then narrows it to the single full-refresh bit 0x4000. The
     * bit meanings are listed at the end of the class.
     */
    public long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@NonNull View root,
                                       @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree and fills a 12-slot array using the tags on the
        // views and sIncludes; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The slot order given here fixes which view each field names: slot 10 is submitButton, 7
        // is passwordVisibleIcon, 5 is clearIcon, 9 is checkView, and slots 6, 8, 2, 3 and 4 are
        // the five EditTexts in the order they are declared.
        super(bindingComponent, root
                , (Button) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (CheckView) bindings[9]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
        );
        // The tags used to find the views during mapping are cleared once each view has been
        // captured.
        this.submitButton.setTag(null);
        this.passwordVisibleIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.checkView.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.nicknameEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The included binding was already created by mapBindings and is only picked up from slot
        // 11 here.
        this.mboundView01 = (LoginTitleViewBinding) bindings[11];
        // Registers the included binding as a child of this one, so rebind requests and lifecycle
        // handling reach it.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        // These ids become select()'s sourceId: 4 is the submit button, 2 the passwordVisibleIcon,
        // 1 the clearIcon and 3 the checkView, matching the listeners attached in executeBindings.
        mCallback2 = new IndexClickListener(this, 2);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback3 = new IndexClickListener(this, 3);
        // Schedules the first full bind; no state value reaches the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included title binding still
     * has work of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, since the included binding keeps its own flags.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x4000 rather than adding to them. Every mask in executeBindings
     * contains 0x4000, so the next pass rereads every field, reattaches the click and text
     * listeners and pushes the nav bar values. The included binding is invalidated as well before
     * the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts four variable ids and returns false for any other id, leaving everything unchanged.
     * Each accepted value sets its own bit (0x400, 0x800, 0x1000 or 0x2000) and requests a rebind;
     * a value of the wrong type fails at the cast. No view write depends on the click proxy bit,
     * because select() reads registerHandler when a click arrives.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.registerState = (RegisterActivity.RegisterState) variable;
            synchronized (this) {
                // Bit 0x400 is in every registerState mask, so a new state object makes the next
                // pass reread all ten fields and move the field observers onto it.
                mDirtyFlags |= 1024L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        } else if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        } else if (BR.navBarClick == variableId) {
            this.viewModel = (BackClickHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        } else if (BR.click == variableId) {
            this.registerHandler = (RegisterActivity.RegisterClickProxy) variable;
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Hands the same lifecycle owner to the included title binding, so both bindings follow one
     * owner.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index that executeBindings gave to updateRegistration for a field, 0 to
     * 9 in the order of the flag list; the unchecked casts rely on that pairing. Any other id
     * returns false and schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        // For example, a change to registerState.phone arrives with id 6 and ends up setting bit
        // 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterStatePasswordVisibility(((State<Integer>) object), fieldId);
            case 1:
                return onChangeRegisterStateConfirmPasswordIcon(((State<Drawable>) object), fieldId);
            case 2:
                return onChangeRegisterStatePasswordAgain(((State<String>) object), fieldId);
            case 3:
                return onChangeRegisterStatePasswordAgainVisibility(((State<Integer>) object), fieldId);
            case 4:
                return onChangeRegisterStatePassword(((State<String>) object), fieldId);
            case 5:
                return onChangeRegisterStateCaptchaCode(((State<String>) object), fieldId);
            case 6:
                return onChangeRegisterStatePhone(((State<String>) object), fieldId);
            case 7:
                return onChangeRegisterStateAgreementChecked(((State<Boolean>) object), fieldId);
            case 8:
                return onChangeRegisterStateAccountAgain(((State<String>) object), fieldId);
            case 9:
                return onChangeRegisterStatePasswordIcon(((State<Drawable>) object), fieldId);
        }
        return false;
    }

    /**
     * Like the nine handlers below, it marks its field dirty only for a whole-object change
     * (BR._all) and returns true so a rebind is scheduled; a change reported under any other
     * property id returns false and is ignored.
     */
    private boolean onChangeRegisterStatePasswordVisibility(State<Integer> RegisterStatePasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStateConfirmPasswordIcon(State<Drawable> RegisterStateConfirmPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStatePasswordAgain(State<String> RegisterStatePasswordAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStatePasswordAgainVisibility(State<Integer> RegisterStatePasswordAgainVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStatePassword(State<String> RegisterStatePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStateCaptchaCode(State<String> RegisterStateCaptchaCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStatePhone(State<String> RegisterStatePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStateAgreementChecked(State<Boolean> RegisterStateAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStateAccountAgain(State<String> RegisterStateAccountAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterStatePasswordIcon(State<Drawable> RegisterStatePasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the state fields whose bits are set, moves the field observers onto the current
     * state's fields, then writes the values to the views and to the included title binding.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int registerStatePasswordVisibility = 0;
        Drawable registerStateConfirmPasswordIcon = null;
        String registerStatePasswordAgain = null;
        int registerStatePasswordAgainVisibility = 0;
        String registerStatePassword = null;
        String registerStateCaptchaCode = null;
        String registerStatePhone = null;
        boolean registerStateAgreementChecked = false;
        String registerStateAccountAgain = null;
        Drawable registerStatePasswordIcon = null;
        // variables
        RegisterActivity.RegisterState registerState = ActivityRegisterBindingImpl.this.registerState;
        NavBarState navBarState = this.navBarState;
        BackClickHandler backClickHandler = this.viewModel;
        // registerState.passwordVisibility
        State<Integer> registerStatePasswordVisibility1 = null;
        // registerState.confirmPasswordIcon
        State<Drawable> registerStateConfirmPasswordIcon1 = null;
        // registerState.passwordAgain
        State<String> registerStatePasswordAgain1 = null;
        // registerState.passwordAgainVisibility
        State<Integer> registerStatePasswordAgainVisibility1 = null;
        // registerState.password
        State<String> registerStatePassword1 = null;
        // registerState.captchaCode
        State<String> registerStateCaptchaCode1 = null;
        // registerState.phone
        State<String> registerStatePhone1 = null;
        // registerState.agreementChecked
        State<Boolean> registerStateAgreementChecked1 = null;
        // registerState.accountAgain
        State<String> registerStateAccountAgain1 = null;
        // registerState.passwordIcon
        State<Drawable> registerStatePasswordIcon1 = null;

        // 0x47ff is bits 0 to 10 plus 0x4000; when none of these is set, no state field is read
        // and the locals keep their defaults.
        if ((dirtyFlags & 0x47ffL) != 0) {

            // Each mask is its field bit plus 0x4400. For example, 0x4401 means
            // passwordVisibility, a new registerState, or a full invalidation.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (registerState != null) {
                    // read registerState.passwordVisibility
                    registerStatePasswordVisibility1 = registerState.passwordVisibility;
                }


                // Registers a listener on the field under local id 0, replacing any earlier one.
                // With a null state the null argument drops the registration, so an old state
                // stops driving the view, and safeUnbox then turns the missing value into 0.
                updateRegistration(0, registerStatePasswordVisibility1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(registerState.passwordVisibility.get())
                registerStatePasswordVisibility = ViewDataBinding.safeUnbox(
                        registerStatePasswordVisibility1 != null ? registerStatePasswordVisibility1.get() : null);
            }
            // For instance, a full refresh (0x4000) with registerState set enters every one of
            // these ten blocks.
            if ((dirtyFlags & 0x4402L) != 0) {
                if (registerState != null) {
                    // read registerState.confirmPasswordIcon
                    registerStateConfirmPasswordIcon1 = registerState.confirmPasswordIcon;
                }


                updateRegistration(1, registerStateConfirmPasswordIcon1);


                // A null field leaves the drawable null, so the icon's background is cleared
                // below.
                if (registerStateConfirmPasswordIcon1 != null) {
                    // read registerState.confirmPasswordIcon.get()
                    registerStateConfirmPasswordIcon = registerStateConfirmPasswordIcon1.get();
                }
            }
            if ((dirtyFlags & 0x4404L) != 0) {
                if (registerState != null) {
                    // read registerState.passwordAgain
                    registerStatePasswordAgain1 = registerState.passwordAgain;
                }


                updateRegistration(2, registerStatePasswordAgain1);


                if (registerStatePasswordAgain1 != null) {
                    // read registerState.passwordAgain.get()
                    registerStatePasswordAgain = registerStatePasswordAgain1.get();
                }
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                if (registerState != null) {
                    // read registerState.passwordAgainVisibility
                    registerStatePasswordAgainVisibility1 = registerState.passwordAgainVisibility;
                }


                updateRegistration(3, registerStatePasswordAgainVisibility1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(registerState.passwordAgainVisibility.get())
                registerStatePasswordAgainVisibility = ViewDataBinding.safeUnbox(
                        registerStatePasswordAgainVisibility1 != null ? registerStatePasswordAgainVisibility1.get() : null);
            }
            if ((dirtyFlags & 0x4410L) != 0) {
                if (registerState != null) {
                    // read registerState.password
                    registerStatePassword1 = registerState.password;
                }


                updateRegistration(4, registerStatePassword1);


                if (registerStatePassword1 != null) {
                    // read registerState.password.get()
                    registerStatePassword = registerStatePassword1.get();
                }
            }
            if ((dirtyFlags & 0x4420L) != 0) {
                if (registerState != null) {
                    // read registerState.captchaCode
                    registerStateCaptchaCode1 = registerState.captchaCode;
                }


                updateRegistration(5, registerStateCaptchaCode1);


                if (registerStateCaptchaCode1 != null) {
                    // read registerState.captchaCode.get()
                    registerStateCaptchaCode = registerStateCaptchaCode1.get();
                }
            }
            if ((dirtyFlags & 0x4440L) != 0) {
                if (registerState != null) {
                    // read registerState.phone
                    registerStatePhone1 = registerState.phone;
                }


                updateRegistration(6, registerStatePhone1);


                if (registerStatePhone1 != null) {
                    // read registerState.phone.get()
                    registerStatePhone = registerStatePhone1.get();
                }
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                if (registerState != null) {
                    // read registerState.agreementChecked
                    registerStateAgreementChecked1 = registerState.agreementChecked;
                }


                // safeUnbox turns a null Boolean into false, so a missing agreementChecked value
                // leaves the captcha as it is.
                updateRegistration(7, registerStateAgreementChecked1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(registerState.agreementChecked.get())
                registerStateAgreementChecked = ViewDataBinding.safeUnbox(
                        registerStateAgreementChecked1 != null ? registerStateAgreementChecked1.get() : null);
            }
            if ((dirtyFlags & 0x4500L) != 0) {
                if (registerState != null) {
                    // read registerState.accountAgain
                    registerStateAccountAgain1 = registerState.accountAgain;
                }


                updateRegistration(8, registerStateAccountAgain1);


                if (registerStateAccountAgain1 != null) {
                    // read registerState.accountAgain.get()
                    registerStateAccountAgain = registerStateAccountAgain1.get();
                }
            }
            if ((dirtyFlags & 0x4600L) != 0) {
                if (registerState != null) {
                    // read registerState.passwordIcon
                    registerStatePasswordIcon1 = registerState.passwordIcon;
                }


                updateRegistration(9, registerStatePasswordIcon1);


                if (registerStatePasswordIcon1 != null) {
                    // read registerState.passwordIcon.get()
                    registerStatePasswordIcon = registerStatePasswordIcon1.get();
                }
            }
        }
        // Click and text listeners are attached only on a full refresh, because they depend on no
        // state value.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback4);
            this.passwordVisibleIcon.setOnClickListener(mCallback2);
            this.clearIcon.setOnClickListener(mCallback1);
            this.checkView.setOnClickListener(mCallback3);
            // These watchers are the only path from typed text into RegisterState; each inverse
            // listener reads its EditText's text and writes one field.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeInputandroidTextAttrChanged);
        }
        // The passwordVisibleIcon background follows confirmPasswordIcon, which case 2 of select()
        // swaps.
        if ((dirtyFlags & 0x4402L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.passwordVisibleIcon, registerStateConfirmPasswordIcon);
        }
        // The clearIcon background follows passwordIcon, which case 1 of select() swaps.
        if ((dirtyFlags & 0x4600L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.clearIcon, registerStatePasswordIcon);
        }
        if ((dirtyFlags & 0x4480L) != 0) {
            // api target 1

            // redraw the captcha and remember the characters it shows
            if (registerStateAgreementChecked) {
                // The characters go into a static array, so case 4 of select() compares the typed
                // code with whatever captcha was drawn last by any instance of this binding.
                EditTextBindingAdapters.filterNames = this.checkView.getValidataAndSetImage();
            }
        }
        // phoneEdit shows registerState.passwordAgain; its inverse listener writes back to
        // the same field.
        if ((dirtyFlags & 0x4404L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phoneEdit, registerStatePasswordAgain);
        }
        // The visibility of phoneEdit's text follows passwordAgainVisibility, which case 2 toggles.
        if ((dirtyFlags & 0x4408L) != 0) {
            // api target 1

            EditTextBindingAdapters.bindPasswordVisibility(this.phoneEdit, registerStatePasswordAgainVisibility);
        }
        // passwordEdit shows captchaCode, the value case 4 compares with the captcha characters.
        if ((dirtyFlags & 0x4420L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.passwordEdit, registerStateCaptchaCode);
        }
        // confirmPasswordEdit shows phone, the value case 4 uses as the account.
        if ((dirtyFlags & 0x4440L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.confirmPasswordEdit, registerStatePhone);
        }
        if ((dirtyFlags & 0x4500L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.verifyCodeEdit, registerStateAccountAgain);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nicknameEdit, registerStatePassword);
        }
        // The visibility of nicknameEdit's text follows passwordVisibility, which case 1 toggles.
        if ((dirtyFlags & 0x4401L) != 0) {
            // api target 1

            EditTextBindingAdapters.bindPasswordVisibility(this.nicknameEdit, registerStatePasswordVisibility);
        }
        // Bit 0x800 is set by a new navBarState; the value is passed on as it is, null included.
        if ((dirtyFlags & 0x4800L) != 0) {
            // api target 1

            this.mboundView01.setNavBarState(navBarState);
        }
        // Bit 0x1000 is set by a new back handler, which becomes the title binding's listener.
        if ((dirtyFlags & 0x5000L) != 0) {
            // api target 1

            this.mboundView01.setListener(backClickHandler);
        }
        // Runs after the title binding's variables were set above, so it applies the new values in
        // this same pass.
        executeBindingsOn(mboundView01);
    }

    /**
     * Receives the clicked view's id from the IndexClickListener instances and acts through the
     * current click proxy; with no proxy set, every case does nothing, and ids other than 1 to 4
     * are ignored.
     */
    @Override
    public final void select(int sourceId) {
        RegisterActivity.RegisterClickProxy callbackArg_0 = this.registerHandler;
        boolean callbackArg_0JavaLangObjectNull = false;

        switch (sourceId) {

            case 1: {

                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    // toggle the password field between shown and hidden
                    RegisterActivity activity = callbackArg_0.activity;
                    // Requires passwordVisibility to hold a value before a click, because
                    // intValue() is called on it directly.
                    int visibility = activity.registerState.passwordVisibility.get().intValue();
                    // VISIBLE becomes INVISIBLE and any other value becomes VISIBLE: 0 gives 4, 4
                    // gives 0 and GONE (8) gives 0.
                    activity.registerState.passwordVisibility.set(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    RegisterActivity.RegisterState state = activity.registerState;
                    // The icon is chosen after the toggle: when 0 becomes 4 the text is not
                    // visible and view_password is shown, and when 4 becomes 0 it is
                    // view_password_not. Setting both fields marks bits 0x1 and 0x200 for the next
                    // pass.
                    state.passwordIcon.set(ResourceUtils.getDrawable(state.passwordVisibility.get().intValue() != View.VISIBLE
                            ? R.mipmap.view_password : R.mipmap.view_password_not));
                }
                break;
            }
            case 4: {

                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    // the characters drawn by the captcha view
                    String[] verifyCode = EditTextBindingAdapters.filterNames;
                    // Joins the first four captcha characters. It needs
                    // EditTextBindingAdapters.filterNames to hold at least four entries.
                    String expectedCode = verifyCode[0] + verifyCode[1] + verifyCode[2] + verifyCode[3];
                    // The account is read from phone, its repeat from accountAgain, the password
                    // from password and the repeat password from passwordAgain.
                    String account = callbackArg_0.activity.registerState.phone.get();
                    String accountAgain = callbackArg_0.activity.registerState.accountAgain.get();
                    String password = callbackArg_0.activity.registerState.password.get();
                    String passwordAgain = callbackArg_0.activity.registerState.passwordAgain.get();
                    // The checks run in this order, and the first failure shows a single toast and
                    // sends nothing: empty account, empty repeat, accounts differ, bad account
                    // format, bad password, bad repeat password, wrong captcha.
                    if (TextUtils.isEmpty(account)) {
                        BaseActivity activity = callbackArg_0.activity;
                        CustomToast.show(activity, activity.getResources().getString(R.string.register_username_error));
                    } else if (TextUtils.isEmpty(accountAgain)) {
                        BaseActivity activity = callbackArg_0.activity;
                        CustomToast.show(activity, activity.getResources().getString(R.string.login_angin_email));
                    } else if (!account.equals(accountAgain)) {
                        BaseActivity activity = callbackArg_0.activity;
                        CustomToast.show(activity, activity.getResources().getString(R.string.register_username_error_two));
                    } else if (!(!TextUtils.isEmpty(account) && Pattern.matches("[1][34578]\\d{9}", account))
                            && !(!TextUtils.isEmpty(account) && account.contains("@") && !account.endsWith("@")
                            && !account.startsWith("@"))) {
                        // neither a mobile number nor an e-mail address
                        BaseActivity activity = callbackArg_0.activity;
                        // The account passes as a mobile number when it is 11 digits with 1 first
                        // and 3, 4, 5, 7 or 8 second, as in 13812345678. Otherwise it passes as an
                        // e-mail address when it contains @ but neither starts nor ends with it,
                        // so a@b passes and @b fails.
                        CustomToast.show(activity, activity.getResources().getString(R.string.register_username_error));
                    } else if (!TextUtils.isEmpty(password)
                            && Pattern.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$", password)) {
                        // Reached when the password is 6 to 20 characters and is not made only of
                        // digits, only of letters or only of other symbols: abc123 passes, while
                        // 123456 and abcdef fail. The repeat must then be non-empty and equal to
                        // it.
                        if (!TextUtils.isEmpty(passwordAgain) && passwordAgain.equals(password)) {
                            // expectedCode comes from string concatenation and is never null, so
                            // an empty or null captchaCode fails this check.
                            if (!TextUtils.equals(expectedCode, callbackArg_0.activity.registerState.captchaCode.get())) {
                                BaseActivity activity = callbackArg_0.activity;
                                CustomToast.show(activity, activity.getResources().getString(R.string.verify_error));
                            } else {
                                RegisterActivity activity = callbackArg_0.activity;
                                // Earlier observers are removed first, so repeated submits leave a
                                // single RegisterResultObserver watching the result.
                                activity.registerRequest.registerResult.removeObservers(activity);
                                activity.registerRequest.registerResult.observe(activity, new RegisterResultObserver(callbackArg_0));
                                callbackArg_0.activity.showLoadingDialog("");
                                RegisterActivity activity1 = callbackArg_0.activity;
                                Requester requester = activity1.registerRequest;
                                // The account comes from state.phone and the password from
                                // state.password, the two values checked above.
                                String registerAccount = activity1.registerState.phone.get();
                                String registerPassword = callbackArg_0.activity.registerState.password.get();
                                AccountApi accountApi = AccountApi.instance;
                                // A TreeMap keeps its keys sorted, so the signer sees account,
                                // password, salt and timestamp in a fixed order; sign is computed
                                // before it is put, so it covers only those four entries.
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("account", registerAccount);
                                map.put("password", registerPassword);
                                // The timestamp is in whole seconds, so 12,345 ms becomes 12.
                                map.put("timestamp", System.currentTimeMillis() / 1000L);
                                map.put("salt", KeyUtils.generateRandomString());
                                map.put("sign", RequestSigner.signParams(map, KeyUtils.readKeyFromAssets()));
                                // The request runs on an I/O thread and its result is delivered on
                                // the main thread; the subscription is handed to the requester's
                                // addDisposable.
                                requester.addDisposable(accountApi.retrofitApi.register(map)
                                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                        .subscribe(new AccountResultCallbacks(requester, 2), new ActionConsumer(requester, 2)));
                            }
                        } else {
                            // Shown when the repeat password is empty or differs from the
                            // password.
                            BaseActivity activity = callbackArg_0.activity;
                            CustomToast.show(activity,
                                    activity.getResources().getString(R.string.register_password_again_error));
                        }
                    } else {
                        // Shown when the password is empty or does not match the pattern.
                        BaseActivity activity = callbackArg_0.activity;
                        CustomToast.show(activity, activity.getResources().getString(R.string.register_password_error));
                    }
                }
                break;
            }
            case 2: {

                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    // toggle the second password field between shown and hidden
                    RegisterActivity activity = callbackArg_0.activity;
                    // Same toggle as case 1, for passwordAgainVisibility and confirmPasswordIcon.
                    int visibility = activity.registerState.passwordAgainVisibility.get().intValue();
                    // Requires passwordAgainVisibility to hold a value; setting it and
                    // confirmPasswordIcon marks bits 0x8 and 0x2.
                    activity.registerState.passwordAgainVisibility.set(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    RegisterActivity.RegisterState state = activity.registerState;
                    state.confirmPasswordIcon.set(ResourceUtils.getDrawable(state.passwordAgainVisibility.get().intValue() != View.VISIBLE
                            ? R.mipmap.view_password : R.mipmap.view_password_not));
                }
                break;
            }
            case 3: {

                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg_0JavaLangObjectNull) {




                    // Only ever sets true here; the change marks bit 0x80, and the next
                    // executeBindings redraws the captcha and replaces the stored characters.
                    callbackArg_0.activity.registerState.agreementChecked.set(Boolean.TRUE);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): registerState.passwordVisibility
        flag 1 (0x2L): registerState.confirmPasswordIcon
        flag 2 (0x4L): registerState.passwordAgain
        flag 3 (0x8L): registerState.passwordAgainVisibility
        flag 4 (0x10L): registerState.password
        flag 5 (0x20L): registerState.captchaCode
        flag 6 (0x40L): registerState.phone
        flag 7 (0x80L): registerState.agreementChecked
        flag 8 (0x100L): registerState.accountAgain
        flag 9 (0x200L): registerState.passwordIcon
        flag 10 (0x400L): registerState
        flag 11 (0x800L): navBarState
        flag 12 (0x1000L): backClickHandler
        flag 13 (0x2000L): clickProxy
        flag 14 (0x4000L): null
    flag mapping end*/
}
