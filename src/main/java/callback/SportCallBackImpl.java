package callback;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NumberUtils;
import com.evnenex.iot.fit.ui.datapage.sport.WatchSportFragment;

import app.watch.settings.AxisLabels;
import app.watch.settings.ChartSeries;

/** Shows a loaded day of watch workouts on the watch-sport day page: totals, hourly kcal chart and the records. */
public final class SportCallBackImpl implements Observer<ChartSeries> {
    public final WatchSportFragment fragment;

    public SportCallBackImpl(WatchSportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ChartSeries data) {
        WatchSportFragment.DataState state = fragment.dataState;
        state.time.set(data.label);
        state.steps.set(String.valueOf(data.count));
        state.calories.set(NumberUtils.format(data.min, 1));
        AxisLabels chart = state.chartData.get();
        chart.labels = AxisLabels.buildCompactLabels((int) Math.ceil(data.max));
        chart.entries.clear();
        chart.entries.addAll(data.points);
        state.chartData.set(chart);
        state.records.set(data.marks);
    }
}
