/*
 * Defines the home screen's presenter and view pair. Fragments implement View, and the presenter
 * answers each request method by calling back the matching show or update method with values
 * already formatted for display. The four "last" callbacks share one four-argument signature, so
 * each implementer picks the arguments it shows. updateIcon and showSport have empty default
 * bodies, so a view may leave them out.
 */
package com.evnenex.iot.fit.myapp.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;

import java.util.List;

/**
 * Groups the two roles so that a screen and its presenter are declared together and each side
 * depends only on the other's interface.
 */
public interface HomeContract {

    /**
     * Request side: each method starts a fetch whose result arrives later through the View
     * callbacks rather than as a return value.
     */
    interface Presenter extends BasePresenter {
        /** 同步数据到本地数据库 */
        void postLocalData();

        /** 获取 首页今日步数*/
        void getStepCount();
        /** 获取 首页今日睡眠*/
        void getSleepCount();
        /** 获取 首页 Last心率*/
        void getHeartLast();
        /** 获取 首页 Last氧*/
        void getOxygenLast();
        /** 获取 首页 Last温度*/
        void getTemperatureLast();
        /** 获取 首页 Last运动*/
        void getSportLast();

        /** 获取开启睡眠按钮状态 */
        void getSleepBtnStatus();

    }

    /**
     * Display side: implementers only write the given values into widgets; none of these callbacks
     * returns data to the presenter.
     */
    interface View extends BaseView<Presenter> {
        /** 正在连接 */
        void connecting();
        /** 绑定状态 */
        void showBindState(boolean isBind);
        /** 设置用户信息 */
        void showUserInfo(String emailOrPhone, Bitmap bitmap);
        /** 设置远端 服务器 今日目标 和 消耗数据 */
        void showRemoteInfo(String targetAndConsume);
        /** 设备在线*/
        default void updateIcon(Drawable drawable){

        }
        /** 智能睡眠按钮状态 */
        void showIstSleepButton(boolean istSleep, boolean clcStatus);
        /** 设置开始的时间和结束时间*/
        void updatePlan(String beginDate, String endTime);
        /** 设置展示数据 **/
        void showStepCountToday(String steps, String calories, String distance, int totalSleep, int standCount, float activeTime, int activeCount);
        /** 设置今日睡眠*/
        void showSleepCountToday(String firstTimeOfToMap, float hourOfElapsed, String monthDay);
        /** 设置心率*/
        void showHeartLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature);
        /** 设置体温*/
        void showTemperatureLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature);
        /** 设置血氧*/
        void showOxygenLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature);
        /** 设置运动*/
        default void showSport(List<HealthSportBean> healthSportBeanList){

        }
    }
}
