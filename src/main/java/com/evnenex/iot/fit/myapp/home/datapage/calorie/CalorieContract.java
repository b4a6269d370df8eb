/*
 * Declares the view and presenter pair for the calorie page: the presenter pushes one list of bars
 * plus summary figures to the view for each of the day, week, month and year charts.
 */
package com.evnenex.iot.fit.myapp.home.datapage.calorie;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

import java.util.List;

public interface CalorieContract {

    interface View extends BaseView<Presenter> {

        void dayInit(List<ColumnarItem> items, String distance, String plan);

        /**
         * CaloriePresenter passes the truncated peak as average, the steps per active day as avg,
         * and the period's summed distance and calories as dis and cal.
         */
        void weekInit(List<ColumnarItem> items, String total, String maxValue,int average,String maxdate,int avg,int dis,int cal);

        void monthInit(List<ColumnarItem> items, String total, String maxValue,int average,String maxdate,int avg,int dis,int cal);

        void yearInit(List<ColumnarItem> items, String total, String maxValue,int average,String maxdate,int avg,int dis,int cal);

        void dismissLoading();

        void showStepHistory( List<MyWatchInfo.StepDayInfo.StepDay> list);
    }

    interface Presenter extends BasePresenter {

        void loadStepInfo();

        void loadStepHistory();
    }
}
