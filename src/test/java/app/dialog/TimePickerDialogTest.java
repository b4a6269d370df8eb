/*
 * Sets the picker's hour and minute wheels, presses OK and reads what the listener receives: the
 * minutes of the day and the 24-hour text.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 12-hour wheels of the reminder and measuring-window time picker give minutes of the day. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    private String picked(int hourOfDay, int minute) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        TimePickerDialog dialog = new TimePickerDialog(app);
        dialog.show();
        dialog.setTime(hourOfDay);
        dialog.wvMinute.setCurrentItem(minute);
        final String[] result = new String[1];
        // The listener is set after show and before the click, and its two values are joined with
        // a space.
        dialog.listener = (timeValue, time) -> result[0] = timeValue + " " + time;
        dialog.okTv.performClick();
        return result[0];
    }

    @Test
    public void afternoonMorningNoonAndMidnightMapToMinutesOfTheDay() {
        // 17 * 60 + 30 is 1050 and 8 * 60 + 5 is 485; noon gives 720 and 0:59 gives 59, so hours
        // 12 and 0 keep their 24-hour meaning.
        assertEquals("1050 17:30", picked(17, 30));
        assertEquals("485 08:05", picked(8, 5));
        assertEquals("720 12:00", picked(12, 0));
        assertEquals("59 00:59", picked(0, 59));
    }
}
