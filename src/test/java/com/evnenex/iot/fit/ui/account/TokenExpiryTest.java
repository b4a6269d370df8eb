/*
 * Tests a session the server has ended. After a sign-in, the token is swapped for one the server
 * does not know; a request from the nickname screen or from start-up then has to reach
 * LoginActivity, which shows the `login_out_prompt` toast. A third test checks that a refused
 * connection surfaces as an IOException from the app's OkHttp client. `AccountServer` supplies the
 * server, the sign-in and `waitFor`.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityUserInfoBinding;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.SplashActivity;

import app.util.CustomToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A session the server no longer knows: its code 20 reply sends the user back to login with its prompt. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    @Test
    public void aReplyWithCode20SendsTheUserBackToLoginWithItsPrompt() throws Exception {
        AccountServer.get();
        AccountServer.signIn("expired@example.com", "secret123");
        Application app = RuntimeEnvironment.getApplication();
        AppConfigs configs = AppConfigs.getInstance();
        // Reaches the nickname screen as a user does: the Mine tab's user row, then the name row,
        // building each activity from the intent just started.
        MineTabTest.openMineTab().rlUserInfo.performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((ActivityUserInfoBinding) DataBindingUtil.getBinding(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0))).lyName.performClick();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The token is replaced only after the screens are open, so only the save request carries
        // it.
        configs.setToken(Base64.encodeToString("no-such-token".getBytes(), Base64.NO_WRAP));
        edit.nickNameState.nickName.set("Runner");
        edit.findViewById(R.id.action_text).performClick();
        // The save runs off the main thread; the wait polls until the edit screen is finishing.
        AccountServer.waitFor(edit::isFinishing);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The TOKEN_OUT flag is set on the way out; the login screen shows the prompt and then
        // clears it, as the last assertion checks.
        assertTrue(configs.getUserConfigBoolean(UserDataType.TOKEN_OUT, false));
        // Cleared so the toast read below is the one the login screen's start creates.
        CustomToast.instance = null;
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals(StringUtils.getString(R.string.login_out_prompt, null), toast.getText().toString());
        assertFalse(configs.getUserConfigBoolean(UserDataType.TOKEN_OUT, false));
    }

    @Test
    public void startingWithASessionTheServerEndedLandsOnLoginWithItsPrompt() throws Exception {
        AccountServer.get();
        AccountServer.signIn("ended@example.com", "secret123");
        Application app = RuntimeEnvironment.getApplication();
        AppConfigs.getInstance().setToken(Base64.encodeToString("ended-token".getBytes(), Base64.NO_WRAP));
        // Started with the launcher intent, as at launch; the activity it starts is the main page,
        // built so that its start-up meets the ended token.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        AccountServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Waits for LoginActivity in particular, not just any started activity.
        AccountServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && LoginActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));

        CustomToast.instance = null;
        Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(StringUtils.getString(R.string.login_out_prompt, null),
                ((TextView) CustomToast.instance.getView().findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void aServerThatCannotBeReachedFailsTheCallWithAnIoError() throws Exception {
        int port;
        // Binds a free port and closes the socket at once, so nothing listens there when the call
        // is made.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + port + "/public/login").build();
        try {
            com.evnenex.iot.fit.api.RetrofitUtil.initOKHttp().newCall(request).execute().close();
            // `fail` throws AssertionError, which the IOException catch below does not take.
            org.junit.Assert.fail("nothing answers on port " + port);
        } catch (java.io.IOException expected) {
            // the connection error itself reaches the caller
        }
    }
}
