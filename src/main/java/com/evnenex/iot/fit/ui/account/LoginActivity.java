/*
 * Drives the login page by binding the login form, a result observer and a nav bar whose click
 * handler is built with an OpenRegisterClickListener. It reacts to both the password login result
 * and a Google sign-in result. initViewModel sets up a shared WeChat API once, hides the nav bar
 * and ties the clear buttons to the phone and password fields. It also shows a toast once when a
 * stored token-out flag is set. LoginResultObserver subscribes to loginResult when constructed and
 * sends a successful login on to one of two screens. onActivityResult reads the Google account and
 * either passes its avatar to IncomingCallOrHeadTask or logs in directly.
 */
package com.evnenex.iot.fit.ui.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.LoginType;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.LoginRequest;
import com.evnenex.iot.fit.request.ThirdLoginRequest;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;
import com.mvvm.architecture.utils.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import app.listeners.GlobalCallback;
import handler.BackClickHandler;
import app.listener.OpenRegisterClickListener;
import app.devicesync.IncomingCallOrHeadTask;
import app.util.CustomToast;

public class LoginActivity extends EvnenexBaseActivity {
    public LoginState loginState;
    public NavBarState navBarState;
    public LoginRequest loginRequest;
    public ThirdLoginRequest thirdLoginRequest;
    public GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult matches this code, so the sign-in intent has to be started with the same
     * value for its result to be handled here.
     */
    private static final int RC_GOOGLE_SIGN_IN = 127;
    public AppConfigs appConfigs;

    /**
     * AppConfigs is taken in the constructor, so it is ready before initViewModel reads the
     * token-out flag.
     */
    public LoginActivity() {
        appConfigs = AppConfigs.getInstance();
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_login, BR.vm, loginState)
                .addBindingParam(BR.click, new LoginResultObserver())
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this, new OpenRegisterClickListener()));
    }

    @Override
    public final void initViewModel() {
        // The application-scoped request outlives this activity. The null check creates and
        // registers the WeChat API only the first time, and later login pages reuse it.
        thirdLoginRequest = getApplicationScopeViewModel(ThirdLoginRequest.class);
        if (thirdLoginRequest.wxApi == null) {
            thirdLoginRequest.wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID", true);
            thirdLoginRequest.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        loginRequest = getActivityScopeViewModel(LoginRequest.class);
        loginState = getActivityScopeViewModel(LoginState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        // GONE removes the nav bar from the layout entirely, though its title and subtitle are
        // still set.
        navBarState.visibility.set(View.GONE);
        navBarState.title.set(StringUtils.getString(R.string.login, null));
        navBarState.subtitle.set(StringUtils.getString(R.string.login_register, null));

        // Each clear button follows its field: VISIBLE while the text is non-empty, and INVISIBLE,
        // keeping its space, when the field is empty.
        loginState.phone.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                loginState.clearPhoneVisibility.set(loginState.phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        loginState.password.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                loginState.clearPasswordVisibility.set(loginState.password.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // The flag is reset to false right after the toast, so the message shows only on the first
        // login page opened after the flag was set.
        if (appConfigs.getUserConfigBoolean(UserDataType.TOKEN_OUT, false)) {
            CustomToast.show(getBaseContext(), StringUtils.getString(R.string.login_out_prompt,null));
            appConfigs.saveUserConfig(UserDataType.TOKEN_OUT, Boolean.FALSE);
        }
    }


    /**
     * Bound as the click target, this class also subscribes to loginResult in its constructor,
     * with the activity as lifecycle owner.
     */
    public final class LoginResultObserver {
        public final LoginActivity activity = LoginActivity.this;

        public LoginResultObserver() {
            loginRequest.loginResult.observe(LoginActivity.this, resource -> {
                LoginActivity.this.disMissLoadingDialog();

                if (resource.isSuccess()) {
                    // A stored height of 0 sends the user to SetHeightWeightActivity and any other
                    // value to MainActivity. Either way this page then finishes.
                    if (resource.getData().getUser().getHeight() == 0) {
                        ActivityUtils.startActivity(SetHeightWeightActivity.class);
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    LoginActivity.this.finish();
                } else {
                    // On failure the page stays open and shows the resource's message.
                    CustomToast.show(LoginActivity.this, resource.getMessage());
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Google sign-in code is handled here; every result, handled or not, still
        // reaches super.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed; the exception is only
                // printed, so no login is attempted.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String openId = account.getId();
                Uri uri = account.getPhotoUrl();
                // With a photo URL, the avatar URL and the Google id go to IncomingCallOrHeadTask
                // with type 1, and GlobalCallback runs on completion with the id. Without one,
                // login is called at once with the Google code and empty strings for the other two
                // arguments.
                if (uri != null) {
                    final String avatar = uri.toString();
                    Observable.create(new IncomingCallOrHeadTask(avatar, openId, 1, LoginActivity.this)).doOnComplete(new GlobalCallback(LoginActivity.this, openId)).subscribe();
                } else {
                    loginRequest.login(LoginType.GOOGLE.getCode(), "", "", openId);
                }
            } catch (ApiException e) {
                e.printStackTrace();
            }
            // This log line runs for every Google result, whether sign-in succeeded or failed.
            Log.e("WSFLoginGoogle", requestCode + "---" + resultCode + "---" + data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The clear buttons and password visibility start INVISIBLE; loginButtonVisibility also starts
     * INVISIBLE, and nothing in this class changes it.
     */
    public static class LoginState extends StateHolder {
        public final State<String> phone = new State<>("");
        public final State<String> password = new State<>("");
        public final State<Integer> loginButtonVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> clearPhoneVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> clearPasswordVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> passwordVisibility = new State<>(View.INVISIBLE);
        public final State<Drawable> passwordToggle = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.view_password));
    }

}
