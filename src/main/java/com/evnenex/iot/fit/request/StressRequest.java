/*
 * Loads stress readings from the local sport database for the current user and device, and posts
 * chart-ready results. A day request (type 0) reads one day record. It splits that record's sample
 * list into hourly averages and per-sample level counts, then posts to dayResult. Week, month and
 * year requests (types 1 to 3) build one StressSummary per day or month with summarize. A shared
 * pass then folds those into totals, level counts and one chart column per period. percentages is
 * a standalone helper that rounds counts into whole percentages summing to 100 when the counts are
 * not all zero.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.StressDayDao;
import com.evnenex.datastore.database.entity.StressDayEntity;
import com.kunminx.architecture.domain.result.MutableResult;

import storage.DatabaseHolder;
import app.util.DateFormatUtils;
import app.util.SleepDetailsParser;
import app.watch.settings.StressResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 压力
 */
public class StressRequest extends BaseDataRequest {

    /**
     * Each load call posts to at most one of these four, chosen by type. Type 0 posts dayResult
     * even when the day has no record, and a type outside 0 to 3 posts nothing.
     */
    public final MutableResult<StressResult> dayResult = new MutableResult<>();
    public final MutableResult<StressResult> weekResult = new MutableResult<>();
    public final MutableResult<StressResult> monthResult = new MutableResult<>();
    public final MutableResult<StressResult> yearResult = new MutableResult<>();


    /**
     * Per-period accumulator filled by summarize. min starts at 100 so the first record's minimum
     * replaces it. A period with no records keeps min 100, max 0 and average 0, which the
     * aggregate pass in load treats as empty.
     */
    public static final class StressSummary {
        public long timeMillis;
        public int average;
        public int min = 100;
        public int max;

        /**
         * Sample counts per band after truncation to int: high is 80 and up, elevated 60 to 79,
         * moderate 30 to 59 and low 1 to 29. Zero samples count in no band.
         */
        public int highCount;
        public int elevatedCount; // 偏高
        public int moderateCount;
        public int lowCount;
    }

    /**
     * average is the integer mean of the daily averages, so 40 and 55 give 95 / 2 = 47. max and
     * min are the extremes of the daily max and min values. The band counts come from every sample
     * parsed out of each record's data. A null or empty list returns the untouched defaults.
     */
    public static StressSummary summarize(List<StressDayEntity> data) {
        StressSummary stressSummary = new StressSummary();

        if (data != null && data.size() > 0) {
            int sum = 0;
            for (StressDayEntity entity : data) {
                sum += entity.getStressDayAvg();
                if (entity.getStressDayMax() > stressSummary.max) {
                    stressSummary.max = entity.getStressDayMax();
                }
                if (entity.getStressDayMin() < stressSummary.min) {
                    stressSummary.min = entity.getStressDayMin();
                }

                for (double value : SleepDetailsParser.<Double>parseList(entity.getData())) {
                    // Truncates toward zero before banding, so 79.9 becomes 79 and lands in
                    // elevated, while 0.5 becomes 0 and is not counted.
                    int v = (int) Double.parseDouble(String.valueOf(value));
                    if (v >= 80) {
                        stressSummary.highCount++;
                    } else if (v >= 60) {
                        stressSummary.elevatedCount++;
                    } else if (v >= 30) {
                        stressSummary.moderateCount++;
                    } else if (v > 0) {
                        stressSummary.lowCount++;
                    }
                }
            }
            // Divides by the number of records, including any whose daily average is 0. The list
            // is non-empty here, so the divisor is never zero.
            stressSummary.average = sum / data.size();
        }
        return stressSummary;
    }

    /**
     * Largest-remainder rounding: each share is floored, then the shortfall from 100 goes one
     * point at a time to the slots with the largest fractional parts. For {1, 1, 1} the exact
     * shares are 33.33 each and the floors sum to 99, so slot 0 gets the extra point, giving {34,
     * 33, 33}. Ties go to the lowest index because the search uses a strict greater-than. All-zero
     * counts give all zeros, and an empty array gives an empty result.
     */
    public static double[] percentages(int[] items) {
        double[] percentages = new double[items.length];
        // The whole rounding is redone for each index and only slot i is copied out, so every slot
        // comes from the same computation.
        for (int i = 0; i < items.length; i++) {
            if (i <= items.length - 1) {
                percentages[i] = 0;
                double sum = 0;
                for (int item : items) sum += item;

                if (sum != 0) {
                    // The number of significant digits
                    double significantDigitCount = 0.0;
                    // The significant percentage needed to make up the remainder
                    double significantPercentage = Math.pow(10, -significantDigitCount);
                    double[] unroundedPercentages = new double[items.length];
                    for (int k = 0; k < items.length; k++) {
                        // With significantDigitCount 0 the scale factor is 1, so this is the plain
                        // percentage share, e.g. 1 of 3 gives 33.33.
                        unroundedPercentages[k] = (items[k] / sum) * significantPercentage * 100;
                    }

                    // Normalize
                    double normalizedPercentage = 100 * significantPercentage;
                    double[] percentagesRoundedDown = new double[items.length];
                    for (int k = 0; k < percentagesRoundedDown.length; k++) {
                        percentagesRoundedDown[k] = Math.floor(unroundedPercentages[k]);
                    }

                    double currentSum = 0;
                    for (int k = 0; k < percentagesRoundedDown.length; k++) {
                        currentSum += percentagesRoundedDown[k];
                    }

                    double[] remainder = new double[items.length];
                    for (int k = 0; k < percentagesRoundedDown.length; k++) {
                        remainder[k] = unroundedPercentages[k] - percentagesRoundedDown[k];
                    }

                    // Keep adjusting values until the percentage is 100%
                    while (currentSum < normalizedPercentage) {
                        int maxIndex = 0;
                        double maxRemainder = 0_0;
                        for (int k = 0; k < remainder.length; k++) {
                            if (remainder[k] > maxRemainder) {
                                maxIndex = k;
                                maxRemainder = remainder[k];
                            }
                        }
                        percentagesRoundedDown[maxIndex]++;
                        currentSum++;
                        // Zeroing the used remainder stops one slot from taking a second point
                        // while others still have fractions left.
                        remainder[maxIndex] = 0;
                    }
                    // Dividing by the scale factor (1 here) turns the rounded value back into
                    // whole percent.
                    percentages[i] = percentagesRoundedDown[i] / significantPercentage;
                }
            }
        }
        return percentages;
    }

