/*
 * Checks the run history path from end to end: a run stored for today appears in the day list, and
 * tapping its row opens the map screen with that run's figures and track. Each screen is built
 * from the Intent the previous one recorded, so the extras passed along are part of what is
 * tested. A second test checks that a sportId with no record still ends with the loading dialog
 * closed.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.SportFragment;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The run card's history: today's run listed, and its row opening the track on the map.
@RunWith(RobolectricTestRunner.class)
public class SportHistoryMapTest {

    @Test
    public void todaysRunIsListedAndItsRowShowsTheTrack() {
        Application app = RuntimeEnvironment.getApplication();
        // User 11, logged in and past the first run, owns the inserted run.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(11);
        AppConfigs.getInstance().setUserBean(user);
        ArrayList<PostLatLng> track = new ArrayList<>();
        // Four points step north by 0.001 degrees each at a fixed longitude; they are stored as
        // the JSON track column.
        for (int i = 0; i < 4; i++) track.add(new PostLatLng("" + (48.85 + i * 0.001), "2.35"));
        Calendar today = Calendar.getInstance();
        // Starting at 00:05 today, the 25-minute run ends at 00:30 on the same day, so it lands in
        // today's list.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 5);
        long start = today.getTimeInMillis();
        EvnenexSportDB.Companion.getInstance(app).getSportDao().insert(new SportEntity("11run", 11, start, start + 1_500_000,
                1500, GsonUtils.toJson(track), 1, "5.0", "157.5", "300", 1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) {
                // Child fragment index 1 is the run card, and its record row starts
                // SportRecordActivity.
                f.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.record_layout).performClick();
            }
        }
        SportRecordActivity history = Robolectric.buildActivity(SportRecordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The history opens on its day page as fragment 0.
        SportDateRecordFragment day = (SportDateRecordFragment) history.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = day.getView().findViewById(R.id.recyclerView);
        // Only the inserted run is expected in today's list.
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView creates no child views until it is measured and laid out, so the row
        // can be clicked only after this; a height spec of 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent open = shadowOf(history).getNextStartedActivity();
        ShowGpsRecordMapActivity map = Robolectric.buildActivity(ShowGpsRecordMapActivity.class, open).setup().get();
        idle();
        // Distance 5.0 is shown with two decimals and 1500 s as 00:25:00; the four stored points
        // become one polyline.
        assertEquals("5.00", map.shwoGpsRecordState.distance.get());
        assertEquals("00:25:00", map.shwoGpsRecordState.duration.get());
        assertEquals(1, map.map.polylines.size());
        assertEquals(4, map.map.polylines.get(0).getPoints().size());
    }

    @Test
    public void aRecordThatFailsToLoadClosesTheLoadingDialog() {
        // No record has this id, so the load fails.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowGpsRecordMapActivity.class)
                .putExtra("sportId", "no-such-run");
        ShowGpsRecordMapActivity map = Robolectric.buildActivity(ShowGpsRecordMapActivity.class, open).setup().get();
        idle();
        // The dialog must be dismissed even on failure once the looper has run.
        assertFalse(map.loadingDialog.isShowing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
