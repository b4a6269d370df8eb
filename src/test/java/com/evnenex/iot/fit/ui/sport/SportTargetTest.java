/*
 * Hosts each target fragment alone in a bare FragmentActivity and checks that bringing its wheel
 * to rest writes the target to AppConfigs. It also checks that a new fragment shows the saved
 * value. restOn scrolls to an index times the item height and then calls settle, which is the step
 * that saves.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.widgets.SportWheelView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The target wheels of the workout target picker: a wheel that comes to rest saves its target.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SportTargetTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The plain Application set in @Config does nothing at start, so both are initialised here
        // before AppConfigs is used.
        MMKV.initialize(app);
        Utils.init(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(Fragment fragment) {
        // commitNow attaches the fragment synchronously, and idling runs any posted work, so its
        // views are ready when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void restOn(SportWheelView wheel, int position) {
        // Position n rests at a scroll offset of n × itemHeight.
        wheel.scrollTo(0, position * wheel.itemHeight);
        wheel.settle();
    }

    @Test
    public void timeWheelSavesSecondsAndShowsTheSavedTarget() {
        TimeFragment fragment = new TimeFragment();
        show(fragment);
        // The wheel starts at 00:30:00; index 6 shows 02:00:00 and saves 7200 s.
        assertEquals("00:30:00", fragment.valueView.getText().toString());
        restOn(fragment.wheelView, 6);
        assertEquals("02:00:00", fragment.valueView.getText().toString());
        assertEquals(7200, AppConfigs.getInstance().getUserConfigInt(UserDataType.TargetTime, 0));

        // A fresh fragment reads TargetTime back, showing 02:00:00 with the wheel on index 6.
        TimeFragment again = new TimeFragment();
        show(again);
        assertEquals("02:00:00", again.valueView.getText().toString());
        assertEquals(6, again.wheelView.getSeletedIndex());
    }

    @Test
    public void distanceAndCalorieWheelsSaveTheirTargets() {
        JourneyFragment journey = new JourneyFragment();
        show(journey);
        restOn(journey.wheelView, 2);
        // Journey index 2 saves 3.0 as TargetDistance.
        assertEquals(3.0f, AppConfigs.getInstance().getUserConfigFloat(UserDataType.TargetDistance, 0f), 0f);

        ConsumptionFragment consumption = new ConsumptionFragment();
        show(consumption);
        restOn(consumption.wheelView, 0);
        // For index 0, the saved TargetKcal must equal the number the fragment displays.
        assertEquals(Integer.parseInt(consumption.valueText.getText().toString()),
                AppConfigs.getInstance().getUserConfigInt(UserDataType.TargetKcal, 0));
    }
}
