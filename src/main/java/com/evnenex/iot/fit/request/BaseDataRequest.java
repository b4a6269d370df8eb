/*
 * Supplies shared config access and chart label helpers to the data request classes. The
 * constructor caches the AppConfigs and DeviceConfig singletons for subclasses. The two static
 * helpers turn a time type and a timestamp into header text and per-bar labels. Time type 0 labels
 * hours, 1 days of the week, 2 selected day numbers and 3 months.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.domain.request.Requester;

import app.util.DateFormatUtils;

import java.util.Calendar;

public class BaseDataRequest extends Requester {
    public AppConfigs appConfigs;
    public DeviceConfig deviceConfig;

    public BaseDataRequest() {
        appConfigs = AppConfigs.getInstance();
        deviceConfig = DeviceConfig.getInstance();
    }

    /**
     * Any time type other than 0 and 3 falls back to year-month-day. Type 0 gives month-day plus
     * an hour range, so a timestamp at 23:xx ends in "23-24". The timestamp here is in
     * milliseconds.
     */
    public static String formatTimeLabel(int timeType, long timestamp) {
        String formattedTime = DateFormatUtils.formatYearMonthDay(timestamp);
        if (timeType == 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            formattedTime = DateFormatUtils.formatMonthDay(timestamp) + " " + (hour) + "-" + (hour + 1);
        } else if (timeType == 3) {
            formattedTime = DateFormatUtils.formatYearMonth(timestamp);
        }
        return formattedTime;
    }

    /**
     * For type 0 only five positions get a label, and other bars keep whatever label they already
     * had. Type 2 clears the unlisted positions instead. samp is in seconds, unlike the
     * millisecond timestamp that formatTimeLabel takes.
     */
    public static void setColumnarLabel(int timeType, int position, ColumnarItem bar, int samp) {
        if (timeType == 0) {
            if (position == 0) {
                bar.setLabel("00:00");
            } else if (position == 5) {
                bar.setLabel("06:00");
            } else if (position == 11) {
                bar.setLabel("12:00");
            } else if (position == 17) {
                bar.setLabel("18:00");
            } else if (position == 23) {
                bar.setLabel("23:59");
            }
        } else if (timeType == 1) {
            int[] daysOfWeek = new int[]{
                    R.string.sun_day,
                    R.string.mon_day,
                    R.string.tues_day,
                    R.string.week_day,
                    R.string.thu_day,
                    R.string.fri_day,
                    R.string.sat_day
            };
            Calendar cal = Calendar.getInstance();
            // Casting to long before multiplying avoids int overflow, since 1700000000 * 1000 does
            // not fit in an int.
            long timestamp = (long) samp * 1000L;
            cal.setTimeInMillis(timestamp);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
            // Sunday-first array. A Monday gives 2, then index 1, which selects mon_day.
            int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
            int dayResId = daysOfWeek[index < 0 ? 0 : index];
            bar.setLabel(StringUtils.getString(dayResId, null));
        } else if (timeType == 2) {
            long timestamp = (long) samp * 1000L;
            if (position == 0 || position == 29) {
                bar.setLabel(DateFormatUtils.formatDay(timestamp));
            } else if (position == 6 || position == 12 || position == 18 || position == 24) {
                bar.setLabel(DateFormatUtils.formatDay(timestamp));
            } else {
                bar.setLabel("");
            }
        } else if (timeType == 3) {
            long timestamp = (long) samp * 1000L;
            bar.setLabel(DateFormatUtils.formatMonth(timestamp));
        }
    }
}
