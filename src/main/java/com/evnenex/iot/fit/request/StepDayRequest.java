/*
 * Reads the daily step records of the signed-in user and current device from the local database.
 * loadAllDays returns every stored day. loadDay turns one day's entity into a StepData with step,
 * distance and calorie totals plus 24 hourly columns, and publishes it through dayResult. User id
 * 0 is used when no user is signed in.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;

import app.watch.settings.StepData;
import app.util.SleepDetailsParser;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.domain.result.MutableResult;

import storage.DatabaseHolder;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class StepDayRequest extends BaseDataRequest {

    public MutableResult<StepData> dayResult = new MutableResult<>();
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();


    public final List<StepDayEntity> loadAllDays(Application application) {
        EvnenexSportDB sportDB = EvnenexSportDB.Companion.getInstance(application);
        int user_id = 0;
        if (AppConfigs.getInstance().getUserBean() != null) {
            user_id = AppConfigs.getInstance().getUserBean().getUserId();
        }
        return sportDB.getStepDayDao().getAll(user_id, DeviceConfig.getInstance().getDeviceAddress());
    }


    public final void loadDay(Application application, long start) {
        EvnenexSportDB sportDB = EvnenexSportDB.Companion.getInstance(application);
        int user_id = 0;
        if (AppConfigs.getInstance().getUserBean() != null) {
            user_id = AppConfigs.getInstance().getUserBean().getUserId();
        }

        // Looks up the record between the start and end of start's day; if none is found, nothing
        // is published.
        StepDayEntity dayData = sportDB.getStepDayDao().getOneDayEntity(user_id, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(start), DatabaseHolder.endOfDay(start));
        int unit = deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        if (dayData != null) {
            StepData result = new StepData();
            result.count = dayData.getStep();
            // When the unit is not metric, distance is shown in miles at 0.6213712 per kilometre,
            // so 10 km shows as 6.21.
            result.min = unit == DistanceUnit.METRICE.getUnit() ? dayData.getDistance() : dayData.getDistance() * 0.6213712f;
            result.max = dayData.getCalories();
            List dataList = SleepDetailsParser.parseList(dayData.getData());
            // step holds the busiest hour's count: the largest value of the parsed list, truncated
            // to int, or 0 for a null or empty list. It is the divisor for the column ratios.
            result.step = dataList == null || dataList.isEmpty() ? 0 : (int) Float.parseFloat(String.valueOf(Collections.max(dataList)));
            for (int i = 0; i < 24; i++) {
                ColumnarItem columnarItem = new ColumnarItem();
                int step = 0;
                // A non-empty list is read at indices 0 to 23, so it needs at least 24 entries.
                if (dataList != null && !dataList.isEmpty()) { //步数
                    step = (int) Float.parseFloat(String.valueOf(dataList.get(i)));
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(start);
                    cal.set(Calendar.HOUR_OF_DAY, i);
                    columnarItem.setShowTime(formatTimeLabel(0, cal.getTimeInMillis()));
                    // Hours with zero steps get no value set, but they still get a time label and
                    // a unit.
                    if (step != 0) {
                        columnarItem.setValue(step + "");
                    }
                    columnarItem.setUnit(StringUtils.getString(R.string.step_label, null));
                } else {
                    // With no hourly list, columns get a null value, no time label and a ratio of
                    // 0.
                    columnarItem.setValue(null);
                }
                // Example: a busiest hour of 1200 steps and 600 in this hour give a ratio of 0.5.
                columnarItem.setRatio(result.step > 0 ? step * 1.0f / result.step : 0f);

                setColumnarLabel(0, i, columnarItem, 0);
                result.points.add(columnarItem);
            }
            dayResult.setValue(result);
        }
    }
}
