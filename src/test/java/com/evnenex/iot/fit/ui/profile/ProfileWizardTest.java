/*
 * Exercises two profile screens alone under a plain Application, so the app's own startup does not
 * run. The @Before step therefore initializes the utility library and MMKV and sets an empty user
 * bean before AppConfigs is used. One test drags the height ruler, switches the displayed unit and
 * checks that the saved user keeps centimetres. The other taps both sexes, confirms the birthday
 * picker's default date, and checks what is saved and which screen opens next.
 */
package com.evnenex.iot.fit.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.tencent.mmkv.MMKV;

import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.util.DateFormatUtils;

/** The profile steps a new account goes through after signing in: height and weight, sex and birthday. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {

    @Before
    public void signedIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A new bean for every test, so values saved by one test's next button do not carry into
        // the other.
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
    }

    @Test
    public void heightStepKeepsCentimetresWhateverUnitIsShownAndOpensTheSexStep() {
        SetHeightWeightActivity activity = Robolectric.buildActivity(SetHeightWeightActivity.class).setup().get();
        TextView height = activity.findViewById(R.id.tv_height);
        assertEquals("165", height.getText().toString());

        // Dragging the ruler five ticks to the left adds five centimetres.
        float tick = activity.getResources().getDisplayMetrics().density * 10;
        activity.heightRuler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        activity.heightRuler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 - 5 * tick, 10, 0));
        assertEquals("170", height.getText().toString());
        // Inches only change what is displayed: 170 / 2.54 = 66.93, while the saved height stays
        // 170 cm.
        activity.findViewById(R.id.tv_in).performClick();
        assertEquals("66.93", height.getText().toString());

        activity.findViewById(R.id.bt_next).performClick();
        assertEquals(170f, AppConfigs.getInstance().getUserBean().getHeight(), 0.01f);
        // The weight is never touched, so 55 is the screen's starting weight.
        assertEquals(55f, AppConfigs.getInstance().getUserBean().getWeight(), 0.01f);
        assertEquals(SexAndBirthdayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sexStepSavesTheSexTappedLastAndThePickedBirthdayInSeconds() {
        SexAndBirthdayActivity activity = Robolectric.buildActivity(SexAndBirthdayActivity.class).setup().get();
        activity.findViewById(R.id.bt_boys).performClick();
        assertEquals(1, activity.sex);

        activity.findViewById(R.id.tv_show_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnSubmit).performClick();
        // Submitting without scrolling confirms the picker's initial selection, 1 January 1995 in
        // the default time zone.
        long picked = new GregorianCalendar(1995, 0, 1).getTimeInMillis();
        assertEquals(DateFormatUtils.formatDate(picked), activity.birthdayText.getText().toString());

        // Tapping girl after boys shows that the last tap wins: sex 0 is saved.
        activity.findViewById(R.id.bt_girl).performClick();
        activity.findViewById(R.id.bt_next).performClick();
        LoginBean.UserBean saved = AppConfigs.getInstance().getUserBean();
        assertEquals(0, saved.getSex());
        // The birthday is stored as a string of seconds, the picked milliseconds divided by 1000.
        assertEquals(String.valueOf(picked / 1000), saved.getBirthday());
        assertEquals(SkinColorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
