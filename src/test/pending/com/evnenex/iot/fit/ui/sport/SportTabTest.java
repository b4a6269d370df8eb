package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Pending until SportRequest compiles (AccountApi, DataPageRequest) and the data-binding mapper is in
// the build. The Sport tab: walk, run and bike cards with the totals of their stored records.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SportTabTest {

    @After
    public void tearDown() {
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
    }

    @Test
    public void eachCardShowsItsTypesTotalDistanceAndCount() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(3);
        AppConfigs.getInstance().setUserBean(user);
        long start = System.currentTimeMillis() - 86_400_000L;
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        db.getSportDao().insert(new SportEntity("3a", 3, start, start + 1_000_000, 1000, "[]", 1, "2.5", "90", "400", 1));
        db.getSportDao().insert(new SportEntity("3b", 3, start + 2_000_000, start + 3_000_000, 1000, "[]", 1, "1.25", "45", "800", 1));
        db.getSportDao().insert(new SportEntity("3c", 3, start, start + 600_000, 600, "[]", 2, "4.0", "30", "150", 1));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SportFragment fragment = new SportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RunningFragment run = (RunningFragment) fragment.getChildFragmentManager().getFragments().get(1);
        assertEquals(1, run.sportType);
        assertEquals("3.75", run.mRunningState.distance.get());
        assertTrue(run.mRunningState.summary.get().toString().contains("2"));
    }
}
