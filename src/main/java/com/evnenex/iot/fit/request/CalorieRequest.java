/*
 * Summarizes step-day rows into calorie totals, and keeps per-date sums and the highest average
 * across calls. summarize fills a fresh CalorieStats each time while adding into dayCalorieMap and
 * maxCalorie. Nothing in this class resets those two fields, so their values build up over
 * successive calls. The four MutableResult fields hold day, week, month and year chart data.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.database.entity.StepDayEntity;
import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.BandData;
import app.util.DateFormatUtils;

import java.util.HashMap;
import java.util.List;

public class CalorieRequest extends BaseDataRequest {
    public final MutableResult<BandData> dayResult = new MutableResult<>();
    public final MutableResult<BandData> weekResult = new MutableResult<>();
    public final MutableResult<BandData> monthResult = new MutableResult<>();
    public final MutableResult<BandData> yearResult = new MutableResult<>();
    public float maxCalorie = 0f;
    public HashMap<String, Float> dayCalorieMap = new HashMap<>();

    /**
     * Null or empty input returns a CalorieStats whose fields are all zero.
     */
    public final CalorieStats summarize(List<StepDayEntity> rows) {
        CalorieStats stats = new CalorieStats();
        if (rows != null && rows.size() > 0) {
            int totalCalories = 0;
            int daysWithCalories = 0;
            for (StepDayEntity t : rows) {
                totalCalories += t.getCalories();
                stats.total = stats.total + t.getCalories();
                if (t.getCalories() > 0) {
                    daysWithCalories++;

                    // Rows are keyed by their formatted date; time is in seconds, hence the *
                    // 1000. Two rows on the same date add into one map entry.
                    if (!dayCalorieMap.containsKey(DateFormatUtils.formatDate((long) t.getTime() * 1000))) {
                        dayCalorieMap.put(DateFormatUtils.formatDate((long) t.getTime() * 1000), t.getCalories());
                    } else {
                        float totalDayCalories = dayCalorieMap.get(DateFormatUtils.formatDate((long) t.getTime() * 1000));
                        totalDayCalories += t.getCalories();
                        dayCalorieMap.put(DateFormatUtils.formatDate((long) t.getTime() * 1000), totalDayCalories);
                    }
                }
                if (t.getCalories() > stats.max) {
                    stats.max = t.getCalories();
                }
            }
            int totalCaloriesForAverage = totalCalories;
            // Zero-calorie days are left out of the divisor, and max(1, …) guards the all-zero
            // case. Rows 300, 0 and 200 give 500 / 2 = 250. The division runs in int arithmetic,
            // so 500 / 3 gives 166.
            int daysForAverage = Math.max(1, daysWithCalories);

            stats.average = totalCaloriesForAverage / daysForAverage;
            if (stats.average > maxCalorie) {
                maxCalorie = stats.average;
            }
        }
        return stats;
    }

    public final class CalorieStats {
        /**
         * summarize never sets time, so it stays 0.
         */
        public long time;
        public float total = 0;
        public float average;
        public float max;
    }
}
