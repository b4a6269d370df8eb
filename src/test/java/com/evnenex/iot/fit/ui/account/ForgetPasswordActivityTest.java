/*
 * Runs the forgot-password flow against the AccountServer stub. It registers an account, follows
 * the login screen's link into ForgetPasswordActivity, requests a code with the first button, and
 * submits that code with a new password through the second. The code's countdown uses a
 * TestScheduler installed as RxJava's computation scheduler, so the test jumps past it instead of
 * waiting. The server's recorded code and a real login with the new password confirm the reset.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenex.iot.fit.databinding.ActivityForgetPasswordBinding;
import com.evnenex.iot.fit.databinding.ActivityLoginBinding;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen's "forgot password" link: the emailed code resets the password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * Sends the account and password to the stub and returns its reply as text; callers look in it
     * for "code":0.
     */
    private static String post(String path, String account, String password) throws Exception {
        return AccountServer.post(path, Map.of("account", account, "password", password));
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each pass so replies posted from
     * network threads get handled; a timeout returns quietly and leaves the verdict to the
     * caller's asserts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendCodeCountsDownAndTheCodeResetsThePassword() throws Exception {
        StubServer server = AccountServer.get();
        Application app = RuntimeEnvironment.getApplication();
        post("/public/register", "walker@example.com", "oldpass123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ActivityLoginBinding) DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)))
                .loginTitleForgetPassword.performClick();
        // The link only starts an Intent; building the activity from that same Intent keeps
        // whatever extras the link put in it.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), open.getComponent().getClassName());
        // The binding is recovered from the content view's first child to reach the generated
        // submitButton and getCodeButton fields.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, open).setup().get();
        ActivityForgetPasswordBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        activity.forgetPasswordState.phone.set("walker@example.com");
        // the 60 s countdown runs on a clock the test moves
        TestScheduler clock = new TestScheduler();
        String getCode = activity.getString(com.evnenex.iot.fit.R.string.get_code);
        // While set, every Schedulers.computation() call returns the test clock; the finally block
        // restores the defaults even if an assert fails, so later tests get real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            binding.submitButton.performClick();  // index 1: send the code
            // Waits for both signs that sending worked: a code recorded by the stub and the submit
            // button disabled for the countdown.
            waitFor(() -> server.lastCodeFor("walker@example.com") != null && !activity.forgetPasswordState.submitEnabled.get());
            assertNotNull(server.lastCodeFor("walker@example.com"));
            assertFalse(activity.forgetPasswordState.submitEnabled.get());
            waitFor(() -> {
                // Each pass jumps 61 s, one past the 60 s countdown, and the looper idle in
                // waitFor then lets the re-enabled button show.
                clock.advanceTimeBy(61, TimeUnit.SECONDS);
                return binding.submitButton.isEnabled();
            });
        } finally {
            RxJavaPlugins.reset();
        }
        // once it has run out, the button asks for a code again
        assertEquals(getCode, binding.submitButton.getText().toString());
        assertTrue(binding.submitButton.isEnabled());

        // The code is read back from the stub, as the user would read it from the email.
        activity.forgetPasswordState.verificationCode.set(server.lastCodeFor("walker@example.com"));
        activity.forgetPasswordState.newPassword.set("newpass456");
        binding.getCodeButton.performClick();  // index 5: reset with the code
        // Finishing is the screen's only sign that the reset succeeded; the login below proves the
        // server took the new password.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(post("/public/login", "walker@example.com", "newpass456").contains("\"code\":0"));
    }
}
