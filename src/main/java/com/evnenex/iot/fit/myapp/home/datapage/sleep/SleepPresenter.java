/*
 * loadSleepInfo makes four repository reads and four view calls in a fixed order on the calling
 * thread. The items field is shared: period replaces it before each of the three period calls, so
 * each View callback must run directly after its own period call to get its own bars. The day
 * strip is built separately by loadDay and never touches items.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sleep;

import android.content.Context;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds the day strip and the week, month and year sleep charts from the repository and pushes
 * each one to the view, in that order. Clock times after 12:00 count as the evening before, so a
 * night reads as one rising range of minutes ("22:30" is -90, "06:15" is 375).
 */
public class SleepPresenter implements SleepContract.Presenter {
    private final SleepContract.View mSleepView;
    private final Context mContext;
    private final MyWatchRepository mWatchRepo;
    /**
     * Bars from the latest period call. Each call assigns a new list rather than clearing this
     * one, so lists already handed to the view keep their contents.
     */
    private List<ColumnarItem> items;

    public SleepPresenter(Context context, SleepContract.View sleepView) {
        mSleepView = sleepView;
        mContext = context;
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void start() {
        loadSleepInfo();
    }

    @Override
    public void loadSleepInfo() {
        // The day strip goes first and reads by user id; the three periods read by context alone.
        loadDay(mWatchRepo.getTodaySleep(mContext, OkUtils.getPreUserId()));
        String[] week = period(mWatchRepo.getWeekSleep(mContext), 0);
        mSleepView.weekInit(items, week[0], week[1], week[2], week[3]);
        String[] month = period(mWatchRepo.getMonthSleep(mContext), 1);
        mSleepView.monthInit(items, month[0], month[1], month[2], month[3]);
        String[] year = period(mWatchRepo.getYearSleep(mContext), 2);
        mSleepView.yearInit(items, year[0], year[1], year[2], year[3]);
    }

    /** Segments run from one stage's start to the next one's; type 0 entries are left out. */
    private void loadDay(MyWatchInfo.SleepDayInfo.SleepDay sleepDay) {
        List<SleepDetailsBean> details = new ArrayList<>();
        // A missing record or zero total minutes leaves details empty, which falls into the
        // empty-strip branch below.
        if (sleepDay != null && sleepDay.total_minutes > 0) {
            for (SleepDetailsBean bean : GsonUtils.stringToList(sleepDay.data, SleepDetailsBean.class)) {
                if (!"0".equals(bean.getSleep_type())) details.add(bean);
            }
        }
        // Each segment needs the following stage for its end, so fewer than two stages draws an
        // empty 00:00 to 23:59 strip with every total 0.
        if (details.size() < 2) {
            mSleepView.dayInit(new int[0], new int[0], new String[0], 0, 0, 0, 0, 0, "00:00", "23:59", 0);
            return;
        }
        int first = 0;
        int last = details.size() - 1;
        for (int i = 0; i < details.size(); i++) {
            // first is the first type 1 stage, or index 0 when there is none.
            if ("1".equals(details.get(i).getSleep_type())) { first = i; break; }
        }
        for (int i = details.size() - 1; i >= 0; i--) {
            // last is the final type 5 stage, or the final entry when there is none; its start
            // time marks the end of the night.
            if ("5".equals(details.get(i).getSleep_type())) { last = i; break; }
        }
        // All offsets are measured from the first stage so the strip starts at 0. Example: a first
        // stage at 22:30 (-90) and a stage at 23:10 (-50) give offset 40.
        int start = minutes(details.get(first).getStartTime());
        // The last stage only supplies the end of the one before it, so there is one segment fewer
        // than there are stages.
        int n = details.size() - 1;
        int[] starts = new int[n];
        int[] ends = new int[n];
        String[] colors = new String[n];
        for (int i = 0; i < n; i++) {
            int type = Integer.parseInt(details.get(i).getSleep_type());
            // Stages of type 5 or more get no segment; their slots keep the array defaults.
            if (type >= 5) continue;
            starts[i] = minutes(details.get(i).getStartTime()) - start;
            ends[i] = minutes(details.get(i + 1).getStartTime()) - start;
            // Types 1 and 2 share one colour, type 3 has another, and every other type below 5 has
            // the third.
            colors[i] = type == 1 || type == 2 ? "#9D88FF" : type == 3 ? "#7c6cf8" : "#FFBA00";
        }
        // dataLength is the last stage's start minus the first's. Example: 22:30 to 06:15 gives
        // 375 - (-90) = 465 minutes.
        mSleepView.dayInit(starts, ends, colors, minutes(details.get(last).getStartTime()) - start,
                sleepDay.deep_minutes, sleepDay.shallow_minutes, sleepDay.total_minutes, sleepDay.awake_times,
                details.get(first).getStartTime(), details.get(last).getStartTime(), sleepDay.time);
    }

    /**
     * Fills items with one bar per entry (kind 0 week, 1 month, 2 year) and returns the chart top
     * in whole hours ("" when nothing was slept), the average bedtime, the average wake time and
     * the number of entries with sleep.
     */
    private String[] period(List<MyWatchInfo.SleepDayInfo.SleepDay> days, int kind) {
        // A fresh list per call, so the bars of the previous period are left untouched.
        items = new ArrayList<>();
        int max = 0, count = 0, bed = 0, wake = 0;
        for (MyWatchInfo.SleepDayInfo.SleepDay day : days) {
            // max counts every entry, including ones with no sleep, and is used only to size the
            // chart.
            max = Math.max(max, day.total_minutes);
            if (day.total_minutes > 0) {
                count++;
                // Bedtimes use the evening-negative minutes, so 23:00 (-60) and 01:00 (60) average
                // to 0, which is midnight and not noon.
                bed += minutes(day.begin_time);
                // Wake time is bedtime plus the minutes slept and can pass 1440; clock folds it
                // back into a day.
                wake += minutes(day.begin_time) + day.total_minutes;
            }
        }
        // Rounds the longest night up to whole hours. Example: 421 minutes gives 8, so the tallest
        // bar has ratio 421/480.
        int top = (max + 59) / 60;
        for (int i = 0; i < days.size(); i++) {
            ColumnarItem item = new ColumnarItem();
            item.setValue("" + days.get(i).total_minutes);
            // The ratio is taken against the rounded top, not the raw max. A top of 0 means every
            // entry is 0, and the check avoids dividing by zero.
            item.setRatio(top == 0 ? 0f : days.get(i).total_minutes / (top * 60f));
            // Entry times are in seconds and are turned into milliseconds for DateUtils.
            item.setLabel(label(kind, i, days.size(), days.get(i).time * 1000L));
            items.add(item);
        }
        // Both averages use integer division. With no nights, both times read 00:00 and the count
        // is "0".
        return new String[]{top == 0 ? "" : "" + top, clock(count == 0 ? 0 : bed / count),
                clock(count == 0 ? 0 : wake / count), "" + count};
    }

    /** Ends of the axis carry the month, every other few bars the day (the month in a year). */
    private static String label(int kind, int index, int size, long time) {
        if (index == 0 || index == size - 1) return kind == 2 ? DateUtils.getDateyyMM(time) : DateUtils.getDateYYMM(time);
        // Labels fall on every 2nd index for a week, every 6th for a month and every 3rd for a
        // year. Example: a 12-entry year labels indexes 0 and 11 as yyyy-MM, and 3, 6 and 9 as MM.
        if (index % (kind == 0 ? 2 : kind == 1 ? 6 : 3) == 0) return kind == 2 ? DateUtils.getDateMonth(time) : DateUtils.getDateDay(time);
        return "";
    }

    /**
     * Hours above 12 become negative so evening sorts before morning. Example: 22:30 gives (22 -
     * 24) * 60 + 30 = -90, while 12:00 stays 720. Text without a colon throws.
     */
    private static int minutes(String time) {
        int hour = Integer.parseInt(time.substring(0, time.indexOf(":")));
        int minute = Integer.parseInt(time.substring(time.indexOf(":") + 1));
        return (hour > 12 ? hour - 24 : hour) * 60 + minute;
    }

    private static String clock(int minutes) {
        // Folds any minute count into one day, negative counts included. Example: -90 becomes
        // 1350, which is 22:30, and 1500 becomes 60, which is 01:00.
        int m = (minutes % 1440 + 1440) % 1440;
        // The fixed locale keeps the digits the same whatever the phone's language.
        return String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60);
    }
}
