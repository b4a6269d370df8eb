/*
 * Pairs the sleep page's view with its presenter. One loadSleepInfo call fills the day strip and
 * then the three bar charts through the four View callbacks.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sleep;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;

import java.util.List;

public interface SleepContract {

    interface View extends BaseView<Presenter> {

        /**
         * starts, ends and colors are parallel arrays with one segment per index, in minutes from
         * the first stage. dataLength is the width of the night in those minutes, and start_t and
         * end_t are the H:mm text of its ends.
         */
        void dayInit(int[] starts, int[] ends, String[] colors, int dataLength, int total_deep_minutes,
                     int total_shallow_minutes, int totalSleepTime, int awake_times, String start_t, String end_t, int timeStamp);

        /**
         * items are the bars in order. The four strings are the chart top in hours, the average
         * bedtime, the average wake time and the number of entries with sleep, in the order
         * SleepPresenter.period returns them.
         */
        void weekInit(List<ColumnarItem> items, String weekTitle, String mDayLastTime, String mDayAverageTime, String mDayRightTime);

        void monthInit(List<ColumnarItem> items, String weekTitle, String mDayLastTime, String mDayAverageTime, String mDayRightTime);

        void yearInit(List<ColumnarItem> items, String weekTitle, String mDayLastTime, String mDayAverageTime, String mDayRightTime);
    }

    interface Presenter extends BasePresenter {

        void loadSleepInfo();
    }
}
