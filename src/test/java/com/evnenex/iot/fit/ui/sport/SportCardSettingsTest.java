/*
 * Drives the main page under Robolectric to reach the walk card on the Sport tab, then checks the
 * two screens its buttons start. clickOnWalkCard prepares a logged-in user past the first run,
 * opens the tab and returns the Intent that the click produced. Each test builds the next activity
 * from that Intent, so the extras it carries flow through unchanged. Settings live in AppConfigs,
 * so a value saved by one screen can be asserted directly or read back by a fresh activity.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.evnenex.iot.fit.widgets.SportWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The walk card's target and voice-broadcast buttons, as the Sport tab of the main page shows them.
@RunWith(RobolectricTestRunner.class)
public class SportCardSettingsTest {
    private MainActivity main;

    /** Opens the Sport tab, clicks one button of the walk card and returns the screen it starts. */
    private Intent clickOnWalkCard(int id) {
        // These values are set before MainActivity is built because setup() runs its onCreate at
        // once, and user id 9 is the user the settings are saved for.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(9);
        AppConfigs.getInstance().setUserBean(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // Idling the main looper lets the tab switch and its fragment transactions finish before
        // the fragments are searched.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) {
                // The first child fragment of SportFragment holds the walk card; the click runs on
                // every SportFragment found, normally just one.
                f.getChildFragmentManager().getFragments().get(0).getView().findViewById(id).performClick();
            }
        }
        // Robolectric records started activities instead of launching them; this pops the one the
        // click requested, or null if none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void targetPickerSavesADurationAndStartsATargetedWorkout() {
        Intent intent = clickOnWalkCard(R.id.target_icon);
        // The walk card puts SportType 3 on its Intent, and the workout Intent at the end must
        // carry the same value.
        assertEquals(3, intent.getIntExtra("SportType", 0));
        SportTargetActivity target = Robolectric.buildActivity(SportTargetActivity.class, intent).setup().get();
        ((ViewGroup) target.findViewById(R.id.slidingTabLayout)).getChildAt(1).performClick();
        // The second tab of the picker selects the time target; after idling, fragment index 1 is
        // its TimeFragment.
        idle();
        TimeFragment time = (TimeFragment) target.getSupportFragmentManager().getFragments().get(1);
        SportWheelView wheel = time.wheelView;
        // Six item heights rest the wheel on index 6, which SportTargetTest shows as 02:00:00, so
        // settle() saves 7200 seconds as TargetTime.
        wheel.scrollTo(0, 6 * wheel.itemHeight);
        wheel.settle();
        assertEquals(7200, AppConfigs.getInstance().getUserConfigInt(UserDataType.TargetTime, 0));

        target.findViewById(R.id.bt_start).performClick();
        Intent workout = shadowOf(target).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), workout.getComponent().getClassName());
        // targetState true marks the workout as targeted, and SportType passes through from the
        // card unchanged.
        assertTrue(workout.getBooleanExtra("targetState", false));
        assertEquals(3, workout.getIntExtra("SportType", 0));
    }

    @Test
    public void voiceSettingsKeepTheSwitchesAndOnlyTheMainSwitchEnablesTheOthers() {
        Intent intent = clickOnWalkCard(R.id.setting_icon);
        SportSettingActivity settings = Robolectric.buildActivity(SportSettingActivity.class, intent).setup().get();
        // The sub-switches start disabled, and only turning the voice switch on enables distance.
        assertFalse(settings.distanceSwitch.isEnabled());
        settings.ttsSwitch.performClick();
        assertTrue(settings.distanceSwitch.isEnabled());
        settings.distanceSwitch.performClick();

        // A second activity built from the same Intent reads the stored state: voice and distance
        // on, time never touched and still off, and the distance flag saved in AppConfigs.
        SportSettingActivity again = Robolectric.buildActivity(SportSettingActivity.class, intent).setup().get();
        assertTrue(again.ttsSwitch.isChecked());
        assertTrue(again.distanceSwitch.isChecked());
        assertFalse(again.timeSwitch.isChecked());
        assertTrue(AppConfigs.getInstance().getUserConfigBoolean(UserDataType.SportDistanceSwitch, false));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
