/*
 * Sets up the registration page by fetching the activity-scoped form state, nav bar and register
 * request, and shows the nav bar with the register title. These are bound to the layout together
 * with a click proxy and a back handler. RegisterState holds the account, password, confirmation
 * and captcha fields, plus password visibility, icons and the agreement flag. No change listeners
 * are attached to them here.
 */
package com.evnenex.iot.fit.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.RegisterRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

public class RegisterActivity extends EvnenexBaseActivity {
    public RegisterState registerState;
    public NavBarState navBarState;
    public RegisterRequest registerRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // The bound state objects come from initViewModel. The click proxy gives layout
        // expressions the activity, through which registerRequest is also reachable.
        return new DataBindingConfig(R.layout.activity_register, BR.vm, registerState)
                .addBindingParam(BR.click, new RegisterClickProxy())
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        registerState = getActivityScopeViewModel(RegisterState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        registerRequest = getActivityScopeViewModel(RegisterRequest.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.login_register, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Holds a reference to the outer activity for data-binding click expressions.
     */
    public final class RegisterClickProxy {
        public final RegisterActivity activity = RegisterActivity.this;
    }


    /**
     * Text fields start as "". Both password visibility values start INVISIBLE with the
     * view_password icon, and agreementChecked starts true.
     */
    public static class RegisterState extends StateHolder {
        public final State<String> phone = new State<>("");
        public final State<String> accountAgain = new State<>("");
        public final State<String> password = new State<>("");
        public final State<String> passwordAgain = new State<>("");
        public final State<String> captchaCode = new State<>("");
        public final State<Integer> passwordVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> passwordAgainVisibility = new State<>(View.INVISIBLE);
        public final State<Drawable> passwordIcon = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.view_password));
        public final State<Drawable> confirmPasswordIcon = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.view_password));
        public final State<Boolean> agreementChecked = new State<>(true);
    }

}
