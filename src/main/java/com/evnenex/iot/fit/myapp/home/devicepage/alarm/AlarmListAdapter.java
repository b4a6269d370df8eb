/*
 * Shows each stored watch alarm as a list row with its time, weekday marks and an on/off switch,
 * and saves switch changes. Each alarm_flag packs both parts: the 128 bit is the on state and the
 * seven lower bits are weekdays. Binding reads the device preference tools to pick the switch
 * state, and may write an expired one-shot alarm back to the repository as off. Toggling the
 * switch reloads the alarm by id, flips the 128 bit and hands it to AlarmPresenter.saveAlarm,
 * which stores it and sends it to the watch.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.alarm;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseHolder;
import com.evnenex.iot.fit.beniobase.BaseListAdapter;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlarmListAdapter extends BaseListAdapter<MyWatchInfo.AlarmInfo.Alarm> {

    /**
     * Indexes into SportHolder.textViews; index 0 is never filled, so the weekday marks use slots
     * 1 to 7.
     */
    private final static int FLAG_SHIFT_MON = 1,
            FLAG_SHIFT_TUE = 2, FLAG_SHIFT_WED = 3, FLAG_SHIFT_THU = 4,
            FLAG_SHIFT_FRI = 5, FLAG_SHIFT_SAT = 6, FLAG_SHIFT_SUN = 7;
    private final static int MAX_FLAGS_WEEK = 8;
    private static final String TAG = "AlarmListAdapter";

    public AlarmListAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_w4, parent, false);
        return new SportHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseHolder holder, int position) {
        SportHolder mHolder = (SportHolder) holder;
        final MyWatchInfo.AlarmInfo.Alarm alarm = mList.get(position);
        // %02d pads to two digits, so hour 7 shows as 07.
        mHolder.hour.setText(String.format(Locale.CHINA, "%02d", alarm.alarm_hour));
        mHolder.minute.setText(String.format(Locale.CHINA, "%02d", alarm.alarm_minute));

        //开关
        mHolder.swt.setOnCheckedChangeListener(null);
        // The listener was cleared just before, so the setChecked calls below on a recycled row
        // cannot trigger a save. A value above 128, such as 128 + 64 = 192, means the on bit plus
        // weekday bits; the switch then follows the last open/close value saved for this id, not
        // the 128 bit.
        if (alarm.alarm_flag > 128) {
            //设置过间隔日期，取上一次已编辑的开/关值
            boolean isOpen = MyApplication.getSpDeviceTools().getAlarmOpenClose(alarm.alarm_id);
            if (isOpen) {
                mHolder.swt.setChecked(true);
            } else {
                mHolder.swt.setChecked(false);
            }
        } else if (alarm.alarm_flag == 128) {
            //设置为单次
            //如果小于当前时间，则显示关闭
            //如果大于当前时间，则显示开启
            long currTime = System.currentTimeMillis() / 1000;
            // Exactly 128 is on with no weekday, a one-shot alarm; the time read here was stored
            // by AlarmPresenter.saveAlarm in seconds, matching currTime.
            long onceTime = MyApplication.getSpDeviceTools().getAlarmOnce(alarm.alarm_id);
            if (currTime >= onceTime) {
                //当前闹钟从响后，不再响，切换为关闭
                mHolder.swt.setChecked(false);
                // Once the one-shot time has passed, the flag drops to 0 (off, no days) and is
                // written back as an update (false), so later binds take the off branch.
                alarm.alarm_flag = 0;
                int resultId = WatchRepository.getInstance().insertOrUpdateAlarmInfo(mContext, alarm, false);
                Log.e(TAG, "单词闹钟已响铃，重置" + resultId);
            } else {
                mHolder.swt.setChecked(true);
            }
        } else {
            //关闭
            mHolder.swt.setChecked(false);
        }

        //7个星期的选择 7-6-5-4-3-2-1
        for (int i = 1; i < MAX_FLAGS_WEEK; i++) {
            Log.e(TAG, "i=" + i + ",(mAlarm.getWeekFlag() >> ((MAX_FLAGS_WEEK-1)-i))=" + (alarm.alarm_flag >> (MAX_FLAGS_WEEK - 1 - i)));
            // Bit 7 - i drives textViews[i]: for flag 193 (binary 11000001), i = 1 reads bit 6 and
            // i = 7 reads bit 0, so only those two marks are highlighted; bit 7 is never read
            // here.
            if (((alarm.alarm_flag >> (MAX_FLAGS_WEEK - 1 - i)) & 0x01) == 1) {
                mHolder.textViews[i].setTextColor(mContext.getResources().getColor(R.color.colorEnd));
            } else {
                mHolder.textViews[i].setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }
        }

        mHolder.swt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reloads by id rather than using the bound object, so the saved fields are those
                // in the repository at the moment of the toggle.
                MyWatchInfo.AlarmInfo.Alarm alarmInfo = WatchRepository.getInstance().getAlarmById(mContext, alarm.alarm_id);

                // Stored per id; this is the value the above-128 branch of the bind reads back.
                MyApplication.getSpDeviceTools().setAlarmOpenClose(alarm.alarm_id, isChecked);
                List<Long> timeList = new ArrayList<>();
                long currTime = DataCalendarUtils.getTimeByHourAndMinute(alarmInfo.alarm_hour, alarmInfo.alarm_minute);
                timeList.add(currTime);               // 当前
                timeList.add(currTime + 86400 * 1000);  // 明天

                if (isChecked) {
                    //开，flag +128
                    if (alarmInfo.alarm_flag < 128) {
                        alarmInfo.alarm_flag += 128;
                    }
                } else {
                    //关，flag -128
                    if (alarmInfo.alarm_flag >= 128) {
                        alarmInfo.alarm_flag -= 128;
                    }
                }

                // Uses the view-less presenter; saveAlarm updates the repository and, for a flag
                // of exactly 128, records the next one-shot time before sending to the watch.
                new AlarmPresenter(mContext).saveAlarm(alarmInfo);
            }
        });
    }


    /**
     * Holds one row's views; textViews has eight slots so the weekday constants 1 to 7 can index
     * it directly.
     */
    static class SportHolder extends BaseHolder {
        private TextView hour, minute;
        private TextView[] textViews;
        private Switch swt;

        public SportHolder(View itemView) {
            super(itemView);
            hour = itemView.findViewById(R.id.hour);
            minute = itemView.findViewById(R.id.minute);
            textViews = new TextView[MAX_FLAGS_WEEK];
            textViews[FLAG_SHIFT_MON] = itemView.findViewById(R.id.week1);
            textViews[FLAG_SHIFT_TUE] = itemView.findViewById(R.id.week2);
            textViews[FLAG_SHIFT_WED] = itemView.findViewById(R.id.week3);
            textViews[FLAG_SHIFT_THU] = itemView.findViewById(R.id.week4);
            textViews[FLAG_SHIFT_FRI] = itemView.findViewById(R.id.week5);
            textViews[FLAG_SHIFT_SAT] = itemView.findViewById(R.id.week6);
            textViews[FLAG_SHIFT_SUN] = itemView.findViewById(R.id.week7);
            swt = itemView.findViewById(R.id.alarmSB);
        }
    }
}
