/*
 * Seeds the app's sport database with today's step, heart, sleep, temperature and oxygen records
 * for one user, opens MainActivity, and reads the Data tab's step summary and card values back
 * from its views. The static helpers have to run in order. loggedIn resets the database singleton
 * and sets the login and binding flags before openDataTab builds the activity. laidOut must run
 * before any card view holder is read, since RecyclerView binds holders only during layout. The
 * second test binds the band only after the tab has opened, then checks that pull-to-refresh fills
 * the cards.
 */
package com.evnenex.iot.fit.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.datapage.heart.HeartActivity;
import com.evnenex.iot.fit.ui.datapage.step.StepActivity;
import com.evnenex.iot.fit.ui.datapage.step.StepDayFragment;
import com.evnenex.iot.fit.ui.datapage.step.StepHistoryFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseHolder;

/** The Data tab, MainActivity's first tab: today's cards from the database, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    /**
     * The same address goes into DeviceConfig and onto every seeded row, so the rows belong to the
     * band that loggedIn binds.
     */
    public static final String ADDRESS = "C0:11:22:33:44:55";
    /** A day's 24 hourly step counts, as the band stores them. */
    private static final String HOURS = "[0,0,0,0,0,0,0,321,1000,0,0,0,3000,0,0,0,0,0,0,0,0,0,0,0]";

    /** Logs user userId in with a bound band, as login and binding leave the flags, and forgets the open database. */
    public static EvnenexSportDB loggedIn(int userId) throws Exception {
        // Clearing the cached instance by reflection makes the getInstance call below build a new
        // database instead of returning one made for an earlier test.
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(userId);
        AppConfigs.getInstance().setUserBean(user);
        // These flags and the binding below must be set before openDataTab builds MainActivity;
        // the second test shows the tab leaves its cards unfilled while hasBindDevice is false.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceAddress(ADDRESS);
        DeviceConfig.getInstance().setDeviceName("Band X1");
        return EvnenexSportDB.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** MainActivity as the launcher opens it, on its first tab. */
    public static DataPageFragment openDataTab() {
        // setup() drives create, start, resume and visible; idling the main looper afterwards lets
        // posted work such as fragment transactions and loaded data finish before the fragments
        // are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataPageFragment) return (DataPageFragment) f;
        }
        // Throwing here makes a missing tab fail the test directly instead of causing a later
        // NullPointerException.
        throw new AssertionError("no Data tab");
    }

    /** Taps card `index` of the tab and answers the screen it starts. */
    public static Intent clickCard(DataPageFragment tab, int index) {
        // Layout comes first because findViewHolderForAdapterPosition returns null for positions
        // that have no bound holder.
        RecyclerView cards = laidOut(tab);
        cards.findViewHolderForAdapterPosition(index).itemView.performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so an intent left
        // unread by an earlier click would come back here first.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void todaysCardsShowStoredRecordsAndOpenTheirScreens() throws Exception {
        EvnenexSportDB db = loggedIn(7);
        // One hour past the start of today keeps the record inside today's window, while today -
        // 86400 below lands in yesterday's.
        int today = DatabaseHolder.todayStart() + 3600;
        // The 4321 steps and 210f calories here are what the step summary and the calories card
        // are expected to show.
        db.getStepDayDao().insert(new StepDayEntity("7s", ADDRESS, today, 7, 4321, 210f, 3.1f, HOURS, 0));
        db.getHeartDayDao().insert(new HeartDayEntity("7h", ADDRESS, today, 7, 0, 0, 0, 90, 60, 70, 72, "[]", 0));
        db.getSleepDayDao().insert(new SleepDayEntity("7z", ADDRESS, today, 7, 450, 120, 310, 1, 20, "23:00", 450, "[]", 0, 0));
        db.getTemperatureDayDao().insert(new TemperatureDayEntity("7t", ADDRESS, today, 7, 0f, 0f, 0f, 36.9f, 36.2f, 36.5f, 36.6f, "[]", 0));
        db.getOxygenDayDao().insert(new OxygenDayEntity("7o", ADDRESS, today, 7, 0, 0, 0, 99, 95, 97, 98, "[]", 0));
        // yesterday's steps stay off today's cards
        db.getStepDayDao().insert(new StepDayEntity("7y", ADDRESS, today - 86400, 7, 999, 50f, 0.5f, HOURS, 0));

        DataPageFragment tab = openDataTab();

        android.view.ViewGroup root = (android.view.ViewGroup) tab.getView();
        // Child 3 of the tab's root is the step count text; this index depends on the layout's
        // child order.
        assertEquals("4321", ((TextView) root.getChildAt(3)).getText().toString());
        RecyclerView cards = laidOut(tab);
        // base cards: heart, sleep, temperature, calories, oxygen, sport
        assertEquals(6, cards.getAdapter().getItemCount());
        // Worked values: card 0 shows the heart row's 72, card 1 shows 450 sleep minutes as 450 /
        // 60 = 7.5 hours, card 2 shows 36.6, card 3 shows 210 calories and card 4 shows 98.
        assertEquals("72", valueOf(cards, 0));
        assertEquals("7.5", valueOf(cards, 1));
        assertEquals("36.6", valueOf(cards, 2));
        assertEquals("210", valueOf(cards, 3));
        assertEquals("98", valueOf(cards, 4));

        // clickCard also consumes this intent, so the step summary's intent is the next one read
        // below.
        Intent heart = clickCard(tab, 0);
        assertEquals(HeartActivity.class.getName(), heart.getComponent().getClassName());

        // the step summary opens the steps screen on today's record
        root.getChildAt(0).performClick();
        Intent step = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StepActivity.class.getName(), step.getComponent().getClassName());
        // Building StepActivity from the captured intent carries whatever extras the summary set,
        // which is how the day fragment finds today's record.
        StepActivity page = Robolectric.buildActivity(StepActivity.class, step).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StepDayFragment day = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof StepDayFragment) day = (StepDayFragment) f;
        }
        assertEquals("4321", day.state.totalSteps.get());
        // the hourly chart: 24 bars, the busiest hour full height
        java.util.List<?> bars = day.state.chart.get().entries;
        assertEquals(24, bars.size());
        // Hour 12 holds 3000, the largest hourly count, so its ratio is 3000 / 3000 = 1; hour 7's
        // 321 would give about 0.107.
        assertEquals(1f, ((com.evnenex.datastore.data.bean.ColumnarItem) bars.get(12)).getRatio(), 0f);
        // the week tab: the average over the days that have steps
        page.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        StepHistoryFragment week = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof StepHistoryFragment) week = (StepHistoryFragment) f;
        }
        // Only today's 4321 and yesterday's 999 exist, so the average is (4321 + 999) / 2 = 2660
        // by integer division; days without records add nothing to the divisor.
        assertEquals(String.valueOf((4321 + 999) / 2), week.state.steps.get());
    }

    @Test
    public void pullToRefreshFillsTheCardsOfABandBoundSinceTheTabOpened() throws Exception {
        EvnenexSportDB db = loggedIn(7);
        // Unbinding after loggedIn leaves the user logged in without a band, so the opened tab
        // must not show the stored heart value.
        DeviceConfig.getInstance().setHasBindDevice(false);
        // Stamped at todayStart itself, the first second of today, which still counts as today.
        db.getHeartDayDao().insert(new HeartDayEntity("7h", ADDRESS, DatabaseHolder.todayStart(), 7, 0, 0, 0, 90, 60, 70, 72, "[]", 0));
        DataPageFragment tab = openDataTab();
        assertNotEquals("72", valueOf(laidOut(tab), 0));

        DeviceConfig.getInstance().setHasBindDevice(true);
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.sr_smart)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("72", valueOf(laidOut(tab), 0));
    }

    /**
     * Measures and lays out the card list at a fixed 1080 x 4000 px, tall enough for all six cards
     * to get bound holders; calling it again after the data changes rebinds them.
     */
    public static RecyclerView laidOut(DataPageFragment tab) {
        RecyclerView cards = tab.getView().findViewById(R.id.rv);
        cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 4000);
        return cards;
    }

    /**
     * Reads the value_text view of the holder at index; it throws NullPointerException if that
     * position has no holder, so call laidOut first.
     */
    public static String valueOf(RecyclerView cards, int index) {
        TextView value = cards.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.value_text);
        return value.getText().toString();
    }
}
