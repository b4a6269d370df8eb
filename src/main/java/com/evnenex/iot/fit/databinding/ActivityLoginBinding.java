/*
 * Abstract data binding base for the login screen. The concrete subclass passes the views it finds
 * to the constructor, which stores them in final fields. The m-prefixed fields hold the layout
 * variables the subclass reads when it binds: the nav bar state, the login state, the back handler
 * and the result observer. Those variables are null until something assigns them.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

/** Base binding for activity_login: the views the Impl binds and its four variables. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull public final Button loginTitleButton;
    @NonNull public final ImageView loginTitlePasswordToggle;
    @NonNull public final EditText loginTitleAccountInput;
    @NonNull public final EditText loginTitlePasswordInput;
    @NonNull public final ImageView loginTitleGoogleLogin;
    @NonNull public final ImageView loginTitleClearPhone;
    @NonNull public final ImageView loginTitleClearPassword;
    @NonNull public final ImageView loginTitleWechatLogin;
    @NonNull public final TextView loginTitleForgetPassword;

    /**
     * These fields are public and not final, so they can be replaced at any time; nothing in this
     * class tells the binding that they changed.
     */
    @Nullable public NavBarState mNavBarState;
    @Nullable public LoginActivity.LoginState mViewState;
    @Nullable public BackClickHandler mListener;
    @Nullable public LoginActivity.LoginResultObserver mResultObserver;

    protected ActivityLoginBinding(Object bindingComponent, View root, Button loginTitleButton, ImageView loginTitlePasswordToggle,
            EditText loginTitleAccountInput, EditText loginTitlePasswordInput, ImageView loginTitleGoogleLogin,
            ImageView loginTitleClearPhone, ImageView loginTitleClearPassword, ImageView loginTitleWechatLogin,
            TextView loginTitleForgetPassword) {
        // The 6 tells ViewDataBinding how many observable fields the subclass tracks through its
        // variables, so it has to match the count the subclass actually uses.
        super(bindingComponent, root, 6);
        this.loginTitleButton = loginTitleButton;
        this.loginTitlePasswordToggle = loginTitlePasswordToggle;
        this.loginTitleAccountInput = loginTitleAccountInput;
        this.loginTitlePasswordInput = loginTitlePasswordInput;
        this.loginTitleGoogleLogin = loginTitleGoogleLogin;
        this.loginTitleClearPhone = loginTitleClearPhone;
        this.loginTitleClearPassword = loginTitleClearPassword;
        this.loginTitleWechatLogin = loginTitleWechatLogin;
        this.loginTitleForgetPassword = loginTitleForgetPassword;
    }
}
