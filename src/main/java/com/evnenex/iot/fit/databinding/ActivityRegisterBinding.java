/*
 * Declares the views and bindable variables of the registration screen's binding: a submit button,
 * two icons, a CheckView and five text inputs, plus nav-bar state, a back-click handler, the
 * registration state and its click proxy. The constructor only stores the views a subclass
 * supplies, and that subclass fills the variables and reacts to their changes.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.RegisterActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.evnenex.iot.fit.widgets.CheckView;

import handler.BackClickHandler;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView passwordVisibleIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final CheckView checkView;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText confirmPasswordEdit;
    @NonNull
    public final EditText verifyCodeEdit;
    @NonNull
    public final EditText nicknameEdit;

    public ActivityRegisterBinding(Object bindingComponent, View root, Button submitButton, ImageView passwordVisibleIcon,
                                      ImageView clearIcon, CheckView checkView, EditText phoneEdit, EditText passwordEdit
            , EditText confirmPasswordEdit, EditText verifyCodeEdit, EditText nicknameEdit) {
        // Ten observable-field slots are reserved for the subclass to register observables in.
        super(bindingComponent, root, 10);
        this.submitButton = submitButton;
        this.passwordVisibleIcon = passwordVisibleIcon;
        this.clearIcon = clearIcon;
        this.checkView = checkView;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.nicknameEdit = nicknameEdit;
    }

    @Bindable
    public NavBarState navBarState;

    @Bindable
    public BackClickHandler viewModel;

    /**
     * The state and click-proxy types are nested in RegisterActivity, which ties this binding to
     * that screen.
     */
    @Bindable
    public RegisterActivity.RegisterState registerState;

    @Bindable
    public RegisterActivity.RegisterClickProxy registerHandler;
}
