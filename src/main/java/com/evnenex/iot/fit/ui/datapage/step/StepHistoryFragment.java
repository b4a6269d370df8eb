/*
 * Builds one history tab of step data, chosen by the type argument: 1 for the last seven days, 2
 * for the last thirty days and 3 for the last twelve months. onViewCreated first attaches an
 * observer to the matching LiveData of the activity-scoped StepHistoryRequest. It then reads day
 * rows from the sport database, fills gaps with zero entries, turns the rows into chart columns
 * and totals, and posts a TrendData to that LiveData. The observer writes the axis labels, columns
 * and totals into the fragment-scoped StepHistoryState. Because request.maxStep lives on the
 * shared request and is only ever raised here, each tab scales its bars against the highest single
 * day seen so far.
 */
package com.evnenex.iot.fit.ui.datapage.step;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnenex.datastore.data.AppConfigs;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.BaseDataRequest;
import com.evnenex.iot.fit.request.StepHistoryRequest;
import com.evnenex.iot.fit.state.StepHistoryState;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseFragment;

import app.watch.settings.AxisLabels;
import app.watch.settings.TrendData;

import storage.DatabaseHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.DateFormatUtils;

public class StepHistoryFragment extends BaseFragment {

    public StepHistoryRequest request;
    public StepHistoryState state;
    /**
     * History type read from the arguments: 1 is week, 2 is month and 3 is year; any other value,
     * including 0 when no arguments are set, registers no observer and builds no data.
     */
    public int type;

    /**
     * Use this factory rather than the constructor, because initViewModel reads the type only from
     * the arguments bundle.
     */
    public static StepHistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        StepHistoryFragment fragment = new StepHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_step_history, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The state is per fragment, so the three tabs keep separate charts, while all of them
        // share one request.
        state = getFragmentScopeViewModel(StepHistoryState.class);
        request = getActivityScopeViewModel(StepHistoryRequest.class);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Observer<TrendData> resultDataObserver = new Observer<TrendData>() {
            @Override
            public final void onChanged(TrendData trendData) {
                AxisLabels chartData = state.stepChart.get();
                // trendData.end holds request.maxStep, the highest single-day count, so the labels
                // run from zero up to that day.
                int maxSteps = trendData.end;

                // Axis labels: 0, a quarter, half and the full maximum
                String[] bottom = new String[4];
                bottom[0] = "\u20000";
                // Values of 1000 or more are shortened to thousands with one decimal. A maximum of
                // 10000 gives 2.5k, 5.0k and 10.0k; a maximum of 1000 gives 250, 500 and 1000,
                // because the full label is shortened only when the half reaches 1000.
                bottom[1] = maxSteps / 4 >= 1000 ?
                        String.format(Locale.CHINA, "%.1f", maxSteps / 4f / 1000f) + "k" : (maxSteps / 4) + "";
                bottom[2] = maxSteps / 2 >= 1000 ?
                        String.format("%.1f", maxSteps / 2f / 1000f) + "k" : (maxSteps / 2) + "";
                bottom[3] = maxSteps / 2 >= 1000 ?
                        String.format("%.1f", (float) maxSteps / 1000f) + "k" : maxSteps + "";
                chartData.labels = bottom;

                String[] datasets = new String[trendData.samples.size()];
                for (int i = 0; i < trendData.samples.size(); i++) {
                    ColumnarItem p = (ColumnarItem) trendData.samples.get(i);
                    datasets[i] = p.getLabel();
                }

                // The same chart object is reused: its old columns are dropped before the new ones
                // are added, and it is then set back on the state.
                chartData.entries.clear();
                chartData.entries.addAll(trendData.samples);
                state.stepChart.set(chartData);
                state.steps.set(String.valueOf(trendData.start));
                state.calories.set(String.valueOf(trendData.end));
                state.duration.set(NumberUtils.format(trendData.max, 2));
                state.distance.set(NumberUtils.format(trendData.min, 2));
                state.progress.set(trendData.status);
            }
        };

