/*
 * Lets the user set up spoken sport announcements: one master switch, three switches for which
 * metrics are spoken, the announcement interval and the map provider. Each value is read from
 * MyApplication.getSpDeviceTools() and written straight back to it. onCreate inflates the layout,
 * then initView restores the stored values into the widgets, and only after that does initListener
 * attach the handlers, so restoring does not echo writes back to storage. The interval picker is a
 * bottom dialog: its first wheel picks distance or time mode and its second wheel picks the
 * amount. mCurrentIndexAmOrPm carries the mode between the wheel listener, the OK handler and
 * later openings of the dialog, and the try button plays a sample phrase through a TextToSpeech
 * instance the activity owns until onDestroy.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportContract;
import listener.MinuteListener;

import java.util.List;
import java.util.Locale;

/**
 * Implements SportContract.View so that SportPresenter can push the chosen map name back through
 * showGoogle or showGaode.
 */
public class SportSettingActivity  extends AppCompatActivity implements SportContract.View {
    private RelativeLayout mLlBack;
    private TextView  mTvTitleCenter;
    private LinearLayout mLlSelecterMap;
    private TextView mTvSelecterMap;
    private Switch mSwTtsopen;
    private Switch mSwDistance;
    private Switch mSwTime;
    private Switch mSwSpeed;
    private LinearLayout mLlTimeStart;
    private TextView  mTvShow;
    private Button mBtTry;
    /**
     * Interval mode: 0 means distance in kilometers and 1 means time in minutes. It starts at 0
     * for each new activity instance, whatever type is stored. The mode wheel updates it as soon
     * as it moves, even if the dialog is then cancelled, so the next opening starts on that mode.
     */
    private int mCurrentIndexAmOrPm =0;
    private Context mContext;
    private SportPresenter mPresenter;
    /**
     * Null until the first tap on the try button; each tap builds a new instance, which lives
     * until the next tap or onDestroy shuts it down.
     */
    private TextToSpeech textToSpeech;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_setting);
        initView();
        initListener();
    }

    private void initView(){
        mContext = this;
        // The presenter gets this activity as its SportContract.View, plus the Context it needs to
        // build the map dialog.
        mPresenter = new SportPresenter(mContext, this);
        mLlBack  = (RelativeLayout)findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView)findViewById(R.id.tv_title_center);
        mTvTitleCenter.setText(R.string.sport_broadcast_name);
        mLlSelecterMap  = (LinearLayout)findViewById(R.id.ll_selecter_map);
        mTvSelecterMap  = (TextView)findViewById(R.id.tv_selecter_map);
        mSwTtsopen = (Switch)findViewById(R.id.sw_ttsopen);
        mSwDistance = (Switch)findViewById(R.id.sw_distance);
        mSwTime  = (Switch)findViewById(R.id.sw_time);
        mSwSpeed = (Switch)findViewById(R.id.sw_speed);
        mLlTimeStart = (LinearLayout)findViewById(R.id.ll_time_start);
        mTvShow  = (TextView)findViewById(R.id.tv_show);
        // Switch states are restored here, before initListener runs, so setChecked fires no change
        // listener and nothing rewrites the same values.
        mSwTtsopen.setChecked(MyApplication.getSpDeviceTools().getSportSwitch());
        mSwDistance.setChecked(MyApplication.getSpDeviceTools().getSportDistance());
        mSwTime.setChecked(MyApplication.getSpDeviceTools().getSportTime());
        mSwSpeed.setChecked(MyApplication.getSpDeviceTools().getSportSpeed());
        mBtTry  = (Button)findViewById(R.id.bt_try);
        // Type 0 shows the stored distance with the kilometer unit, and any other type shows the
        // stored time with the minute unit; for example, type 1 with a stored time of 10 reads as
        // 10 followed by the minute string.
        if(MyApplication.getSpDeviceTools().getSportTTSType()==0){
            mTvShow.setText(MyApplication.getSpDeviceTools().getSportTTSDistance()+getResources().getString(R.string.kilometers));
        }else{
            mTvShow.setText(MyApplication.getSpDeviceTools().getSportTTSTime()+getResources().getString(R.string.sleep_plan_minute));
        }


    }

    private void initListener() {

        mLlBack .setOnClickListener(view -> finish());


        mBtTry.setOnClickListener(view -> {
            testTTS();
        });

        mLlTimeStart.setOnClickListener(view -> {
            showSportType();
        });

        // The presenter owns the map selection dialog; the label here changes only later, through
        // showGoogle or showGaode.
        mLlSelecterMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showMapSelectDialog(mContext);
            }
        });
        // Each switch saves its new state at once on every toggle, so there is no separate save
        // step.
        mSwTtsopen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.getSpDeviceTools().setSportSwitch(isChecked);
            }
        });

        mSwDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.getSpDeviceTools().setSportDistance(isChecked);
            }
        });

        mSwTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.getSpDeviceTools().setSportTime(isChecked);
            }
        });

        mSwSpeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.getSpDeviceTools().setSportSpeed(isChecked);
            }
        });


    }
    private void testTTS(){
        // Shutting down the previous engine before building a new one keeps a single TextToSpeech
        // instance bound when the button is tapped repeatedly.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech  = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // 用此对象的setLanguage方法设置语言
                if (i == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.speak(getResources().getString(R.string.net_error), TextToSpeech.QUEUE_FLUSH, null, "abc");
                    List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();

                    Log.e("wsfTTS",engines.size()+"/"+engines.get(0).toString());
                }

            }
        });
        // These callbacks only log the start, end or error of each utterance.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("wsfTTS","onStart");
            }


            @Override
            public void onDone(String utteranceId) {
                Log.e("wsfTTS","onDone");
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("wsfTTS","onError");
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Shutting down and clearing the engine releases its binding before the activity goes
        // away.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }

    @Override
    public void showGoogle() {
        mTvSelecterMap.setText(getResources().getString(R.string.gmap));
    }

    @Override
    public void showGaode() {
        mTvSelecterMap.setText(getResources().getString(R.string.amap));
    }

    private void showSportType() {
        // Time options in minutes, shown when the mode is 1.
        String[] sportType = {"5"+getResources().getString(R.string.sleep_plan_minute)
                ,"10"+getResources().getString(R.string.sleep_plan_minute)
                ,"15"+getResources().getString(R.string.sleep_plan_minute)
                ,"20"+getResources().getString(R.string.sleep_plan_minute)
                ,"25"+getResources().getString(R.string.sleep_plan_minute)};
        // Distance options in kilometers, shown when the mode is 0. In both lists each entry is a
        // number followed directly by the unit string, and the OK handler relies on that layout
        // when parsing.
        String[] sportType1 = {"1"+getResources().getString(R.string.kilometers)
                ,"2"+getResources().getString(R.string.kilometers)
                ,"3"+getResources().getString(R.string.kilometers)
                ,"4"+getResources().getString(R.string.kilometers)
                ,"5"+getResources().getString(R.string.kilometers)};


        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_time, null);
        TextView mDismiss = (TextView) view.findViewById(R.id.dismiss);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Reuses a time-picker layout: the AM/PM wheel selects the mode, the hour wheel selects
        // the amount and the minute wheel is hidden.
        final WheelView wheelViewAmPm = (WheelView) view.findViewById(R.id.wheelView_AMorPM);
        final WheelView wheelViewHour = (WheelView)view.findViewById(R.id.wheelView_hour);
        final WheelView wheelViewMinute = (WheelView)view.findViewById(R.id.wheelView_minute);
        wheelViewMinute.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.sport_broadcast_frequency));
        final String[] amPmStrings = {getResources().getString(R.string.sport_setting_distance),getResources().getString(R.string.sport_setting_time)};

        wheelViewAmPm.setAdapter(new StringArrayAdapter(amPmStrings));
        // The amount wheel opens with the list that matches the current mode.
        wheelViewHour.setAdapter(new StringArrayAdapter(mCurrentIndexAmOrPm == 0 ? sportType1 : sportType));
        wheelViewAmPm.setCurrentItem(mCurrentIndexAmOrPm);
        wheelViewAmPm.setTextSize(20);
        wheelViewHour.setTextSize(22);
        wheelViewAmPm.setCyclic(false);


        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The dialog slides in at the bottom of the screen and spans its full width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        wheelViewAmPm.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public void onItemSelected(int index) {
                Log.e("wsfsport",index+"-1");
                // The amount list is swapped only when the mode really changes, so selecting the
                // same mode again keeps the current list.
                if (mCurrentIndexAmOrPm != index) {
                    if (index == 0) {
                        wheelViewHour.setAdapter(new StringArrayAdapter(sportType1));
                    } else {
                        wheelViewHour.setAdapter(new StringArrayAdapter(sportType));
                    }
                    mCurrentIndexAmOrPm = index;
                }
            }
        });

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is everything before the unit. With mode 0 and the third entry, 3
                // plus the kilometer string gives 3, which is stored as the distance. Mode 1 works
                // the same way with minutes, so its fourth entry stores 20.
                if(mCurrentIndexAmOrPm==0){
                    String mSportType =  sportType1[wheelViewHour.getCurrentItem()];
                    String a = mSportType.substring(0,mSportType.indexOf(getResources().getString(R.string.kilometers)));
                    int number = Integer.valueOf(a);
                    MyApplication.getSpDeviceTools().setSportTTSDistance(number);
                    mTvShow.setText(mSportType);
                }else{
                    String sportTypeIndex =  sportType[wheelViewHour.getCurrentItem()];
                    String b = sportTypeIndex.substring(0,sportTypeIndex.indexOf(getResources().getString(R.string.sleep_plan_minute)));
                    int numberTime = Integer.valueOf(b);
                    MyApplication.getSpDeviceTools().setSportTTSTime(numberTime);
                    mTvShow.setText(sportTypeIndex);

                }
                // The type is written only on OK and after its amount, so dismissing the dialog
                // keeps the old stored type and amount.
                MyApplication.getSpDeviceTools().setSportTTSType(mCurrentIndexAmOrPm);
                dialog.dismiss();
            }
        });
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
