/*
 * Checks that the manifest's launcher is SplashActivity and where it sends the user for each
 * combination of the stored first-use and login flags. routeFromLauncher builds the splash from
 * the real launch intent, waits for it to start something and returns that intent. The test calls
 * it three times, changing one flag between calls.
 */
package com.evnenex.iot.fit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the stored flags: first start to the privacy page, then login or the main page. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeFromLauncher() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper so the
        // splash's posted or delayed routing can run.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Routing must also finish the splash itself.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstStartShowsPrivacyThenLoginThenMain() throws Exception {
        assertEquals(PrivacyActivity.class.getName(), routeFromLauncher().getComponent().getClassName());
        // With the first-use flag cleared but no login, the launcher goes to login. Setting the
        // login flag then routes to the main page.
        AppConfigs.getInstance().setFirstUserApp(false);
        assertEquals(LoginActivity.class.getName(), routeFromLauncher().getComponent().getClassName());
        AppConfigs.getInstance().setLogin(true);
        assertEquals(MainActivity.class.getName(), routeFromLauncher().getComponent().getClassName());
    }
}
