/*
 * The order matters: the new state goes into the entity first, then the day labels are recoloured
 * and the row is written to the database. Only after that is the alarm sent to the watch, with the
 * time and repeat mask worked out from the saved entity.
 */
package app.adapter;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.AlarmsAdapter;

/**
 * An alarm row's switch: stores the alarm on or off, greys its days while off and sends the alarm
 * to the watch.
 */
public final class AlarmCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmsAdapter adapter;
    public final AlarmEntity alarm;
    public final TextView[] days;

    public AlarmCheckedChangeListener(AlarmsAdapter adapter, AlarmEntity alarm, TextView[] days) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.days = days;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        alarm.setAlarmStatus(isChecked ? 1 : 0);
        // days is read at indexes 1 to 7, so it needs at least eight entries. Day i is bit 7 - i
        // of alarmCycle, so day 1 is bit 6 and day 7 is bit 0. Every day greys while the switch is
        // off.
        for (int i = 1; i < 8; i++) {
            boolean isOn = isChecked && ((alarm.getAlarmCycle() >> (7 - i)) & 0x1) == 1;
            days[i].setTextColor(ColorUtils.getColor(isOn ? R.color.colorEnd : R.color.darkgrey));
        }
        adapter.alarmManager.database.getAlarmDao().update(alarm);
        int minutes = alarm.getAlarmHourMinute();
        // the watch takes the days as the editor's save sends them: day 7 in bit 0, days 1 to 6 in bits 1 to 6
        int repeat = 0;
        // Example: alarmCycle 0b1000001 sets days 1 and 7. Day 1 maps to repeat bit 1 and day 7 to
        // bit 0, so repeat is 3.
        for (int i = 1; i < 8; i++) {
            if (((alarm.getAlarmCycle() >> (7 - i)) & 0x1) == 1) repeat |= 1 << (i % 7);
        }
        // The stored value is split as minutes, so 450 goes out as hour 7, minute 30.
        adapter.deviceManager.setAlarmInfo(alarm.getAlarmId(), minutes / 60, minutes % 60, repeat, isChecked);
    }
}
