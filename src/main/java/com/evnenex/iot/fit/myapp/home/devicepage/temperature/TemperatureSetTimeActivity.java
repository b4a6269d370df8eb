/*
 * Lets the user set a daily time window, as 24-hour "HH:mm" start and end times, and send it to
 * the device as a temperature time period. When the screen opens, the switch state and times are
 * read from MyApplication.getSpDeviceTools(). The switch listener and the dialog's OK button write
 * them back and call WriteCommandToBLE.syncTemperatureTimePeriod with minutes since midnight. The
 * picker dialog shows 12-hour wheels (AM/PM, hour, minute) and turns the picked positions back
 * into 24-hour text. mStart/mEnd and startTimeAll/endTimeAll hold the same times as text and as
 * minutes, and every update changes both.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.temperature;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import app.dialog.RangeWheelAdapter;
import app.dialog.StringArrayAdapter;
import com.evnenex.iot.fit.widgets.WheelView;
import listener.MinuteListener;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.util.Locale;

public class TemperatureSetTimeActivity extends AppCompatActivity {
    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private Switch mSwTimedur;
    private LinearLayout mLlTimeStart;
    private TextView mTvStartTimeTxt;
    private TextView mTvTimeStart;
    private LinearLayout mLlTimeEnd;
    private TextView mTvEndTimeTxt;
    private TextView mTvTimeEnd;
    /**
     * Start and end as 24-hour "HH:mm" text, read from the "Show" preference keys. The dialog
     * parses them to place its wheels, so they must contain a colon.
     */
    private String mStart, mEnd;
    private static final int TYPE_START = 0;
    private static final int TYPE_END = 1;
    /**
     * Index the AM/PM wheel last showed (0 AM, 1 PM). It is set when the dialog opens and compared
     * in the wheel listener, so the hour wheel is rebuilt only when the half really changes.
     */
    private int mCurrentIndexAmOrPm;
    /**
     * Minutes since midnight sent to the device: 480 is 08:00 and 21 * 60 = 1260 is 21:00. initView
     * loads them from the stored times, and the dialog on this screen updates them.
     */
    private int startTimeAll = 480;
    private int endTimeAll = 21 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_set_time);
        mContext = this;

        initView();

        // Listeners are attached after initView, so the stored checked state is restored while no
        // change listener exists and opening the screen sends no Bluetooth command.
        initListener();
    }

    private void initView() {
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mSwTimedur = (Switch) findViewById(R.id.sw_timedur);
        mLlTimeStart = (LinearLayout) findViewById(R.id.ll_time_start);
        mTvStartTimeTxt = (TextView) findViewById(R.id.tv_start_time_txt);
        mTvTimeStart = (TextView) findViewById(R.id.tv_time_start);
        mLlTimeEnd = (LinearLayout) findViewById(R.id.ll_time_end);
        mTvEndTimeTxt = (TextView) findViewById(R.id.tv_end_time_txt);
        mTvTimeEnd = (TextView) findViewById(R.id.tv_time_end);

        mTvTitleCenter.setText(getResources().getString(R.string.time_quantum));
        // The start and end rows are enabled, and their labels black, only while the stored switch
        // is on. A disabled row takes no clicks, so its dialog can't open.
        mSwTimedur.setChecked(MyApplication.getSpDeviceTools().getTemperatureTimeDur());
        mLlTimeStart.setEnabled(MyApplication.getSpDeviceTools().getTemperatureTimeDur());
        mLlTimeEnd.setEnabled(MyApplication.getSpDeviceTools().getTemperatureTimeDur());
        mTvStartTimeTxt.setTextColor(MyApplication.getSpDeviceTools().getTemperatureTimeDur() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        mTvEndTimeTxt.setTextColor(MyApplication.getSpDeviceTools().getTemperatureTimeDur() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));

        // The "Show" strings, not the other start/end keys, feed both the text fields and the
        // minute values used in later commands.
        mStart = MyApplication.getSpDeviceTools().isS2ProTemperatureStartTimeShow();
        mEnd = MyApplication.getSpDeviceTools().isS2ProTemperatureEndTimeShow();
        startTimeAll = toMinutes(mStart);
        endTimeAll = toMinutes(mEnd);
        mTvTimeStart.setText(MyApplication.getSpDeviceTools().isS2ProTemperatureStartTimeShow());
        mTvTimeEnd.setText(MyApplication.getSpDeviceTools().isS2ProTemperatureEndTimeShow());
    }

    /**
     * Splits at the first colon, so "08:30" gives 8 * 60 + 30 = 510. With no colon, indexOf
     * returns -1 and substring throws.
     */
    private int toMinutes(String time) {
        return Integer.valueOf(time.substring(0, time.indexOf(":"))) * 60 + Integer.valueOf(time.substring(time.indexOf(":") + 1));
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());

        mLlTimeStart.setOnClickListener(view -> showTemperatureTimeDialog(TYPE_START));

        mLlTimeEnd.setOnClickListener(view -> showTemperatureTimeDialog(TYPE_END));

        mSwTimedur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on saves the times now on screen under both key pairs, then
                // sends the window startTimeAll..endTimeAll.
                if (b) {
                    MyApplication.getSpDeviceTools().setS2ProTemperatureStartTime(mTvTimeStart.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProTemperatureEndTime(mTvTimeEnd.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProTemperatureStartTimeShow(mTvTimeStart.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProTemperatureEndTimeShow(mTvTimeEnd.getText().toString());
                    WriteCommandToBLE.getInstance(mContext).syncTemperatureTimePeriod(true, startTimeAll, endTimeAll);
                    mTvStartTimeTxt.setTextColor(getResources().getColor(R.color.black));
                    mTvEndTimeTxt.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // Turning it off still sends a period, but 0 to 24 * 60 - 1 = 1439 (00:00 to
                    // 23:59), which covers the whole day. The stored times stay for when the
                    // switch is turned back on.
                    WriteCommandToBLE.getInstance(mContext).syncTemperatureTimePeriod(true, 0, 24 * 60 - 1);
                    mTvStartTimeTxt.setTextColor(getResources().getColor(R.color.gray));
                    mTvEndTimeTxt.setTextColor(getResources().getColor(R.color.gray));
                }
                // The rows follow the switch, and the new state is stored last so initView
                // restores it next time.
                mLlTimeStart.setEnabled(b);
                mLlTimeEnd.setEnabled(b);
                MyApplication.getSpDeviceTools().setTemperatureTimeDur(b);
            }
        });
    }

    /**
     * Builds and shows a new picker dialog on each call. Nothing is saved or sent unless OK is
     * pressed.
     */
    private void showTemperatureTimeDialog(final int type) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_time, null);
        TextView dismiss = (TextView) inflate.findViewById(R.id.dismiss);
        TextView tvOk = (TextView) inflate.findViewById(R.id.tv_ok);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        // Parses the current start or end text, so hour is in 0..23 and minute in 0..59.
        int hour = 0, minute = 0;
        if (type == TYPE_START) {
            tvTitle.setText(getResources().getString(R.string.message_start));
            hour = Integer.valueOf(mStart.substring(0, mStart.indexOf(":")));
            minute = Integer.valueOf(mStart.substring(mStart.indexOf(":") + 1));
        } else {
            tvTitle.setText(getResources().getString(R.string.message_end));
            hour = Integer.valueOf(mEnd.substring(0, mEnd.indexOf(":")));
            minute = Integer.valueOf(mEnd.substring(mEnd.indexOf(":") + 1));
        }
        WheelView wheelAMorPm = (WheelView) inflate.findViewById(R.id.wheelView_AMorPM);
        WheelView wheelHour = (WheelView) inflate.findViewById(R.id.wheelView_hour);
        WheelView wheelMinute = (WheelView) inflate.findViewById(R.id.wheelView_minute);

        String[] amOrPm = {getResources().getString(R.string.sleep_plan_am), getResources().getString(R.string.sleep_plan_pm)};
        wheelAMorPm.setAdapter(new StringArrayAdapter(amOrPm));
        // AM hours use values 0..11, so the index equals the hour. PM uses 1..12, so the index is
        // (hour - 1) % 12: hour 12 gives index 11 (shows 12), and hour 21 gives index 8 (shows 9).
        if (hour < 12) { //AM
            wheelHour.setAdapter(new RangeWheelAdapter(0, 11));
            wheelMinute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelHour.setCurrentItem(hour);
        } else {//PM
            wheelHour.setAdapter(new RangeWheelAdapter(1, 12));
            wheelMinute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelHour.setCurrentItem((hour - 1) % 12);
        }
        int indexAmOrPm;
        if (hour < 12) {
            indexAmOrPm = 0;
        } else {
            indexAmOrPm = 1;
        }
        mCurrentIndexAmOrPm = indexAmOrPm;
        wheelAMorPm.setCurrentItem(indexAmOrPm);
        wheelMinute.setCurrentItem(minute);
        wheelAMorPm.setTextSize(20);
        wheelHour.setTextSize(22);
        wheelMinute.setTextSize(22);
        wheelAMorPm.setCyclic(false);

        // A bottom-anchored dialog stretched to full width, with the given style and animation.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        wheelAMorPm.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public void onItemSelected(int index) {
                // A new hour adapter changes the value range, so the index moves by one to keep
                // the same number on screen. PM "9" at index 8 becomes AM index 9, and the reverse
                // on the way back. The minute position is set again after its adapter is replaced.
                if (mCurrentIndexAmOrPm != index) {
                    if (index == 0) {//am
                        wheelHour.setAdapter(new RangeWheelAdapter(0, 11));
                        wheelMinute.setAdapter(new RangeWheelAdapter(0, 59));
                        wheelHour.setCurrentItem(wheelHour.getCurrentItem() + 1);
                    } else {//pm
                        wheelHour.setAdapter(new RangeWheelAdapter(1, 12));
                        wheelMinute.setAdapter(new RangeWheelAdapter(0, 59));
                        wheelHour.setCurrentItem(wheelHour.getCurrentItem() - 1);
                    }
                    wheelMinute.setCurrentItem(wheelMinute.getCurrentItem());
                    mCurrentIndexAmOrPm = index;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String timeStr;
                // Converts back to 24-hour time. In AM the index is the hour. PM index 11 (shown
                // as 12) gives 12. Other PM indexes add 1 + 12, so index 8 with minute 5 gives
                // "21:05". A fixed locale keeps the number format independent of the device
                // default.
                if (wheelAMorPm.getCurrentItem() == 0) {
                    timeStr = String.format(Locale.CHINA, "%02d", wheelHour.getCurrentItem()) + ":" + String.format(Locale.CHINA, "%02d", wheelMinute.getCurrentItem());
                } else if (wheelHour.getCurrentItem() == 11) {
                    timeStr = String.format(Locale.CHINA, "%02d", wheelHour.getCurrentItem() + 1) + ":" + String.format(Locale.CHINA, "%02d", wheelMinute.getCurrentItem());
                } else {
                    timeStr = String.format(Locale.CHINA, "%02d", wheelHour.getCurrentItem() + 1 + 12) + ":" + String.format(Locale.CHINA, "%02d", wheelMinute.getCurrentItem());
                }
                dialog.dismiss();

                // Text, minutes and both preference keys are updated together, so initView and the
                // switch listener later read the same value.
                if (type == TYPE_START) {
                    mStart = timeStr;
                    mTvTimeStart.setText(mStart);
                    startTimeAll = toMinutes(timeStr);
                    MyApplication.getSpDeviceTools().setS2ProTemperatureStartTime(mStart);
                    MyApplication.getSpDeviceTools().setS2ProTemperatureStartTimeShow(mStart);
                    Log.e("UTETIME", mStart);
                } else {
                    mEnd = timeStr;
                    mTvTimeEnd.setText(mEnd);
                    endTimeAll = toMinutes(timeStr);
                    MyApplication.getSpDeviceTools().setS2ProTemperatureEndTime(mEnd);
                    MyApplication.getSpDeviceTools().setS2ProTemperatureEndTimeShow(mEnd);
                    Log.e("UTETIME", mEnd);
                }
                // The device gets the new window only while the switch is on. Otherwise the choice
                // is only stored, and it is sent when the switch is next turned on.
                if (mSwTimedur.isChecked()) {
                    WriteCommandToBLE.getInstance(mContext).syncTemperatureTimePeriod(true, startTimeAll, endTimeAll);
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
