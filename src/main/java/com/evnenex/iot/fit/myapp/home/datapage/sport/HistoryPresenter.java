/*
 * Turns stored sport records into a history list and day, week, month and year bar-chart data for
 * a history screen. The constructor fixes the sport type, and start picks one of two loaders by
 * that type. Each loader reads four bucketed ColumnarItem lists from the repository and finds the
 * largest value in each. It scales every bar's ratio against that maximum and rewrites the labels
 * as hour ranges or sparse dates. It then hands the lists and totals to the view through one of
 * the two overload families in SportContract.HistoryView.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sport;

import android.content.Context;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.List;

/**
 * Keeps no data between calls apart from the constructor fields. Each load rereads the repository
 * and changes the returned ColumnarItem objects in place before passing them to the view.
 */
public class HistoryPresenter implements SportContract.Presenter {

    private Context mContext;
    private SportContract.HistoryView mHistoryView;
    /**
     * Sport type code. start and both loaders branch on it, and loadWatchSportList passes it
     * straight to the repository.
     */
    private int mType;


    /**
     * Repository singleton fetched once in the constructor; every query below goes through it
     * together with mContext.
     */
    private MyWatchRepository mWatchRepo;

    public HistoryPresenter(Context context, SportContract.HistoryView historyView, int type) {
        mContext = context;
        mHistoryView = historyView;
        mType = type;
        mWatchRepo = WatchRepository.getInstance();

    }


    @Override
    public void start() {
        // types 1 (run), 2 (biking) and 3 (walk) are phone-recorded sports, others come from the watch
        if (mType == 1 || mType == 2 || mType == 3) {
            loadSportList();
        } else {
            loadWatchSportList();
        }
    }

