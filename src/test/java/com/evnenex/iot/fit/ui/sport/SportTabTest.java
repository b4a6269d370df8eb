/*
 * Runs the Sport tab against a local StubServer to check the run card's totals, the upload of
 * unsent runs and the link to the history. The server address goes through the fit.server system
 * property, which is set before each test and cleared after it. A real login against the stub
 * supplies the user id that owns the inserted records. Two runs and one record of another sport
 * are inserted, and the card must sum only the runs.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.LoginRequest;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.SportFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

// The Sport tab of the main page: walk, run and bike cards with the totals of their stored records,
// the unsent ones uploaded to the server, and the run card's record row opening the history.
@RunWith(RobolectricTestRunner.class)
public class SportTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Port 0 lets the stub pick a free port, which baseUrl then reports.
        server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("fit.server");
        server.stop();
    }

    @Test
    public void runCardShowsItsTotalsUploadsUnsentRunsAndOpensTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginRequest login = new LoginRequest();
        // Login completes asynchronously, so the test waits for loginResult; the user id read from
        // AppConfigs afterwards comes from that login.
        login.login(2, "", "", "sport-user");
        waitFor(() -> login.loginResult.getValue() != null);
        AppConfigs.getInstance().setFirstUserApp(false);
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        // The start is one day back, truncated to a whole second: for example, now = 1_000_000_123
        // ms gives (1_000_000 − 86_400) × 1000 = 913_600_000.
        long start = (System.currentTimeMillis() / 1000 - 86_400) * 1000;
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        // Ids join the user id and the start time. The runs (type 1) are 2.5 with post 0 and 1.25
        // with post 1; the type-2 record must stay out of the run card.
        db.getSportDao().insert(new SportEntity("" + userId + start, userId, start, start + 1_000_000, 1000, "[]", 1, "2.5", "90", "400", 0));
        db.getSportDao().insert(new SportEntity("" + userId + (start + 2_000_000), userId, start + 2_000_000, start + 3_000_000, 1000, "[]", 1, "1.25", "45", "800", 1));
        db.getSportDao().insert(new SportEntity("" + userId + (start + 4_000_000), userId, start + 4_000_000, start + 4_600_000, 600, "[]", 2, "4.0", "30", "150", 1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        idle();
        SportFragment sport = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) sport = (SportFragment) f;
        }
        ((ViewGroup) sport.getView().findViewById(R.id.slidingTabLayout)).getChildAt(1).performClick();
        idle();
        ViewPager pager = sport.getView().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RunningFragment run = (RunningFragment) sport.getChildFragmentManager().getFragments().get(1);
        View card = run.getView();
        // 2.5 + 1.25 = 3.75 from the two runs, and the unit text carries their count, 2.
        assertEquals("3.75", ((TextView) card.findViewById(R.id.value_tv)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.unit_tv)).getText().toString().contains("2"));

        // the unsent run reaches the server and is marked sent
        waitFor(() -> db.getSportDao().getAllSportTypeData(userId, 1).stream().allMatch(e -> e.getPost() == 1));

        // record_layout starts SportRecordActivity with SportType 1, the run type.
        card.findViewById(R.id.record_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SportRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("SportType", 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps, about 4 s, idling the main looper each time so
        // posted results reach LiveData and the database; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
