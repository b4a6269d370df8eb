/*
 * loadDayData reads the user's workouts for the current device between the start and end of the
 * given day, folds them into one ChartSeries and posts it through dayResult. Each workout adds its
 * kcal to a 24-slot array keyed by its local start hour, adds to the day totals, and becomes one
 * formatted history row. After the loop, the columns are scaled against the busiest hour. The
 * database read runs on the calling thread.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.kunminx.architecture.domain.result.MutableResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.DateFormatUtils;
import app.watch.settings.ChartSeries;
import app.watch.settings.GpsRouteResult;
import storage.DatabaseHolder;

public class WatchSportDayRequest extends BaseDataRequest {

    /** One day of watch workouts: label total time, count total steps, min total kcal, marks the records, points 24 hourly kcal columns. */
    public MutableResult<ChartSeries> dayResult = new MutableResult<>();

    public final void loadDayData(Application application, long time) {
        DatabaseHolder holder = new DatabaseHolder(application);
        List<WatchSportEntity> list = holder.database.getWatchSportDao().getDataListByTime(holder.userId,
                DatabaseHolder.currentDevice(), DatabaseHolder.startOfDay(time), DatabaseHolder.endOfDay(time));
        // One slot per local hour of the day, 0 to 23.
        float[] hourly = new float[24];
        float max = 0;
        int duration = 0;
        ChartSeries result = new ChartSeries();
        result.marks = new ArrayList<GpsRouteResult>();
        for (WatchSportEntity entity : list) {
            // Entity start times are in seconds; Calendar and the formatters need milliseconds.
            long start = entity.getStartTime() * 1000L;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(start);
            hourly[cal.get(Calendar.HOUR_OF_DAY)] += entity.getCalories();
            // max is the largest hourly sum, not the largest single workout. Example: two 100 kcal
            // workouts at 9:10 and 9:40 make max 200.
            max = Math.max(max, hourly[cal.get(Calendar.HOUR_OF_DAY)]);
            duration += entity.getDuration();
            result.count += entity.getStep();
            result.min += entity.getCalories();
            GpsRouteResult row = new GpsRouteResult();
            row.id = entity.getId();
            row.sportType = entity.getSportType();
            row.startTime = DateFormatUtils.formatDateTime(start);
            row.duration = DateFormatUtils.formatDuration(entity.getDuration());
            row.distance = NumberUtils.format(entity.getSportDistance(), 2);
            row.pace = formatPace(entity.getSportDistance(), entity.getDuration());
            row.consumption = StringUtils.getString(R.string.sport_history_cosum, NumberUtils.format(entity.getCalories(), 2));
            row.stepCount = StringUtils.getString(R.string.plan_step_count, entity.getStep());
            row.heartRate = entity.getSportHR() + StringUtils.getString(R.string.heart_times, (Object[]) null);
            result.marks.add(row);
        }
        result.label = DateFormatUtils.formatDuration(duration);
        result.max = max;
        for (int hour = 0; hour < 24; hour++) {
            ColumnarItem item = new ColumnarItem();
            item.setValue(NumberUtils.format(hourly[hour], 0));
            // Each ratio is relative to the busiest hour. Example: 50 kcal beside a max of 200
            // gives 0.25; an empty day gives 0 for every column.
            item.setRatio(max > 0 ? hourly[hour] / max : 0);
            setColumnarLabel(0, hour, item, 0);
            Calendar cal = Calendar.getInstance();
            // Each column's time is the given day at that hour, keeping the minutes and seconds of
            // time.
            cal.setTimeInMillis(time);
            cal.set(Calendar.HOUR_OF_DAY, hour);
            item.setShowTime(formatTimeLabel(0, cal.getTimeInMillis()));
            result.points.add(item);
        }
        dayResult.setValue(result);
    }

    /** Pace as minutes and seconds per km: 5 km in 1500 s gives 05′00″; no distance gives 00′00″. */
    public static String formatPace(float distanceKm, int durationSeconds) {
        // Seconds per km, truncated to whole seconds; minutes are not capped at two digits.
        // Example: 3.2 km in 1000 s gives 312 s, printed as 05′12″.
        int pace = distanceKm > 0 ? (int) (durationSeconds / distanceKm) : 0;
        return String.format(Locale.CHINA, "%02d′%02d″", pace / 60, pace % 60);
    }
}
