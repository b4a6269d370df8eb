/*
 * Checks the account screens against the AccountServer stub: password login, Google and WeChat
 * sign-in, registration with its captcha, and the loading dialog. Before each test the stub is
 * running, CustomToast.instance is null, AppConfigs is logged out and a known account is
 * registered. Each flow fills data-bound fields, clicks real views, then waits in next() for
 * either a started activity or a toast, which tells success from failure. Afterwards the tests
 * check AppConfigs and the stub's profile.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityLoginBinding;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.wxapi.WXEntryActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import java.util.Map;

import app.binding.EditTextBindingAdapters;
import app.util.CustomToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// EvnenexApplication and MainActivity are not in the build yet: a plain Application stands in, and
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Makes sure the shared stub is running before the register post below.
        AccountServer.get();
        // next() stops waiting as soon as a toast exists, so a toast left by an earlier test has
        // to be cleared first.
        CustomToast.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Login state is kept in the AppConfigs singleton and outlives a test, so each one starts
        // logged out.
        AppConfigs.getInstance().setLogin(false);
        // The account the login and duplicate-register tests rely on; it is posted again before
        // every test.
        AccountServer.post("/public/register", Map.of("account", "runner@example.com", "password", "secret123"));
    }

    /**
     * Layouts are inflated through data binding, so the binding is read back from the content
     * view's first child to reach its generated view fields.
     */
    private static ActivityLoginBinding binding(LoginActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Sets the observable fields two-way binding would fill from the text boxes, clicks login and
     * returns the Intent it led to, or null when none was started.
     */
    private Intent login(String account, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginState.phone.set(account);
        activity.loginState.password.set(password);
        binding(activity).loginTitleButton.performClick();
        return next();
    }

    /**
     * Polls up to 100 times, 50 ms apart, for a started activity. A toast ends the wait early
     * because a failed reply shows one and starts nothing. For a wrong password, the pass that
     * handles the reply raises the toast, the loop stops, and the final lookup returns null.
     */
    private Intent next() throws InterruptedException {
        for (int i = 0; i < 100 && CustomToast.instance == null; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last look after the loop catches an activity started on the same pass that ended it.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void passwordLoginOfANewUserGoesToHeightAndWeight() throws Exception {
        Intent next = login("runner@example.com", "secret123");
        assertEquals(SetHeightWeightActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppConfigs.getInstance().isLogin());
    }

    @Test
    public void aLoginKeepsNoReadableCopyOfThePassword() throws Exception {
        login("runner@example.com", "secret123");
        String stored = AppConfigs.getInstance().getUserConfigString(UserDataType.PASSWORD);
        // The stored value is Base64 text; decoding it and finding no plain password shows that
        // more than Base64 stands between the stored value and the password.
        assertFalse(new String(Base64.decode(stored, Base64.DEFAULT)).contains("secret123"));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        // A null from login() means no screen was started.
        assertEquals(null, login("runner@example.com", "wrong123"));
        assertFalse(AppConfigs.getInstance().isLogin());
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals("wrong account or password", toast.getText().toString());
    }

    @Test
    public void googleSignInLogsInWithTheAccountId() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding(activity).loginTitleGoogleLogin.performClick();
        // The click starts sign-in for a result; the test answers it itself below with
        // receiveResult, in place of the sign-in screen.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
        // Empties the app's queue of started activities so next() sees only what the result leads
        // to.
        shadowOf(app).clearNextStartedActivities();

        // The result carries only an "id" extra, and the login goes through with it.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("id", "g-1001"));
        assertEquals(SetHeightWeightActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppConfigs.getInstance().isLogin());
    }

    @Test
    public void weChatWithoutTheAppShowsItsHint() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding(activity).loginTitleWechatLogin.performClick();
        // With no WeChat package installed, the click ends in the hint toast rather than an auth
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.login_wechat_hint), toast.getText().toString());
    }

    @Test
    public void weChatLoginWithTheAppInstalledSignsInWithTheOpenId() throws Exception {
        // Sends the WeChat code exchange to the stub server through this system property.
        System.setProperty("wx.server", AccountServer.get().baseUrl());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0a0b")};
        // Installing a package under WeChat's package name makes the SDK treat the app as present.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding(activity).loginTitleWechatLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the auth request went out instead of the not-installed hint.
        assertEquals(null, CustomToast.instance);

        // The WeChat app answers the auth request: the user agreed, and it hands back a one-time code.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The stub hands out a one-time code tied to this open id, nickname, number and head
        // picture URL; the login exchanges it later.
        resp.code = AccountServer.get().weChatCode("wx-open-1", "Runner", 1, "http://127.0.0.1/head.png");
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app.getPackageName();
        reply.bundle = new Bundle();
        // Packs the response into a bundle with the token key, the form the SDK's message channel
        // carries, addressed to this app's package.
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, reply);
        // The send starts WXEntryActivity; building it from that Intent lets it read the response
        // and carry on the login.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        assertEquals(SetHeightWeightActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppConfigs.getInstance().isLogin());
        // The head picture URL given to the stub comes back as the saved avatar path.
        assertEquals("http://127.0.0.1/head.png", AppConfigs.getInstance().getHeadIconPath());
    }

    /**
     * Opens registration through the login screen's right_text link, checks the Intent's target
     * and builds the screen from that Intent.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.right_text).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
    }

    /**
     * Fills each field and its confirm field with the same value, then submits.
     */
    private static void fill(RegisterActivity register, String account, String password) {
        register.registerState.phone.set(account);
        register.registerState.accountAgain.set(account);
        register.registerState.password.set(password);
        register.registerState.passwordAgain.set(password);
        // The captcha the check view draws, as the user reads it off the screen.
        register.registerState.captchaCode.set(String.join("", EditTextBindingAdapters.filterNames).substring(0, 4));
        register.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void registerWithTheCaptchaGoesToHeightAndWeightAndTheAccountLogsIn() throws Exception {
        RegisterActivity register = openRegister();
        fill(register, "new@example.com", "abc12345");
        assertEquals(SetHeightWeightActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertTrue(AccountServer.profile("new@example.com", "abc12345").contains("\"code\":0"));
    }

    @Test
    public void registerChecksLocallyThenReportsAnAccountThatExists() throws Exception {
        RegisterActivity register = openRegister();
        // An all-letter password is refused on the device: the register_password_error toast is
        // there right after the click, with no waiting.
        fill(register, "new@example.com", "abcdefgh");
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals(register.getString(R.string.register_password_error), toast.getText().toString());

        // Cleared so next() waits for the server's answer instead of returning at once on the
        // local toast.
        CustomToast.instance = null;
        fill(register, "runner@example.com", "abc12345");
        // An existing account starts no screen and shows user_already_exist.
        assertEquals(null, next());
        toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals(register.getString(R.string.user_already_exist), toast.getText().toString());
    }

    @Test
    public void aSubmitAfterAFailedOneOpensTheNextScreenOnce() throws Exception {
        RegisterActivity register = openRegister();
        fill(register, "runner@example.com", "abc12345");
        assertEquals(null, next());
        CustomToast.instance = null;
        fill(register, "again@example.com", "abc12345");
        assertEquals(SetHeightWeightActivity.class.getName(), next().getComponent().getClassName());
        // After the success, the queue of started activities is empty: the failed submit left no
        // second start behind.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirstSoNoneStaysOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two calls in a row, then one dismiss; both the replaced dialog and the current one have
        // to end up closed.
        login.showLoadingDialog("");
        android.app.Dialog first = login.loadingDialog;
        login.showLoadingDialog("");
        login.disMissLoadingDialog();
        assertFalse(first.isShowing());
        assertFalse(login.loadingDialog.isShowing());
    }
}
