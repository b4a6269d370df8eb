/*
 * Builds and shows a sleep history bar chart for the last 7 days (type 1), 30 days (type 2) or 12
 * months (type 3), with the type taken from the fragment arguments. initViewModel must run before
 * onViewCreated, because it reads the type and fetches the fragment-scoped state and the
 * activity-scoped request. onViewCreated first attaches an observer to the request's LiveData for
 * that type. It then reads day records from the sleep database, fills gaps with zero records,
 * folds each month into one record, and posts the resulting SampleSet to that same LiveData. The
 * observer copies the SampleSet into the state's axis labels and summary text fields.
 */
package com.evnenex.iot.fit.ui.datapage.sleep;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnenex.datastore.data.AppConfigs;
import androidx.lifecycle.Observer;


import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.BaseDataRequest;
import com.evnenex.iot.fit.request.SleepHistoryRequest;
import com.evnenex.iot.fit.state.SleepHistoryState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseFragment;

import app.watch.settings.AxisLabels;
import app.watch.settings.SampleSet;
import storage.DatabaseHolder;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.util.DateFormatUtils;
import app.util.SleepDetailsParser;

public class SleepHistoryFragment extends BaseFragment {

    /**
     * Activity-scoped, so every instance of this fragment in one activity shares it, including
     * maxMinutes, the common scale for all bars.
     */
    public SleepHistoryRequest request;
    public SleepHistoryState state;
    /**
     * 1 is week, 2 is month and 3 is year. Any other value, including 0 when no arguments were
     * set, registers no observer and builds no records, so nothing is posted.
     */
    public int type;

