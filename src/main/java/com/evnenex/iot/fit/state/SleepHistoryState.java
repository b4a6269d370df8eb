/*
 * Holds the observable values for a sleep history screen: total hours, wake time, deep and light
 * sleep as strings with placeholder defaults, plus axis labels for the chart.
 */
package com.evnenex.iot.fit.state;

import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;

/**
 * 睡眠历史的State
 */
public class SleepHistoryState extends StateHolder {
    // 睡眠时长
    public final State<String> sleepHours = new State<>("0");

    // 起床时间
    public final State<String> sleepTime = new State<>("--:--");

    // 深度睡眠时长
    public final State<String> deepSleep = new State<>("0");

    // 浅度睡眠时长
    public final State<String> lightSleep = new State<>("0");

    // 图表轴标签数据
    public final State<AxisLabels> axisData;

    /**
     * Builds four axis labels for an 8 hour scale using integer division: 8/3 gives "2h", 8*2/3
     * gives "5h", and the top label is "8h". The bottom label is the fixed literal.
     */
    public SleepHistoryState() {
        AxisLabels axisLabels = new AxisLabels();
        int maxHours = (int) 8.0f;
        axisLabels.labels = new String[]{"\u20000", maxHours / 3 + "h", maxHours * 2 / 3 + "h", maxHours + "h"};
        axisData = new State<>(axisLabels);
    }
}
