/*
 * Builds heart-rate chart data from the local sport database for four views chosen by type: one
 * day (0), the last seven days (1), the last thirty days (2) and the last twelve months (3). The
 * day view reads a single day row, condenses its sample list into twelve-sample buckets and counts
 * the samples into five rate zones. The other views call summarize once per day or month, then
 * fold those summaries into chart columns and overall figures. Results are published through the
 * MutableResult field for the view, which observers read; loadHeartRates returns nothing.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.domain.result.MutableResult;


import app.watch.settings.HeartRateResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.util.DateFormatUtils;
import app.util.SleepDetailsParser;

import storage.DatabaseHolder;

/** @noinspection FieldCanBeLocal*/
public class HeartRateRequest extends BaseDataRequest {

    /**
     * Each view publishes to its own result, so a caller observes only the field that matches the
     * type it passed to loadHeartRates.
     */
    public final MutableResult<HeartRateResult> dayData = new MutableResult<>();
    public final MutableResult<HeartRateResult> weekData = new MutableResult<>();
    public final MutableResult<HeartRateResult> monthData = new MutableResult<>();
    public final MutableResult<HeartRateResult> yearData = new MutableResult<>();

    /**
     * Per-day or per-month totals produced by summarize. min starts at 300 so the first non-zero
     * minimum replaces it, and it stays 300 when no entry supplies one.
     */
    public static final class HeartRateSummary {

        public int average;
        public int max;
        public int min = 300;
        public long timestamp;
    }

