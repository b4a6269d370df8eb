/*
 * Lets a signed-in user change their password. The state holder keeps the three password fields,
 * an error line, a submit flag, visibilities and eye icons. ChangePwdRequest reports the outcome
 * through changePwdResult. On success the app returns to LoginActivity and closes every other
 * screen; on failure the server message is shown as a toast.
 */
package com.evnenex.iot.fit.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.ChangePwdRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

import app.util.CustomToast;

public class ChangePwdActivity extends EvnenexBaseActivity {

    public ChangePwdState changePwdState;
    public ChangePwdRequest changePwdRequest;
    public NavBarState navBarState;
    public AppConfigs appConfigs = AppConfigs.getInstance();

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // The nav bar's back click is handled by BackClickHandler, and the form's click target is
        // a ChangePwdBindingHandler.
        return new DataBindingConfig(R.layout.activity_change_pwd, BR.vm, changePwdState)
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.click, new ChangePwdActivity.ChangePwdBindingHandler());
    }

    @Override
    public final void initViewModel() {
        changePwdState = getActivityScopeViewModel(ChangePwdState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        changePwdRequest = getActivityScopeViewModel(ChangePwdRequest.class);
        // The title is set while the view models are created, so the nav bar shows it from the
        // first bind.
        navBarState.title.set(StringUtils.getString(R.string.login_reset_password,null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each result first dismisses the loading dialog, whatever the outcome.
        changePwdRequest.changePwdResult.observe(this, dataResult -> {
            disMissLoadingDialog();
            if (dataResult.isSuccess()) {
                // After a successful change the user lands on the login screen, and every other
                // activity is finished, including this one.
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            } else {
                // The toast text comes straight from the failed result's message.
                CustomToast.showToast(this, dataResult.getMessage(), Toast.LENGTH_LONG, -1);
            }
        });
    }

    /**
     * Gives the layout a reference to this activity and nothing else.
     */
    public final class ChangePwdBindingHandler {
        public final ChangePwdActivity activity = ChangePwdActivity.this;
    }

    /**
     * All text fields start empty, so a fresh screen shows no error and no input.
     */
    public static class ChangePwdState extends StateHolder {
        // Temporary variable cache for user input fields
        public final State<String> oldPassword = new State<>("");
        public final State<String> newPassword = new State<>("");
        public final State<String> confirmPassword = new State<>("");
        public final State<String> errorText = new State<>("");

        /**
         * Submitting is enabled from the start and does not wait for any input.
         */
        public final State<Boolean> submitEnabled = new State<>(true);

        /**
         * View visibilities, all starting at 4 (View.INVISIBLE): the error line, and whether the
         * new and the repeated password show as plain text (View.VISIBLE) or masked.
         */
        public final State<Integer> errorVisibility = new State<>(4);
        public final State<Integer> newPasswordVisibility = new State<>(4);
        public final State<Integer> confirmPasswordVisibility = new State<>(4);
        /**
         * Both eye icons start on the view_password image, matching the masked state set by the
         * visibility fields above.
         */
        public final State<Drawable> newPasswordEyeIcon = new State<>(ResourceUtils.getDrawable(R.mipmap.view_password));
        public final State<Drawable> confirmPasswordEyeIcon = new State<>(ResourceUtils.getDrawable(R.mipmap.view_password));
    }
}
