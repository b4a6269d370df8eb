package com.evnenex.iot.fit.ui.datapage.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.DatabaseHolder;

// Pending until the data-binding mapper is in the build. The watch-sport page opens on today:
// the day's totals and one row per stored workout.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WatchSportActivityTest {

    @Test
    public void todayShowsItsWorkoutsTotalsAndRows() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        int start = DatabaseHolder.startOfDay(System.currentTimeMillis()) + 3600;
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        db.getWatchSportDao().insert(new WatchSportEntity("a", 0, "", start, 1200, 1, 80f, "", 150, 90, 2000, 1, 3f, 120, 0, 0, ""));
        db.getWatchSportDao().insert(new WatchSportEntity("b", 0, "", start + 3600, 600, 1, 20f, "", 140, 90, 500, 1, 1f, 110, 0, 0, ""));

        WatchSportActivity page = Robolectric.buildActivity(WatchSportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WatchSportFragment day = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WatchSportFragment) day = (WatchSportFragment) f;
        }
        assertEquals("2500", day.dataState.steps.get());
        assertEquals("100.0", day.dataState.calories.get());
        RecyclerView rows = day.getView().findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
