/*
 * Common contract for each watch model. MyApplication holds one implementation and forwards the
 * app lifecycle events to it. The abstract methods cover SDK setup, alarms, do-not-disturb, the
 * step target, data sync and release. The default methods are no-ops, and showOxygen and
 * showTemperature return true unless a model overrides them.
 */
package com.evnenex.iot.fit.beniobase;

import android.content.Context;

import com.evnenex.iot.fit.beniodata.bean.AlarmBean;

public interface BaseWatchesAdapter {

    void initSdk(Context context);

    void setNotDisturb(boolean isNot);

    void setAlarmInfo(int id, int hour, int min, int type, boolean enable);

    void getAlarmInfo();

    void syncAllData();

    AlarmBean getAlarmBean(int id, String hour);

    void setWatchStepTarget(int stepTarget);

    public default void setMi(boolean mi){}
    public default  void setHeight(int height){}
    public default void setWeight(int weight){}
    public default void sendMessageNotification(String num,int id){}
    public default void setTemperature(boolean isFerbenhite){}
    public default void sendShowPhoto(){}
    public default boolean showOxygen(){return true;}
    public default boolean showTemperature(){return true;}
    public default void setCtrlTimeSync(int timeSync){}
    public default void setWatchContinuousHr(boolean isOpen){}
    public default void setWatchTimeFormat(boolean is24Format){};
    public default void findDevice(){};
    /**
     * Called through MyApplication when the first activity is created.
     */
    public default void onMyApplicationCreate() {}

    /**
     * 最后一个Activity销毁时被调用。
     */
    public default void onMyApplicationDestroy() {}

    /**
     * 当AP移到前台时被调用。
     */
    public default void onMyApplicationStart() {}
    /** 当AP移至后台时调用。 */
    public default void onMyApplicationStop() {}


    default void setTaiWanBright(boolean isOpen){}
    /**
     * Called by MyApplication.setmWatchInstance on the old adapter before a replacement is
     * created.
     */
    void release();
}
