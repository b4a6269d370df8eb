/*
 * Connects the alarm screen to stored alarms and the watch. Reads and deletes go straight to
 * WatchRepository. saveAlarm writes first and, only on success, records a one-shot time and pushes
 * the alarm to the watch through the application's watch instance. A broadcast receiver,
 * registered and unregistered by explicit calls, turns up to three alarm strings from an intent
 * into view updates.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;

import java.util.List;

public class AlarmPresenter implements AlarmContract.Presenter{

    private Context mContext;
    private AlarmContract.View mAlarmView;
    private MyReceiver myReceiver;
    public static final String UPDATE_ALARM="msg_update_alarm";
    private static final String TAG = "AlarmPresenter";
    private WatchRepository mWatchRepo;

    public AlarmPresenter(Context ctx,AlarmContract.View alarmView){
        mContext=ctx;
        mAlarmView=alarmView;
        mWatchRepo = WatchRepository.getInstance();
    }

    /**
     * Leaves mAlarmView unset; the adapter uses this form only to call saveAlarm.
     */
    public AlarmPresenter(Context ctx){
        mContext=ctx;
        mWatchRepo = WatchRepository.getInstance();
    }

    /**
     * Starting the presenter asks the watch for its alarm settings.
     */
    @Override
    public void start() {
        getAlarmInfo();
    }


    /**
     * 下发闹钟设置
     */
    public void setAlarmInfo(int mAlarmNum, int hour, int minute,int flag, boolean isOpen){
        MyApplication.getWatchInstance().setAlarmInfo(mAlarmNum,hour,minute,flag,isOpen);
    }

    public void getAlarmInfo(){
        MyApplication.getWatchInstance().getAlarmInfo();
    }

    public List<MyWatchInfo.AlarmInfo.Alarm> getAllAlarm() {
        return mWatchRepo.getAllAlarm(mContext);
    }

    public boolean removeAlarm(int alarm_id) {
        return mWatchRepo.removeAlarm(mContext, alarm_id);
    }

    public MyWatchInfo.AlarmInfo.Alarm getAlarmById(int alarm_id) {
        return mWatchRepo.getAlarmById(mContext, alarm_id);
    }

    public void saveAlarm(MyWatchInfo.AlarmInfo.Alarm alarm) {
        // id 为 -1 表示新建
        boolean isNewItem = alarm.alarm_id == -1;
        // A result of -1 means failure; any other value is taken as success.
        int insertOrUpdateAlarmInfoResult = mWatchRepo.insertOrUpdateAlarmInfo(mContext, alarm, isNewItem);
        if (insertOrUpdateAlarmInfoResult != -1) {
            // Only a flag of exactly 128, on with no weekday bits, is a one-shot alarm that needs
            // a stored firing time.
            if (alarm.alarm_flag == 128) {
                //如果没有设置星期，显示当天/明天计算结果，即可设置闹钟
                Log.e(TAG, "没有星期，单次生效+alarm_flag=" + alarm.alarm_flag);

                // Treated as epoch seconds so it can be compared with the current time in seconds.
                int alarmEstimateNextTime = DataCalendarUtils.getMoonTime(alarm.alarm_hour, alarm.alarm_minute);

                // If today's time is now or already past, 86400 seconds are added: 07:00 saved at
                // 08:00 is stored as tomorrow 07:00.
                if (alarmEstimateNextTime > (System.currentTimeMillis() / 1000)) {
                    //当天未响
                    Log.e(TAG, "没有星期， 预期时间比当前时间大：" + alarmEstimateNextTime);
                } else {
                    //当天已响铃，切换为明天
                    alarmEstimateNextTime = alarmEstimateNextTime + 24 * 3600;
                    Log.e(TAG, "没有星期， 预期时间比当前时间小，算出第二天时间：" + alarmEstimateNextTime);
                }
                // AlarmListAdapter compares the current time with this value to switch the alarm
                // off once it has passed.
                MyApplication.getSpDeviceTools().setAlarmOnce(alarm.alarm_id, alarmEstimateNextTime);
            }
            // Sent with isOpen true in every case; the flag passed along still carries the 128
            // bit.
            setAlarmInfo(alarm.alarm_id, alarm.alarm_hour, alarm.alarm_minute, alarm.alarm_flag, true);
            Log.e(TAG, "闹铃插入成功：" + insertOrUpdateAlarmInfoResult);
        } else {
            Log.e(TAG, "闹铃插入失败：" + insertOrUpdateAlarmInfoResult);
        }
    }

    @Override
    public void updateAlarmInfo() {

    }

    /**
     * Pair with unRegisterReceiver; the receiver handles only the UPDATE_ALARM action.
     */
    public void updateAlarmReicever(){
        myReceiver=new MyReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(UPDATE_ALARM);
        mContext.registerReceiver(myReceiver,intentFilter);
    }

    public void unRegisterReceiver(){
        // The null check and reset make a second call do nothing.
        if(myReceiver!=null){
            mContext.unregisterReceiver(myReceiver);
            myReceiver=null;
        }
    }

    private class MyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each extra is parsed only when present and non-empty; slots 1 to 3 go to
            // getAlarmBean with the matching string and to the matching show method.
            if(intent!=null){
                String alarm1=intent.getStringExtra("alarm1");
                if(alarm1!=null&&alarm1.length()>0){
                    mAlarmView.showAlarmInfo1(MyApplication.getWatchInstance().getAlarmBean(1, alarm1));
                }

                String alarm2=intent.getStringExtra("alarm2");
                if(alarm2!=null&&alarm2.length()>0){
                    mAlarmView.showAlarmInfo2(MyApplication.getWatchInstance().getAlarmBean(2, alarm2));
                }

                String alarm3=intent.getStringExtra("alarm3");
                if(alarm3!=null&&alarm3.length()>0){
                    mAlarmView.showAlarmInfo3(MyApplication.getWatchInstance().getAlarmBean(3, alarm3));
                }
            }
        }
    }

}
