/*
 * Loads body temperature readings for the current user and device, and posts gauge results with
 * chart points. A day request (type 0) splits one day record into hourly averages. Week, month and
 * year requests (types 1 to 3) summarize each day or month with summarize, then fold those into
 * one result with a column per period. Column height maps a reading onto the range 32 to 40 via
 * (value - 32) / 8. The unit label follows the device's temperature unit setting, which defaults
 * to Celsius, and nothing is posted when the day record or every period is empty.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.TemperatureDayDao;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.domain.result.MutableResult;

import storage.DatabaseHolder;
import app.util.DateFormatUtils;
import app.util.SleepDetailsParser;
import app.watch.settings.GaugeData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 体温
 */
public class TemperatureRequest extends BaseDataRequest {

    /**
     * Each load call posts to at most one of these, chosen by type, and only when data was found.
     */
    public final MutableResult<GaugeData> dayResult = new MutableResult<>();
    public final MutableResult<GaugeData> weekResult = new MutableResult<>();
    public final MutableResult<GaugeData> monthResult = new MutableResult<>();
    public final MutableResult<GaugeData> yearResult = new MutableResult<>();

    /**
     * min starts at 100 so a real reading replaces it. With no records, min stays 100 and max
     * stays 0.
     */
    public static final class TemperatureSummary {
        public long timeMillis;
        public float average;
        public float min = 100;
        public float max;
    }

    /**
     * The mean skips records whose daily average is 0 and clamps the divisor to 1. Averages 36.5,
     * 0 and 37.1 give 73.6 / 2 = 36.8, and all-zero records give 0. Max and min still consider
     * every record.
     */
    public static TemperatureSummary summarize(List<TemperatureDayEntity> list) {
        TemperatureSummary summary = new TemperatureSummary();

        if (list != null && list.size() > 0) {
            float sum = 0;
            int count = 0;
            for (TemperatureDayEntity entity : list) {
                if (entity.getTemperatureDayMax() > summary.max) {
                    summary.max = entity.getTemperatureDayMax();
                }
                if (entity.getTemperatureDayMin() < summary.min) {
                    summary.min = entity.getTemperatureDayMin();
                }
                if (entity.getTemperatureDayAvg() != 0) {
                    count++;
                    sum += entity.getTemperatureDayAvg();
                }
            }
            count = Math.max(1, count);
            summary.average = sum / count;

            // A record reporting min 0 pulls the period minimum to 0, so the period average takes
            // its place.
            if (summary.min == 0) {
                summary.min = summary.average;
            }
        }
        return summary;
    }