    /**
     * Stores the range under the "type" key, which initViewModel reads back.
     */
    public static SleepHistoryFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        SleepHistoryFragment fragment = new SleepHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Binds state to the layout's vm variable. state is null until initViewModel has run.
        return new DataBindingConfig(R.layout.fragment_sleep_history, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        state = getFragmentScopeViewModel(SleepHistoryState.class);
        request = getActivityScopeViewModel(SleepHistoryRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Renders one SampleSet. count is the axis maximum in whole hours and samples are the
        // bars. minValue is the summed time_out, maxValue is the latest sleep start in seconds,
        // and sum is the average minutes per sleep day.
        Observer<SampleSet> resultObserver = new Observer<SampleSet>() {
            @Override
            public void onChanged(SampleSet data) {

                //Y轴参数
                AxisLabels axisLabels = state.axisData.get();
                // Four y-axis labels: a fixed first string, then a quarter, half and all of count,
                // using integer division. For example, count 9 gives "2h", "4h" and "9h".
                String[] labels = new String[4];
                labels[0] = "\u20000";
                labels[1] = ((Integer)data.count / 4) + "h";
                labels[2] = ((Integer)data.count / 2) + "h";
                labels[3] = (data.count) + "h";
                axisLabels.labels = labels;
                //柱状图
                String[] xlLabels = new String[data.samples.size()];
                for (int i = 0; i < data.samples.size(); i++) {
                    xlLabels[i] = ((ColumnarItem) data.samples.get(i)).getLabel();
                }
                // Refills the existing entries list so the same AxisLabels object is reused, then
                // sets it back into the field.
                axisLabels.entries.clear();
                axisLabels.entries.addAll(data.samples);
                state.axisData.set(axisLabels);
                // sleepHours shows the summed time_out. A maxValue of 0 means no record had usable
                // details, and it shows "--" as the sleep time. An average sum of 450 minutes
                // shows as 7 hours and 30 minutes.
                state.sleepHours.set(String.valueOf(data.minValue));
                //入睡时间
                state.sleepTime.set(data.maxValue == 0 ? "--" : new SimpleDateFormat("HH:mm", Locale.CHINA)
                        .format(new Date(data.maxValue * 1000L)));
                //平均睡眠时长（小时）
                state.deepSleep.set(String.valueOf(data.sum / 60));
                //平均睡眠时长（分钟）
                state.lightSleep.set(String.valueOf(data.sum % 60));

            }
        };
        // Registered before the query below. LiveData keeps the value set at the end and delivers
        // it once the view lifecycle is started.
        if (type == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), resultObserver);
        } else if (type == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), resultObserver);
        } else if (type == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), resultObserver);
        }

        Application application = getActivity().getApplication();
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
        // Queries filter by the user id from the AppConfigs singleton and by
        // DatabaseHolder.currentDevice(). Placeholder records take the user id and device address
        // from the request's configs. Both user ids fall back to 0 when there is no user bean.
        int queryUserId;
        if (AppConfigs.getInstance().getUserBean() != null) {
            queryUserId = AppConfigs.getInstance().getUserBean().getUserId();
        } else {
            queryUserId = 0;
        }
        int userId = request.appConfigs.getUserBean() != null ? request.appConfigs.getUserBean().getUserId() : 0;
        String deviceAddress = request.deviceConfig.getDeviceAddress();
        ArrayList<SleepDayEntity> entities = new ArrayList<>();
        if (type == 1) {
            //最近7天
            for (int day = 1; day < 8; day++) {
                // day runs from 1 to 7, so the offset goes from -6 to 0 days and the list runs
                // oldest first, with today last.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_YEAR, -(7 - day));
                long timeInMillis = calendar.getTimeInMillis();
                SleepDayEntity dayEntity = database.getSleepDayDao()
                        .getOneDayEntity(queryUserId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                // A day with no stored record becomes an all-zero placeholder keyed by user,
                // device and day start, so every day still gets a bar.
                if (dayEntity == null) {
                    int dayStart = DatabaseHolder.startOfDay(calendar.getTimeInMillis());
                    String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(dayStart));
                    dayEntity = new SleepDayEntity(id, deviceAddress, dayStart, userId, 0, 0, 0, 0, 0, "", 0, "", 0, 1);
                }
                // maxMinutes is the largest single-record total. It is only ever raised here, so a
                // higher value from another instance sharing the request remains.
                if (dayEntity.getTotal_minutes() > request.maxMinutes) {
                    request.maxMinutes = dayEntity.getTotal_minutes();
                }
                entities.add(dayEntity);
            }
        } else if (type == 2) {
            //最近30天
            for (int day = 1; day < 31; day++) {
                // Works like the week loop, with offsets from -29 to 0, giving 30 records with the
                // oldest first.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_YEAR, -(30 - day));
                long timeInMillis = calendar.getTimeInMillis();
                SleepDayEntity dayEntity = database.getSleepDayDao()
                        .getOneDayEntity(queryUserId, DatabaseHolder.currentDevice(),
                                DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                if (dayEntity == null) {
                    int dayStart = DatabaseHolder.startOfDay(calendar.getTimeInMillis());
                    String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(dayStart));
                    dayEntity = new SleepDayEntity(id, deviceAddress, dayStart, userId, 0, 0, 0, 0, 0, "", 0, "", 0, 1);
                }
                if (dayEntity.getTotal_minutes() > request.maxMinutes) {
                    request.maxMinutes = dayEntity.getTotal_minutes();
                }
                entities.add(dayEntity);
            }
        } else if (type == 3) {
            //最近12个月，每月汇总为一条记录
            for (int month = 1; month < 13; month++) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // MONTH is zero-based. With now in March (2): month 1 gives index 3 of last year,
                // which is April. Month 10 gives index 12 of last year, which the lenient Calendar
                // rolls to January of this year. Month 11 gives index 1, February, and month 12
                // gives March of this year. The list therefore runs from eleven months ago to the
                // current month.
                if (calendar.get(Calendar.MONTH) + month <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + month, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + month - 12, 1);
                }
                // Month bounds are turned from milliseconds into the seconds used for record
                // times.
                int monthStart = (int) (DateFormatUtils.startOfMonth(calendar) / 1000L);
                int monthEnd = (int) (DateFormatUtils.endOfMonth(calendar) / 1000L);
                List<SleepDayEntity> monthEntities = database.getSleepDayDao()
                        .getSleepEntityListByTime(queryUserId, DatabaseHolder.currentDevice(), monthStart, monthEnd);
                // The id is built from the month start, so each month's record or placeholder has
                // its own id.
                String id = CovertDataUtil.getId(userId, deviceAddress, String.valueOf(monthStart));
                if (monthEntities != null && !monthEntities.isEmpty()) {
                    int shallowMinutes = 0;
                    String latestData = "";
                    int deepMinutes = 0;
                    int sleepDays = 0;
                    int totalMinutes = 0;
                    int timeOut = 0;
                    long latestStartMinute = 0L;
                    // Sums total, deep, shallow and time_out over the month's day records and
                    // counts the days with any sleep. It also keeps the data string of the record
                    // whose first detail entry starts latest in the day.
                    for (SleepDayEntity entity : monthEntities) {
                        totalMinutes = entity.getTotal_minutes() + totalMinutes;
                        deepMinutes = entity.getDeep_minutes() + deepMinutes;
                        shallowMinutes = entity.getShallow_minutes() + shallowMinutes;
                        timeOut = entity.getTime_out() + timeOut;
                        if (entity.getTotal_minutes() > 0) {
                            sleepDays++;
                        }
                        // A day record whose details parse to at least one entry must have a start
                        // time in "H:mm" form. The first entry's start is turned into minutes of the
                        // day. Records with no parsed entries are skipped here.
                        ArrayList<SleepDetailsBean> parsedDetails = SleepDetailsParser.parseSleepDetails(entity.getData());
                        if (!parsedDetails.isEmpty()) {
                            String[] startParts = parsedDetails.get(0)
                                    .getStartTime().split(":");
                            // For example, "23:15" gives 23 * 60 + 15 = 1395 minutes.
                            long startMinute = Integer.parseInt(startParts[0]) * 60 + Integer.parseInt(startParts[1]);
                            // The strict comparison keeps the earlier record when two starts are
                            // equal.
                            if (latestStartMinute < startMinute) {
                                latestData = entity.getData();
                                latestStartMinute = startMinute;
                            }
                        }
                        if (entity.getTotal_minutes() > request.maxMinutes) {
                            request.maxMinutes = entity.getTotal_minutes();
                        }
                    }
                    // Keeps rem_times at least 1 for a month that has records but no sleep.
                    if (sleepDays == 0) {
                        sleepDays = 1;
                    }
                    // The aggregate reuses SleepDayEntity. Total, deep, shallow and time_out hold
                    // monthly sums, and data holds the chosen day's details.
                    SleepDayEntity monthEntity = new SleepDayEntity(id, deviceAddress, monthStart, userId, 0, 0,
                            shallowMinutes, 0, 0, "", 0, latestData, 0, 1);
                    monthEntity.setTotal_minutes(totalMinutes);
                    monthEntity.setDeep_minutes(deepMinutes);
                    monthEntity.setTime_out(timeOut);
                    //rem_times 用来记录当月有睡眠的天数
                    monthEntity.setRem_times(sleepDays);
                    entities.add(monthEntity);
                } else {
                    // A month with no records gets an all-zero placeholder, so all twelve bars
                    // exist.
                    entities.add(new SleepDayEntity(id, deviceAddress, monthStart, userId, 0, 0, 0, 0, 0, "", 0, "", 0, 1));
                }
            }
        }
        // Turns the records into bars and summary values. The list is empty only when type matched
        // no range, and then nothing is posted.
        if (!entities.isEmpty()) {
            SampleSet result = new SampleSet();
            ArrayList<ColumnarItem> items = new ArrayList<>();
            ArrayList<Integer> sleepStarts = new ArrayList<>();
            int totalMinutes = 0;
            int sleepCount = 0;
            int timeOutSum = 0;
            for (int index = 0; index < entities.size(); index++) {
                SleepDayEntity entity = entities.get(index);
                totalMinutes = entity.getTotal_minutes() + totalMinutes;
                if (entity.getTotal_minutes() > 0) {
                    if (type == 3) {
                        // For months, sleepCount adds the month's sleep days, so sum becomes an
                        // average per sleep day in every range.
                        sleepCount = entity.getRem_times() + sleepCount;
                    } else {
                        sleepCount++;
                    }
                }
                timeOutSum += entity.getTime_out();
                // Only records with detail data add a sleep start, so records without details
                // never affect the latest start.
                if (entity.getData() != null && entity.getData().length() > 0) {
                    ArrayList<SleepDetailsBean> details = SleepDetailsParser.parseSleepDetails(entity.getData());
                    ArrayList<SleepDetailsBean> excludedDetails = new ArrayList<>();
                    // Drops entries whose start equals their end, and entries of sleep_type 0 or
                    // 7, before the start is chosen.
                    Iterator<SleepDetailsBean> iterator = details.iterator();
                    while (iterator.hasNext()) {
                        SleepDetailsBean bean = iterator.next();
                        int sleepType = Integer.valueOf(bean.getSleep_type());
                        if (bean.getStartTime().equals(bean.getEndTime())) {
                            iterator.remove();
                        } else if (sleepType == 7) {
                            excludedDetails.add(bean);
                            iterator.remove();
                        } else if (sleepType == 0) {
                            iterator.remove();
                        }
                    }
                    String sleepStart = "";
                    // sleepStart ends as the start of the last entry of sleep_type 1, or of the
                    // first entry when no later entry has that type.
                    for (int i = 0; i < details.size(); i++) {
                        int sleepType = Integer.valueOf(details.get(i).getSleep_type());
                        if (sleepType == 1 || i == 0) {
                            sleepStart = details.get(i).getStartTime();
                            Integer hour = Integer.valueOf(sleepStart.substring(0, sleepStart.indexOf(":")));
                            if (hour.intValue() > 12) {
                                hour.intValue();
                                Integer.valueOf(sleepStart.substring(sleepStart.indexOf(":") + 1)).intValue();
                            } else {
                                hour.intValue();
                                Integer.valueOf(sleepStart.substring(sleepStart.indexOf(":") + 1)).intValue();
                            }
                        }
                        if (sleepType == 5 || i == details.size() - 1) {
                            String startTime = details.get(i).getStartTime();
                            TextUtils.isEmpty(details.get(i).getEndTime());
                            Integer hour = Integer.valueOf(startTime.substring(0, startTime.indexOf(":")));
                            if (hour.intValue() > 12) {
                                hour.intValue();
                                Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1)).intValue();
                            } else {
                                hour.intValue();
                                Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1)).intValue();
                            }
                        }
                    }
                    int startSeconds;
                    // sleepStart is empty when every entry was dropped, and then a fixed fallback
                    // value is used.
                    if (sleepStart.isEmpty()) {
                        startSeconds = 946634400;
                    } else {
                        // Putting every start on one fixed date lets starts from different days
                        // compare by clock time only. The parse uses the default time zone.
                        String dateTime = "2000-01-01 " + sleepStart;
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        java.util.Date date = new java.util.Date();
                        // If parsing fails, date keeps the current time.
                        try {
                            date = format.parse(dateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        startSeconds = (int) (date.getTime() / 1000L);
                        //晚于基准时刻的入睡时间归到前一天，便于比较
                        if (startSeconds > 946699200) {
                            startSeconds -= 86400;
                        }
                    }
                    sleepStarts.add(startSeconds);
                }
                ColumnarItem item = new ColumnarItem();
                // Bar height is the record's total divided by maxMinutes. The text value stays
                // unset for empty records.
                item.setRatio((float) entity.getTotal_minutes() / request.maxMinutes);
                if (entity.getTotal_minutes() != 0) {
                    item.setValue("" + entity.getTotal_minutes());
                }
                if (type == 3) {
                    //按当月有睡眠的天数取平均
                    item.setRatio((float) entity.getTotal_minutes() / Math.max(1, entity.getRem_times()) / request.maxMinutes);
                    if (entity.getTotal_minutes() != 0) {
                        item.setValue("" + entity.getTotal_minutes() / Math.max(1, entity.getRem_times()));
                    }
                }
                // Record times are in seconds, hence the factor of 1000 for the time label.
                BaseDataRequest.setColumnarLabel(type, index, item, entity.getTime());
                item.setUnit(StringUtils.getString(R.string.data_sleep_h, null));
                item.setShowTime(BaseDataRequest.formatTimeLabel(type, entity.getTime() * 1000L));
                items.add(item);
            }
            // After the one-day shift, the largest value is the latest clock time. It is 0 when no
            // record had details.
            int latestStart = !sleepStarts.isEmpty() ? Collections.max(sleepStarts) : 0;
            // Integer average of minutes per sleep day. For example, 400, 450 and 500 in a week
            // with three sleep days give 1350 / 3 = 450.
            result.sum = totalMinutes / Math.max(1, sleepCount);
            result.maxValue = latestStart;
            result.minValue = timeOutSum;
            result.samples = items;
            int maxMinutes = request.maxMinutes;
            // For example, 485 minutes gives 8 hours with remainder 5, so count becomes 9.
            int remainder = maxMinutes % 60;
            int hours = maxMinutes / 60;
            //Y轴最大值按小时向上取整
            result.count = remainder != 0 ? hours + 1 : hours;
            // Posts the result to the LiveData that the observer above watches for this type.
            if (type == 1) {
                request.weekResult.setValue(result);
            } else if (type == 2) {
                request.monthResult.setValue(result);
            } else if (type == 3) {
                request.yearResult.setValue(result);
            }
        }
    }
}
