/*
 * Opens MainActivity as a returning, logged-in user and taps each of its four tabs. For each tap
 * it checks that the ViewPager moves to that tab's index and that the page shown is the matching
 * fragment. The AppConfigs flags and a user bean with id 7 are written before the activity is
 * built.
 */
package com.evnenex.iot.fit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.ui.fragments.MinePageFragment;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main page the splash opens once logged in: four tabs, each tap shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void fourTabsEachShowTheirPage() {
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        AppConfigs.getInstance().setUserBean(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getChildCount());
        Class<?>[] pages = {DataPageFragment.class, SportFragment.class, DevicePageFragment.class, MinePageFragment.class};
        // Tapping from the last tab down to the first means every tap moves the pager away from
        // where it was. This includes the final tap back to index 0, where the pager starts.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // The pager can keep nearby pages resumed too, so the fragment is picked as the
            // resumed one with an attached view whose class matches the current page. If none
            // matches, isInstance(null) is false and the assertion fails.
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isResumed() && f.getView() != null && f.getView().getParent() != null
                            && pages[pager.getCurrentItem()].isInstance(f)).findFirst().orElse(null)));
        }
    }
}
