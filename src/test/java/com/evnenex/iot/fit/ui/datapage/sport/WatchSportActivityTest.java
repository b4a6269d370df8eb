/*
 * Stores workouts for today, opens the Data tab, clicks its sport card and launches the activity
 * from the intent it sent, then reads the day fragment's state and list. Totals are summed over
 * the logged-in user's workouts only.
 */
package com.evnenex.iot.fit.ui.datapage.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.ui.fragments.DataTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.DatabaseHolder;

// The Data tab's sport card opens the watch-sport page on today: the day's totals and one row per
// stored workout.
@RunWith(RobolectricTestRunner.class)
public class WatchSportActivityTest {

    @Test
    public void todayShowsItsWorkoutsTotalsAndRows() throws Exception {
        EvnenexSportDB db = DataTabTest.loggedIn(7);
        String sn = DataTabTest.ADDRESS;
        int start = DatabaseHolder.startOfDay(System.currentTimeMillis()) + 3600;
        db.getWatchSportDao().insert(new WatchSportEntity("a", 7, sn, start, 1200, 1, 80f, "", 150, 90, 2000, 1, 3f, 120, 0, 0, ""));
        // User 7's two workouts sum to 2000 + 500 = 2500 steps and 80 + 20 = 100.0 calories; had
        // user 8's workout been counted, steps would read 3200.
        db.getWatchSportDao().insert(new WatchSportEntity("b", 7, sn, start + 3600, 600, 1, 20f, "", 140, 90, 500, 1, 1f, 110, 0, 0, ""));
        // another user's workout is not shown
        db.getWatchSportDao().insert(new WatchSportEntity("c", 8, sn, start, 600, 1, 20f, "", 140, 90, 700, 1, 1f, 110, 0, 0, ""));

        DataPageFragment tab = DataTabTest.openDataTab();
        Intent open = DataTabTest.clickCard(tab, 5);
        assertEquals(WatchSportActivity.class.getName(), open.getComponent().getClassName());
        WatchSportActivity page = Robolectric.buildActivity(WatchSportActivity.class, open).setup().get();
        // Runs the work that setup posted to the main looper, so the day's load has reached the
        // state before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        WatchSportFragment day = null;
        // The activity's fragments are searched for the day page; if none is found, day stays null
        // and the first assert throws NullPointerException.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WatchSportFragment) day = (WatchSportFragment) f;
        }
        assertEquals("2500", day.dataState.steps.get());
        assertEquals("100.0", day.dataState.calories.get());
        RecyclerView rows = day.getView().findViewById(R.id.recyclerView);
        // Two rows, one per workout of user 7.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
