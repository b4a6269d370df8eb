/*
 * Lets the user edit the sedentary-reminder interval and its start and end times, saving each
 * choice at once to SpDeviceTools and showing it in a TextView. Nothing is sent to the device
 * here; RemindSettingActivity reads the stored values in its onResume. initView renders the stored
 * values as zero-padded HH:MM. A wheel dialog picks the interval and two hour/minute pickers pick
 * the times, with the selected value kept in instance fields between callbacks.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.remind;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemindSettingSitActivity extends AppCompatActivity {
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mLlSetSitTime;
    private TextView mTvSitTimeShow;
    private LinearLayout mLlStartTime;
    private TextView mTvStartShow;
    private LinearLayout mLlEndTime;
    private TextView mTvEndShow;
    private SpDeviceTools spDeviceTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_setting_sit);
        initView();
        initLinstener();
    }

    private void initView(){
        spDeviceTools= MyApplication.getSpDeviceTools();
        mLlBack=findViewById(R.id.ll_back);
        mTvTitleCenter=findViewById(R.id.tv_title_center);

        mLlSetSitTime=findViewById(R.id.ll_set_sit_time);
        mTvSitTimeShow=findViewById(R.id.tv_sit_time_show);
        mLlStartTime=findViewById(R.id.ll_start_time);
        mTvStartShow=findViewById(R.id.tv_start_show);
        mLlEndTime=findViewById(R.id.ll_end_time);
        mTvEndShow=findViewById(R.id.tv_end_show);

        mTvTitleCenter.setText(getResources().getString(R.string.message_interval));
        // Shows the stored interval number directly followed by the localized unit string, for
        // example 2 becomes "2" plus that text.
        mTvSitTimeShow.setText(spDeviceTools.getEvnenexSit()+getResources().getString(R.string.sleep_plan_hour));
        // Pads single digits to two characters: a stored start of 7 and 5 becomes "07" and "05",
        // shown as "07:05"; values of 10 and up are used as is.
        if(spDeviceTools.getEvnenexSitStartHour()<10){
            initShowStartHour="0"+spDeviceTools.getEvnenexSitStartHour();
        }else{
            initShowStartHour=""+spDeviceTools.getEvnenexSitStartHour();
        }
        if(spDeviceTools.getEvnenexSitStartMinutes()<10){
            initShowStartMinutes="0"+spDeviceTools.getEvnenexSitStartMinutes();
        }else{
            initShowStartMinutes=""+spDeviceTools.getEvnenexSitStartMinutes();
        }
        mTvStartShow.setText(initShowStartHour+":"+initShowStartMinutes);
        // Same padding rule for the end time, built from the end hour and minute getters.
        if(spDeviceTools.getEvnenexSitEndHour()<10){
            initShowEndHour="0"+spDeviceTools.getEvnenexSitEndHour();
        }else{
            initShowEndHour=""+spDeviceTools.getEvnenexSitEndHour();
        }
        if(spDeviceTools.getEvnenexSitEndMinutes()<10){
            initShowEndMinutes="0"+spDeviceTools.getEvnenexSitEndMinutes();
        }else{
            initShowEndMinutes=""+spDeviceTools.getEvnenexSitEndMinutes();
        }

        mTvEndShow.setText(initShowEndHour+":"+initShowEndMinutes);

    }
    private void initLinstener(){
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlSetSitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSitDialog();
            }
        });
        mLlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime();
            }
        });
        mLlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime();
            }
        });
    }

    /**
     * getWindow is called after show(), so the window is available for gravity, animation and
     * content changes.
     */
    private void showSitDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final AlertDialog mDialog = alertDialog.create();
        mDialog.show();
        //底部对话框
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View view = View.inflate(this, R.layout.alert_dialog_sex, null);

        WheelViewEvnenex wvSex = (WheelViewEvnenex) view.findViewById(R.id.wv_sex);
        Button mButtonOk = view.findViewById(R.id.bt_ok);

        // Four fixed choices; wheel positions 0 to 3 map to intervals 1 to 4 through position+1 in
        // the listener.
        List<String> list=new ArrayList<>();
        list.add("1"+(getResources().getString(R.string.sleep_plan_hour)));
        list.add("2"+(getResources().getString(R.string.sleep_plan_hour)));
        list.add("3"+(getResources().getString(R.string.sleep_plan_hour)));
        list.add("4"+(getResources().getString(R.string.sleep_plan_hour)));
        wvSex.lists(list)
                .fontSize(30)
                .showCount(list.size())
                .select(0)
                .listener(new WheelViewEvnenex.OnWheelViewItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        // Converts the zero-based position to the interval number, for example
                        // position 2 gives 3.
                        time=position+1;
                    }
                })
                .build();

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the value held in time and refreshes the label, so the parent screen
                // sees it on its next resume.
                spDeviceTools.setEvnenexSit(time);
                mTvSitTimeShow.setText(time+getResources().getString(R.string.sleep_plan_hour));
                mDialog.dismiss();
            }
        });

        // The inflated layout replaces the dialog's default content, and the following setLayout
        // stretches it to the full screen width.
        window.setContentView(view);
        //底部对话框填满宽
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部区域关闭
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }
    /**
     * Interval from the last wheel selection; it is set only by the wheel listener and read by the
     * OK button.
     */
    int time;
    /**
     * Zero-padded strings built in initView for the initial HH:MM labels.
     */
    String initShowStartHour;
    String initShowStartMinutes;
    String initShowEndHour;
    String initShowEndMinutes;
    /**
     * Zero-padded strings built inside the picker callbacks for display only; the stored values
     * remain the raw ints.
     */
    String startHour;
    String startMinutes;
    String endHour;
    String endMinutes;
    /**
     * Opens an hour/minute picker; confirming it updates the start label and saves both fields,
     * while cancelling leaves both unchanged.
     */
    private void startTime(){
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("ccCCC",date.toString()+"------"+date.getTime()+"-----"+date.getHours()+"------"+date.getMinutes());
               if(date.getHours()<10){
                   startHour="0"+date.getHours();
               }else{
                   startHour=date.getHours()+"";
               }
               if(date.getMinutes()<10){
                   startMinutes="0"+date.getMinutes();
               }else{
                   startMinutes=date.getMinutes()+"";
               }
                mTvStartShow.setText(startHour+":"+startMinutes);
               // Stores the raw Date fields (0–23 and 0–59), not the padded strings, since padding
               // is only for display.
               spDeviceTools.setEvnenexSitStartHour(date.getHours());
               spDeviceTools.setEvnenexSitStartMinutes(date.getMinutes());
            }
        });
        pvTime.isCyclic(false)//是否循环滚动
                .setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok))//确定按钮文字
                .setCancelText(getResources().getString(R.string.pickerview_cancel))//取消按钮文字
                .setLabel(null,null,null,"","",null)//设置后缀文字
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.tab_text_select))
                .build()
                .show();
    }
    /**
     * Mirrors startTime but writes the end fields. Nothing compares the result with the start, so
     * a window such as 22:00 to 06:00 is stored as entered.
     */
    private void endTime(){
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(date.getHours()<10){
                    endHour="0"+date.getHours();
                }else{
                    endHour=date.getHours()+"";
                }
                if(date.getMinutes()<10){
                    endMinutes="0"+date.getMinutes();
                }else{
                    endMinutes=date.getMinutes()+"";
                }
                mTvEndShow.setText(endHour+":"+endMinutes);
                spDeviceTools.setEvnenexSitEndHour(date.getHours());
                spDeviceTools.setEvnenexSitEndMinutes(date.getMinutes());
            }
        });
        pvTime.isCyclic(false)//是否循环滚动
                .setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok))//确定按钮文字
                .setCancelText(getResources().getString(R.string.pickerview_cancel))//取消按钮文字
                .setLabel(null,null,null,"","",null)//设置后缀文字
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.tab_text_select))
                .build()
                .show();
    }


}