    /**
     * Phone-recorded path. mType 1 reads run data and 3 reads walk data; any other value, 2
     * included, reads biking data with type code 2. The history list and the four chart lists
     * therefore always describe the same sport.
     */
    @Override
    public void loadSportList() {
        List list;
        List<ColumnarItem> dayData;
        List<ColumnarItem> weekData;
        List<ColumnarItem> monthData;
        List<ColumnarItem> yearData;
        if (mType == 1) {
            list = mWatchRepo.getAllRunSport(mContext);
            dayData = mWatchRepo.getHourOfTodaySport(mContext, 1);
            weekData = mWatchRepo.getDayOfWeekSport(mContext, 1);
            monthData = mWatchRepo.getDayOfMonthSport(mContext, 1);
            yearData = mWatchRepo.getMonthOfYearSport(mContext, 1);
        } else if (mType == 3) {
            list = mWatchRepo.getAllWalkSport(mContext);
            dayData = mWatchRepo.getHourOfTodaySport(mContext, 3);
            weekData = mWatchRepo.getDayOfWeekSport(mContext, 3);
            monthData = mWatchRepo.getDayOfMonthSport(mContext, 3);
            yearData = mWatchRepo.getMonthOfYearSport(mContext, 3);
        } else {
            list = mWatchRepo.getAllBikingSport(mContext);
            dayData = mWatchRepo.getHourOfTodaySport(mContext, 2);
            weekData = mWatchRepo.getDayOfWeekSport(mContext, 2);
            monthData = mWatchRepo.getDayOfMonthSport(mContext, 2);
            yearData = mWatchRepo.getMonthOfYearSport(mContext, 2);
        }
        LogUtils.e("allRun", "allRun=" + list);
        //history data
        mHistoryView.showRunningHistory(list);
        //today data
        float todayY = 0f;
        float todayT = 0f;
        float todayD = 0;
        int todayS = 0;
        // First pass over the hourly buckets. todayY keeps the largest value, todayD and todayS
        // sum the values and fast times, and todayT sums the labels read as numbers. This must run
        // before the second pass, which overwrites those labels with hour ranges.
        for (ColumnarItem item : dayData) {
            if (todayY < Float.valueOf(item.getValue())) {
                todayY = Float.valueOf(item.getValue());
            }
            todayD += Float.valueOf(item.getValue());
            todayS += item.getFastTime();
            todayT += Float.valueOf(item.getLabel());
        }
        // Scaled by 1000 because the ratio below also multiplies each value by 1000, so the two
        // factors cancel. For example, values 2.5 and 5 give todayY 5000 and ratios 0.5 and 1.0.
        todayY = todayY * 1000;
        LogUtils.e("HistoryPresenter", "todayY = " + todayY);

        String todayDistance = "" + todayD;
        // Indexes 0 to 23 directly, so dayData must hold at least 24 items. In this pass an empty
        // or null value counts as zero height.
        for (int i = 0; i < 24; i++) {
            ColumnarItem wi = dayData.get(i);
            float v1;
            if (wi.getValue() != null && wi.getValue().length() > 0) {
                v1 = Float.valueOf(wi.getValue());
            } else {
                v1 = 0;
            }
            if (todayDistance.length() > 0 && todayY != 0) {
                float d = v1 * 1000 / Float.valueOf(todayY);
                wi.setRatio(d);
            } else {
                wi.setRatio(0);
            }
            // Builds a zero-padded hour range: i 3 gives "03:00~04:00", i 9 gives "09:00~10:00"
            // and i 23 gives "23:00~24:00".
            String time = i < 9 ?
                    "0" + i + ":00~" + "0" + (i + 1) + ":00" :
                    i == 9 ? "0" + i + ":00~" + (i + 1) + ":00"
                            : +i + ":00~" + (i + 1) + ":00";
            wi.setLabel(time);
            wi.setValue(wi.getValue());
        }

        // Binds to the dayInit overload whose distance is a String. The last argument is the
        // scaled maximum, not a distance.
        mHistoryView.dayInit(dayData, todayDistance, todayS, todayT, "" + todayY);
        //week data
        float weekY = 0f;
        float weekD = 0f;
        for (ColumnarItem item : weekData) {
            if (weekY < Float.valueOf(item.getValue())) {
                weekY = Float.valueOf(item.getValue());
            }
            weekD += Float.valueOf(item.getValue());
        }
        weekY = weekY * 1000;
        LogUtils.e("HistoryPresenter", "weekY = " + weekY);

        String weekDistance = "" + weekD;
        float allTop = 0f;
        // Reads a fixed seven-day window, so weekData needs at least seven items. allTop becomes
        // the largest top value and goes to the view along with the ratios.
        for (int i = 0; i < 7; i++) {
            ColumnarItem wi = weekData.get(i);
            if (allTop < wi.getTop()) {
                allTop = wi.getTop();
            }
            float v1 = 0f;
            if (wi.getValue() != null && wi.getValue().length() > 0) {
                v1 = Float.valueOf(wi.getValue());
            }
            if (weekDistance.length() > 0 && weekY != 0) {
                float d = v1 * 1000 / Float.valueOf(weekY);
                wi.setRatio(d);
            } else {
                wi.setRatio(0);
            }
            // Labels arrive as numeric timestamps parsed with Long.valueOf. The first and last
            // days get a getDateYYMM label, days 2 and 4 get a getDateDay label, and the rest are
            // left blank.
            if (i == 0 || i == 6) {
                wi.setLabel(DateUtils.getDateYYMM(Long.valueOf(wi.getLabel())));
            } else if (i == 2 || i == 4) {
                wi.setLabel(DateUtils.getDateDay(Long.valueOf(wi.getLabel())));
            } else {
                wi.setLabel("");
            }
            wi.setValue(wi.getValue());
        }
        // Passes the distance sum and the scaled maximum as strings and allTop as a float, which
        // selects the String, String, float overload.
        mHistoryView.weekInit(weekData, weekDistance, "" + weekY, allTop);

        //month data
        float monthY = 0f;
        float monthD = 0f;
        for (ColumnarItem item : monthData) {
            if (monthY < Float.valueOf(item.getValue())) {
                monthY = Float.valueOf(item.getValue());
            }
            monthD += Float.valueOf(item.getValue());
        }
        monthY = monthY * 1000;
        String monthDistance = "" + monthD;
        // Reset because allTop still holds the week's top value; without this the month could
        // report a week bar as its top.
        allTop = 0f;
        for (int i = 0; i < monthData.size(); i++) {
            ColumnarItem wi = monthData.get(i);
            if (allTop < wi.getTop()) {
                allTop = wi.getTop();
            }
            float v1 = 0f;
            if (wi.getValue() != null && wi.getValue().length() > 0) {
                v1 = Float.valueOf(wi.getValue());
            }
            if (monthDistance.length() > 0 && monthY != 0) {
                float d = v1 * 1000 / Float.valueOf(monthY);
                wi.setRatio(d);
            } else {
                wi.setRatio(0);
            }
            // Marks both ends of a 30-item window plus every sixth day. If monthData holds fewer
            // than 30 items, index 29 is never reached and the last item gets no end label.
            if (i == 0 || i == 29) {
                wi.setLabel(DateUtils.getDateYYMM(Long.valueOf(wi.getLabel())));
            } else if (i == 6 || i == 12 || i == 18 || i == 24) {
                wi.setLabel(DateUtils.getDateDay(Long.valueOf(wi.getLabel())));
            } else {
                wi.setLabel("");
            }
            wi.setValue(wi.getValue());
        }
        mHistoryView.monthInit(monthData, monthDistance, "" + monthY, allTop);

        //year data
        float yearY = 0f;
        float yearD = 0f;
        for (ColumnarItem item : yearData) {
            if (yearY < Float.valueOf(item.getValue())) {
                yearY = Float.valueOf(item.getValue());
            }
            yearD += Float.valueOf(item.getValue());
        }
        yearY = yearY * 1000;
        String yearDistance = "" + yearD;
        allTop = 0f;
        for (int i = 0; i < yearData.size(); i++) {
            ColumnarItem wi = yearData.get(i);
            if (allTop < wi.getTop()) {
                allTop = wi.getTop();
            }
            float v1 = 0f;
            if (wi.getValue() != null && wi.getValue().length() > 0) {
                v1 = Float.valueOf(wi.getValue());
            }
            if (yearDistance.length() > 0 && yearY != 0) {
                float d = v1 * 1000 / Float.valueOf(yearY);
                wi.setRatio(d);
            } else {
                wi.setRatio(0);
            }
            // Twelve-month window: the first and last months use getDateyyMM, and months 3, 6 and
            // 9 use getDateMonth.
            if (i == 0 || i == 11) {
                wi.setLabel(DateUtils.getDateyyMM(Long.valueOf(wi.getLabel())));
            } else if (i == 3 || i == 6 || i == 9) {
                wi.setLabel(DateUtils.getDateMonth(Long.valueOf(wi.getLabel())));
            } else {
                wi.setLabel("");
            }
            wi.setValue(wi.getValue());
        }
        mHistoryView.yearInit(yearData, yearDistance, "" + yearY, allTop);
    }


