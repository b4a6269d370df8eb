/*
 * Sets up the forgotten-password page by binding a form state, a click proxy and a nav bar with a
 * back handler to the layout, and shows the nav bar with its title. initViewModel fetches the
 * activity-scoped request and state objects. It also wires one listener that shows or hides the
 * clear button for the repeated password as that text changes. The state holds the entered phone,
 * code and passwords, plus the visibility, icon and enabled values the layout reads.
 */
package com.evnenex.iot.fit.ui.account;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.ForgetPasswordRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;
import io.reactivex.disposables.Disposable;

public class ForgetPasswordActivity extends EvnenexBaseActivity {
    public ForgetPasswordState forgetPasswordState;
    public NavBarState navBarState;
    public ForgetPasswordRequest forgetPasswordRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Binds the state objects filled in initViewModel, so that method has to have run first;
        // ForgetPasswordClickProxy gives layout click expressions access to this activity.
        return new DataBindingConfig(R.layout.activity_forget_password, BR.vm, forgetPasswordState)
                .addBindingParam(BR.click, new ForgetPasswordClickProxy())
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        forgetPasswordRequest = getActivityScopeViewModel(ForgetPasswordRequest.class);
        forgetPasswordState = getActivityScopeViewModel(ForgetPasswordState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.forget_passowrd, null));


        // The clear button shows only while the repeated password is non-empty. INVISIBLE keeps its
        // layout space, so the field does not shift.
        forgetPasswordState.repeatPassword.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                // The callback fires on each change, so typing "a" sets VISIBLE and deleting back
                // to "" sets INVISIBLE again. The starting INVISIBLE comes from the field default.
                forgetPasswordState.clearRepeatPasswordVisibility.set(forgetPasswordState.repeatPassword.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Holds a reference to the outer activity for data-binding click expressions and has no
     * methods of its own.
     */
    public final class ForgetPasswordClickProxy {
        public final ForgetPasswordActivity activity = ForgetPasswordActivity.this;

    }

    /**
     * countDownTimer starts as null. codeButtonText starts as the get-code label, and the countdown
     * puts it back when it ends.
     */
    public static class ForgetPasswordState extends StateHolder {
        public Disposable countDownTimer;
        public final State<String> phone = new State<>("");
        public final State<String> verificationCode = new State<>("");
        public final State<String> newPassword = new State<>("");
        public final State<String> repeatPassword = new State<>("");

        /**
         * The label string is resolved once, when the state object is created.
         */
        public final State<String> codeButtonText = new State<>(StringUtils.getString(R.string.get_code, null));

        /**
         * Both password visibility values start as View.INVISIBLE, and both icons below start with
         * the same view_password drawable.
         */
        public final State<Integer> newPasswordVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> repeatPasswordVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> clearRepeatPasswordVisibility = new State<>(View.INVISIBLE);
        public final State<Drawable> passwordIcon = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.view_password));
        public final State<Drawable> confirmPasswordIcon = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.view_password));
        /**
         * Submit starts enabled at alpha 1.0f, which is fully opaque.
         */
        public final State<Boolean> submitEnabled = new State<>(true);
        public final State<Float> alpha = new State<>(1.0f);

    }
}
