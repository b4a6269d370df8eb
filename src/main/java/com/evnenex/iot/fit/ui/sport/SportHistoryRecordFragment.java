/*
 * Builds the week, month or year calorie bar chart for one sport type and fills the totals shown
 * beneath it. The period comes from the `timeType` argument: 1 gives the last 7 days, 2 the last
 * 30 days and 3 the last 12 months. `onViewCreated` first registers an observer on the matching
 * `LiveData` of the fragment-scoped `SportHistoryRequest`. It then reads the database on the
 * calling thread and sums records per bucket into `HistoryItem`s. Those are turned into
 * `ColumnarItem` columns inside a `ScoreSeries` and posted to the same `LiveData`, and the
 * observer copies the series into `SportHistoryState` for data binding.
 */
package com.evnenex.iot.fit.ui.sport;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.watch.settings.AxisLabels;
import app.watch.settings.ScoreSeries;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.BaseDataRequest;
import com.evnenex.iot.fit.request.SportHistoryRequest;
import com.evnenex.iot.fit.state.SportHistoryState;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseFragment;
import storage.DatabaseHolder;
import app.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportHistoryRecordFragment extends BaseFragment {
    public SportHistoryState state;

    public SportHistoryRequest request;

    /**
     * Selects the period: 1 = last 7 days, 2 = last 30 days, 3 = last 12 months; any other value
     * (including the 0 left when no arguments are set) registers no observer and posts nothing.
     */
    public int timeType;

    public int sportType;

    /**
     * Note the parameter order, `sportType` before `timeType`; both go into the arguments bundle,
     * which `initViewModel` reads back, so the values survive the fragment being recreated.
     */
    public static SportHistoryRecordFragment newInstance(int sportType, int timeType) {
        Bundle args = new Bundle();
        args.putInt("timeType", timeType);
        args.putInt("sportType", sportType);
        SportHistoryRecordFragment fragment = new SportHistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sport_history_record, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        // Without arguments both fields stay 0, so `onViewCreated` later observes nothing and
        // builds no summaries.
        if (getArguments() != null) {
            timeType = getArguments().getInt("timeType");
            sportType = getArguments().getInt("sportType");
        }
        state = getFragmentScopeViewModel(SportHistoryState.class);
        request = getFragmentScopeViewModel(SportHistoryRequest.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs whenever the observed series is set, which happens at the end of `onViewCreated`.
        // It rescales the axis labels from `series.max`, swaps the chart entries for the new
        // columns and copies the totals into the bound state fields.
        final Observer<ScoreSeries> observer = scoreSeries -> {
            LogUtils.d("timeType", " onChanged " + timeType);
            String[] xAxisTicks;
            AxisLabels data = state.chartData.get();
            data.labels = AxisLabels.buildLabels((int) scoreSeries.max);

            xAxisTicks = new String[scoreSeries.points.size()];
            for (int i = 0; i < scoreSeries.points.size(); i++) {
                ColumnarItem item = (ColumnarItem) scoreSeries.points.get(i);
                xAxisTicks[i] = item.getLabel();
            }
            // Entries are replaced wholesale rather than merged, so a second posting of the series
            // does not duplicate columns.
            data.entries.clear();
            data.entries.addAll(scoreSeries.points);
            state.chartData.set(data);
            // The series carries totals in reused fields: `label` holds the formatted total
            // duration, `count` the number of records, and `min` the summed consumption, formatted
            // here to 2 decimals.
            state.duration.set(scoreSeries.label);
            state.calories.set(scoreSeries.count + "");
            state.distance.set(NumberUtils.format(scoreSeries.min, 2));
        };

        LogUtils.d("timeType", " " + timeType);
        // Only the `LiveData` matching this fragment's period is observed, so the week, month and
        // year pages of the same request do not update each other.
        if (timeType == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), observer);
        } else if (timeType == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), observer);
        } else if (timeType == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), observer);
        }

        Application application = getActivity().getApplication();
        DatabaseHolder holder = new DatabaseHolder(application);
        request.appConfigs.getUserBean().getUserId();
        request.deviceConfig.getDeviceAddress();
        ArrayList summaries = new ArrayList<>();
        if (timeType == 1) {
            // one summary per day for the last 7 days
            for (int day = 1; day < 8; day++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_YEAR, -(7 - day));
                List<SportEntity> entities = holder.getSportsOfDay(sportType, calendar.getTimeInMillis());
                SportHistoryRequest.HistoryItem summary = new SportHistoryRequest.HistoryItem();
                // A day without records keeps this computed timestamp with a count, duration and
                // consumption of 0; a day with records takes the first record's start time
                // instead.
                summary.time = calendar.getTimeInMillis();
                if (entities != null && entities.size() > 0) {
                    summary.time = entities.get(0).getStartTime();
                    for (SportEntity entity : entities) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        // `Float.parseFloat` throws on a null or non-numeric consumption string,
                        // which would abort `onViewCreated`.
                        summary.consumption += Float.parseFloat(entity.getConsumption());
                    }
                }
                // `request.maxConsumption` is a running maximum kept on the request view model and
                // not reset here, so it holds the largest bucket seen while that view model lives;
                // it later divides each column's consumption.
                if (summary.consumption > request.maxConsumption) {
                    request.maxConsumption = summary.consumption;
                }
                summaries.add(summary);
            }
        } else if (timeType == 2) {
            // one summary per day for the last 30 days
            for (int day = 1; day < 31; day++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Offsets run from -29 to 0 days: `day` 1 is 29 days ago and `day` 30 is today.
                calendar.add(Calendar.DAY_OF_YEAR, -(30 - day));
                List<SportEntity> entities = holder.getSportsOfDay(sportType, calendar.getTimeInMillis());
                SportHistoryRequest.HistoryItem summary = new SportHistoryRequest.HistoryItem();
                summary.time = calendar.getTimeInMillis();
                if (entities != null && entities.size() > 0) {
                    summary.time = entities.get(0).getStartTime();
                    for (SportEntity entity : entities) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        summary.consumption += Float.parseFloat(entity.getConsumption());
                    }
                }
                if (summary.consumption > request.maxConsumption) {
                    request.maxConsumption = summary.consumption;
                }
                summaries.add(summary);
            }
        } else if (timeType == 3) {
            // one summary per month for the last 12 months
            for (int month = 1; month < 13; month++) {
                Calendar calendar = Calendar.getInstance();
                // Clears the time of day so the month bounds are computed from midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // `MONTH` is 0-based and `Calendar` is lenient by default. In March (`MONTH` 2),
                // `month` 1 sets month 3 of last year, which is April. `month` 10 sets month 12 of
                // last year, which rolls over to January of this year. `month` 11 takes the else
                // branch and sets February of this year, and `month` 12 gives March, the current
                // month, so the twelve buckets end with the current month.
                if (calendar.get(Calendar.MONTH) + month <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + month, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + month - 12, 1);
                }
                long start = DateFormatUtils.startOfMonth(calendar);
                long end = DateFormatUtils.endOfMonth(calendar);
                // Records are fetched for the holder's user and this sport type between the first
                // and last instant of the selected month.
                List<SportEntity> entities = holder.database.getSportDao().getDataListByTime(holder.userId, sportType, start, end);
                SportHistoryRequest.HistoryItem summary = new SportHistoryRequest.HistoryItem();
                summary.time = DateFormatUtils.startOfMonth(calendar);
                // Unlike the day branches there is no size check: an empty list simply leaves the
                // month's totals at 0, with its time at the start of the month.
                if (entities != null) {
                    for (SportEntity entity : entities) {
                        summary.count++;
                        summary.duration += entity.getDuration();
                        summary.consumption += Float.parseFloat(entity.getConsumption());
                    }
                }
                if (summary.consumption > request.maxConsumption) {
                    request.maxConsumption = summary.consumption;
                }
                summaries.add(summary);
            }
        }
        // The list stays empty only when `timeType` is outside 1–3, in which case no series is
        // posted.
        if (!summaries.isEmpty()) {
            ScoreSeries series = new ScoreSeries();
            ArrayList columns = new ArrayList<>();
            float totalConsumption = 0.0F;
            // Starts at 1 rather than 0, so `series.max`, and with it the axis labels built from
            // it, never drops below 1 even when every bucket is 0.
            float maxConsumption = 1.0F;
            int totalDuration = 0;
            int totalCount = 0;
            for (int index = 0; index < summaries.size(); index++) {
                SportHistoryRequest.HistoryItem summary = (SportHistoryRequest.HistoryItem) summaries.get(index);
                totalDuration += summary.duration;
                float consumption = summary.consumption;
                totalConsumption += consumption;
                totalCount += summary.count;
                if (consumption > maxConsumption) {
                    maxConsumption = consumption;
                }
                ColumnarItem item = new ColumnarItem();
                // The height ratio is relative to the view model's running maximum, e.g. 150 kcal
                // in a bucket against a maximum of 300 gives 0.5.
                item.setRatio(summary.consumption / request.maxConsumption);
                item.setShowTime(BaseDataRequest.formatTimeLabel(timeType, summary.time));
                item.setValue(NumberUtils.format(summary.consumption, 0));
                item.setUnit(StringUtils.getString(R.string.kcal, null));
                // The bucket timestamp is passed in seconds, e.g. 1,700,000,000,000 ms becomes
                // 1,700,000,000.
                BaseDataRequest.setColumnarLabel(timeType, index, item, (int) (summary.time / 1000L));
                columns.add(item);
            }
            series.min = totalConsumption;
            series.label = DateFormatUtils.formatDuration(totalDuration);
            series.count = totalCount;
            series.points = columns;
            series.max = maxConsumption;
            // Posting triggers the observer registered above for the same period; `setValue` needs
            // the main thread, which `onViewCreated` runs on.
            if (timeType == 1) {
                request.weekResult.setValue(series);
            } else if (timeType == 2) {
                request.monthResult.setValue(series);
            } else if (timeType == 3) {
                request.yearResult.setValue(series);
            }
        }
    }
}
