package com.evnenex.iot.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.PrivacyActivity;
import com.evnenex.iot.fit.ui.SplashActivity;
import com.evnenex.iot.fit.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher routes by the stored first-use and login flags. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private Intent routeFromSplash() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertTrue(splash.get().isFinishing());
        return next;
    }

    @Test
    public void firstStartOpensPrivacyThenLoggedOutOpensLoginThenLoggedInOpensMain() throws Exception {
        assertEquals(PrivacyActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        AppConfigs.getInstance().setFirstUserApp(false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        AppConfigs.getInstance().setLogin(true);
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void privacyAgreeNeedsTheTickThenOpensLogin() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(privacy.isFinishing());

        ((CheckBox) privacy.findViewById(R.id.cb_upper)).performClick();
        privacy.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppConfigs.getInstance().isFirstUserApp());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyRefuseLeavesTheApp() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_no).performClick();
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertTrue(AppConfigs.getInstance().isFirstUserApp());
    }
}
