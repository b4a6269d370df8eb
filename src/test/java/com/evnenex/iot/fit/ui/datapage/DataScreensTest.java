/*
 * Seeds the database of a signed-in account with one day each of heart, sleep, temperature, step,
 * oxygen and stress records, stamped an hour after today's start. Each card of the Data tab is
 * then opened and its BaseDataActivity paged through four pages, and values its pages derive are
 * checked. `openAllPages` returns the pager adapter's fragments for the assertions. The stress
 * card is checked only after the device name is set to a model that has stress. A second test
 * checks that a night stored with an empty stage list still counts in the sleep year page.
 */
package com.evnenex.iot.fit.ui.datapage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.StressDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.iot.fit.ui.datapage.calorie.CalorieFragment;
import com.evnenex.iot.fit.ui.datapage.heart.HeartRateDayFragment;
import com.evnenex.iot.fit.ui.datapage.oxygen.OxygenDayFragment;
import com.evnenex.iot.fit.ui.datapage.sleep.SleepDayFragment;
import com.evnenex.iot.fit.ui.datapage.sleep.SleepHistoryFragment;
import com.evnenex.iot.fit.ui.datapage.stress.StressDataFragment;
import com.evnenex.iot.fit.ui.datapage.temperature.TemperatureFragment;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.ui.fragments.DataTabTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.DatabaseHolder;

/** Every card of the Data tab opens its screen, whose day, week, month and year pages show the stored days. */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

    /**
     * Builds a bracketed list of `count` copies; `slots(3, 70)` gives "[70,70,70]" and a count of
     * 0 gives "[]".
     */
    private static String slots(int count, Object value) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < count; i++) sb.append(i > 0 ? "," : "").append(value);
        return sb.append("]").toString();
    }

    /** Opens card `index`, shows each of its four pages in turn, and answers the pages. */
    private static List<Fragment> openAllPages(DataPageFragment tab, int index) {
        // The card's click yields the intent; `classOf` loads the activity it names.
        Intent open = DataTabTest.clickCard(tab, index);
        BaseDataActivity screen = (BaseDataActivity) Robolectric.buildActivity(
                classOf(open), open).setup().get();
        List<Fragment> pages = new ArrayList<>();
        for (int page = 0; page < 4; page++) {
            // Showing each page in turn and idling lets the pager set it up before the adapter's
            // item is taken.
            screen.viewPager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            pages.add(((androidx.fragment.app.FragmentStatePagerAdapter) screen.viewPager.getAdapter()).getItem(page));
        }
        return pages;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BaseDataActivity> classOf(Intent open) {
        try {
            return (Class<? extends BaseDataActivity>) Class.forName(open.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachCardOpensItsScreenWithFourPages() throws Exception {
        EvnenexSportDB db = DataTabTest.loggedIn(7);
        String sn = DataTabTest.ADDRESS;
        // One hour after today's start, so every record falls on today.
        int today = DatabaseHolder.todayStart() + 3600;
        db.getHeartDayDao().insert(new HeartDayEntity("h", sn, today, 7, 0, 0, 0, 90, 60, 70, 72, slots(288, 70), 0));
        db.getSleepDayDao().insert(new SleepDayEntity("z", sn, today, 7, 420, 120, 280, 1, 20, "23:00", 420,
                "[{\"sleep_type\":\"1\",\"startTime\":\"23:00\",\"endTime\":\"01:00\"},"
                        + "{\"sleep_type\":\"2\",\"startTime\":\"01:00\",\"endTime\":\"06:00\"}]", 0, 0));
        db.getTemperatureDayDao().insert(new TemperatureDayEntity("t", sn, today, 7, 0f, 0f, 0f, 36.8f, 36.2f, 36.5f, 36.5f, slots(288, 36.5), 0));
        db.getStepDayDao().insert(new StepDayEntity("s", sn, today, 7, 2400, 120f, 1.5f, slots(24, 100), 0));
        db.getOxygenDayDao().insert(new OxygenDayEntity("o", sn, today, 7, 0, 0, 0, 99, 95, 97, 97, slots(288, 97), 0));
        db.getStressDayDao().insert(new StressDayEntity("x", sn, today, 7, 0, 0, 0, 60, 20, 40, 40, slots(288, 40), 0));

        DataPageFragment tab = DataTabTest.openDataTab();
        List<Fragment> heart = openAllPages(tab, 0);
        HeartRateDayFragment.DataState heartDay = ((HeartRateDayFragment) heart.get(0)).state;
        // The day page shows 70, 90 and 60 from the stored heart fields, in that order.
        assertEquals("70", heartDay.firstValue.get());
        assertEquals("90", heartDay.secondValue.get());
        assertEquals("60", heartDay.thirdValue.get());
        List<Fragment> sleep = openAllPages(tab, 1);
        // The stored 420 is shown as hours and minutes: 420 / 60 = 7 h, remainder 0, giving
        // "07:00".
        assertEquals("07:00", ((SleepDayFragment) sleep.get(0)).sleepState.statValue7.get());
        // the week's average night: 7 h 0 min
        assertEquals("7", ((SleepHistoryFragment) sleep.get(1)).state.deepSleep.get());
        assertEquals("0", ((SleepHistoryFragment) sleep.get(1)).state.lightSleep.get());
        List<Fragment> temperature = openAllPages(tab, 2);
        assertEquals("36.5", ((TemperatureFragment) temperature.get(0)).dataState.averageText.get());
        List<Fragment> calories = openAllPages(tab, 3);
        // 120 kcal over 24 hours of steps: 5 an hour; the week's day average is the one day's 120
        assertEquals("5", ((CalorieFragment) calories.get(0)).state.primaryValue.get());
        assertEquals("120", ((CalorieFragment) calories.get(1)).state.primaryValue.get());
        List<Fragment> oxygen = openAllPages(tab, 4);
        assertEquals("97", ((OxygenDayFragment) oxygen.get(0)).dataState.primaryValue.get());
        // The sixth card before the stress model is set is only opened, not checked.
        openAllPages(tab, 5);
        // a watch of a model with stress shows the stress card last
        DeviceConfig.getInstance().setDeviceName("Watch Eagle 2-AB12");
        // Reopened so the cards are rebuilt for the new device name.
        tab = DataTabTest.openDataTab();
        List<Fragment> stress = openAllPages(tab, 5);
        assertEquals("40", ((StressDataFragment) stress.get(0)).dataState.averageText.get());
    }

    @Test
    public void aNightStoredWithoutStagesCountsInTheSleepYear() throws Exception {
        EvnenexSportDB db = DataTabTest.loggedIn(7);
        // The stage list is the empty "[]", so only the day's totals can feed the year.
        db.getSleepDayDao().insert(new SleepDayEntity("z", DataTabTest.ADDRESS, DatabaseHolder.todayStart() + 3600, 7,
                450, 120, 310, 1, 20, "23:00", 450, "[]", 0, 0));

        List<Fragment> sleep = openAllPages(DataTabTest.openDataTab(), 1);
        // the year's average night: 7 h 30 min
        assertEquals("7", ((SleepHistoryFragment) sleep.get(3)).state.deepSleep.get());
        assertEquals("30", ((SleepHistoryFragment) sleep.get(3)).state.lightSleep.get());
    }
}
