/*
 * One observer type serves two pages, and the page object given at construction decides, on every
 * change, whether the value is read as a sleep day or as a chart series. The sport branch copies
 * the series' fields into the page's data state and refills its chart. The sleep branch formats
 * minute totals and computes shares of the night, then lets the page's request fill the chart and
 * rebuilds the list of awake spans.
 */
package callback;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NumberUtils;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.iot.fit.ui.datapage.sleep.SleepDayFragment;
import com.evnenex.iot.fit.ui.datapage.sport.WatchSportFragment;

import app.util.DateFormatUtils;
import app.watch.settings.AxisLabels;
import app.watch.settings.ChartConfig;
import app.watch.settings.ChartSeries;

/**
 * Shows a loaded day on its day page: the watch-sport day (totals, hourly kcal chart, records) or,
 * built with a kind, the sleep day (figures, stage strip, awake spans).
 */
public final class SportCallBackImpl implements Observer<Object> {
    public final Object fragment;
    public final int kind;

    public SportCallBackImpl(WatchSportFragment fragment) {
        this.fragment = fragment;
        this.kind = -1;
    }

    public SportCallBackImpl(SleepDayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The value must match the page type; a mismatch throws ClassCastException.
        if (fragment instanceof SleepDayFragment) {
            showSleep((SleepDayFragment) fragment, (SleepDayEntity) value);
            return;
        }
        ChartSeries data = (ChartSeries) value;
        WatchSportFragment.DataState state = ((WatchSportFragment) fragment).dataState;
        state.time.set(data.label);
        state.steps.set(String.valueOf(data.count));
        state.calories.set(NumberUtils.format(data.min, 1));
        AxisLabels chart = state.chartData.get();
        // Axis labels come from the series maximum rounded up, so a maximum of 12.3 builds labels
        // for 13.
        chart.labels = AxisLabels.buildCompactLabels((int) Math.ceil(data.max));
        // Cleared before adding so points of a previously shown day do not remain.
        chart.entries.clear();
        chart.entries.addAll(data.points);
        state.chartData.set(chart);
        state.records.set(data.marks);
    }

    private static void showSleep(SleepDayFragment page, SleepDayEntity day) {
        SleepDayFragment.SleepDayState state = page.sleepState;
        // A null day shows every figure as zero instead of failing.
        int total = day == null ? 0 : day.getTotal_minutes();
        int light = day == null ? 0 : day.getShallow_minutes();
        int deep = day == null ? 0 : day.getDeep_minutes();
        int rem = day == null ? 0 : day.getRem_times();
        // Minutes are split into hours and minutes, e.g. 135 becomes 2 and 15.
        state.statValue1.set(DateFormatUtils.formatHourMinute(light / 60, light % 60));
        state.statValue2.set(DateFormatUtils.formatHourMinute(deep / 60, deep % 60));
        state.statValue3.set(DateFormatUtils.formatHourMinute(rem / 60, rem % 60));
        state.statValue4.set(day == null ? "0" : String.valueOf(day.getAwake_minutes()));
        // Share of the sleep goal: 420 minutes against an 8-hour goal gives 42000 / 480 = 87%,
        // truncated.
        state.statValue5.set(total * 100 / (state.goalHours.get() * 60) + "%");
        state.statValue6.set(percent(deep, total));
        state.statValue7.set(DateFormatUtils.formatHourMinute(total / 60, total % 60));
        state.statValue8.set(percent(light, total));
        state.statValue9.set(percent(rem, total));
        state.statValue10.set(day == null ? "0" : String.valueOf(day.getAwake_times()));
        ChartConfig chart = state.chartData.get();
        // Start and end times are read only after the request has filled the chart.
        page.request.fillSleepChart(chart, day);
        state.startTime.set(chart.startTime);
        state.endTime.set(chart.endTime);
        state.chartData.set(chart);
        // Cleared first so spans of an earlier day are not listed twice.
        page.chartAdapter.clear();
        for (Object bean : page.request.wakeBeans) {
            page.chartAdapter.add(((SleepDetailsBean) bean).getStartTime() + "-" + ((SleepDetailsBean) bean).getEndTime());
        }
    }

    private static String percent(int part, int total) {
        // Integer share truncated toward zero, e.g. 90 of 420 gives 21%; a zero total gives 0%.
        return (total > 0 ? part * 100 / total : 0) + "%";
    }
}
