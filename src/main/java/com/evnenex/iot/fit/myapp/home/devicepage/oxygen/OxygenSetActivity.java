/*
 * Lets the user turn automatic oxygen testing on or off, choose how often it runs and open a
 * screen for its time window. Each choice is kept in the preferences from
 * MyApplication.getSpDeviceTools() and sent to the device through WriteCommandToBLE. onCreate
 * builds the screen from those preferences, including testPeriod, which getStoredTestPeriod
 * recovers from the stored interval label. The switch listener and the interval dialog both send
 * syncOxygenAutomaticTest with testPeriod, so the interval label list, the minutes table and the
 * dialog's index switch must stay in the same order.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.oxygen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import app.dialog.StringArrayAdapter;
import com.evnenex.iot.fit.widgets.WheelView;
import com.yc.pedometer.sdk.WriteCommandToBLE;

public class OxygenSetActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private Switch mSwOxygen;
    private LinearLayout mLlTimePeriod;
    private TextView mTvTimePeriod;
    private LinearLayout mLlPeriod;
    private TextView mTvPeriod;
    private Context mContext;
    /**
     * Interval in minutes sent to the device. It is read back from the stored label when the
     * activity is created (60 if the label is not recognised) and changes when an interval is
     * confirmed in the dialog.
     */
    private int testPeriod = 60; //分钟
    private TextView mTvTimePeriodHint;
    private TextView mTvPeriodHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_set);
        mContext = this;
        initView();
        initListener();
    }

    private void initView(){
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mSwOxygen = (Switch) findViewById(R.id.sw_oxygen);
        mLlTimePeriod = (LinearLayout) findViewById(R.id.ll_time_period);
        mTvTimePeriod = (TextView) findViewById(R.id.tv_time_period);
        mLlPeriod = (LinearLayout) findViewById(R.id.ll_period);
        mTvPeriod = (TextView) findViewById(R.id.tv_period);
        mTvTimePeriodHint = (TextView) findViewById(R.id.tv_time_period_hint);
        mTvPeriodHint = (TextView) findViewById(R.id.tv_period_hint);

        mTvTitleCenter.setText(getResources().getString(R.string.oxygen_set));
        // The label is shown exactly as stored, so its wording is whatever was saved, which may
        // not match the current locale.
        mTvPeriod.setText(MyApplication.getSpDeviceTools().get_upload_oxygen());
        // Example: a stored "2" followed by the hour string gives 120 minutes.
        testPeriod = getStoredTestPeriod();
        mSwOxygen.setChecked(MyApplication.getSpDeviceTools().getOxygenTest());
        // Both rows follow the saved on/off flag. A disabled row delivers no clicks, so the
        // interval dialog and the time screen can be reached only while testing is on.
        mLlTimePeriod.setEnabled(MyApplication.getSpDeviceTools().getOxygenTest());
        mLlPeriod.setEnabled(MyApplication.getSpDeviceTools().getOxygenTest());
        mTvTimePeriodHint.setTextColor(MyApplication.getSpDeviceTools().getOxygenTest() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        mTvPeriodHint.setTextColor(MyApplication.getSpDeviceTools().getOxygenTest() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        // Without a custom window the text shows the whole day instead of a stored start and end.
        if(MyApplication.getSpDeviceTools().getOxygenTimeDur()){
            mTvTimePeriod.setText(MyApplication.getSpDeviceTools().isS2ProOxygenStartTime() + "-" + MyApplication.getSpDeviceTools().isS2ProOxygenEndTime());
        }else{
            mTvTimePeriod.setText("00:00-23:59");
        }
    }

    /**
     * Maps the stored label back to minutes by trying each of the seven choices with both the
     * localized unit strings and the literal units 分钟 and 小时, so a label saved under another
     * locale is still recognised. Example: "30分钟" fails at i=0 and matches at i=1, which returns
     * 30.
     */
    private int getStoredTestPeriod(){
        String stored = MyApplication.getSpDeviceTools().get_upload_oxygen();
        String minute = getResources().getString(R.string.sleep_plan_minute);
        String hour = getResources().getString(R.string.sleep_plan_hour);
        // The two arrays are parallel and must keep the order of adapterNumber in
        // showDialogUploadData. The first two entries take the minute unit and the rest take the
        // hour unit.
        String[] values = {"10", "30", "1", "2", "3", "4", "6"};
        int[] minutes = {10, 30, 60, 2 * 60, 3 * 60, 4 * 60, 6 * 60};
        for (int i = 0; i < values.length; i++) {
            String unit = i < 2 ? minute : hour;
            String cnUnit = i < 2 ? "分钟" : "小时";
            if ((values[i] + unit).equals(stored) || (values[i] + cnUnit).equals(stored)) {
                return minutes[i];
            }
        }
        return 60;
    }

    private void initListener(){
        mLlBack.setOnClickListener(view -> {
            finish();
        });

        mLlPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogUploadData();
            }
        });

        mLlTimePeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OxygenSetActivity.this, OxygenSetTimeActivity.class));
            }
        });

        mSwOxygen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Save the flag, update the rows, then send the command. The command uses the
                // current testPeriod, which follows the stored interval or the one confirmed
                // earlier on this screen.
                MyApplication.getSpDeviceTools().setOxygenTest(isChecked);
                mLlTimePeriod.setEnabled(isChecked);
                mLlPeriod.setEnabled(isChecked);
                mTvTimePeriodHint.setTextColor(isChecked ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
                mTvPeriodHint.setTextColor(isChecked ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
                // Turning the switch off still sends testPeriod, so the device gets the current
                // interval together with the off flag.
                WriteCommandToBLE.getInstance(mContext).syncOxygenAutomaticTest(isChecked, testPeriod);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first display the text set in initView is
        // written a second time. Later it refreshes the text whenever the activity comes back to
        // the foreground, for example when the screen opened from the time row closes.
        if(MyApplication.getSpDeviceTools().getOxygenTimeDur()){
            mTvTimePeriod.setText(MyApplication.getSpDeviceTools().isS2ProOxygenStartTime() + "-" + MyApplication.getSpDeviceTools().isS2ProOxygenEndTime());
        }else{
            mTvTimePeriod.setText("00:00-23:59");
        }
    }

    /**
     * Builds a new bottom picker of the seven intervals on every call. Confirming saves the chosen
     * label, updates testPeriod and sends it to the device. Cancelling changes nothing.
     */
    public void showDialogUploadData(){
        View dialogView = LayoutInflater.from(OxygenSetActivity.this).inflate(R.layout.dialog_upload_data, null);
        TextView mDismiss = dialogView.findViewById(R.id.dismiss);
        TextView mTvOk = dialogView.findViewById(R.id.tv_ok);
        WheelView wheelView = dialogView.findViewById(R.id.wheelView);
        final String[] adapterNumber = new String[]{
                "10" + getResources().getString(R.string.sleep_plan_minute),
                "30" + getResources().getString(R.string.sleep_plan_minute),
                "1" + getResources().getString(R.string.sleep_plan_hour),
                "2" + getResources().getString(R.string.sleep_plan_hour),
                "3" + getResources().getString(R.string.sleep_plan_hour),
                "4" + getResources().getString(R.string.sleep_plan_hour),
                "6" + getResources().getString(R.string.sleep_plan_hour),
        };
        wheelView.setAdapter(new StringArrayAdapter(adapterNumber));

        // Only labels with the literal units are matched here. Any other stored text, including a
        // label built from localized units that differ from these, selects the first item, 10
        // minutes.
        int idx = 0;
        switch (MyApplication.getSpDeviceTools().get_upload_oxygen()){
            case "10分钟":
            default:
                idx = 0;
                break;
            case "30分钟":
                idx = 1;
                break;
            case "1小时":
                idx = 2;
                break;
            case "2小时":
                idx = 3;
                break;
            case "3小时":
                idx = 4;
                break;
            case "4小时":
                idx = 5;
                break;
            case "6小时":
                idx = 6;
                break;
        }

        wheelView.setCurrentItem(idx);
        wheelView.setTextSize(22f);
        // Non-cyclic, so scrolling stops at 10 minutes and at 6 hours instead of wrapping around.
        wheelView.setCyclic(false);

        final Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(dialogView);

        Window window = intervalDialog.getWindow();
        // The window is anchored to the bottom and stretched to full width. setAttributes is
        // called after the width change so that the window applies it.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved label is the localized string from adapterNumber, which is why
                // getStoredTestPeriod checks the resource units as well as the literal ones.
                mTvPeriod.setText(adapterNumber[wheelView.getCurrentItem()]);
                MyApplication.getSpDeviceTools().set_upload_oxygen(adapterNumber[wheelView.getCurrentItem()]);
                intervalDialog.dismiss();

                // 60 is only a fallback, because indexes 0 to 6 all have cases. For example, index
                // 4 gives 3 * 60 = 180 minutes.
                testPeriod = 60;
                switch (wheelView.getCurrentItem()){
                    case 0:
                        testPeriod = 10;
                        break;
                    case 1:
                        testPeriod = 30;
                        break;
                    case 2:
                        testPeriod = 60;
                        break;
                    case 3:
                        testPeriod = 2 * 60;
                        break;
                    case 4:
                        testPeriod = 3 * 60;
                        break;
                    case 5:
                        testPeriod = 4 * 60;
                        break;
                    case 6:
                        testPeriod = 6 * 60;
                        break;
                }
                // Sends true as the enable flag with the new interval, since the dialog can only
                // be opened from a row that is enabled while the switch is on.
                WriteCommandToBLE.getInstance(mContext).syncOxygenAutomaticTest(true, testPeriod);
            }
        });
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intervalDialog.dismiss();
            }
        });
        intervalDialog.show();
    }
}
