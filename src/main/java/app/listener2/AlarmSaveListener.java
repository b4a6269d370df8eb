/*
 * Saves the alarm being edited in an AlarmEditActivity when clicked. It reads the hour and minute
 * from the activity's text views and the weekdays from its checkboxes, then writes them into the
 * activity's alarm entity and updates that entity through the alarm DAO. If a device session is
 * open, it also sends the time and a weekday mask to the device, and then it finishes the
 * activity. It changes the activity's alarmCycle field and alarm object directly, and it expects
 * weekBoxes to hold indices 1 through 7.
 */
package app.listener2;

import android.view.View;

import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import storage.DatabaseHolder;

public final class AlarmSaveListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmSaveListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final List<Long> timestamps = new ArrayList<>();

        // Integer.parseInt throws NumberFormatException if the hour or minute text is empty or not
        // a whole number, so both views must hold digits before this click.
        int hourOfDay = Integer.parseInt(this.activity.hourView.getText().toString());
        int minute = Integer.parseInt(this.activity.minuteView.getText().toString());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        long millis = calendar.getTimeInMillis();
        timestamps.add(millis);
        timestamps.add(millis + TimeUnit.DAYS.toMillis(1L));
        // Weekday bitmask: highest bit always set, bits 6..0 follow the checkboxes 1..7
        for (int index = 0; index < 8; index++) {
            if (index == 0)
                this.activity.alarmCycle |= 0x80;
            else {
                // Checkbox index i maps to bit 7 - i, so box 1 sets 0x40 and box 7 sets 0x01; with
                // boxes 1 and 7 checked the mask becomes 0x80 | 0x40 | 0x01 = 0xC1 (193).
                if (this.activity.weekBoxes[index].isChecked()) {
                    this.activity.alarmCycle |= (1 << (7 - index));
                } else {
                    int bit = 1;
                    // Unchecked boxes clear their bit because alarmCycle lives on the activity and
                    // may still hold bits set earlier.
                    this.activity.alarmCycle &= ~(bit << (7 - index));
                }
            }
        }
        int defaultValue = AlarmEditActivity.DEFAULT_VALUE;

        LogUtils.e("AlarmEditActivity", "mCurrentFlag=" + this.activity.alarmCycle);
        this.activity.alarm.setAlarmCycle(this.activity.alarmCycle);
        int hourOfDay2 = Integer.parseInt(this.activity.hourView.getText().toString());
        int minute2 = Integer.parseInt(this.activity.minuteView.getText().toString());
        // The time is stored as minutes after midnight, e.g. 07:30 gives 7 * 60 + 30 = 450.
        this.activity.alarm.setAlarmHourMinute(hourOfDay2 * 60 + minute2);
        // Whole seconds since the epoch, narrowed to int.
        this.activity.alarm.setAlarmTimeStamp((int) (System.currentTimeMillis() / 1000));
        DatabaseHolder repository = this.activity.alarmRepository;

        AlarmEntity alarm = this.activity.alarm;
        // The database row is updated before any device call, so the stored alarm changes even
        // when no device session exists.
        repository.database.getAlarmDao().update(alarm);
        if (this.activity.deviceSession != null) {
            // This device mask uses a different layout from alarmCycle: period[0] comes from box
            // 7, period[1..6] from boxes 1 to 6, and there is no high bit.
            final byte[] period = new byte[]{0, 0, 0, 0, 0, 0, 0};
            if (this.activity.weekBoxes[7].isChecked())
                period[0] = 1;
            else
                period[0] = 0;
            for (int index = 1; index < 7; index++) {
                if (this.activity.weekBoxes[index].isChecked()) {
                    period[index] = 1;
                } else {
                    period[index] = 0;
                }
            }

            int total = 0;
            for (int index = 0; index < 7; index++) {
                // Each day adds 2^index, so boxes 1 and 7 give period[0] = period[1] = 1 and total
                // = 1 + 2 = 3, while the entity stores 0xC1.
                total += period[index] * (int) java.lang.Math.pow(2, index);
            }
            // The alarm is sent as enabled only when its stored status equals 1.
            this.activity.deviceSession.setAlarmInfo(this.activity.alarm.getAlarmId(), hourOfDay2, minute2, total, this.activity.alarm.getAlarmStatus() == 1);
        }
        // The editor activity is closed after saving, whether or not a device session was present.
        this.activity.finish();
    }
}
