/*
 * Builds one calorie history chart from the watch sport records, with the period chosen by the
 * type argument: 1 covers the last 7 days, 2 the last 30 days and 3 the last 12 months. When the
 * view is created, it subscribes to the matching LiveData of a fragment-scoped
 * WatchSportHistoryRequest. It then queries the sport database bucket by bucket and sums the
 * record count, duration and calories of each bucket. The buckets become ColumnarItem bars, which
 * are posted as a ScoreSeries to that same LiveData. The observer copies the series into
 * SportHistoryState for data binding. Any other type value subscribes to nothing and posts
 * nothing.
 */
package com.evnenex.iot.fit.ui.datapage.sport;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.BaseDataRequest;
import com.evnenex.iot.fit.request.WatchSportHistoryRequest;
import com.evnenex.iot.fit.state.SportHistoryState;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseFragment;

import app.watch.settings.AxisLabels;
import app.watch.settings.ScoreSeries;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import storage.DatabaseHolder;
import app.util.DateFormatUtils;

public class WatchSportHistoryFragment extends BaseFragment {
    public SportHistoryState historyState;

    public int historyType;

    public WatchSportHistoryRequest historyRequest;

    /**
     * The type is stored in the arguments so initViewModel can read it back, including after the
     * fragment is recreated.
     */
    public static WatchSportHistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WatchSportHistoryFragment fragment = new WatchSportHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_watch_sport_history, BR.vm, historyState);
    }

    @Override
    public final void initViewModel() {
        // Without arguments, historyType stays 0, which matches no branch below, so no chart is
        // loaded.
        if (getArguments() != null) {
            historyType = getArguments().getInt("type");
        }
        // Fragment scope gives each of the three history pages its own state and request, so their
        // maximum calorie values and results do not mix.
        historyState = getFragmentScopeViewModel(SportHistoryState.class);
        historyRequest = getFragmentScopeViewModel(WatchSportHistoryRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Observer<ScoreSeries> observer = new Observer<ScoreSeries>() {
            @Override
            public final void onChanged(ScoreSeries scoreSeries) {
                // Reuses the current AxisLabels object and rewrites its labels and entries in
                // place, then sets it back on the state. Axis labels come from the series maximum
                // cast to int, so 1234.7 becomes 1234.
                AxisLabels chartData = historyState.chartData.get();
                chartData.labels = AxisLabels.buildCompactLabels((int) scoreSeries.max);
                String[] labels = new String[scoreSeries.points.size()];
                for (int i = 0; i < scoreSeries.points.size(); i++) {
                    labels[i] = ((ColumnarItem) scoreSeries.points.get(i)).getLabel();
                }
                chartData.entries.clear();
                chartData.entries.addAll(scoreSeries.points);
                historyState.chartData.set(chartData);
                // The duration field gets the formatted total duration. The calories field gets
                // the record count from count. The distance field gets min, which holds the
                // calorie total, shown with two decimals.
                historyState.duration.set(scoreSeries.label);
                historyState.calories.set(scoreSeries.count + "");
                historyState.distance.set(NumberUtils.format(scoreSeries.min, 2));
            }
        };
        // The subscription is made before the series is posted at the end of this method. LiveData
        // keeps that latest value and delivers it once the view is started.
        if (historyType == 1) {
            historyRequest.dayResult.observe(getViewLifecycleOwner(), observer);
        } else if (historyType == 2) {
            historyRequest.weekResult.observe(getViewLifecycleOwner(), observer);
        } else if (historyType == 3) {
            historyRequest.monthResult.observe(getViewLifecycleOwner(), observer);
        }
        WatchSportHistoryRequest request = historyRequest;
        Application application = getActivity().getApplication();
        int type = historyType;
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
        int userId;
        // User id 0 is used when no user is stored.
        if (AppConfigs.getInstance().getUserBean() != null) {
            userId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        } else {
            userId = 0;
        }
        request.deviceConfig.getDeviceAddress();
        List<WatchSportHistoryRequest.SportSummary> summaries = new ArrayList<>();
        if (type == 1) {
            // one entry per day for the last 7 days
            for (int i = 1; i < 8; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_YEAR, -(7 - i));
                long timeInMillis = calendar.getTimeInMillis();
                List<WatchSportEntity> dataList = database.getWatchSportDao()
                        .getDataListByTime(userId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                WatchSportHistoryRequest.SportSummary summary = new WatchSportHistoryRequest.SportSummary();
                // The bucket keeps the calendar time when the day has no records. Otherwise it
                // takes the first record's start time, converted from seconds to milliseconds.
                summary.time = calendar.getTimeInMillis();
                if (dataList != null && dataList.size() > 0) {
                    summary.time = dataList.get(0).getStartTime() * 1000L;
                    for (WatchSportEntity entity : dataList) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        summary.calories += entity.getCalories();
                    }
                }
                // request.maxCalories only ever grows here and lives on the fragment-scoped
                // request. It therefore holds the largest bucket total from this load and any
                // earlier one, and it scales the bar ratios below.
                if (summary.calories > request.maxCalories) {
                    request.maxCalories = summary.calories;
                }
                summaries.add(summary);
            }
        } else if (type == 2) {
            // one entry per day for the last 30 days
            for (int i = 1; i < 31; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_YEAR, -(30 - i));
                long timeInMillis = calendar.getTimeInMillis();
                List<WatchSportEntity> dataList = database.getWatchSportDao()
                        .getDataListByTime(userId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                WatchSportHistoryRequest.SportSummary summary = new WatchSportHistoryRequest.SportSummary();
                summary.time = calendar.getTimeInMillis();
                if (dataList != null && dataList.size() > 0) {
                    summary.time = dataList.get(0).getStartTime() * 1000L;
                    for (WatchSportEntity entity : dataList) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        summary.calories += entity.getCalories();
                    }
                }
                if (summary.calories > request.maxCalories) {
                    request.maxCalories = summary.calories;
                }
                summaries.add(summary);
            }
        } else if (type == 3) {
            // one entry per month for the last 12 months, ending with the current one
            for (int i = 1; i < 13; i++) {
                Calendar calendar = Calendar.getInstance();
                // The time of day is cleared first, so each month bucket starts from midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Calendar.MONTH is zero-based and the calendar is lenient. With May (4) as the
                // current month, i = 1 sets June of last year, and i = 8 sets month 12 of last
                // year, which rolls over to January of this year. i = 9 sets February of this year
                // and i = 12 sets May of this year, giving twelve months that end with the current
                // one.
                if (calendar.get(Calendar.MONTH) + i <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
                }
                long monthStart = DateFormatUtils.startOfMonth(calendar);
                long monthEnd = DateFormatUtils.endOfMonth(calendar);
                // Month bounds are divided by 1000 into seconds before the query, the same unit as
                // the stored start times.
                int startSeconds = (int) (monthStart / 1000L);
                int endSeconds = (int) (monthEnd / 1000L);
                List<WatchSportEntity> dataList = database.getWatchSportDao()
                        .getDataListByTime(userId, DatabaseHolder.currentDevice(), startSeconds, endSeconds);
                WatchSportHistoryRequest.SportSummary summary = new WatchSportHistoryRequest.SportSummary();
                // Month buckets always take the month start as their time, even when records
                // exist.
                summary.time = DateFormatUtils.startOfMonth(calendar);
                // An empty list leaves the totals at zero, the same result as no list.
                if (dataList != null) {
                    for (WatchSportEntity entity : dataList) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        summary.calories += entity.getCalories();
                    }
                }
                if (summary.calories > request.maxCalories) {
                    request.maxCalories = summary.calories;
                }
                summaries.add(summary);
            }
        }
        if (!summaries.isEmpty()) {
            ScoreSeries series = new ScoreSeries();
            ArrayList items = new ArrayList<>();
            // Starting at 1 keeps the series maximum given to the axis labels at 1 or more, even
            // when every bucket is zero.
            float maxCalories = 1.0F;
            float totalCalories = 0.0F;
            int totalCount = 0;
            int totalDuration = 0;
            for (int index = 0; index < summaries.size(); index++) {
                WatchSportHistoryRequest.SportSummary summary = summaries.get(index);
                totalDuration += summary.duration;
                float calories = summary.calories;
                totalCalories += calories;
                totalCount += summary.count;
                if (calories > maxCalories) {
                    maxCalories = calories;
                }
                ColumnarItem item = new ColumnarItem();
                // Bar height is the bucket's calories divided by request.maxCalories. For example,
                // 150 kcal against a maximum of 600 gives 0.25.
                item.setRatio(summary.calories / request.maxCalories);
                item.setShowTime(BaseDataRequest.formatTimeLabel(type, summary.time));
                // Zero-calorie bars get no value text, only the unit.
                if (summary.calories != 0.0F) {
                    item.setValue(NumberUtils.format(summary.calories, 0));
                }
                item.setUnit(StringUtils.getString(R.string.kcal, null));
                // The label helper receives the bucket index and the bucket time in seconds.
                BaseDataRequest.setColumnarLabel(type, index, item, (int) (summary.time / 1000L));
                items.add(item);
            }
            // These are the fields the observer above reads: min holds total calories, label the
            // formatted total duration, count the total record count, and max the largest bucket's
            // calories.
            series.min = totalCalories;
            series.label = DateFormatUtils.formatDuration(totalDuration);
            series.count = totalCount;
            series.points = items;
            series.max = maxCalories;
            // Posting to the LiveData that matches the type reaches only the observer registered
            // for that type above.
            if (type == 1) {
                request.dayResult.setValue(series);
            } else if (type == 2) {
                request.weekResult.setValue(series);
            } else if (type == 3) {
                request.monthResult.setValue(series);
            }
        }
    }

}
