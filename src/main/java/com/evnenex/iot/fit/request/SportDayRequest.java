/*
 * Builds one day's workout summary for a sport type from the local database: totals, one display
 * row per workout, and 24 hourly consumption columns. loadDay walks the day's entities once,
 * summing durations and consumption and grouping consumption by the hour each workout started. It
 * then fills a ChartSeries and publishes it through dayResult. Column heights are scaled against
 * the largest single workout's consumption.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import app.watch.settings.ChartSeries;
import app.watch.settings.GpsRouteResult;
import app.util.DateFormatUtils;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.domain.result.MutableResult;

import storage.DatabaseHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SportDayRequest extends BaseDataRequest {

    public MutableResult<ChartSeries> dayResult = new MutableResult<>();
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();

    public final void loadDay(Application application, int sportType, long start) {
        // Distance unit from the device settings, metric when unset; it decides between kilometres
        // and miles in each row.
        int unit = deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        DatabaseHolder databaseHolder = new DatabaseHolder(application);
        List<SportEntity> data = databaseHolder.getSportsOfDay(sportType, start);
        // A null list publishes nothing, so observers keep the previous value; an empty list still
        // yields a zeroed 24-column result.
        if (data == null) {
            return;
        }
        //key:小时,value:总消耗能量
        HashMap<Integer, Float> consumptionList = new HashMap<>();
        int count = 0;
        int max_total_time = 0;
        float max_total_consp = 0;
        float min_total_consp = 0;
        ArrayList<GpsRouteResult> trackList = new ArrayList<>();
        for (SportEntity sportEntity : data) {
            // Consumption and distance are stored as strings; a non-numeric value throws
            // NumberFormatException out of loadDay.
            float consumption = Float.parseFloat(sportEntity.getConsumption());
            float distance = Float.parseFloat(sportEntity.getDistance());
            max_total_time += sportEntity.getDuration();
            max_total_consp += Float.parseFloat(sportEntity.getConsumption());
            count += 1;
            if (consumption > min_total_consp) { //记录单次运动最大消耗能量
                min_total_consp = consumption;
            }
            long startTime = sportEntity.getStartTime();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startTime);
            //单次运动开始时间（小时）
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (consumptionList.containsKey(hour)) { //需要累计
                float totalConsumption = consumptionList.get(hour);
                consumptionList.put(hour, totalConsumption + consumption);
            } else { //直接设置
                consumptionList.put(hour, consumption);
            }
            GpsRouteResult routeResult = new GpsRouteResult();
            routeResult.id = sportEntity.getId();
            routeResult.startTime = DateFormatUtils.formatDateTime(sportEntity.getStartTime());
            if (unit == DistanceUnit.METRICE.getUnit()) {
                routeResult.distance = NumberUtils.format(distance, 2) + StringUtils.getString(R.string.kilometers, null);
            } else {
                // Miles are kilometres times 0.62137, so 5 km shows as 3.11.
                routeResult.distance = NumberUtils.format(0.62137f * distance, 2) + StringUtils.getString(R.string.mi, null);
            }
            routeResult.consumption = StringUtils.getString(R.string.sport_history_cosum, NumberUtils.format(consumption, 2));
            String title = "";
            // Types 3, 1 and 2 take the walk, run and bike strings; any other type leaves the
            // title empty, so it reads just ": ".
            if (sportType == 3) {
                title = StringUtils.getString(R.string.share_data_walk, null);
            } else if (sportType == 1) {
                title = StringUtils.getString(R.string.run, null);
            } else if (sportType == 2) {
                title = StringUtils.getString(R.string.bike, null);
            }
            routeResult.title = title + ": ";
            int paceInSeconds = 0;
            // speed is read as whole seconds; if it does not parse, the pace shows 00′00″.
            try {
                paceInSeconds = Integer.parseInt(sportEntity.getSpeed());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            routeResult.trackList = sportEntity.getTrackList();
            // Pace as minutes and seconds: 375 becomes 06′15″.
            routeResult.pace = String.format(Locale.CHINA, "%02d", paceInSeconds / 60) + "′" + String.format("%02d", paceInSeconds % 60) + "″";
            routeResult.duration = DateFormatUtils.formatDuration(sportEntity.getDuration());
            trackList.add(routeResult);
        }
        // min carries the day's total consumption and max carries the largest single workout, as
        // summed and tracked in the loop above.
        ChartSeries result = new ChartSeries();
        result.count = count;
        result.min = max_total_consp;
        result.label = DateFormatUtils.formatDuration(max_total_time);
        result.marks = trackList;
        result.max = min_total_consp;
        // Every hour 0 to 23 gets a column; hours without workouts show "0".
        for (int hour = 0; hour < 24; hour++) {
            float consumption = 0.0f;
            ColumnarItem columnarItem = new ColumnarItem();
            if (consumptionList.containsKey(hour)) { //单个小时能量
                consumption = consumptionList.get(hour);
                columnarItem.setValue(consumption + "");
                // This second setValue replaces the first, so the shown value is rounded to no
                // decimals.
                columnarItem.setValue(NumberUtils.format(consumption, 0));
                columnarItem.setUnit(StringUtils.getString(R.string.kcal, null));
            } else {
                columnarItem.setValue("0");
            }
            // The ratio is the hour's total over the largest single workout, so 120 and 80 kcal in
            // one hour give 200/120 ≈ 1.67. With no consumption at all it is 0 rather than a
            // division by zero.
            columnarItem.setRatio(min_total_consp > 0 ? consumption * 1.0f / min_total_consp : 0f);
            setColumnarLabel(0, hour, columnarItem, 0);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(start);
            // The label time is start's date with the hour replaced; minutes and seconds are kept
            // from start.
            cal.set(Calendar.HOUR_OF_DAY, hour);
            columnarItem.setShowTime(formatTimeLabel(0, cal.getTimeInMillis()));
            result.points.add(columnarItem);
        }
        dayResult.setValue(result);
    }
}
