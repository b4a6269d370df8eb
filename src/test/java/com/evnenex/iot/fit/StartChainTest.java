/*
 * Drives PrivacyActivity directly and checks both of its exits. Agreeing works only once the check
 * box is ticked; it then opens LoginActivity, clears the first-use flag in AppConfigs and
 * finishes. Refusing finishes with no next screen and leaves the flag set.
 */
package com.evnenex.iot.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.ui.PrivacyActivity;
import com.evnenex.iot.fit.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy page the launcher opens on first start (the routing itself: ui/SplashActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void privacyAgreeNeedsTheTickThenOpensLogin() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.agree_button).performClick();
        // The click's effects may be posted to the main looper, so the looper is drained before
        // asserting that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        // Without the tick, the agree button must neither start a screen nor close the page.
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(privacy.isFinishing());

        ((CheckBox) privacy.findViewById(R.id.check_box)).performClick();
        privacy.findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        // Clearing the first-use flag is what stops later starts from routing back to this page.
        assertFalse(AppConfigs.getInstance().isFirstUserApp());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyRefuseLeavesTheApp() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.refuse_button).performClick();
        // No looper idle comes before this check, so the refusal finishes the activity within the
        // click itself.
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        // The flag is still set, so the next start routes here again.
        assertTrue(AppConfigs.getInstance().isFirstUserApp());
    }
}
