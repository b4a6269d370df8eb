/*
 * Edits one alarm passed in as the "alarmInfo" extra; initView reads it without a null check, so
 * the extra must be present. Hour and minute wheels update two text labels. Seven weekday check
 * boxes mirror bits of alarm_flag: box index i (1..7) maps to bit 7 - i. The OK button stays
 * enabled only while some box is checked. Pressing it rebuilds the flag with bit 7 forced on,
 * copies hour and minute from the labels, saves through AlarmPresenter, finishes and marks the
 * alarm open in the device preferences.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import app.dialog.RangeWheelAdapter;
import com.evnenex.iot.fit.widgets.WheelView;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlarmEditActivity extends AppCompatActivity {
    private static final String TAG = "AlarmEditActivity";
    private TextView mTvTitleCenter;
    private RelativeLayout mLlBack;
    private LinearLayout mLlUserRtl;
    private TextView mHour;
    private TextView mMinute;
    private LinearLayout mLlWeekall;
    private CheckBox mWeek7;
    private CheckBox mWeek1;
    private CheckBox mWeek2;
    private CheckBox mWeek3;
    private CheckBox mWeek4;
    private CheckBox mWeek5;
    private CheckBox mWeek6;
    private WheelView mWvHour;
    private WheelView mWvMinute;
    private AlarmPresenter mPresenter;
    private Button mBtnOk;
    private MyWatchInfo.AlarmInfo.Alarm mAlarm;
    /**
     * Eight flag bits: index 0 is the top bit, forced on at save, and indexes 1..7 are the day
     * boxes.
     */
    private static final int MAX_FLAGS_WEEK = 8;
    private static final int FLAG_SHIFT_MON = 0x01;
    private static final int FLAG_SHIFT_TUE = 0x02;
    private static final int FLAG_SHIFT_WED = 0x03;
    private static final int FLAG_SHIFT_THU = 0x04;
    private static final int FLAG_SHIFT_FRI = 0x05;
    private static final int FLAG_SHIFT_SAT = 0x06;
    private static final int FLAG_SHIFT_SUN = 0x07;

    /**
     * Starts from the alarm's own flag. The save loop rewrites bits 0..7, so any higher bits of
     * alarm_flag are kept.
     */
    private int mCurrentFlag = 0;
    /**
     * True while at least one day box is checked; it is recomputed on every uncheck.
     */
    private boolean mBcanClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_edit);

        mAlarm = (MyWatchInfo.AlarmInfo.Alarm) getIntent().getSerializableExtra("alarmInfo");
        initView();
        initListener();
    }

    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mLlUserRtl = findViewById(R.id.ll_user_rtl);
        mHour = findViewById(R.id.hour);
        mMinute = findViewById(R.id.minute);
        mLlWeekall = findViewById(R.id.ll_weekall);
        mWeek7 = findViewById(R.id.week7);
        mWeek1 = findViewById(R.id.week1);
        mWeek2 = findViewById(R.id.week2);
        mWeek3 = findViewById(R.id.week3);
        mWeek4 = findViewById(R.id.week4);
        mWeek5 = findViewById(R.id.week5);
        mWeek6 = findViewById(R.id.week6);
        mWvHour = findViewById(R.id.wv_hour);
        mWvMinute = findViewById(R.id.wv_minute);
        mBtnOk = findViewById(R.id.btn_ok);

        mTvTitleCenter.setText(getResources().getString(R.string.watch_alarm_set));

        mPresenter = new AlarmPresenter(this);

        // Both ranges start at 0, so a wheel's item index equals the hour or minute value. This is
        // why alarm_hour goes straight into setCurrentItem and the selected index into the labels.
        mWvHour.setAdapter(new RangeWheelAdapter(0, 23));
        mWvMinute.setAdapter(new RangeWheelAdapter(0, 59));
        mWvHour.setTextSize(24);
        mWvMinute.setTextSize(24);

        // The labels hold zero-padded text, for example 7 becomes "07". The save handler parses
        // these labels, not the wheels.
        mHour.setText(String.format(Locale.CHINA, "%02d", mAlarm.alarm_hour));
        mMinute.setText(String.format(Locale.CHINA, "%02d", mAlarm.alarm_minute));
        mCurrentFlag = mAlarm.alarm_flag;
        mWvHour.setCurrentItem(mAlarm.alarm_hour);
        mWvMinute.setCurrentItem(mAlarm.alarm_minute);

        // Slot 0 stays null so that index i lines up with bit 7 - i; every loop over this array
        // starts at 1.
        mWeekDays = new CompoundButton[8];
        mWeekDays[7] = mWeek7;
        mWeekDays[1] = mWeek1;
        mWeekDays[2] = mWeek2;
        mWeekDays[3] = mWeek3;
        mWeekDays[4] = mWeek4;
        mWeekDays[5] = mWeek5;
        mWeekDays[6] = mWeek6;

        // For example, alarm_flag 0xC1 (binary 11000001): i = 1 shifts by 6 and reads 1, so week1
        // is checked; i = 7 shifts by 0 and reads 1, so week7 is checked; the other five are
        // unchecked.
        for (int i = 1; i < MAX_FLAGS_WEEK; i++) {
            LogUtils.e(TAG, "i=" + i + ",(mAlarm.getWeekFlag() >> ((MAX_FLAGS_WEEK-1)-i))=" + (mAlarm.alarm_flag >> (MAX_FLAGS_WEEK - 1 - i)));
            mWeekDays[i].setChecked((((mAlarm.alarm_flag >> (MAX_FLAGS_WEEK - 1 - i)) & 0x01) == 1));
            if (mWeekDays[i].isChecked()) {
                mBcanClick = true;
            }
        }
    }

    /**
     * Declared here but filled in initView, which must run before initListener reads it.
     */
    private CompoundButton[] mWeekDays;

    private void initListener() {
        mLlBack.setOnClickListener((view) -> {
            finish();
        });

        mWvHour.setOnItemSelectedListener((index) -> {
            mHour.setText(String.format(Locale.CHINA, "%02d", index));
        });

        mWvMinute.setOnItemSelectedListener((index) -> {
            mMinute.setText(String.format(Locale.CHINA, "%02d", index));
        });

        for (int i = 1; i < MAX_FLAGS_WEEK; i++) {
            mWeekDays[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // Checking any box enables OK at full alpha. Unchecking rescans all seven
                    // boxes, and only when none remain is OK disabled and dimmed to 0.4.
                    if (isCheck) {
                        mBtnOk.setEnabled(true);
                        mBtnOk.setAlpha((float) 1.0);
                    } else {
                        mBcanClick = false;
                        for (int i = 1; i < MAX_FLAGS_WEEK; i++) {
                            if (mWeekDays[i].isChecked()) {
                                mBcanClick = true;
                            }
                        }
                        if (mBcanClick) {
                            mBtnOk.setEnabled(true);
                            mBtnOk.setAlpha((float) 1.0);
                        } else {
                            mBtnOk.setEnabled(false);
                            mBtnOk.setAlpha((float) 0.4);
                        }
                    }
                }
            });
        }

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Long> mRepeatTimes = new ArrayList<Long>();
                long mRepeatTime = DataCalendarUtils.getTimeByHourAndMinute(Integer.parseInt(mHour.getText().toString()), Integer.parseInt(mMinute.getText().toString()));
                mRepeatTimes.add(mRepeatTime);
                // The second entry is the same time plus 86,400,000 ms, one day later.
                mRepeatTimes.add(mRepeatTime + 24 * 60 * 60 * 1000L);

                // i = 0 always sets bit 7 (0x80). For example, with only boxes 1 and 7 checked,
                // the result is 0x80 | 0x40 | 0x01 = 0xC1 = 193.
                for (int i = 0; i < MAX_FLAGS_WEEK; i++) {
                    if (i == 0) {
                        mCurrentFlag |= (0x01 << (7));
                    } else if (mWeekDays[i].isChecked()) {
                        mCurrentFlag |= (0x01 << (MAX_FLAGS_WEEK - 1 - i));
                    } else {
                        mCurrentFlag &= ~(0x01 << (MAX_FLAGS_WEEK - 1 - i));
                    }
                }
                LogUtils.e(TAG, "mCurrentFlag=" + mCurrentFlag);
                mAlarm.alarm_flag = mCurrentFlag;
                // The labels mirror the last wheel selection, or the alarm's own time if no wheel
                // was moved.
                mAlarm.alarm_hour = Integer.parseInt(mHour.getText().toString());
                mAlarm.alarm_minute = Integer.parseInt(mMinute.getText().toString());
                mPresenter.saveAlarm(mAlarm);
                // finish() only schedules the activity's end, so the preference update on the next
                // line still runs.
                finish();
                MyApplication.getSpDeviceTools().setAlarmOpenClose(mAlarm.alarm_id, true);
            }
        });
    }
}
