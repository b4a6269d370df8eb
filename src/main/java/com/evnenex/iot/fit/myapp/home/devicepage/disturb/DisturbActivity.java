/*
 * Shows and edits a watch's do-not-disturb settings: a master switch, a start and end time, and
 * vibration and message switches. Saved values are read from the shared SpDeviceTools store and
 * shown as zero-padded HH:MM text. Every change is first written back to that store, and then all
 * seven values are sent to the device through WriteCommandToBLE.sendDisturbToBle. A broadcast
 * receiver for the "NotDisturb" action lets other code flip the master switch; it is registered in
 * initView and unregistered in onDestroy.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.disturb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.util.Calendar;
import java.util.Date;

/**********************************************
 ***             勿扰模式                   ***
 **********************************************/
public class DisturbActivity extends AppCompatActivity {

    /**
     * Holds this activity; it is used as the Context when fetching the WriteCommandToBLE instance.
     */
    private Context mContext;

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private Switch mSwDisturb;
    private LinearLayout mLlStartTime;
    private TextView mTvStartTime;
    private LinearLayout mLlEndTime;
    private TextView mTvEndTime;
    private Switch mSwVibration;
    private Switch mSwInfo;
    private TextView mTvStartTimeHint;
    private TextView mTvEndTimeHint;

    /**
     * App-wide settings store from MyApplication, and the source of every value not being changed
     * when a command is sent.
     */
    private SpDeviceTools spDeviceTools;
    private WriteCommandToBLE mWriteCommandToBLE;
    /**
     * Zero-padded parts of the saved times, used only to fill the two time labels when the screen
     * opens.
     */
    private String initShowStartHour;
    private String initShowStartMinutes;
    private String initShowEndHour;
    private String initShowEndMinutes;