    /**
     * type picks the view. time is used only by the day view; the other views count back from the
     * current clock. The DAO calls are made directly and their results used at once.
     */
    public final void loadHeartRates(Application context, int type, long time) {
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(context);
        int sn = 0;
        // Without a signed-in user the queries run with user id 0.
        if (AppConfigs.getInstance().getUserBean() != null) {
            sn = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();

        }
        ArrayList<HeartRateSummary> dataEntries = new ArrayList<>();
        if (type == 0) {
            HeartRateResult summary = new HeartRateResult();

            HeartDayDao entityDao = database.getHeartDayDao();
            // Only the row for the calendar day containing time is read. If none exists, nothing
            // is published for the day view.
            HeartDayEntity dayEntity = entityDao.getAnyDayEntity(sn, DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(time), DatabaseHolder.endOfDay(time));
            if (dayEntity != null) {
                summary.average = dayEntity.getHeartDayAvg();
                summary.max = dayEntity.getHeartDayMax();
                summary.min = dayEntity.getHeartDayMin();
                // Each parsed element is converted through its string form to a double, so any
                // numeric element type is accepted.
                List sleeps = SleepDetailsParser.parseList(dayEntity.getData());
                List<Integer> mResult = new ArrayList<>();
                // For example, 12 samples of which three are 60, 70 and 80 give 210 / 3 = 70. A
                // bucket of all zeros is divided by 1 and yields 0, and trailing samples short of
                // a full 12 are dropped.
                int sum = 0;
                int stepLong = 0;
                int stepCount = 0;
                // 每 12 个采样取一次非零值的平均
                for (int i = 0; i < sleeps.size(); i++) {
                    int heart = (int) Double.parseDouble(String.valueOf(sleeps.get(i)));

                    if (heart != 0) {
                        stepCount++;
                    }
                    sum += heart;
                    stepLong++;
                    if (stepLong == 12) {
                        if (stepCount == 0) {
                            stepCount = 1;
                        }
                        mResult.add(sum / stepCount);
                        stepCount = 0;
                        sum = 0;
                        stepLong = 0;
                    }
                }
                double max = sleeps.isEmpty() ? 0 : Double.parseDouble(String.valueOf(Collections.max(sleeps)));
                // The bucket index becomes the hour of its column, so 24 buckets fill hours 0 to
                // 23 of the day containing time.
                for (int i = 0; i < mResult.size(); i++) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(time);
                    cal.set(Calendar.HOUR_OF_DAY, i);
                    ColumnarItem one = new ColumnarItem();
                    int rate = mResult.get(i);
                    one.setShowTime(formatTimeLabel(0, cal.getTimeInMillis()));
                    // A zero bucket keeps its column but gets no value text.
                    if (rate!=0){
                        one.setValue(rate+"");
                    }
                    one.setUnit(StringUtils.getString(R.string.heart_times,null) );
                    // Bar height is the rate out of 200; for example, 80 gives 0.4.
                    float v = rate * 1.0F / 200;
                    one.setRatio(v);
                    setColumnarLabel(type, i, one, (int) (cal.getTimeInMillis()/1000));
                    summary.items.add(one);
                }

                // Counts non-zero samples per zone: below 100, 100-119, 120-139, 140-159 and
                // 160-179. Samples of 180 or more fall in no zone.
                int lvl1 = 0;
                int lvl2 = 0;
                int lvl3 = 0;
                int lvl4 = 0;
                int lvl5 = 0;
                for (Double val : (List<Double>) sleeps) {
                    int heart = (int) Double.parseDouble(String.valueOf(val));
                    if (heart == 0) {
                        continue;
                    }
                    if (heart < 100) {
                        lvl1++;
                    } else if (heart >= 100 && heart < 120) {
                        lvl2++;
                    } else if (heart >= 120 && heart < 140) {
                        lvl3++;
                    } else if (heart >= 140 && heart < 160) {
                        lvl4++;
                    } else if (heart >= 160 && heart < 180) {
                        lvl5++;
                    }
                }
                // The five counts go to StressRequest.percentages, and each returned value is
                // rounded to the nearest whole number.
                double[] ratioVal = StressRequest.percentages(new int[]{lvl1, lvl2, lvl3, lvl4, lvl5});
                summary.zone1 = (int) Math.round(ratioVal[0]);
                summary.zone2 = (int) Math.round(ratioVal[1]);
                summary.zone3 = (int) Math.round(ratioVal[2]);
                summary.zone4 = (int) Math.round(ratioVal[3]);
                summary.zone5 = (int) Math.round(ratioVal[4]);

                dayData.setValue(summary);

            }
        } else if (type == 1) {
            // i from 1 to 7 steps back from 6 days to 0 days, giving seven days in date order that
            // end today.
            for (int i = 1; i < 8; i++) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.add(Calendar.DATE, -(7 - i));
                long timeInMillis = cal.getTimeInMillis();
                HeartDayDao entityDao = database.getHeartDayDao();
                List<HeartDayEntity> dataList = entityDao.getDataListByTime(sn, DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                HeartRateSummary data = summarize(dataList);
                data.timestamp = timeInMillis;
                dataEntries.add(data);
            }
        } else if (type == 2) {
            // Same pattern over thirty days, with offsets of -29 through 0.
            for (int i = 1; i < 31; i++) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.add(Calendar.DATE, -(30 - i));
                long timeInMillis = cal.getTimeInMillis();

                HeartDayDao entityDao = database.getHeartDayDao();
                List<HeartDayEntity> dataList = entityDao.getDataListByTime(sn, DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                HeartRateSummary data = summarize(dataList);
                data.timestamp = timeInMillis;
                dataEntries.add(data);
            }
        } else if (type == 3) {
            // Builds the twelve months that end with the current one, oldest first.
            for (int i = 1; i < 13; i++) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // MONTH is zero-based and Calendar is lenient. In May (4), i=1 sets June of last
                // year; i=8 sets month 12 of last year, which rolls over to January; i=12 sets
                // month 4 of this year, which is May.
                if (cal.get(Calendar.MONTH) + i <= 12) {
                    cal.set(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.MONTH) + i, 1);
                } else {
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + i - 12, 1);
                }
                long start = DateFormatUtils.startOfMonth(cal);
                long end = DateFormatUtils.endOfMonth(cal);

                HeartDayDao entityDao = database.getHeartDayDao();
                // The DAO takes the month bounds in seconds, hence the division by 1000.
                List<HeartDayEntity> dataList = entityDao.getDataListByTime(sn, DatabaseHolder.currentDevice(), (int) (start / 1000), (int) (end / 1000));
                HeartRateSummary data = summarize(dataList);
                data.timestamp = start;
                dataEntries.add(data);
            }
        }

        // Only the week, month and year views fill dataEntries, so the day view never reaches this
        // block.
        if (!dataEntries.isEmpty()) {
            HeartRateResult summary = new HeartRateResult();
            ArrayList<ColumnarItem> result = new ArrayList<>();

            // count tallies only periods with a non-zero average, so empty periods add 0 to sum
            // without lowering the mean: averages of 70, 0 and 80 give 150 / 2 = 75. minValue
            // starts at 100, so the reported minimum is at most 100.
            int sum = 0;
            int count = 0;
            int maxValue = 1;
            float max1Value = 1;
            int minValue = 100;

            for (int i = 0; i < dataEntries.size(); i++) {
                HeartRateSummary one = dataEntries.get(i);
                sum += one.average;
                if (one.average > max1Value) {
                    max1Value = one.average;
                }
                if (one.max > maxValue) {
                    maxValue = one.max;
                }
                // Zero minimums, and the 300 that summarize leaves for empty periods, never
                // replace minValue.
                if (one.min < minValue && one.min != 0) {
                    minValue = one.min;
                }
                if (one.average != 0) {
                    count++;
                }
                ColumnarItem result0 = new ColumnarItem();
                float v = one.average * 1.0F / 200;
                result0.setRatio(v);
                result0.setShowTime(formatTimeLabel(type, one.timestamp));
                if (one.average!=0){
                    result0.setValue(one.average+"");
                }
                result0.setUnit(StringUtils.getString(R.string.heart_times,null) );
                setColumnarLabel(type, i, result0, (int) (one.timestamp/1000));
                result.add(result0);
            }
            // When every period lacks data, nothing is published for that view.
            if (count != 0) {
                summary.average = sum / count;
                summary.max = maxValue;
                summary.min = minValue;
                summary.items = result;
                if(type == 1) {
                    weekData.setValue(summary);
                } else if(type == 2) {
                    monthData.setValue(summary);
                } else if(type == 3) {
                    yearData.setValue(summary);
                }
            }
        }
    }

    /**
     * Null or empty input returns average 0, max 0 and min 300. Otherwise average is the integer
     * mean of every entry's average, zeros included; max is the largest max, and min is the
     * smallest non-zero min.
     */
    public static HeartRateSummary summarize(List<HeartDayEntity> entries) {
        HeartRateSummary summary = new HeartRateSummary();
        if (entries != null && entries.size() > 0) {
            int sum = 0;
            for (HeartDayEntity one : entries) {
                sum += one.getHeartDayAvg();
                if (one.getHeartDayMax() > summary.max) {
                    summary.max = one.getHeartDayMax();
                }
                if (one.getHeartDayMin() < summary.min && one.getHeartDayMin() != 0) {
                    summary.min = one.getHeartDayMin();
                }
            }
            summary.average = sum / entries.size();
        }
        return summary;
    }
}
