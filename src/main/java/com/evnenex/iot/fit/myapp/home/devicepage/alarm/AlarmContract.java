/*
 * Declares the alarm page's view, which has three callbacks that each take an AlarmBean, and a
 * presenter asked to refresh alarm information.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.alarm;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.iot.fit.beniodata.bean.AlarmBean;

public interface AlarmContract {

    interface View extends BaseView<Presenter> {
        void showAlarmInfo1(AlarmBean alarmBeans);

        void showAlarmInfo2(AlarmBean alarmBeans);

        void showAlarmInfo3(AlarmBean alarmBeans);
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取闹钟信息时
         */
        void updateAlarmInfo();
    }

}
