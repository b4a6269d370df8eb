package com.evnenex.iot.fit.state;

import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;

/**
 * 运动历史的State
 */
public class SportHistoryState extends StateHolder {
    // 运动时长
    public final State<String> duration = new State<>("00:00:00");

    // 消耗卡路里
    public final State<String> calories = new State<>("0");

    // 运动距离
    public final State<String> distance = new State<>("0");
    // 图表轴标签数据
    public final State<AxisLabels> chartData = new State<>(AxisLabels.createDefault());
}
