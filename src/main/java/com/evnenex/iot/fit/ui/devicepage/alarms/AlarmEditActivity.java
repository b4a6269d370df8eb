/*
 * Edits the time and weekday repeat of one alarm passed in the intent. onCreate looks up the
 * views, fills the hour and minute wheels from the alarm's minutes-since-midnight value and checks
 * the weekday boxes from the bits of its cycle. It then attaches listeners for the wheels, weekday
 * boxes, back and OK button, and those listeners act on this activity's public fields. The device
 * SDK is chosen in the constructor from the stored device name.
 */
package com.evnenex.iot.fit.ui.devicepage.alarms;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;
import com.yc.pedometer.utils.LogUtils;

import java.util.Locale;

import app.request.handler.RequestCallback;
import app.dialog.WheelNumberAdapter;
import app.listener2.MapClickListener;
import app.listener2.AlarmSwitchListener;
import app.listener2.AlarmSaveListener;
import storage.DatabaseHolder;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import statusbar.StatusBarHelper;

/**
 *
 * This activity can do Alarm-edit.
 *
 */
public class AlarmEditActivity extends AppCompatActivity{

    public static final int DEFAULT_VALUE = 0;

    public AlarmEntity alarm;
    /** 闹钟repeat标记位 */
    public int alarmCycle = 0;
    /** 单个星期天数标志位 */
    public CheckBox week7Box, week1Box, week2Box, week3Box, week4Box, week5Box, week6Box;
    /**
     * Eight slots so a box's index matches the bit it reads; slot 0 stays empty and every loop
     * runs from 1 to 7.
     */
    public CompoundButton[] weekBoxes;

    /**
     * True when at least one weekday box starts checked.
     */
    public boolean repeatEnabled = false;
    // view
    public TextView hourView, minuteView;
    public TextView titleView;
    public RelativeLayout backLayout;
    public WheelView hourWheel, minuteWheel;
    public Button okButton;

    public DatabaseHolder alarmRepository;
    public DeviceSdk deviceSession;

    public AlarmEditActivity() {
        DeviceConfig tool = DeviceConfig.getInstance();
        // Resolved at construction, before onCreate, from whatever device name DeviceConfig holds
        // at that moment.
        deviceSession = BleScanManager.Holder.INSTANCE.getSdkForName(tool.getDeviceName());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_edit);
        StatusBarHelper.setColor(this, 0);
        StatusBarHelper.setLightMode(this, false);

        alarmRepository = new DatabaseHolder(AlarmEditActivity.this.getApplication());
        // The alarm must be present in the intent; the lines below read it without a null check.
        alarm = getIntent().getParcelableExtra("alarmInfo");

        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        LinearLayout userLay = findViewById(R.id.ll_user_rtl);
        hourView = findViewById(R.id.hour);
        minuteView = findViewById(R.id.minute);
        LinearLayout weekLay = findViewById(R.id.ll_weekall);
        week7Box = findViewById(R.id.week7);
        week1Box = findViewById(R.id.week1);
        week2Box = findViewById(R.id.week2);
        week3Box = findViewById(R.id.week3);
        week4Box = findViewById(R.id.week4);
        week5Box = findViewById(R.id.week5);
        week6Box = findViewById(R.id.week6);

        hourWheel = findViewById(R.id.wv_hour);
        minuteWheel = findViewById(R.id.wv_minute);
        okButton = findViewById(R.id.btn_ok);

        titleView.setText(getResources().getString(R.string.watch_alarm_set));
        hourWheel.setAdapter(new WheelNumberAdapter(23));
        minuteWheel.setAdapter(new WheelNumberAdapter(59));
        hourWheel.setTextSize(24);
        minuteWheel.setTextSize(24);

        // The stored value counts minutes since midnight; for example, 450 gives hour 7 and minute
        // 30, shown as "07" and "30".
        int alarmHour = alarm.getAlarmHourMinute() / 60;
        int alarmMinute = alarm.getAlarmHourMinute() % 60;
        hourView.setText(String.format(Locale.CHINA, "%02d", alarmHour));
        minuteView.setText(String.format(Locale.CHINA, "%02d", alarmMinute));
        alarmCycle = alarm.getAlarmCycle();
        hourWheel.setCurrentItem(alarmHour);
        minuteWheel.setCurrentItem(alarmMinute);

        // Eight slots give direct indexing by day number 1 to 7.
        weekBoxes = new CompoundButton[8];
        weekBoxes[7] = week7Box;
        weekBoxes[1] = week1Box;
        weekBoxes[2] = week2Box;
        weekBoxes[3] = week3Box;
        weekBoxes[4] = week4Box;
        weekBoxes[5] = week5Box;
        weekBoxes[6] = week6Box;

        // 初始化 Checkbox
        // 设置对应闹钟的标记位
        for(int i = 1; i < 8; ++i){
            LogUtils.e("AlarmEditActivity", "i=" + i + ",(mAlarm.getWeekFlag() >> ((MAX_FLAGS_WEEK-1)-i))=" + (alarm.getAlarmCycle() >> (7 - i)));
            // Box i reads bit (7 - i): box 1 reads bit 6 (value 64) and box 7 reads bit 0, so a
            // cycle of 65 checks week1Box and week7Box only.
            weekBoxes[i].setChecked(((alarm.getAlarmCycle() >> (7 - i)) & 1) == 1);
            if(weekBoxes[i].isChecked()) repeatEnabled = true;
        }

        // back click
        backLayout.setOnClickListener(new MapClickListener(this, 0));

        hourWheel.setOnItemSelectedListener(new RequestCallback(this, 3));
        minuteWheel.setOnItemSelectedListener(new AccountAndDeviceCallbacks(this, 6));
        // weekday click
        for(int i = 1; i < 8; ++i){
            // Each weekday box gets its own listener instance, all bound to this activity.
            weekBoxes[i].setOnCheckedChangeListener(new AlarmSwitchListener(this));
        }

        okButton.setOnClickListener(new AlarmSaveListener(this));
    }
}
