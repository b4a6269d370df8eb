/*
 * Pairs the temperature page presenter with its view: the presenter's load call pushes chart data
 * for day, week, month and year into the view, plus hourly history rows.
 */
package com.evnenex.iot.fit.myapp.home.datapage.temperature;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.iot.fit.beniodata.bean.TemperatureHistoryBean;

import java.util.List;

public interface TemperatureContract {
    interface Presenter extends BasePresenter {
        void loadTemperatureInfo();
    }

    interface View extends BaseView<Presenter> {
        /**
         * Each chart callback takes matching X labels and Y values, the range's max and min, and a
         * title string.
         */
        void dayInit(List<String> listX, List<Float> listY, float max, float min, String title);

        void weekInit(List<String> listX, List<Float> listY, float max, float min, String title);

        void monthInit(List<String> listX, List<Float> listY, float max, float min, String title);

        void yearInit(List<String> listX, List<Float> listY, float max, float min, String title);

        void showHistory(List<TemperatureHistoryBean> listS);

    }
}
