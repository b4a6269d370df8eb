/*
 * Defines the contract for the step screen. The Presenter loads step data, and the View receives
 * ready-made bar lists and summary values for each range: day, week, month and year.
 */
package com.evnenex.iot.fit.myapp.home.datapage.step;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

import java.util.List;

/**
 * Step 模块 MVP 接口定义
 */
public interface StepContract {

    /**
     * Takes chart items whose ratios are already scaled to 0..1 together with display strings, so
     * the view only draws. StepPresenter calls dismissLoading before any of the chart methods.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 隐藏对话框
         */
        void dismissLoading();

        //天数据绘制
        void dayInit(List<ColumnarItem> stepList, String steps, String avgSteps, String stepTarget, String distance);

        //周数据绘制
        void weekInit(List<ColumnarItem> stepList, String avgSteps, String activeDays, int step, String date,
                      int activeTime, int distance, int calories);
        //月数据绘制
        void monthInit(List<ColumnarItem> stepList, String avgSteps, String activeDays, int step, String date,
                      int activeTime, int distance, int calories);
        //年数据绘制
        void yearInit(List<ColumnarItem> stepList, String avgSteps, String activeDays, int step, String date,
                      int activeTime, int distance, int calories);

        /**
         * 计步历史
         * @param historyList 计步历史列表
         */
        void showStepHistory(List<MyWatchInfo.StepDayInfo.StepDay> historyList);
    }

    /**
     * start() from BasePresenter is expected to trigger both loads. StepPresenter does this by
     * calling loadStepInfo and then loadStepHistory.
     */
    interface Presenter extends BasePresenter {

        /**
         * 计步信息
         */
        void loadStepInfo();

        /**
         * 加载计步历史
         */
        void loadStepHistory();
    }

}