    /**
     * Zero-padded parts built in the picker callbacks from the newly chosen start and end times.
     */
    String startHour0;
    String startMinutes0;
    String endHour0;
    String endMinutes0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disturb);
        mContext = this;
        //初始化控件
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // Registered here and released in onDestroy, so each onCreate pairs with exactly one
        // unregisterReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("NotDisturb");
        registerReceiver(voiceReceiver, filter);

        mWriteCommandToBLE = WriteCommandToBLE.getInstance(mContext);
        spDeviceTools = MyApplication.getSpDeviceTools();

        mLlBack =  findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mSwDisturb = findViewById(R.id.sw_disturb);
        mLlStartTime =  findViewById(R.id.ll_start_time);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mLlEndTime =  findViewById(R.id.ll_end_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mSwVibration = findViewById(R.id.sw_vibration);
        mSwInfo = findViewById(R.id.sw_info);
        mTvStartTimeHint = findViewById(R.id.tv_start_time_hint);
        mTvEndTimeHint = findViewById(R.id.tv_end_time_hint);

        mTvTitleCenter.setText(getResources().getString(R.string.watch_disturb_model));

        // Pads single-digit values to two characters, so hour 7 becomes "07" while 15 stays "15";
        // the same rule is applied to each of the four time parts.
        if (spDeviceTools.getDisturbStartH() < 10){
            initShowStartHour = "0"+spDeviceTools.getDisturbStartH();
        }else {
            initShowStartHour = spDeviceTools.getDisturbStartH()+"";
        }
        if (spDeviceTools.getDisturbStartM() < 10){
            initShowStartMinutes = "0"+spDeviceTools.getDisturbStartM();
        }else {
            initShowStartMinutes = spDeviceTools.getDisturbStartM()+"";
        }
        mTvStartTime.setText(initShowStartHour+":"+initShowStartMinutes);
        if (spDeviceTools.getDisturbEndH() < 10){
            initShowEndHour = "0"+spDeviceTools.getDisturbEndH();
        }else {
            initShowEndHour = spDeviceTools.getDisturbEndH()+"";
        }
        if (spDeviceTools.getDisturbEndM() < 10){
            initShowEndMinutes = "0"+spDeviceTools.getDisturbEndM();
        }else {
            initShowEndMinutes = spDeviceTools.getDisturbEndM()+"";
        }
        mTvEndTime.setText(initShowEndHour+":"+initShowEndMinutes);

        // Switch states are restored before initListener attaches the change listeners, so filling
        // the screen neither rewrites the store nor sends a BLE command.
        mSwDisturb.setChecked(MyApplication.getSpDeviceTools().getDisturb());
        mSwVibration.setChecked(MyApplication.getSpDeviceTools().getDisturbVibration());
        mSwInfo.setChecked(MyApplication.getSpDeviceTools().getDisturbMsg());
        // The time rows can only be tapped while do-not-disturb is on, and their hint labels are
        // black when on and gray when off; the master switch listener keeps this in step.
        mLlStartTime.setEnabled(MyApplication.getSpDeviceTools().getDisturb());
        mLlEndTime.setEnabled(MyApplication.getSpDeviceTools().getDisturb());
        mTvStartTimeHint.setTextColor(MyApplication.getSpDeviceTools().getDisturb() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        mTvEndTimeHint.setTextColor(MyApplication.getSpDeviceTools().getDisturb() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));

        initListener();
    }

    /**
     * 监听事件
     */
    private void initListener() {
        mLlBack.setOnClickListener(v -> finish());

        mSwDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists first, then sends; the changed flag goes in as isChecked, and the other
                // six values come from the store.
                spDeviceTools.setDisturb(isChecked);
                mLlStartTime.setEnabled(isChecked);
                mLlEndTime.setEnabled(isChecked);
                mTvStartTimeHint.setTextColor(isChecked ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
                mTvEndTimeHint.setTextColor(isChecked ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
                // Argument order is message flag, vibration flag, do-not-disturb flag, start hour,
                // start minute, end hour, end minute.
                mWriteCommandToBLE.sendDisturbToBle(spDeviceTools.getDisturbMsg(),spDeviceTools.getDisturbVibration(),isChecked,spDeviceTools.getDisturbStartH(),spDeviceTools.getDisturbStartM(),spDeviceTools.getDisturbEndH(),spDeviceTools.getDisturbEndM());
            }
        });

        mLlStartTime.setOnClickListener(view -> startTime());

        mLlEndTime.setOnClickListener(view -> endTime());

        mSwVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spDeviceTools.setDisturbVibration(isChecked);
                // Here the new vibration state fills the second argument, and the rest are read
                // back from the store.
                mWriteCommandToBLE.sendDisturbToBle(spDeviceTools.getDisturbMsg(),isChecked,spDeviceTools.getDisturb(),spDeviceTools.getDisturbStartH(),spDeviceTools.getDisturbStartM(),spDeviceTools.getDisturbEndH(),spDeviceTools.getDisturbEndM());
            }
        });

        mSwInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spDeviceTools.setDisturbMsg(isChecked);
                // The new message state fills the first argument.
                mWriteCommandToBLE.sendDisturbToBle(isChecked,spDeviceTools.getDisturbVibration(),spDeviceTools.getDisturb(),spDeviceTools.getDisturbStartH(),spDeviceTools.getDisturbStartM(),spDeviceTools.getDisturbEndH(),spDeviceTools.getDisturbEndM());
            }
        });
    }

    /**
     * 开始时间
     */
    private void startTime(){
        /**
         * 时间选择器
         */
        TimePickerView pvTime;

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Year, month and day are set to zero because only the hour and minute wheels are shown;
        // this seeds the picker with the saved start time.
        selectedDate.set(0,0,0,spDeviceTools.getDisturbStartH(),spDeviceTools.getDisturbStartM());
        // A new picker is built on each tap. setType shows only the hour and minute wheels,
        // isCyclic makes them wrap around, and the empty labels leave those wheels without unit
        // text.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Debug log of the chosen Date, its epoch millis, and its hour and minute.
                Log.e("ccCCC", date.toString()+"------"+date.getTime()+"-----"+date.getHours()+"------"+date.getMinutes());
                int startH = date.getHours();
                int startM = date.getMinutes();
                // Date.getHours gives 0 to 23 and getMinutes gives 0 to 59, in local time, so the
                // stored values match the range the device command uses.
                spDeviceTools.setDisturbStartH(date.getHours());
                spDeviceTools.setDisturbStartM(date.getMinutes());
                // startH and startM equal the values just stored, so the command carries the new
                // start time and the saved end time.
                mWriteCommandToBLE.sendDisturbToBle(spDeviceTools.getDisturbMsg(),spDeviceTools.getDisturbVibration(),spDeviceTools.getDisturb(),startH,startM,spDeviceTools.getDisturbEndH(),spDeviceTools.getDisturbEndM());
                // Formats the label the same way as initView; for example, 9 and 5 become "09:05".
                if (date.getHours() < 10){
                    startHour0 = "0"+date.getHours();
                }else {
                    startHour0 = date.getHours()+"";
                }
                if (date.getMinutes() < 10){
                    startMinutes0 = "0"+date.getMinutes();
                }else {
                    startMinutes0 = date.getMinutes()+"";
                }
                mTvStartTime.setText(startHour0+":"+startMinutes0);
            }
        }).isCyclic(true).setDate(selectedDate)
                .setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok))
                .setCancelText(getResources().getString(R.string.pickerview_cancel))
                .setLabel(null,null,null,"","",null)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.tab_text_select))
                .build();
        // The label and store change only when the user confirms; cancelling leaves both
        // untouched.
        pvTime.show();
    }

    /**
     * 结束时间
     */
    private void endTime(){
        /**
         * 时间选择器
         */
        TimePickerView pvTime;

        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Seeds the picker with the saved end time, using the same zeroed date fields as
        // startTime.
        selectedDate.set(0,0,0,spDeviceTools.getDisturbEndH(),spDeviceTools.getDisturbEndM());
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //结束时间
                int endH = date.getHours();
                int endM = date.getMinutes();
                // Stores the new end time before sending, so later commands from the other
                // listeners read it from the store.
                spDeviceTools.setDisturbEndH(date.getHours());
                spDeviceTools.setDisturbEndM(date.getMinutes());
                // The new end time goes into the last two arguments, and the saved start time
                // comes from the store.
                mWriteCommandToBLE.sendDisturbToBle(spDeviceTools.getDisturbMsg(),spDeviceTools.getDisturbVibration(),spDeviceTools.getDisturb(),spDeviceTools.getDisturbStartH(),spDeviceTools.getDisturbStartM(),endH,endM);
                if (date.getHours() < 10){
                    endHour0 = "0"+date.getHours();
                }else {
                    endHour0 = date.getHours()+"";
                }
                if (date.getMinutes() < 10){
                    endMinutes0 = "0"+date.getMinutes();
                }else {
                    endMinutes0 = date.getMinutes()+"";
                }
                // Shows the confirmed end time as HH:MM, padded the same way as the start label.
                mTvEndTime.setText(endHour0+":"+endMinutes0);
            }
        }).isCyclic(true).setDate(selectedDate)
                .setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok))
                .setCancelText(getResources().getString(R.string.pickerview_cancel))
                .setLabel(null,null,null,"","",null)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.tab_text_select))
                .build();
        pvTime.show();
    }


    // 接收广播
    private BroadcastReceiver voiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the value differs from the current state, setChecked triggers the master switch
            // listener, so a broadcast also saves the flag, updates the time rows and sends the
            // full command to the device.
            if (intent.getAction().equals("NotDisturb")) { //勿扰
                // The switch turns off if the extra is absent, because the default is false.
                boolean boo = intent.getBooleanExtra("notDisturb",false);
                mSwDisturb.setChecked(boo);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView, so the receiver does not outlive this
        // activity.
        unregisterReceiver(voiceReceiver);
    }
}
