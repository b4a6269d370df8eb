/*
 * Binds alarm rows in a RecyclerView. Each row shows the alarm's time, lights up the weekday
 * labels whose bits are set in the alarm cycle, and gets a row click listener and a switch
 * listener. The constructor looks up the device SDK for the saved device name and builds a
 * DatabaseHolder from the scan manager's application. Both are kept in public fields on the
 * adapter, which the switch listener receives.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.AlarmCheckedChangeListener;
import app.adapter.AlarmDiffCallback;
import app.adapter.AlarmItemClickListener;
import storage.DatabaseHolder;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.util.DateFormatUtils;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ItemAlarmBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class AlarmsAdapter extends SimpleDataBindingAdapter {
    public DeviceSdk deviceManager;
    public DatabaseHolder alarmManager;

    public AlarmsAdapter(Context context) {
        super(context, R.layout.item_alarm, alarmDiffCallback());
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        BleScanManager bleScanManager = BleScanManager.Holder.INSTANCE;
        deviceManager = bleScanManager.getSdkForName(deviceConfig.getDeviceName());
        alarmManager = new DatabaseHolder(bleScanManager.application);
    }

    /**
     * Creates the diff callback once and caches it in the shared AdapterCallbacks instance, so
     * every AlarmsAdapter reuses the same object.
     */
    private static AlarmDiffCallback alarmDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.alarmCallback == null) {
            callbacks.alarmCallback = new AlarmDiffCallback();
        }
        return callbacks.alarmCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        ItemAlarmBinding alarmBinding = (ItemAlarmBinding) binding;
        AlarmEntity alarm = (AlarmEntity) item;
        alarmBinding.setAlarm(alarm);

        alarmBinding.alarmTimeTv.setText(DateFormatUtils.formatMinuteSecond(alarm.getAlarmHourMinute()));

        // Index 0 is unused; days 1..7 map to bits 6..0 of the alarm cycle
        TextView[] textViews = new TextView[8];
        textViews[1] = alarmBinding.week1;
        textViews[2] = alarmBinding.week2;
        textViews[3] = alarmBinding.week3;
        textViews[4] = alarmBinding.week4;
        textViews[5] = alarmBinding.week5;
        textViews[6] = alarmBinding.week6;
        textViews[7] = alarmBinding.week7;

        for (int i = 1; i < 8; i++) {
            int cy = alarm.getAlarmCycle();

            // Day i reads bit (7 - i). With a cycle of 65 (binary 1000001), day 1 reads bit 6 and
            // day 7 reads bit 0, so both are on and days 2 to 6 are off. Bits above 6 are never
            // read.
            boolean isOn = ((cy >> (7 - i)) & 0x1) == 1;
            textViews[i].setTextColor(ColorUtils.getColor(isOn ? R.color.colorEnd : R.color.darkgrey));
            textViews[i].setSelected(isOn);
        }

        holder.itemView.setOnClickListener(new AlarmItemClickListener(alarm, 0));

        // The switch listener gets this adapter together with the same day labels just coloured,
        // so it works with the views of this row.
        alarmBinding.alarmSwitch.setOnCheckedChangeListener(new AlarmCheckedChangeListener(this, alarm, textViews));
    }
}