    /**
     * timeMs is used only for type 0. Types 1 to 3 count back from the present moment, and any
     * other type posts nothing.
     */
    public final void load(Application app, int type, long timeMs) {

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        int userId = AppConfigs.getInstance().getUserBean() != null ? com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId() : 0;

        List<TemperatureSummary> summaries = new ArrayList<>();

        if (type == 0) {
            GaugeData data = new GaugeData();
            TemperatureDayDao dayDao = db.getTemperatureDayDao();
            int dayStart = DatabaseHolder.startOfDay(timeMs);
            int dayEnd = DatabaseHolder.endOfDay(timeMs);
            TemperatureDayEntity entity = dayDao.getAnyDayEntity(userId, DeviceConfig.getInstance().getDeviceAddress(), dayStart, dayEnd);


            // A missing record or a zero daily average leaves dayResult untouched rather than
            // posting an empty result.
            if (entity != null && entity.getTemperatureDayAvg() != 0) {
                data.avg = entity.getTemperatureDayAvg();
                data.max = entity.getTemperatureDayMax();
                data.min = entity.getTemperatureDayMin();

                List<Double> list = SleepDetailsParser.parseList(entity.getData());
                int nonZeroCount = 0;
                int separateDayHour = 0;
                float sum = 0.0f;
                ArrayList<Float> hourlyAverages = new ArrayList<>();
                // Same grouping as the stress day view: 12 samples per hour, averaged over the
                // non-zero ones. For example, 36.0, 36.4 and ten zeros give 72.4 / 2 = 36.2. A
                // trailing group shorter than 12 yields no hour.
                for (int i = 0; i < list.size(); i++) {
                    Float fValueParse = Float.parseFloat(String.valueOf(list.get(i)));
                    if (fValueParse != 0.0f) {
                        nonZeroCount++;
                    }
                    sum += fValueParse;
                    separateDayHour++;
                    // Average every 12 samples into one hourly value
                    if (separateDayHour == 12) {
                        if (nonZeroCount == 0) {
                            nonZeroCount = 1;
                        }
                        hourlyAverages.add(sum / nonZeroCount);
                        sum = 0.0f;
                        nonZeroCount = 0;
                        separateDayHour = 0;
                    }
                }
                if (!list.isEmpty()) Double.parseDouble(String.valueOf(Collections.max(list)));

                String unit;
                // Reads the unit setting from the inherited deviceConfig, passing Celsius as the
                // default.
                if (deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.CELSIUS.getUnit()) == TemperatureUnit.CELSIUS.getUnit()) {
                    unit = StringUtils.getString(R.string.celsius, null);
                } else {
                    unit = StringUtils.getString(R.string.fahrenheit, null);
                }

                // Column i is labelled with hour i of the day of timeMs.
                for (int i = 0; i < hourlyAverages.size(); i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeMs);
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    ColumnarItem item = new ColumnarItem();
                    float fValue = (float) hourlyAverages.get(i);
                    item.setShowTime(formatTimeLabel(0, calendar.getTimeInMillis()));
                    if (fValue != 0.0f) {
                        // Shown to one decimal place. Zero hours get no value text.
                        item.setValue(com.blankj.utilcode.util.NumberUtils.format(fValue, 1));
                    }
                    item.setUnit(unit);
                    // Maps 32 to 0 and 40 to 1, e.g. 36.4 gives 0.55. Values outside 32 to 40 fall
                    // outside 0 to 1, and an empty hour gives -4.
                    float ratio = (fValue - 32) / 8;
                    item.setRatio(ratio);
                    setColumnarLabel(0, i, item, (int) (calendar.getTimeInMillis() / 1000));
                    data.points.add(item);
                }
                dayResult.setValue(data);
            }
        } else if (type == 1) {
            // Seven days ending today, oldest first.
            for (int i = 1; i < 8; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                long dayOffset = -(7 - i);
                calendar.add(Calendar.DAY_OF_YEAR, (int) dayOffset);

                long timeMillis = calendar.getTimeInMillis();

                int dayStart = DatabaseHolder.startOfDay(timeMillis);
                int dayEnd = DatabaseHolder.endOfDay(timeMillis);
                TemperatureSummary summary = summarize(db.getTemperatureDayDao().getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(), dayStart, dayEnd));
                summary.timeMillis = timeMillis;
                summaries.add(summary);
            }
        } else if (type == 2) {
            // Thirty days ending today, from 29 days back at i = 1 to today at i = 30.
            for (int i = 1; i < 31; i++) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(System.currentTimeMillis());
                long dayOffset = -(30 - i);
                calendar2.add(Calendar.DAY_OF_YEAR, (int) dayOffset);

                long timeMillis = calendar2.getTimeInMillis();
                TemperatureSummary summary = summarize(db.getTemperatureDayDao().getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(),
                        DatabaseHolder.startOfDay(timeMillis), DatabaseHolder.endOfDay(timeMillis)));
                summary.timeMillis = timeMillis;
                summaries.add(summary);
            }
        } else if (type == 3) {
            // Twelve months ending with the current one, built as in StressRequest. With May
            // current, i = 1 is June of last year and i = 12 is May of this year.
            for (int i = 1; i < 13; i++) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.HOUR_OF_DAY, 0);
                calendar2.set(Calendar.SECOND, 0);
                calendar2.set(Calendar.MINUTE, 0);
                calendar2.set(Calendar.MILLISECOND, 0);
                int yearI;
                int monthI = calendar2.get(Calendar.MONTH) + i;
                if (monthI <= 12) {
                    yearI = calendar2.get(Calendar.YEAR) - 1;
                    calendar2.set(yearI, calendar2.get(Calendar.MONTH) + i, 1);
                } else {
                    yearI = calendar2.get(Calendar.YEAR);
                    int monthIndex = calendar2.get(Calendar.MONTH) + i - 12;
                    calendar2.set(yearI, monthIndex, 1);
                }

                long begin = DateFormatUtils.startOfMonth(calendar2);
                long end = DateFormatUtils.endOfMonth(calendar2);

                // Milliseconds become seconds, matching the day-query bounds.
                int monthStart = (int) (begin / 1000);
                int monthEnd = (int) (end / 1000);
                TemperatureSummary summary = summarize(db.getTemperatureDayDao().getDataListByTime(userId, DeviceConfig.getInstance().getDeviceAddress(), monthStart, monthEnd));
                summary.timeMillis = begin;
                summaries.add(summary);
            }
        }

        if (!summaries.isEmpty()) {
            GaugeData data = new GaugeData();
            ArrayList<ColumnarItem> columnarList = new ArrayList<>();

            float total = 0;
            float count = 0;
            float max = 1;
            // stressMax starts at 1 and temperatureMin at 100, so empty periods (max 0, min 100)
            // change neither.
            float stressMax = 1;
            float temperatureMin = 100;

            String unit;
            if (deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.CELSIUS.getUnit()) == TemperatureUnit.CELSIUS.getUnit()) {
                unit = StringUtils.getString(R.string.celsius, null);
            } else {
                unit = StringUtils.getString(R.string.fahrenheit, null);
            }

            for (int i = 0; i < summaries.size(); i++) {
                TemperatureSummary summary = summaries.get(i);
                total += summary.average;
                if (summary.average > max) {
                    max = summary.average;
                }
                if (summary.max > stressMax) {
                    stressMax = summary.max;
                }
                // Zero minimums are skipped, and empty periods keep min 100, so neither lowers the
                // overall minimum.
                if (summary.min < temperatureMin && summary.min != 0) {
                    temperatureMin = summary.min;
                }
                // Only non-zero averages count toward the divisor: 36.5, 0 and 37.0 give 73.5 / 2
                // = 36.75.
                if (summary.average != 0) count++;

                ColumnarItem item = new ColumnarItem();
                // Same 32-to-40 mapping as the day view, so an empty period gets -4.
                item.setRatio((summary.average - 32) / 8);
                item.setShowTime(formatTimeLabel(type, summary.timeMillis));
                if (summary.average != 0) {
                    item.setValue(com.blankj.utilcode.util.NumberUtils.format(summary.average, 1));
                }
                item.setUnit(unit);

                setColumnarLabel(type, i, item, (int) (summary.timeMillis / 1000));
                columnarList.add(item);
            }

            // When every period is empty, nothing is posted.
            if (count != 0) {
                data.avg = total / count;
                data.max = stressMax;
                data.min = temperatureMin;
                data.points = columnarList;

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
}
