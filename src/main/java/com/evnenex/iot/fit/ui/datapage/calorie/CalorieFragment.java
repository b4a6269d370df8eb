/*
 * Shows one calorie chart page for a period type given in the arguments: 0 for today by hour, 1
 * for the last 7 days, 2 for the last 30 days and 3 for the last 12 months. initViewModel reads
 * the type and picks the CalorieRequest. onViewCreated registers an observer on the request's
 * result for that type, then reads the step tables for the current user and device, builds a
 * BandData of bars and summary numbers, and posts it to that result. The observer copies the
 * points and values into DataState, which the layout binds, or shows placeholders when the result
 * is null.
 */
package com.evnenex.iot.fit.ui.datapage.calorie;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnenex.datastore.data.AppConfigs;
import androidx.lifecycle.Observer;

import app.watch.settings.AxisLabels;
import app.watch.settings.BandData;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.BaseDataRequest;
import com.evnenex.iot.fit.request.CalorieRequest;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import storage.DatabaseHolder;
import app.util.SleepDetailsParser;
import app.util.DateFormatUtils;

public class CalorieFragment extends BaseFragment {

    /**
     * Period type: 0 day, 1 week, 2 month, 3 year. It stays 0 when there are no arguments.
     */
    public int type;
    public CalorieRequest request;
    public DataState state;

