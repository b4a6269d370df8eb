/*
 * Lets the user turn a daily oxygen-measurement time window on or off and pick its start and end.
 * Choices are stored through MyApplication.getSpDeviceTools() and sent to the device with
 * WriteCommandToBLE.syncOxygenTimePeriod. onCreate runs initView, which loads the stored "HH:mm"
 * texts and derives minutes since midnight, then initListener wires the back button, the two rows
 * and the switch. Each row opens a bottom dialog with AM/PM, hour and minute wheels; confirming
 * turns the wheels back into a 24-hour text, updates mStart or mEnd and the matching minute count,
 * and re-sends the window while the switch is on. Turning the switch off sends the whole day, 0 to
 * 1439 minutes, instead.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.oxygen;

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

public class OxygenSetTimeActivity extends AppCompatActivity {
    private static final int TYPE_START = 0;
    private static final int TYPE_END = 1;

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
     * 24-hour "HH:mm" texts, seeded from the stored values and replaced when a dialog is
     * confirmed; showOxygenTimeDialog parses them to preset its wheels.
     */
    private String mStart;
    private String mEnd;

    private Context mContext;

    /**
     * AM/PM wheel index (0 AM, 1 PM) that the hour wheel's current range matches; set when a
     * dialog opens and compared by the AM/PM listener so the hour wheel is only rebuilt on a real
     * change.
     */
    private int mCurrentIndexAmOrPm;// 当前选择的AmOrPm

    /**
     * Minutes since midnight; these defaults (480 and 1260) are overwritten in initView by the
     * stored times.
     */
    private int startTimeAll = 8 * 60;
    private int endTimeAll = 21 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_set_time);
        mContext = this;
        // initView must run before initListener: the switch is set checked while no listener is
        // attached, so opening the screen sends no BLE command.
        initView();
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
        mSwTimedur.setChecked(MyApplication.getSpDeviceTools().getOxygenTimeDur());

        // The rows accept clicks only while the window is on, and their labels turn gray when it
        // is off.
        mLlTimeStart.setEnabled(MyApplication.getSpDeviceTools().getOxygenTimeDur());
        mLlTimeEnd.setEnabled(MyApplication.getSpDeviceTools().getOxygenTimeDur());

        mTvStartTimeTxt.setTextColor(MyApplication.getSpDeviceTools().getOxygenTimeDur() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        mTvEndTimeTxt.setTextColor(MyApplication.getSpDeviceTools().getOxygenTimeDur() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        mStart = MyApplication.getSpDeviceTools().isS2ProOxygenStartTimeShow();
        mEnd = MyApplication.getSpDeviceTools().isS2ProOxygenEndTimeShow();
        // Expects each stored text to hold integers on both sides of a ':'; without one, indexOf
        // returns -1 and substring throws. Example: "08:30" gives 8 * 60 + 30 = 510.
        startTimeAll = Integer.parseInt(mStart.substring(0, mStart.indexOf(":"))) * 60 + Integer.parseInt(mStart.substring(mStart.indexOf(":") + 1));
        endTimeAll = Integer.parseInt(mEnd.substring(0, mEnd.indexOf(":"))) * 60 + Integer.parseInt(mEnd.substring(mEnd.indexOf(":") + 1));
        mTvTimeStart.setText(MyApplication.getSpDeviceTools().isS2ProOxygenStartTimeShow());
        mTvTimeEnd.setText(MyApplication.getSpDeviceTools().isS2ProOxygenEndTimeShow());

    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());
        mLlTimeStart.setOnClickListener(view -> {
            showOxygenTimeDialog(TYPE_START);
        });

        mLlTimeEnd.setOnClickListener(view -> {
            showOxygenTimeDialog(TYPE_END);
        });
        mSwTimedur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Both the plain and the Show keys get the same text, so the times that were
                    // on screen become the saved window.
                    MyApplication.getSpDeviceTools().setS2ProOxygenStartTime(mTvTimeStart.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProOxygenEndTime(mTvTimeEnd.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProOxygenStartTimeShow(mTvTimeStart.getText().toString());
                    MyApplication.getSpDeviceTools().setS2ProOxygenEndTimeShow(mTvTimeEnd.getText().toString());

                    // startTimeAll and endTimeAll are sent here; they are read from the stored
                    // texts when the screen opens and updated by the dialogs in this screen.
                    WriteCommandToBLE.getInstance(mContext).syncOxygenTimePeriod(true, startTimeAll, endTimeAll);
                    mTvStartTimeTxt.setTextColor(getResources().getColor(R.color.black));
                    mTvEndTimeTxt.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // Off still passes true but with the full day, 0 to 23 * 60 + 59 = 1439; the
                    // stored start and end texts are left as they are, so turning the switch back
                    // on restores them.
                    WriteCommandToBLE.getInstance(mContext).syncOxygenTimePeriod(true, 0, 23 * 60 + 59);
                    mTvStartTimeTxt.setTextColor(getResources().getColor(R.color.gray));
                    mTvEndTimeTxt.setTextColor(getResources().getColor(R.color.gray));
                }
                mLlTimeStart.setEnabled(isChecked);
                mLlTimeEnd.setEnabled(isChecked);
                // Saved so the next opening of the screen restores the switch, row enabling and
                // label colors.
                MyApplication.getSpDeviceTools().setOxygenTimeDur(isChecked);

            }
        });
    }

    private void showOxygenTimeDialog(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_time, null);

        TextView dismiss = view.findViewById(R.id.dismiss);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        int initAmPm;
        int initMinute;
        if (type == TYPE_START) {
            tvTitle.setText(getResources().getString(R.string.message_start));
            // initAmPm holds the 24-hour hour parsed from the text (0 to 23), not an AM/PM index.
            initAmPm = Integer.valueOf(mStart.substring(0, mStart.indexOf(":")));
            initMinute = Integer.valueOf(mStart.substring(mStart.indexOf(":") + 1));
        } else {
            tvTitle.setText(getResources().getString(R.string.message_end));
            initAmPm = Integer.valueOf(mEnd.substring(0, mEnd.indexOf(":")));
            initMinute = Integer.valueOf(mEnd.substring(mEnd.indexOf(":") + 1));
        }

        WheelView mAmpm = view.findViewById(R.id.wheelView_AMorPM);
        WheelView mHour = view.findViewById(R.id.wheelView_hour);
        WheelView mMinute = view.findViewById(R.id.wheelView_minute);

        //初始化AmPm数据
        String[] cals = new String[]{getResources().getString(R.string.sleep_plan_am), getResources().getString(R.string.sleep_plan_pm)};
        mAmpm.setAdapter(new StringArrayAdapter(cals));
        // Morning uses the range 0..11, where the index equals the hour; afternoon uses 1..12,
        // where the index is (hour - 1) % 12, e.g. 13 gives index 0 showing 1, 12 gives 11 showing
        // 12, 23 gives 10 showing 11.
        if (initAmPm < 12) {
            mHour.setAdapter(new RangeWheelAdapter(0, 11));
            mMinute.setAdapter(new RangeWheelAdapter(0, 59));
            mHour.setCurrentItem(initAmPm);
        } else {
            mHour.setAdapter(new RangeWheelAdapter(1, 12));
            mMinute.setAdapter(new RangeWheelAdapter(0, 59));
            mHour.setCurrentItem((initAmPm - 1) % 12);
        }
        mCurrentIndexAmOrPm = initAmPm < 12 ? 0 : 1;

        mAmpm.setCurrentItem(mCurrentIndexAmOrPm);
        mMinute.setCurrentItem(initMinute);
        mAmpm.setTextSize(20);
        mHour.setTextSize(22);
        mMinute.setTextSize(22);
        mAmpm.setCyclic(false);

        final Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Shown as a full-width sheet anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mAmpm.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public void onItemSelected(int index) {
                // The two hour ranges are offset by one, so the index is shifted to keep the same
                // number on screen, e.g. PM "5" at index 4 becomes AM index 5, which also shows 5.
                if (mCurrentIndexAmOrPm != index) {
                    if (index == 0) {
                        mHour.setAdapter(new RangeWheelAdapter(0, 11));
                        mMinute.setAdapter(new RangeWheelAdapter(0, 59));
                        mHour.setCurrentItem(mHour.getCurrentItem() + 1);
                    } else {
                        mHour.setAdapter(new RangeWheelAdapter(1, 12));
                        mMinute.setAdapter(new RangeWheelAdapter(0, 59));

                        mHour.setCurrentItem(mHour.getCurrentItem() - 1);
                    }
                    // Re-applies the minute index after the minute wheel's adapter was replaced.
                    mMinute.setCurrentItem(mMinute.getCurrentItem());
                    mCurrentIndexAmOrPm = index;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sTime;
                if (mAmpm.getCurrentItem() == 0) {
                    // AM: the index is the hour itself, padded to two digits, e.g. index 9 and
                    // minute 5 give "09:05"; the fixed locale keeps the digits ASCII so the text
                    // parses back with Integer.parseInt.
                    sTime = String.format(Locale.CHINA, "%02d", mHour.getCurrentItem()) + ":" +
                            String.format(Locale.CHINA, "%02d", mMinute.getCurrentItem());
                } else {
                    // PM: index 11 (shown as 12) means noon, 12; any other index i means i + 13,
                    // e.g. index 0 (shown as 1) gives 13 and index 10 gives 23.
                    if (mHour.getCurrentItem() == 11) {
                        sTime = String.format(Locale.CHINA, "%02d", mHour.getCurrentItem() + 1) + ":" +
                                String.format(Locale.CHINA, "%02d", mMinute.getCurrentItem());
                    } else {
                        sTime = String.format(Locale.CHINA, "%02d", mHour.getCurrentItem() + 13) + ":" +
                                String.format(Locale.CHINA, "%02d", mMinute.getCurrentItem());
                    }
                }
                dialog.dismiss();
                if (type == TYPE_START) {
                    mStart = sTime;
                    mTvTimeStart.setText(mStart);
                    // minutes of the day from the 24-hour time
                    startTimeAll = Integer.parseInt(sTime.substring(0, sTime.indexOf(":"))) * 60 + mMinute.getCurrentItem();
                    // Both keys are written because initView reads the Show key while the switch
                    // listener writes both.
                    MyApplication.getSpDeviceTools().setS2ProOxygenStartTime(mStart);
                    MyApplication.getSpDeviceTools().setS2ProOxygenStartTimeShow(mStart);

                    Log.e("UTETIME", mStart);
                } else {

                    mEnd = sTime;
                    mTvTimeEnd.setText(mEnd);
                    // minutes of the day from the 24-hour time
                    endTimeAll = Integer.parseInt(sTime.substring(0, sTime.indexOf(":"))) * 60 + mMinute.getCurrentItem();

                    MyApplication.getSpDeviceTools().setS2ProOxygenEndTime(mEnd);
                    MyApplication.getSpDeviceTools().setS2ProOxygenEndTimeShow(mEnd);
                    Log.e("UTETIME", mEnd);

                }
                // While the switch is off the new time is only stored; it reaches the device when
                // the switch is turned on, which sends startTimeAll and endTimeAll.
                if (mSwTimedur.isChecked()) {
                    WriteCommandToBLE.getInstance(mContext).syncOxygenTimePeriod(true, startTimeAll, endTimeAll);
                }

            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling leaves mStart, mEnd, the minute counts and the stored values
                // unchanged.
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