    /**
     * Watch-recorded path, keyed by the logged-in user id and mType. Unlike loadSportList, it
     * skips each chart list the repository returns as null and sizes the label loops by the list.
     * Its ratios divide by the raw maximum, with no factor of 1000.
     */
    public void loadWatchSportList() {
        List<MyWatchInfo.WatchSportInfo.WatchSport> list = mWatchRepo.getAllWatchSportByType(mContext, OkUtils.getPreUserId(), mType);
        //history data
        mHistoryView.showWatchSportHistory(list);
        //today data
        List<ColumnarItem> dayData = mWatchRepo.getHourOfTodayWatchSport(mContext, mType);
        if (dayData != null) {
            float todayY = 0f;
            int todaySteps = 0;
            float todayData = 0;
            int todayS = 0;
            // todayS sums the fast times and todayData sums the values. todaySteps sums each
            // item's top value, which is shown below as a step count.
            for (int i = 0; i < dayData.size(); i++) {
                if (todayY < Float.valueOf(dayData.get(i).getValue())) {
                    todayY = Float.valueOf(dayData.get(i).getValue());
                }
                todayS += dayData.get(i).getFastTime();
                todayData += Float.valueOf(dayData.get(i).getValue());
                todaySteps += dayData.get(i).getTop();
            }
            // The int cast truncates the maximum, so 7.8 is shown as "7".
            String todayDst = "" + (int) todayY;
            for (int i = 0; i < dayData.size(); i++) {
                // When no value is positive the maximum stays 0, and every ratio is set to 0
                // instead of dividing by zero. Otherwise values 3 and 6 give ratios 0.5 and 1.0.
                if (todayY == 0) {
                    dayData.get(i).setRatio(0);
                } else {
                    dayData.get(i).setRatio(Float.valueOf(dayData.get(i).getValue()) / todayY);
                }

                String time = i < 9 ?
                        "0" + i + ":00~" + "0" + (i + 1) + ":00" :
                        i == 9 ? "0" + i + ":00~" + (i + 1) + ":00"
                                : +i + ":00~" + (i + 1) + ":00";
                dayData.get(i).setLabel(time);

            }
            // Formats the step total through the step_unit string resource and selects the int,
            // float, String, String overload of dayInit.
            mHistoryView.dayInit(dayData, todayS, todayData, mContext.getResources().getString(R.string.step_unit, "" + todaySteps), todayDst);
        }
        //week data
        List<ColumnarItem> weekData = mWatchRepo.getDayOfWeekWatchSport(mContext, mType);
        if (weekData != null) {
            float weekY = 0f;
            float allTop = 0f;
            float allDst = 0f;
            // Same scan as the day list, plus allTop as the largest top value and allDst as the
            // sum of the values.
            for (int i = 0; i < weekData.size(); i++) {
                if (allTop < weekData.get(i).getTop()) {
                    allTop = weekData.get(i).getTop();
                }
                if (weekY < Float.valueOf(weekData.get(i).getValue())) {
                    weekY = Float.valueOf(weekData.get(i).getValue());
                }
                allDst += Float.valueOf(weekData.get(i).getValue());
            }
            String weekDst = "" + (int) weekY;
            for (int i = 0; i < weekData.size(); i++) {
                if (weekY == 0) {
                    weekData.get(i).setRatio(0);
                } else {
                    weekData.get(i).setRatio(Float.valueOf(weekData.get(i).getValue()) / weekY);
                }

                // Uses the same sparse date labels as the phone path, so the items at these fixed
                // indexes must carry numeric timestamp labels.
                if (i == 0 || i == 6) {
                    weekData.get(i).setLabel(DateUtils.getDateYYMM(Long.valueOf(weekData.get(i).getLabel())));
                } else if (i == 2 || i == 4) {
                    weekData.get(i).setLabel(DateUtils.getDateDay(Long.valueOf(weekData.get(i).getLabel())));
                } else {
                    weekData.get(i).setLabel("");
                }
            }
            // Selects the float, float, String overload of weekInit.
            mHistoryView.weekInit(weekData, allDst, allTop, weekDst);
        }

        //month data
        List<ColumnarItem> monthData = mWatchRepo.getDayOfMonthWatchSport(mContext, mType);
        if (monthData != null) {
            float monthY = 0f;
            float allTop = 0f;
            float allDst = 0f;
            for (int i = 0; i < monthData.size(); i++) {
                if (allTop < monthData.get(i).getTop()) {
                    allTop = monthData.get(i).getTop();
                }
                if (monthY < Float.valueOf(monthData.get(i).getValue())) {
                    monthY = Float.valueOf(monthData.get(i).getValue());
                }
                allDst += Float.valueOf(monthData.get(i).getValue());
            }
            String monthDst = "" + (int) monthY;
            for (int i = 0; i < monthData.size(); i++) {
                if (monthY == 0) {
                    monthData.get(i).setRatio(0);
                } else {
                    monthData.get(i).setRatio(Float.valueOf(monthData.get(i).getValue()) / monthY);
                }
                // Month labels go at indexes 0 and 29 for the ends and 6, 12, 18 and 24 in
                // between, matching the phone path.
                if (i == 0 || i == 29) {
                    monthData.get(i).setLabel(DateUtils.getDateYYMM(Long.valueOf(monthData.get(i).getLabel())));
                } else if (i == 6 || i == 12 || i == 18 || i == 24) {
                    monthData.get(i).setLabel(DateUtils.getDateDay(Long.valueOf(monthData.get(i).getLabel())));
                } else {
                    monthData.get(i).setLabel("");
                }
            }
            mHistoryView.monthInit(monthData, allDst, allTop, monthDst);
        }

        //year data
        List<ColumnarItem> yearData = mWatchRepo.getMonthOfYearWatchSport(mContext, mType);
        if (yearData != null) {
            float yearY = 0f;
            float allTop = 0f;
            float allDst = 0f;
            for (int i = 0; i < yearData.size(); i++) {
                if (allTop < yearData.get(i).getTop()) {
                    allTop = yearData.get(i).getTop();
                }
                if (yearY < Float.valueOf(yearData.get(i).getValue())) {
                    yearY = Float.valueOf(yearData.get(i).getValue());
                }
                allDst += Float.valueOf(yearData.get(i).getValue());
            }
            String yearDst = "" + (int) yearY;
            for (int i = 0; i < yearData.size(); i++) {
                if (yearY == 0) {
                    yearData.get(i).setRatio(0);
                } else {
                    yearData.get(i).setRatio(Float.valueOf(yearData.get(i).getValue()) / yearY);
                }

                // Year labels go at indexes 0 and 11 for the ends and 3, 6 and 9 in between,
                // matching the phone path.
                if (i == 0 || i == 11) {
                    yearData.get(i).setLabel(DateUtils.getDateyyMM(Long.valueOf(yearData.get(i).getLabel())));
                } else if (i == 3 || i == 6 || i == 9) {
                    yearData.get(i).setLabel(DateUtils.getDateMonth(Long.valueOf(yearData.get(i).getLabel())));
                } else {
                    yearData.get(i).setLabel("");
                }
            }
            mHistoryView.yearInit(yearData, allDst, allTop, yearDst);
        }
    }

    @Override
    public void checkGps() {

    }
}
