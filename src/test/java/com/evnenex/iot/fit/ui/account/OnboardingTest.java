/*
 * A first login with a new account walks through the three profile screens and ends on the main
 * page. The account is registered straight on the server, and the login is done through the login
 * screen. Each step's defaults are kept except sex, birthday and skin colour. The profile read
 * from the server at the end must hold all the chosen values. next waits for each started screen,
 * because a start can follow a server reply.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityLoginBinding;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;
import com.evnenex.iot.fit.ui.profile.SkinColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A new account's first login: height and weight, sex and birthday, skin colour, then the profile goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static Intent next() throws InterruptedException {
        // The wait ends when a start is queued; peeking leaves it there for getNextStartedActivity
        // to take.
        AccountServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void theProfileStepsCommitTheWholeProfileAndOpenTheMainPage() throws Exception {
        AccountServer.get();
        // Registering by a direct POST skips the sign-up screens; the account has no profile yet,
        // so login goes on to the profile steps.
        AccountServer.post("/public/register", java.util.Map.of("account", "onboard@example.com", "password", "secret123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginState.phone.set("onboard@example.com");
        login.loginState.password.set("secret123");
        ((ActivityLoginBinding) DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)))
                .loginTitleButton.performClick();

        // Height and weight are kept at their defaults; height 165.0 is what reaches the server.
        follow(SetHeightWeightActivity.class).findViewById(R.id.bt_next).performClick();
        SexAndBirthdayActivity sex = follow(SexAndBirthdayActivity.class);
        // bt_boys is the male choice, stored as sex 1.
        sex.findViewById(R.id.bt_boys).performClick();
        sex.findViewById(R.id.tv_show_birthday).performClick();
        // Submitting the date dialog unchanged still sets a birthday, so the server's birthday is
        // not an empty string.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        sex.findViewById(R.id.bt_next).performClick();

        SkinColorActivity skin = follow(SkinColorActivity.class);
        // The third skin swatch is stored as skinColor 4.
        skin.findViewById(R.id.iv_skin_three).performClick();
        skin.findViewById(R.id.btn_confirm).performClick();
        follow(MainActivity.class);
        // Read once the main page has started, after the final step has saved the whole profile to
        // the server.
        String profile = AccountServer.profile("onboard@example.com", "secret123");
        assertTrue(profile, profile.contains("\"sex\":1") && profile.contains("\"height\":165.0")
                && profile.contains("\"skinColor\":4") && !profile.contains("\"birthday\":\"\""));
    }
}
