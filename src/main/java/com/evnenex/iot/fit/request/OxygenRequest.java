/*
 * Builds blood-oxygen chart data from the local sport database for a day (type 0), the last seven
 * days (1), thirty days (2) or twelve months (3), following the same steps as the heart-rate
 * loader. The day view condenses one day's samples into twelve-sample buckets. The other views
 * call summarize per day or month and fold the results into columns and totals. Results go into
 * CountData, whose low, high and count fields hold the average, maximum and minimum here, and are
 * published through the MutableResult for the view.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.CountData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.util.DateFormatUtils;
import app.util.SleepDetailsParser;

import storage.DatabaseHolder;

/** @noinspection FieldCanBeLocal*/
public class OxygenRequest extends BaseDataRequest {

    public final MutableResult<CountData> dayData = new MutableResult<>();
    public final MutableResult<CountData> weekData = new MutableResult<>();
    public final MutableResult<CountData> monthData = new MutableResult<>();
    public final MutableResult<CountData> yearData = new MutableResult<>();

    /**
     * min starts at 100, so the first entry's minimum replaces it unless that minimum is above
     * 100.
     */
    public static final class OxygenSummary {

        public int average;
        public int max;
        public int min = 100;
        public long timestamp;
    }

    /**
     * Queries key on DeviceConfig's device address. time matters only for the day view; the other
     * views count back from the current clock.
     */
    public final void loadOxygen(Application context, int type, long time) {

        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(context);
        int sn = 0;
        if (AppConfigs.getInstance().getUserBean() != null) {
            sn = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();

        }
        ArrayList<OxygenSummary> dataEntries = new ArrayList<>();
        if (type == 0) {
            CountData summary = new CountData();

            OxygenDayDao entityDao = database.getOxygenDayDao();
            OxygenDayEntity dayEntity = entityDao.getAnyDayEntity(sn, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(time), DatabaseHolder.endOfDay(time));
            // Unlike the heart-rate day view, dayData is published even when no row exists,
            // holding an empty CountData.
            if (dayEntity != null) {
                summary.low = dayEntity.getOxygenDayAvg();
                summary.high = dayEntity.getOxygenDayMax();
                summary.count = dayEntity.getOxygenDayMin();
                List<?> sleeps = SleepDetailsParser.parseList(dayEntity.getData());
                List<Integer> mResult = new ArrayList<>();
                // Same twelve-sample bucketing as the heart-rate day view: zeros are excluded from
                // each bucket's divisor, an all-zero bucket yields 0, and a final partial bucket
                // is dropped.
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
                        if (stepCount == 0) stepCount = 1;
                        mResult.add(sum / stepCount);
                        stepCount = 0;
                        sum = 0;
                        stepLong = 0;
                    }
                }
                double max = mResult.isEmpty() ? 0 : Double.parseDouble(String.valueOf(Collections.max(mResult)));
                for (int i = 0; i < mResult.size(); i++) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(time);
                    cal.set(Calendar.HOUR_OF_DAY, i);
                    ColumnarItem one = new ColumnarItem();

                    // The bucket value is passed through Float and back to int, which leaves an
                    // integer unchanged.
                    Float aFloat = Float.valueOf(String.valueOf(mResult.get(i)));
                    int a = (int) aFloat.floatValue();
                    one.setShowTime(formatTimeLabel(0, cal.getTimeInMillis()));
                    if (a != 0) {
                        one.setValue(a + "");
                    }
                    one.setUnit("%");
                    // The bar ratio maps 82 to 0 and 100 to 1; for example, 91 gives 9 / 18 = 0.5,
                    // and values below 82 give a negative ratio. The subtraction comes after
                    // setValue, so the label still shows the raw value.
                    a -= 82;
                    double v = a / 18f;
                    one.setRatio((float) v);
                    setColumnarLabel(type, i, one, (int) (cal.getTimeInMillis() / 1000));
                    summary.values.add(one);
                }
            }
            dayData.setValue(summary);
        } else if (type == 1) {
            // Seven days ending today, oldest first.
            for (int i = 1; i < 8; i++) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.add(Calendar.DATE, -(7 - i));
                long timeInMillis = cal.getTimeInMillis();
                OxygenDayDao entityDao = database.getOxygenDayDao();
                List<OxygenDayEntity> dataList = entityDao.getDataListByTime(sn, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                OxygenSummary data = summarize(dataList);
                data.timestamp = timeInMillis;
                dataEntries.add(data);
            }
        } else if (type == 2) {
            // Thirty days ending today, oldest first.
            for (int i = 1; i < 31; i++) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.add(Calendar.DATE, -(30 - i));
                long timeInMillis = cal.getTimeInMillis();

                OxygenDayDao entityDao = database.getOxygenDayDao();
                List<OxygenDayEntity> dataList = entityDao.getDataListByTime(sn, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(timeInMillis), DatabaseHolder.endOfDay(timeInMillis));
                OxygenSummary data = summarize(dataList);
                data.timestamp = cal.getTimeInMillis();
                dataEntries.add(data);
            }
        } else if (type == 3) {
            // Twelve months ending with the current one. The month arithmetic relies on lenient
            // Calendar rollover, exactly as in the heart-rate year view.
            for (int i = 1; i < 13; i++) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                if (cal.get(Calendar.MONTH) + i <= 12) {
                    cal.set(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.MONTH) + i, 1);
                } else {
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + i - 12, 1);
                }
                long start = DateFormatUtils.startOfMonth(cal);
                long end = DateFormatUtils.endOfMonth(cal);

                OxygenDayDao entityDao = database.getOxygenDayDao();
                // The DAO takes the month bounds in seconds, hence the division by 1000.
                List<OxygenDayEntity> dataList = entityDao.getDataListByTime(sn, DeviceConfig.getInstance().getDeviceAddress(), (int) (start / 1000), (int) (end / 1000));
                OxygenSummary data = summarize(dataList);
                data.timestamp = start;
                dataEntries.add(data);
            }
        }

        if (!dataEntries.isEmpty()) {
            CountData summary = new CountData();
            ArrayList<ColumnarItem> result = new ArrayList<>();

            int sum = 0;
            int count = 0;
            // As in the heart-rate path, count skips periods with a zero average. Unlike that
            // path, zero minimums are kept, so one period with a min of 0 makes the reported
            // minimum 0.
            int maxValue = 1;
            int max1Value = 1;
            int minValue = 100;

            for (int i = 0; i < dataEntries.size(); i++) {
                OxygenSummary one = dataEntries.get(i);
                sum += one.average;
                if (one.average > max1Value) {
                    max1Value = one.average;
                }
                if (one.max > maxValue) {
                    maxValue = one.max;
                }
                if (one.min < minValue) {
                    minValue = one.min;
                }
                if (one.average != 0) {
                    count++;
                }
                ColumnarItem result0 = new ColumnarItem();
                // Same 82-to-100 scale as the day columns.
                float v = (one.average - 82) / 18f;
                result0.setRatio(v);
                result0.setShowTime(formatTimeLabel(type, one.timestamp));
                if (one.average != 0) {
                    result0.setValue(one.average + "");
                }
                result0.setUnit("%");

                setColumnarLabel(type, i, result0, (int) (one.timestamp / 1000));
                result.add(result0);
            }
            // With no non-zero average the summary keeps its defaults, but it is still published
            // below.
            if (count != 0) {
                summary.low = sum / count;
                summary.high = maxValue;
                summary.count = minValue;

                summary.values = result;
            }

            if (type == 1) {
                weekData.setValue(summary);
            } else if (type == 2) {
                monthData.setValue(summary);
            } else if (type == 3) {
                yearData.setValue(summary);
            }
        }
    }


    /**
     * Null or empty input gives average 0, max 0 and min 100. Otherwise average is the integer
     * mean over all entries, and min is the smallest minimum, zeros included.
     */
    public static OxygenSummary summarize(List<OxygenDayEntity> entries) {
        OxygenSummary summary = new OxygenSummary();
        if (entries != null && entries.size() > 0) {
            int sum = 0;
            for (OxygenDayEntity one : entries) {
                sum += one.getOxygenDayAvg();
                if (one.getOxygenDayMax() > summary.max) {
                    summary.max = one.getOxygenDayMax();
                }
                if (one.getOxygenDayMin() < summary.min) {
                    summary.min = one.getOxygenDayMin();
                }
            }
            summary.average = sum / entries.size();
        }
        return summary;
    }
}
