/*
 * Mutable profile values (unit, height, weight, sensor value, gender) shared with the weight unit
 * listeners, which read weight and set unit. It also has a helper that turns a seconds string into
 * a date string, and listener interfaces for gender and value changes.
 */
package app.util;

import android.content.Context;

import java.util.Calendar;

import ui.pickerdialog.TimePickerPopup;

public final class ProfileState {
    public TimePickerPopup userInfo;
    public int unit;
    public int heightCm;
    public float weight;
    public float sensorValue;
    public int gender;
    public Context context;

    public ProfileState(Context context) {
        this.context = context;
    }

    /**
     * 将秒数转换为日期字符串，最早不早于一百年前
     * @param timeStr 秒数字符串
     * @return 日期字符串
     */
    public static String toDateString(String timeStr) {
        long timeMillisUpper;
        long timeMillisLower = System.currentTimeMillis();
        try {
            // Parses the string as whole seconds; a null, non-numeric or out-of-int-range string
            // falls back to the current time.
            timeMillisUpper = Integer.parseInt(timeStr) * 1000L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            timeMillisUpper = timeMillisLower;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.YEAR, -100);
        // Anything earlier than exactly 100 years before now is raised to that bound before
        // formatDate formats it.
        if (timeMillisUpper < calendar.getTimeInMillis()) {
            timeMillisUpper = calendar.getTimeInMillis();
        }
        return DateFormatUtils.formatDate(timeMillisUpper);
    }

    public interface GenderSelectListener {
        void onSelected(int gender);
    }

    public interface ValueChangeListener {
        void onValueChanged(float value, int unit);
    }
}
