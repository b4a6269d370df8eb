/*
 * Declares the contract between the oxygen screen and its presenter: the presenter loads data, and
 * the view receives per-period chart series with extremes and a date range, plus the history rows.
 */
package com.evnenex.iot.fit.myapp.home.datapage.oxygen;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.iot.fit.beniodata.bean.OxygenHistoryBean;

import java.util.List;

public interface OxygenContract {
    interface Presenter extends BasePresenter {
        void loadOxygenInfo();
    }

    interface View extends BaseView<Presenter>{

        /**
         * Each period callback takes labels and values for the chart, the extremes, and the
         * period's date-range text.
         */
        void dayInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate);

        void weekInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate);

        void monthInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate);

        void yearInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate);

        void showHistory(List<OxygenHistoryBean> list);

    }
}
