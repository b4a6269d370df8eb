/*
 * Holds the observable values for a step history screen. Steps, calories, distance, duration and
 * progress are strings defaulting to "0", the distance unit defaults to "km", and the chart's axis
 * labels are built once when the holder is constructed.
 */
package com.evnenex.iot.fit.state;

import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;

/**
 * 步数历史的State
 */
public class StepHistoryState extends StateHolder {
    // 今日步数
    public final State<String> steps = new State<>("0");

    // 消耗卡路里
    public final State<String> calories = new State<>("0");

    // 行走距离
    public final State<String> distance = new State<>("0");

    // 行走时长
    public final State<String> duration = new State<>("0");

    // 完成进度
    public final State<String> progress = new State<>("0");

    // 距离单位
    public final State<String> distanceUnit = new State<>("km");

    // 图表轴标签数据
    public final State<AxisLabels> stepChart;
    /**
     * The labels come from AxisLabels.buildCompactLabels called with 8000, so the axis is fixed at
     * construction and is not tied to the current step values.
     */
    public StepHistoryState() {
        AxisLabels axisLabels = new AxisLabels();
        axisLabels.labels = AxisLabels.buildCompactLabels(8000);
        stepChart = new State<>(axisLabels);
    }
}