        // The observer is registered before the data is posted; LiveData keeps the last value, so
        // it is delivered once the view is started.
        if (type == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), resultDataObserver);
        } else if (type == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), resultDataObserver);
        } else if (type == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), resultDataObserver);
        }

        Application application = getActivity().getApplication();
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
        int queryUserId;
        // With no user bean, both the queries and the placeholder entries use user id 0.
        if (AppConfigs.getInstance().getUserBean() != null) {
            queryUserId = AppConfigs.getInstance().getUserBean().getUserId();
        } else {
            queryUserId = 0;
        }
        int userId = queryUserId;
        // The address only goes into the ids and fields of generated entries; the queries filter
        // by DatabaseHolder.currentDevice() instead.
        String deviceAddress = request.deviceConfig.getDeviceAddress();
        ArrayList<StepDayEntity> entities = new ArrayList<>();
        // Summed in the stored unit and converted only once, after the loop.
        float totalDistance = 0.0F;
        if (type == 1) {
            // The last seven days, ending today
            for (int day = 1; day < 8; day++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // day runs from 1 to 7, so the offset runs from -6 to 0: the list goes from six
                // days ago up to today, oldest first.
                calendar.add(Calendar.DAY_OF_YEAR, -(7 - day));
                long timeInMillis = calendar.getTimeInMillis();
                StepDayEntity dayEntity = database.getStepDayDao()
                        .getOneDayEntity(queryUserId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                // A day with no stored row gets a zero-step placeholder, so this tab always has
                // seven columns, one per day.
                if (dayEntity == null) {
                    int dayStart = DatabaseHolder.startOfDay(calendar.getTimeInMillis());
                    String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(dayStart));
                    dayEntity = new StepDayEntity(id, deviceAddress, dayStart, userId, 0, 0.0F, 0.0F, "", 0);
                }
                entities.add(dayEntity);
                // Raises the shared maximum used to scale every bar; nothing here lowers it.
                if (request.maxStep < dayEntity.getStep()) {
                    request.maxStep = dayEntity.getStep();
                }
            }
        } else if (type == 2) {
            // The last thirty days, ending today
            for (int day = 1; day < 31; day++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The offsets run from -29 to 0, giving thirty columns with the oldest first and
                // today last.
                calendar.add(Calendar.DAY_OF_YEAR, -(30 - day));
                long timeInMillis = calendar.getTimeInMillis();
                StepDayEntity dayEntity = database.getStepDayDao()
                        .getOneDayEntity(queryUserId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                if (dayEntity == null) {
                    int dayStart = DatabaseHolder.startOfDay(calendar.getTimeInMillis());
                    String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(dayStart));
                    dayEntity = new StepDayEntity(id, deviceAddress, dayStart, userId, 0, 0.0F, 0.0F, "", 0);
                }
                entities.add(dayEntity);
                if (request.maxStep < dayEntity.getStep()) {
                    request.maxStep = dayEntity.getStep();
                }
            }
        } else if (type == 3) {
            // One entry per month for the last twelve months, summing the days of each month
            for (int month = 1; month < 13; month++) {
                // The time is cleared to midnight of today before the year and month are replaced
                // below.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Calendar.MONTH is zero-based, so month 1 picks the month after the current one a
                // year ago and month 12 picks the current month. For a current MONTH of 2, month 1
                // sets the previous year and MONTH 3; month 10 sets the previous year and MONTH
                // 12, which the lenient calendar rolls to MONTH 0 of this year; month 12 sets
                // MONTH 2 of this year.
                if (calendar.get(Calendar.MONTH) + month <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + month, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + month - 12, 1);
                }
                // Month bounds are turned from milliseconds into seconds to match the stored day
                // times, which are multiplied by 1000 when labels are built.
                int monthStart = (int) (DateFormatUtils.startOfMonth(calendar) / 1000L);
                int monthEnd = (int) (DateFormatUtils.endOfMonth(calendar) / 1000L);
                List<StepDayEntity> monthEntities = database.getStepDayDao()
                        .getDataListByTime(queryUserId, DatabaseHolder.currentDevice(), monthStart, monthEnd);
                String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(monthStart));
                // The month entry starts at zero steps, so a month with no rows still yields a
                // column.
                StepDayEntity monthEntity = new StepDayEntity(id, deviceAddress, monthStart, userId, 0, 0.0F, 0.0F, "", 1);
                if (monthEntities != null && !monthEntities.isEmpty()) {
                    float monthCalories = 0.0F;
                    float monthDistance = 0.0F;
                    int monthSteps = 0;
                    int activeDays = 0;
                    for (StepDayEntity dayEntity : monthEntities) {
                        monthSteps += dayEntity.getStep();
                        monthCalories += dayEntity.getCalories();
                        monthDistance += dayEntity.getDistance();
                        // Only days with steps count as active; the count is stored with setPost
                        // and later divides the month total into a daily average.
                        if (dayEntity.getStep() > 0) {
                            activeDays++;
                        }
                        if (request.maxStep < dayEntity.getStep()) {
                            request.maxStep = dayEntity.getStep();
                        }
                    }
                    // Kept at least 1, so a month whose rows all hold zero steps still stores a
                    // divisor of 1.
                    monthEntity.setPost(Math.max(1, activeDays));
                    monthEntity.setStep(monthSteps);
                    monthEntity.setCalories(monthCalories);
                    monthEntity.setDistance(monthDistance);
                }
                entities.add(monthEntity);
            }
        }
        // Always true for types 1 to 3, which add 7, 30 or 12 entries; for any other type nothing
        // is posted.
        if (!entities.isEmpty()) {
            TrendData trendData = new TrendData();
            ArrayList<ColumnarItem> items = new ArrayList<>();
            // Read from the request's device config, with metric as the default.
            int distanceUnit = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
            int totalSteps = 0;
            float totalCalories = 0.0F;
            int activeCount = 0;
            for (int index = 0; index < entities.size(); index++) {
                StepDayEntity entity = entities.get(index);
                totalSteps += entity.getStep();
                totalCalories += entity.getCalories();
                totalDistance = entity.getDistance() + totalDistance;
                // The average divisor counts one per active day for week and month; for year it
                // adds the month's active-day count, and months with no steps add nothing.
                if (entity.getStep() > 0) {
                    if (type == 3) {
                        activeCount = entity.getPost() + activeCount;
                    } else {
                        activeCount++;
                    }
                }
                ColumnarItem item = new ColumnarItem();
                // Bar height as a share of the highest day: 4000 steps against a maximum of 8000
                // gives 0.5; the 1 floor avoids dividing by zero while no day has steps.
                item.setRatio((float) entity.getStep() / Math.max(1, request.maxStep));
                item.setShowTime(BaseDataRequest.formatTimeLabel(type, entity.getTime() * 1000L));
                // Columns with zero steps get no value text.
                if (entity.getStep() != 0) {
                    item.setValue("" + entity.getStep());
                }
                item.setUnit(StringUtils.getString(R.string.step_label, null));
                if (type == 3) {
                    // Yearly bars show the daily average of the month
                    item.setRatio((float) entity.getStep() / Math.max(1, entity.getPost()) / Math.max(1, request.maxStep));
                    // Example: 150000 steps over 25 active days gives a value of 6000 and a ratio
                    // of 6000 divided by the highest single day, so the monthly average is
                    // compared with a daily peak.
                    item.setValue("" + entity.getStep() / Math.max(1, entity.getPost()));
                }
                BaseDataRequest.setColumnarLabel(type, index, item, entity.getTime());
                items.add(item);
            }
            // Average per active day: 56000 steps over 7 active days gives 8000; with no active
            // days the divisor is 1 and the result is 0.
            trendData.start = totalSteps / Math.max(1, activeCount);
            trendData.end = request.maxStep;
            // Kilometres to miles when the device uses imperial units
            trendData.min = distanceUnit != DistanceUnit.METRICE.getUnit() ? totalDistance * 0.6213712F : totalDistance;
            trendData.max = totalCalories;
            trendData.samples = items;
            // Posting to the matching LiveData reaches the observer registered above.
            if (type == 1) {
                request.weekResult.setValue(trendData);
            } else if (type == 2) {
                request.monthResult.setValue(trendData);
            } else if (type == 3) {
                request.yearResult.setValue(trendData);
            }
        }
        // The unit label is set for every type, whether or not data was posted.
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        DeviceConfigType configType = DeviceConfigType.DistanceUnit;
        DistanceUnit unit = DistanceUnit.METRICE;
        int deviceConfigInt = deviceConfig.getDeviceConfigInt(configType, unit.getUnit());
        state.distanceUnit.set(StringUtils.getString(deviceConfigInt == unit.getUnit() ? R.string.kilometers : R.string.mi, null));
    }

}