    /**
     * The type is stored in the arguments so that it is restored when the fragment is recreated.
     */
    public static CalorieFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CalorieFragment fragment = new CalorieFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_calorie, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The day page shares the activity-scoped CalorieRequest; each other page gets its own
        // fragment-scoped one.
        if (type == 0) {
            request = getActivityScopeViewModel(CalorieRequest.class);
        } else {
            request = getFragmentScopeViewModel(CalorieRequest.class);
        }
        state = getFragmentScopeViewModel(DataState.class);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigs.getInstance();
        // Copies a result into the chart state. Axis labels are built from data.bottom and the
        // bars from data.points, while left, top and right become the primary, secondary and
        // tertiary values rounded to whole numbers.
        Observer<BandData> observer = data -> {
            if (data != null) {
                AxisLabels axisLabels = state.chartData.get();
                String[] bottomArray = new String[data.points.size()];
                for (int i = 0; i < data.points.size(); i++) {
                    bottomArray[i] = ((ColumnarItem) data.points.get(i)).getLabel();
                }
                axisLabels.labels = AxisLabels.buildLabels(data.bottom);
                axisLabels.entries.clear();
                axisLabels.entries.addAll(data.points);
                state.chartData.set(axisLabels);
                //“主要指标，如月，则是平均值”
                state.primaryValue.set(NumberUtils.format(data.left, 0));
                state.secondaryValue.set(NumberUtils.format(data.top, 0));
                state.tertiaryValue.set(NumberUtils.format(data.right, 0));
            } else {
                // A null result resets the chart and shows -- for all three values.
                state.chartData.set(AxisLabels.createDefault());
                state.primaryValue.set("--");
                state.secondaryValue.set("--");
                state.tertiaryValue.set("--");
            }
        };
        // The observer is added before the data is computed, so the value set at the end of this
        // method reaches it once the view is started.
        if (type == 0) {
            request.dayResult.observe(getViewLifecycleOwner(), observer);
        } else if (type == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), observer);
        } else if (type == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), observer);
        } else if (type == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), observer);
        }
        // Day bars are per hour; the other pages are per day.
        state.unitLabel.set(StringUtils.getString(type == 0 ? R.string.kcal_hour : R.string.kcal_day, null));

        CalorieRequest request = this.request;
        Application application = getActivity().getApplication();
        long now = System.currentTimeMillis();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        LoginBean.UserBean userBean = AppConfigs.getInstance().getUserBean();
        int index = 0;
        int userId;
        // Without a logged-in user, rows are read for user id 0.
        if (userBean != null) {
            userId = AppConfigs.getInstance().getUserBean().getUserId();
        } else {
            userId = 0;
        }
        ArrayList periods = new ArrayList<>();
        if (type == 0) {
            BandData result = new BandData();
            // Reads today's single step record for this user and device. When there is none, the
            // empty BandData is still posted.
            StepDayEntity oneDayEntity = db.getStepDayDao()
                    .getOneDayEntity(userId, DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(now), DatabaseHolder.endOfDay(now));
            if (oneDayEntity != null) {
                result.right = oneDayEntity.getCalories();
                result.top = 0.0F;
                List hourlySteps = SleepDetailsParser.parseList(oneDayEntity.getData());
                // This is the busiest hour's step count, truncated to a whole number, or 0 when
                // there is no hourly list.
                float maxSteps = hourlySteps == null || hourlySteps.isEmpty() ? 0 : (int) Float.parseFloat(String.valueOf((Object) Collections.max(hourlySteps)));
                // bottom is the calorie figure of the busiest hour and scales the bars. With 240
                // kcal over 4800 steps and a peak hour of 600 steps, bottom is 30 and that hour's
                // ratio is 1. Math.max(1, steps) avoids dividing by a zero step total.
                result.bottom = oneDayEntity.getCalories() * maxSteps / Math.max(1, oneDayEntity.getStep());
                int hourCount = 0;
                // Builds 24 bars, so a non-empty hourly list must hold at least 24 entries, one
                // per hour.
                for (int hour = 0; hour < 24; hour++) {
                    Calendar hourCal = Calendar.getInstance();
                    hourCal.setTimeInMillis(now);
                    hourCal.set(Calendar.HOUR_OF_DAY, hour);
                    ColumnarItem item = new ColumnarItem();
                    float calories;
                    if (hourlySteps != null && !hourlySteps.isEmpty()) {
                        float steps = Float.parseFloat(String.valueOf(hourlySteps.get(hour)));
                        // Each hour gets the day's calories in proportion to its steps: an hour of
                        // 300 steps gets 240 * 300 / 4800 = 15 kcal.
                        calories = oneDayEntity.getCalories() * steps / Math.max(1, oneDayEntity.getStep());
                        item.setShowTime(BaseDataRequest.formatTimeLabel(0, hourCal.getTimeInMillis()));
                        // Hours with zero calories get no value text.
                        if (calories != 0.0F) {
                            item.setValue(NumberUtils.format(calories, 1));
                        }
                        item.setUnit(StringUtils.getString(R.string.kcal, null));
                        hourCount++;
                    } else {
                        item.setValue("0");
                        calories = 0.0F;
                    }
                    // top ends up as the highest hourly calorie figure.
                    if (calories > result.top) {
                        result.top = calories;
                    }
                    item.setRatio(calories * 1.0F / Math.max(1.0F, result.bottom));
                    BaseDataRequest.setColumnarLabel(0, hour, item, (int) (hourCal.getTimeInMillis() / 1000L));
                    result.points.add(item);
                }
                // hourCount is either 24 or 0, because the counting branch depends only on the
                // list. So left is the day's calories over 24 (240 gives 10), or the whole total
                // when nothing was counted.
                int divisor = hourCount == 0 ? 1 : hourCount;
                result.left = result.right / divisor;
            }
            request.dayResult.setValue(result);
        } else {
            if (type == 1) {
                // Days 1 to 7 are offset by -6 to 0 days, giving the last 7 days oldest first;
                // each is queried from its start to its end of day.
                for (int day = 1; day < 8; day++) {
                    Calendar dayCal = Calendar.getInstance();
                    dayCal.setTimeInMillis(System.currentTimeMillis());
                    dayCal.add(Calendar.DAY_OF_YEAR, -(7 - day));
                    long timeInMillis = dayCal.getTimeInMillis();
                    int start = DatabaseHolder.startOfDay(timeInMillis);
                    int end = DatabaseHolder.endOfDay(timeInMillis);
                    CalorieRequest.CalorieStats period = request.summarize(
                            db.getStepDayDao().getDataListByTime(userId, DatabaseHolder.currentDevice(), start, end));
                    period.time = timeInMillis;
                    periods.add(period);
                }
            } else if (type == 2) {
                // Uses the same pattern over 30 days, with offsets -29 to 0, matching the base
                // activity's month range.
                for (int day = 1; day < 31; day++) {
                    Calendar dayCal = Calendar.getInstance();
                    dayCal.setTimeInMillis(System.currentTimeMillis());
                    dayCal.add(Calendar.DAY_OF_YEAR, -(30 - day));
                    long timeInMillis = dayCal.getTimeInMillis();
                    long queryTime = dayCal.getTimeInMillis();
                    CalorieRequest.CalorieStats period = request.summarize(db.getStepDayDao()
                            .getDataListByTime(userId, DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(queryTime), DatabaseHolder.endOfDay(queryTime)));
                    period.time = timeInMillis;
                    periods.add(period);
                }
            } else if (type == 3) {
                // Walks the 12 months ending with the current one, oldest first. MONTH is 0-based:
                // in March (index 2), month 1 sets index 3 of last year, which is April. Month 10
                // sets index 12 of last year, which the calendar's default lenient mode rolls into
                // January of this year. Month 12 takes the else branch with index 2, which is
                // March of this year.
                for (int month = 1; month < 13; month++) {
                    Calendar monthCal = Calendar.getInstance();
                    monthCal.set(Calendar.HOUR_OF_DAY, 0);
                    monthCal.set(Calendar.SECOND, 0);
                    monthCal.set(Calendar.MINUTE, 0);
                    monthCal.set(Calendar.MILLISECOND, 0);
                    if (monthCal.get(Calendar.MONTH) + month <= 12) {
                        monthCal.set(monthCal.get(Calendar.YEAR) - 1, monthCal.get(Calendar.MONTH) + month, 1);
                    } else {
                        monthCal.set(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + month - 12, 1);
                    }
                    long monthStart = DateFormatUtils.startOfMonth(monthCal);
                    long monthEnd = DateFormatUtils.endOfMonth(monthCal);
                    // Month bounds are converted from milliseconds to seconds for the query.
                    int startSeconds = (int) (monthStart / 1000L);
                    int endSeconds = (int) (monthEnd / 1000L);
                    CalorieRequest.CalorieStats period = request.summarize(
                            db.getStepDayDao().getDataListByTime(userId, DatabaseHolder.currentDevice(), startSeconds, endSeconds));
                    period.time = monthStart;
                    periods.add(period);
                }
            }
            if (!periods.isEmpty()) {
                BandData result = new BandData();
                ArrayList items = new ArrayList<>();
                float nonZeroCount = 0.0F;
                float valueSum = 0.0F;
                float totalSum = 0.0F;
                float maxTotal = 0.0F;
                for (; index < periods.size(); index++) {
                    CalorieRequest.CalorieStats period = (CalorieRequest.CalorieStats) periods.get(index);
                    float value = period.average;
                    valueSum += value;
                    float total = period.total;
                    totalSum += total;
                    // Only periods with a non-zero average count toward the mean, so averages of
                    // 100, 0 and 200 give a left value of 300 / 2 = 150.
                    if (value != 0.0F) {
                        nonZeroCount += 1.0F;
                    }
                    if (total > maxTotal) {
                        maxTotal = total;
                    }
                    ColumnarItem item = new ColumnarItem();
                    // Bars scale against request.maxCalorie, which is read only after every period
                    // has been summarized.
                    item.setRatio(period.average / Math.max(1.0F, request.maxCalorie));
                    item.setShowTime(BaseDataRequest.formatTimeLabel(type, period.time));
                    float shownValue = period.average;
                    if (shownValue != 0.0F) {
                        item.setValue(NumberUtils.format(shownValue, 0));
                    }
                    item.setUnit(StringUtils.getString(R.string.kcal, null));
                    BaseDataRequest.setColumnarLabel(type, index, item, (int) (period.time / 1000L));
                    items.add(item);
                }
                float yearMax = 0.0F;
                // When every period averages zero, none of these fields are filled, and the posted
                // BandData keeps its defaults.
                if (nonZeroCount != 0.0F) {
                    result.left = valueSum / nonZeroCount;
                    result.top = maxTotal;
                    result.right = totalSum;
                    result.points = items;
                    result.bottom = request.maxCalorie;
                }
                if (type == 1) {
                    request.weekResult.setValue(result);
                } else if (type == 2) {
                    request.monthResult.setValue(result);
                } else if (type == 3) {
                    // On the year page, top is replaced by the largest value in the request's
                    // dayCalorieMap rather than the largest period total.
                    for (Map.Entry<String, Float> entry : request.dayCalorieMap.entrySet()) {
                        if (entry.getValue().floatValue() > yearMax) {
                            yearMax = entry.getValue().floatValue();
                        }
                    }
                    result.top = yearMax;
                    request.yearResult.setValue(result);
                }
            }
        }
    }

    /**
     * Bound to fragment_calorie as vm; it starts with placeholders and the per-day unit.
     */
    public static class DataState extends StateHolder {
        /**
         * 主要、次要、总进展数值
         */
        public final State<String> primaryValue = new State<>("--");
        public final State<String> secondaryValue = new State<>("--");
        public final State<String> tertiaryValue = new State<>("--");
        /**
         * kcal/h kcal/d? 图表单位
         */
        public final State<String> unitLabel = new State<>(StringUtils.getString(R.string.kcal_day, null));
        /**
         * 图表数据
         */
        public final State<AxisLabels> chartData = new State<>(AxisLabels.createDefault());
    }
}
