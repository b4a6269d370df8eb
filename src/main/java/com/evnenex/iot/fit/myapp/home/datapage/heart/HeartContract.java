/*
 * Declares the view callbacks for the heart-rate screen, each delivering chart points, a max, a
 * min and a date label per period, with dayInit also carrying five counts. It also declares a
 * presenter whose single request is loadHeartInfo.
 */
package com.evnenex.iot.fit.myapp.home.datapage.heart;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.iot.fit.beniodata.bean.HeartHistoryBean;

import java.util.List;

public interface HeartContract {

    interface View extends BaseView<Presenter> {

        void dayInit(List<String> xList, List<Float> yList, int max, int min, String date, int a, int b, int c, int d, int e);

        void weekInit(List<String> xList, List<Float> yList, int max, int min, String date);

        void monthInit(List<String> xList, List<Float> yList, int max, int min, String date);

        void yearInit(List<String> xList, List<Float> yList, int max, int min, String date);

        void showHistory(List<HeartHistoryBean> l);

    }

    interface Presenter extends BasePresenter {

        void loadHeartInfo();
    }

}
