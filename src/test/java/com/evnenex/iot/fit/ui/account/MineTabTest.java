/*
 * openMineTab builds MainActivity, opens its fourth tab and hands back the binding of the Mine
 * fragment, which MineScreensTest also uses as its entry point. The test here checks the signed-in
 * user's name and ID on the tab and which screen each row starts. It also checks that signing out
 * opens login and clears the login flag.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.FragmentMinePageBinding;
import com.evnenex.iot.fit.databinding.FragmentMinePageBindingImpl;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.MinePageFragment;
import com.evnenex.iot.fit.ui.third.ThirdServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab of the main page: the signed-in user, the screen each row opens, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The first-use flag is turned off before MainActivity is built, so the main page starts as
     * for a returning user.
     */
    static FragmentMinePageBinding openMineTab() {
        AppConfigs.getInstance().setFirstUserApp(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the started intents makes the next one read the row's screen, not what the main
        // page started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();  // its permission request
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MinePageFragment).findFirst().get();
        // getBinding reads the binding attached to the fragment's root view.
        return DataBindingUtil.getBinding(mine.getView());
    }

    /**
     * Reading the intent consumes it, so each row's check sees only what that tap started.
     */
    private static String opened(View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserOpensEachScreenAndLogsOut() throws Exception {
        AccountServer.get();
        AccountServer.signIn("miner@example.com", "secret123");
        FragmentMinePageBinding mine = openMineTab();
        assertEquals("miner@example.com", mine.tvUserName.getText().toString());
        // The shown ID is the user id plus a fixed offset; for example, user id 1 shows
        // "ID:12708540".
        assertEquals("ID:" + (AppConfigs.getInstance().getUserBean().getUserId() + 12708539), mine.tvUserId.getText().toString());

        assertEquals(UserInfoActivity.class.getName(), opened(mine.rlUserInfo));
        assertEquals(SetTargetActivity.class.getName(), opened(mine.rlUserTarget));
        assertEquals(PermissionManagerActivity.class.getName(), opened(((FragmentMinePageBindingImpl) mine).mboundView7));
        assertEquals(FAQActivity.class.getName(), opened(mine.rlFeedbackMore));
        assertEquals(FeedbackActivity.class.getName(), opened(mine.rlFeedback));
        assertEquals(ThirdServiceActivity.class.getName(), opened(mine.rlUserService));
        assertEquals(MoreActivity.class.getName(), opened(mine.rlUserOtherFunction));

        // Sign out is checked last because afterwards the user is no longer logged in.
        assertEquals(LoginActivity.class.getName(), opened(mine.btnSignOut));
        assertFalse(AppConfigs.getInstance().isLogin());
    }
}
