/*
 * Declares the base binding for the forgot-password screen: it keeps final references to nine
 * views (two buttons, four edit texts and three images) and four bindable variables that a
 * subclass fills in and binds.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import handler.BackClickHandler;
import com.evnenex.iot.fit.ui.account.ForgetPasswordActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button getCodeButton;
    @NonNull
    public final ImageView clearPhoneImage;
    @NonNull
    public final ImageView clearCodeImage;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText confirmPasswordEditText;
    @NonNull
    public final ImageView togglePasswordImage;
    
    @Bindable
    public ForgetPasswordActivity.ForgetPasswordClickProxy mForgetPasswordHandler;
    @Bindable
    public BackClickHandler mViewModelListener;
    @Bindable
    public NavBarState mNavBarState;
    @Bindable
    public ForgetPasswordActivity.ForgetPasswordState mForgetPasswordState;
    
    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, Button submitButton, Button getCodeButton, ImageView clearPhoneImage, ImageView clearCodeImage, EditText phoneEditText, EditText codeEditText, EditText passwordEditText, EditText confirmPasswordEditText, ImageView togglePasswordImage) {
        // The 12 passed here is the number of observable fields this binding can register as local
        // fields.
        super(_bindingComponent, _root, 12);
        // The views arrive already located; this constructor only stores them.
        this.submitButton = submitButton;
        this.getCodeButton = getCodeButton;
        this.clearPhoneImage = clearPhoneImage;
        this.clearCodeImage = clearCodeImage;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.togglePasswordImage = togglePasswordImage;
    }
}