    /**
     * Queries by the current user id, which is 0 when no user bean exists, and the configured
     * device address. type 0 reads the day containing timeMs. Types 1 to 3 ignore timeMs and count
     * back from the present moment.
     */
    public final void load(Application app, int type, long timeMs) {

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        int userId = AppConfigs.getInstance().getUserBean() != null ? com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId() : 0;

        List<StressSummary> summaries = new ArrayList<>();
        if (type == 0) {
            StressResult data = new StressResult();
            StressDayDao dayDao = db.getStressDayDao();
            // The start and end of the day in seconds are the query bounds.
            int dayStart = DatabaseHolder.startOfDay(timeMs);
            int dayEnd = DatabaseHolder.endOfDay(timeMs);
            StressDayEntity entity = dayDao.getAnyDayEntity(userId, DeviceConfig.getInstance().getDeviceAddress(), dayStart, dayEnd);

            // With no entity, an empty StressResult is still posted to dayResult.
            if (entity != null) {
                data.average = entity.getStressDayAvg();
                data.max = entity.getStressDayMax();
                data.min = entity.getStressDayMin();

                List<Double> list = SleepDetailsParser.parseList(entity.getData());
                int cnt = 0;
                int avg = 0;
                int total = 0;
                ArrayList<Integer> hourlyAverages = new ArrayList<>();
                // Samples are grouped 12 at a time, and each group becomes one hourly value: the
                // mean of its non-zero samples. Six readings of 50 and six of 0 give 300 / 6 = 50,
                // while an all-zero group divides by 1 and gives 0. A trailing group of fewer than
                // 12 samples yields no hourly value, but its samples still count in the level
                // bands.
                for (int i = 0; i < list.size(); i++) {
                    int nCei = (int) Double.parseDouble(String.valueOf(list.get(i)));
                    if (nCei != 0) cnt++;
                    total += nCei;
                    avg++;
                    // Average every 12 samples into one hourly value
                    if (avg == 12) {
                        int nCei2;
                        if (cnt == 0) {
                            nCei2 = 1;
                        } else {
                            nCei2 = cnt;
                        }
                        hourlyAverages.add(total / nCei2);
                        cnt = 0;
                        avg = 0;
                        total = 0;
                    }

                    // Per-sample bands use the same thresholds as summarize: level1 is high,
                    // level2 elevated, level3 moderate and level4 low.
                    if (nCei >= 80) {
                        data.level1++;
                    } else if (nCei >= 60) {
                        data.level2++;
                    } else if (nCei >= 30) {
                        data.level3++;
                    } else if (nCei > 0) {
                        data.level4++;
                    }
                }
                if (!hourlyAverages.isEmpty()) Double.parseDouble(String.valueOf(Collections.max(hourlyAverages)));

                // Column i is labelled with hour i of the day of timeMs, so the n-th group of 12
                // samples maps to hour n.
                for (int i = 0; i < hourlyAverages.size(); i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeMs);
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    ColumnarItem item = new ColumnarItem();
                    int nCei = (int) Float.parseFloat(String.valueOf(hourlyAverages.get(i)));
                    item.setShowTime(formatTimeLabel(0, calendar.getTimeInMillis()));
                    // Zero hours get no value text but still get a column, with ratio 0.
                    if (nCei != 0) {
                        item.setValue(nCei + "");
                    }
                    item.setUnit("%");
                    // Bar height as a fraction of 100, e.g. 45 gives 0.45.
                    float ratio = nCei * 1.0f / 100.0f;
                    item.setRatio(ratio);
                    setColumnarLabel(0, i, item, (int) (calendar.getTimeInMillis() / 1000));
                    data.items.add(item);
                }
            }
            // Posted whether or not a record was found. With none, the result carries only its
            // defaults.
            dayResult.setValue(data);
        } else if (type == 1) {
            // Seven days ending today: i = 1 steps back 6 days and i = 7 is today, so summaries
            // run oldest first.
            for (int i = 1; i < 8; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                long timeMillis = -(7 - i);
                calendar.add(Calendar.DAY_OF_YEAR, (int) timeMillis);

                StressDayDao stressDayDao = db.getStressDayDao();
                long timeMillis2 = calendar.getTimeInMillis();
                int dayStart = DatabaseHolder.startOfDay(timeMillis2);
                int dayEnd = DatabaseHolder.endOfDay(timeMillis2);

                List<StressDayEntity> list = stressDayDao.getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(), dayStart, dayEnd);

                StressSummary summary = summarize(list);
                summary.timeMillis = timeMillis2;
                summaries.add(summary);
            }
        } else if (type == 2) {
            // Thirty days ending today, from 29 days back at i = 1 to today at i = 30.
            for (int i = 1; i < 31; i++) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(System.currentTimeMillis());
                calendar2.add(Calendar.DAY_OF_YEAR, -(30 - i));

                long timeMillis3 = calendar2.getTimeInMillis();

                List<StressDayEntity> list = db.getStressDayDao().getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(timeMillis3), DatabaseHolder.endOfDay(timeMillis3));
                StressSummary summary = summarize(list);
                summary.timeMillis = calendar2.getTimeInMillis();
                summaries.add(summary);
            }
        } else if (type == 3) {
            // Twelve months ending with the current one. Calendar.MONTH is zero-based, and when
            // month + i is at most 12 the date is placed in last year. A value of exactly 12 rolls
            // over, through the lenient Calendar, to January of this year. With May current (index
            // 4), i = 1 gives June of last year, i = 8 gives January of this year and i = 12 gives
            // May of this year.
            for (int i = 1; i < 13; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                int yearI;
                int monthI = calendar.get(Calendar.MONTH) + i;

                if (monthI <= 12) {
                    yearI = calendar.get(Calendar.YEAR) - 1;
                    calendar.set(yearI, calendar.get(Calendar.MONTH) + i, 1);
                } else {
                    yearI = calendar.get(Calendar.YEAR);
                    int monthIndex = calendar.get(Calendar.MONTH) + i - 12;
                    calendar.set(yearI, monthIndex, 1);
                }

                long begin = DateFormatUtils.startOfMonth(calendar);
                long end = DateFormatUtils.endOfMonth(calendar);

                // Milliseconds become seconds, matching the units of the day-query bounds.
                int monthStart = (int) (begin / 1000);
                int monthEnd = (int) (end / 1000);
                StressDayDao stressDayDao = db.getStressDayDao();
                List<StressDayEntity> list = stressDayDao.getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(), monthStart, monthEnd);
                StressSummary summary = summarize(list);
                // The column time is the first instant of the month, which drives its label.
                summary.timeMillis = begin;
                summaries.add(summary);
            }
        }
        if (!summaries.isEmpty()) {
            StressResult data = new StressResult();
            ArrayList<ColumnarItem> columnarList = new ArrayList<>();


            int total = 0;
            int count = 0;
            int max = 1;
            // stressMax starts at 1 and stressMin at 100, so empty periods (max 0, min 100) change
            // neither.
            int stressMax = 1;
            int stressMin = 100;

            for (int i = 0; i < summaries.size(); i++) {
                StressSummary summary = summaries.get(i);
                total += summary.average;
                if (summary.average > max) {
                    max = summary.average;
                }
                if (summary.max > stressMax) {
                    stressMax = summary.max;
                }
                if (summary.min < stressMin) {
                    stressMin = summary.min;
                }
                // Only periods with a non-zero average count toward the divisor, so empty days do
                // not drag the mean down: averages 40, 0 and 50 give 90 / 2 = 45.
                if (summary.average != 0) count++;

                data.level1 += summary.highCount;
                data.level2 += summary.elevatedCount;
                data.level3 += summary.moderateCount;
                data.level4 += summary.lowCount;

                // Every period gets a column, empty or not, so columnarList holds 7, 30 or 12
                // items.
                ColumnarItem item = new ColumnarItem();
                item.setRatio(summary.average / 100f);
                item.setShowTime(formatTimeLabel(type, summary.timeMillis));
                if (summary.average != 0) {
                    item.setValue(summary.average + "");
                }
                item.setUnit("%");
                setColumnarLabel(type, i, item, (int) (summary.timeMillis / 1000));
                columnarList.add(item);
            }

            // When every period is empty, the posted result keeps its default average, max, min
            // and items, though the band totals were still added.
            if (count != 0) {
                data.average = total / count;
                data.max = stressMax;
                data.min = stressMin;
                data.items = columnarList;
            }

            if (type == 1) {
                weekResult.setValue(data);
            } else if (type == 2) {
                monthResult.setValue(data);
            } else if (type == 3) {
                yearResult.setValue(data);
            }
        }
    }
}
