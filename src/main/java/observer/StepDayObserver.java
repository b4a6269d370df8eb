/*
 * Observer that turns one StepData into the text and chart fields of the fragment's DataState.
 */
package observer;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NumberUtils;
import com.evnenex.iot.fit.ui.datapage.step.StepDayFragment;

import app.watch.settings.AxisLabels;
import app.watch.settings.StepData;

/**
 * Shows a loaded step day on the step day page: steps against the goal, calories, distance, the
 * hourly average and the hourly chart scaled to the busiest hour.
 */
public final class StepDayObserver implements Observer<StepData> {
    public final StepDayFragment fragment;
    public final int planStep;

    public StepDayObserver(StepDayFragment fragment, int planStep) {
        this.fragment = fragment;
        this.planStep = planStep;
    }

    @Override
    public void onChanged(StepData data) {
        StepDayFragment.DataState state = fragment.state;
        // Integer percent, truncated: 4500 steps against a goal of 6000 gives 75. Above the goal
        // it passes 100. planStep must not be zero.
        int percent = data.count * 100 / planStep;
        state.totalSteps.set(String.valueOf(data.count));
        // Averages over all 24 hours whatever the time of day, for example 4500 / 24 = 187.
        state.averageSteps.set(String.valueOf(data.count / 24));
        // data.max is shown as calories with one decimal place, and data.min as distance with two.
        state.totalCalories.set(NumberUtils.format(data.max, 1));
        state.totalDistance.set(NumberUtils.format(data.min, 2));
        state.percent.set(percent + "%");
        state.goalProgress.set(percent);
        state.planLabel.set("(" + planStep + ")");
        // The chart object is changed in place: labels are rebuilt from data.step, entries are
        // replaced by data.points, and the object is then set back.
        AxisLabels chart = state.chart.get();
        chart.labels = AxisLabels.buildCompactLabels(data.step);
        chart.entries.clear();
        chart.entries.addAll(data.points);
        state.chart.set(chart);
    }
}
