/*
 * Declares the change-password screen's views: a submit button, back and eye icons, old, new and
 * confirm password fields and a title. It also holds bindable slots for a back-click listener, an
 * action handler, a navigation bar state and the screen state. The base is given 10 observed local
 * fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.ChangePwdActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {

    @Bindable
    public BackClickHandler mChangePwdListener;
    @Bindable
    public ChangePwdActivity.ChangePwdBindingHandler mActionHandler;
    @Bindable
    public NavBarState mNavBarState;

    @NonNull
    public final Button btSubmit;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final EditText etPwdOld;
    @NonNull
    public final EditText etPwdNew;
    @NonNull
    public final EditText etPwdConfirm;
    @NonNull
    public final TextView tvTitle;

    @Bindable
    public ChangePwdActivity.ChangePwdState mState;

    public ActivityChangePwdBinding(Object _bindingComponent, View _root, Button btSubmit, ImageView ivBack, ImageView ivEye,
            EditText etPwdOld, EditText etPwdNew, EditText etPwdConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, 10);
        this.btSubmit = btSubmit;
        this.ivBack = ivBack;
        this.ivEye = ivEye;
        this.etPwdOld = etPwdOld;
        this.etPwdNew = etPwdNew;
        this.etPwdConfirm = etPwdConfirm;
        this.tvTitle = tvTitle;
    }
}
