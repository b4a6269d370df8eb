/*
 * Shows the sedentary-reminder screen and sends the reminder on/off command to the band. The
 * stored interval and start/end times are copied from SpDeviceTools into fields, first in initView
 * and again in each onResume, so edits made in RemindSettingSitActivity are picked up on return.
 * Each switch toggle sends those fields through the WriteCommandToBLE singleton, with only the
 * first argument differing between on and off.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.remind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.yc.pedometer.sdk.WriteCommandToBLE;

public class RemindSettingActivity extends AppCompatActivity {
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mLlRemindSit;
    private Switch mSwSit;
    private WriteCommandToBLE mWriteCommandToBLE;
    private Context mContext;
    /**
     * Interval number as stored by the detail screen; it is multiplied by 60 only when the command
     * is built, so the stored value stays unscaled.
     */
    private int evnenexSit;
    /**
     * Start and end hour/minute of the reminder window, passed to the command exactly as stored,
     * with no padding or range check here.
     */
    private int evnenexSitStartHour;
    private int evnenexSitStartMinutes;
    private int evnenexSitEndHour;
    private int evnenexSitEndMinutes;
    private SpDeviceTools spDeviceTools;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_setting);
        initView();
        initListener();
    }

    private void initView(){
        mContext=this;
        mLlBack=findViewById(R.id.ll_back);
        mTvTitleCenter=findViewById(R.id.tv_title_center);
        mLlRemindSit=findViewById(R.id.ll_remind_sit);
        mSwSit=findViewById(R.id.sw_sit);


        mTvTitleCenter.setText(getResources().getString(R.string.watch_health));
        // Shared instance obtained with this activity as context; onResume re-fetches it only if
        // this field is null.
        mWriteCommandToBLE=WriteCommandToBLE.getInstance(mContext);
        spDeviceTools= MyApplication.getSpDeviceTools();
        // Initial snapshot only; onResume overwrites all five values before the user can toggle.
        evnenexSit=spDeviceTools.getEvnenexSit();
        evnenexSitStartHour=spDeviceTools.getEvnenexSitStartHour();
        evnenexSitStartMinutes=spDeviceTools.getEvnenexSitStartMinutes();
        evnenexSitEndHour=spDeviceTools.getEvnenexSitEndHour();
        evnenexSitEndMinutes=spDeviceTools.getEvnenexSitEndMinutes();
    }

    private void initListener(){
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLlRemindSit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RemindSettingActivity.this,RemindSettingSitActivity.class);
                startActivity(intent);
            }
        });
        // Fires whenever the checked state changes, including programmatic setChecked calls, and
        // each change sends a full command carrying the current window.
        mSwSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Switch on sends 1 as the first argument with the stored window and interval;
                    // a stored evnenexSit of 2 is scaled by 60 and goes out as 120.
                    mWriteCommandToBLE.sendSedentaryRemindCommand(1,evnenexSit*60,evnenexSitStartHour,evnenexSitStartMinutes,evnenexSitEndHour,evnenexSitEndMinutes,true);
                }else{
                    // Off sends 0 as the first argument but still passes the same interval and
                    // window plus the trailing true.
                    mWriteCommandToBLE.sendSedentaryRemindCommand(0,evnenexSit*60,evnenexSitStartHour,evnenexSitStartMinutes,evnenexSitEndHour,evnenexSitEndMinutes,true);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mWriteCommandToBLE==null){
            mWriteCommandToBLE=WriteCommandToBLE.getInstance(mContext);
        }
        // The detail screen writes to the same SpDeviceTools while this activity is paused, and
        // without this re-read a toggle after returning would send the values from before the
        // edit.
        spDeviceTools= MyApplication.getSpDeviceTools();
        evnenexSit=spDeviceTools.getEvnenexSit();
        evnenexSitStartHour=spDeviceTools.getEvnenexSitStartHour();
        evnenexSitStartMinutes=spDeviceTools.getEvnenexSitStartMinutes();
        evnenexSitEndHour=spDeviceTools.getEvnenexSitEndHour();
        evnenexSitEndMinutes=spDeviceTools.getEvnenexSitEndMinutes();

    }
}
