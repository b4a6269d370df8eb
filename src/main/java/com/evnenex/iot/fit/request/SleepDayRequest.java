/*
 * Reads one day's sleep record for the signed-in user and current device, and turns its parsed
 * segments into the bounds, colours and times of a sleep chart. loadDay publishes the stored
 * entity through dayResult, and fillSleepChart is called separately with an entity and writes its
 * layout into a ChartConfig. Clock times are mapped to minutes around midnight so that a night
 * crossing 00:00 stays continuous, and each zone is measured in minutes from the chart's start.
 * Segments of type 7 are set aside in wakeBeans instead of being charted.
 */
package com.evnenex.iot.fit.request;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;

import app.watch.settings.ChartConfig;
import app.util.SleepDetailsParser;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.domain.request.Requester;

import java.util.ArrayList;
import java.util.Iterator;

import storage.DatabaseHolder;

public class SleepDayRequest extends Requester {

    /**
     * Holds whatever the DAO query returned for the day, null included.
     */
    public MutableResult<SleepDayEntity> dayResult = new MutableResult<>();

    public final void loadDay(Application application, long startTime) {
        EvnenexSportDB sportDB = EvnenexSportDB.Companion.getInstance(application);
        // User id 0 is queried when no user is signed in.
        int user_id = 0;
        if (AppConfigs.getInstance().getUserBean() != null) {
            user_id = AppConfigs.getInstance().getUserBean().getUserId();
        }
        // The range is the whole local day around startTime, from DatabaseHolder.startOfDay to
        // endOfDay, for the device address currently configured.
        dayResult.setValue(sportDB.getSleepDayDao().getOneDayEntity(user_id, DeviceConfig.getInstance().getDeviceAddress(), DatabaseHolder.startOfDay(startTime), DatabaseHolder.endOfDay(startTime)));
    }

    /**
     * Segments of type 7 from the last charted entity; cleared and refilled each time
     * fillSleepChart gets a non-empty parse, and never drawn as zones.
     */
    public ArrayList wakeBeans = new ArrayList();

    /**
     * With a null entity or fewer than two usable segments, config gets the defaults below; an
     * entity whose data parses to no segments returns early and leaves config untouched.
     */
    public final void fillSleepChart(ChartConfig config, SleepDayEntity sleepData) {
        // Defaults: a full 00:00 to 23:59 day, no zones, one fallback colour and a zero span.
        String startTime = "00:00";
        String endTime = "23:59";
        int[] lowerBounds = new int[0];
        int[] upperBounds = new int[0];
        String[] zoneColors = new String[]{"#FFBA00"};
        int defaultIndex = 0;
        if (sleepData != null) {
            ArrayList<SleepDetailsBean> sleepDetailsBeans = SleepDetailsParser.parseSleepDetails(sleepData.getData());
            if (sleepDetailsBeans.isEmpty()) {
                return;
            }
            Iterator<SleepDetailsBean> iterator = sleepDetailsBeans.iterator();
            wakeBeans.clear();
            while (iterator.hasNext()) {
                SleepDetailsBean bean = iterator.next();
                int oldType = Integer.valueOf(bean.getSleep_type());
                if (bean.getStartTime().equals(bean.getEndTime())) {
                    //去除掉同一时间的睡眠
                    iterator.remove();
                } else {
                    // Type 7 segments move to wakeBeans and type 0 segments are dropped, so only
                    // the other types reach the chart.
                    if (oldType == 7) {
                        wakeBeans.add(bean);
                        iterator.remove();
                    } else if (oldType == 0) {
                        iterator.remove();
                    }
                }
            }
            // Zones are built from pairs of neighbouring segments, so at least two must remain;
            // otherwise the defaults are written.
            if (sleepDetailsBeans.size() < 2) {
                config.lowerBounds = lowerBounds;
                config.upperBounds = upperBounds;
                config.zoneColors = zoneColors;
                config.defaultIndex = defaultIndex;
                config.startTime = startTime;
                config.endTime = endTime;
                return;
            }

            // The start comes from the last type 1 segment, or the first segment if there is none;
            // the end always comes from the last segment, because index n-1 matches setEnd and
            // overwrites any earlier type 5 match.
            int chartStartTimeValue = 0, chartEndValue = 0;
            for (int i = 0; i < sleepDetailsBeans.size(); i++) {
                int type = Integer.valueOf(sleepDetailsBeans.get(i).getSleep_type());
                boolean setStart = type == 1 || i == 0;
                if (setStart) {
                    startTime = sleepDetailsBeans.get(i).getStartTime();
                    // HH:mm becomes minutes, with hours above 12 pulled back a day: 22:30 gives
                    // 22*60-1440+30 = -90 and 06:15 gives 375, so evening times sit just before
                    // midnight's 0.
                    if (Integer.valueOf(startTime.substring(0, startTime.indexOf(":"))) > 12) {
                        chartStartTimeValue = Integer.valueOf(startTime.substring(0, startTime.indexOf(":"))) * 60 - 1440 + Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1));
                    } else {
                        chartStartTimeValue = Integer.valueOf(startTime.substring(0, startTime.indexOf(":"))) * 60 + Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1));
                    }
                }
                boolean setEnd = type == 5 || i == sleepDetailsBeans.size() - 1;
                if (setEnd) {
                    //结束值取该段的开始时间
                    String lastStartTime = sleepDetailsBeans.get(i).getStartTime();
                    endTime = sleepDetailsBeans.get(i).getEndTime();
                    if (Integer.valueOf(lastStartTime.substring(0, lastStartTime.indexOf(":"))) > 12) {
                        chartEndValue = Integer.valueOf(lastStartTime.substring(0, lastStartTime.indexOf(":"))) * 60 - 1440 + Integer.valueOf(lastStartTime.substring(lastStartTime.indexOf(":") + 1));
                    } else {
                        chartEndValue = Integer.valueOf(lastStartTime.substring(0, lastStartTime.indexOf(":"))) * 60 + Integer.valueOf(lastStartTime.substring(lastStartTime.indexOf(":") + 1));
                    }
                    // If the end falls before the start, a day is added: start 600 (10:00) and end
                    // 300 (05:00) give an end of 1740.
                    if (chartEndValue < chartStartTimeValue) {
                        chartEndValue += 1440;
                    }
                }
            }
            // n segments give n-1 zones, one per neighbouring pair; defaultIndex is the whole span
            // in minutes.
            lowerBounds = new int[sleepDetailsBeans.size() - 1];
            upperBounds = new int[sleepDetailsBeans.size() - 1];
            zoneColors = new String[sleepDetailsBeans.size() - 1];
            defaultIndex = chartEndValue - chartStartTimeValue;
            for (int i = 0; i < sleepDetailsBeans.size(); i++) {
                int type = Integer.valueOf(sleepDetailsBeans.get(i).getSleep_type());
                if (i != sleepDetailsBeans.size() - 1) {
                    String curStartTime = sleepDetailsBeans.get(i).getStartTime();
                    // A zone runs from segment i's start to segment i+1's end, both taken from the
                    // chart start. Example: 22:30-23:10 (type 1), 23:10-01:00 (type 3),
                    // 01:00-06:00 (type 2) give start -90, zone 0 = 0..150, zone 1 = 40..450, and
                    // defaultIndex 150.
                    String curEndTime = sleepDetailsBeans.get(i + 1).getEndTime();
                    int curStartValue = 0, curEndValue = 0;

                    if (Integer.valueOf(curStartTime.substring(0, curStartTime.indexOf(":"))) > 12) {
                        curStartValue = Integer.valueOf(curStartTime.substring(0, curStartTime.indexOf(":"))) * 60 - 1440 + Integer.valueOf(curStartTime.substring(curStartTime.indexOf(":") + 1));
                    } else {
                        curStartValue = Integer.valueOf(curStartTime.substring(0, curStartTime.indexOf(":"))) * 60 + Integer.valueOf(curStartTime.substring(curStartTime.indexOf(":") + 1));
                    }
                    if (Integer.valueOf(curEndTime.substring(0, curEndTime.indexOf(":"))) > 12) {
                        curEndValue = Integer.valueOf(curEndTime.substring(0, curEndTime.indexOf(":"))) * 60 - 1440 + Integer.valueOf(curEndTime.substring(curEndTime.indexOf(":") + 1));
                    } else {
                        curEndValue = Integer.valueOf(curEndTime.substring(0, curEndTime.indexOf(":"))) * 60 + Integer.valueOf(curEndTime.substring(curEndTime.indexOf(":") + 1));
                    }
                    lowerBounds[i] = curStartValue - chartStartTimeValue;
                    upperBounds[i] = curEndValue - chartStartTimeValue;
                    // A zone whose end maps below its start wraps forward by one day.
                    if (upperBounds[i] < lowerBounds[i]) {
                        upperBounds[i] += 1440;
                    }

                    // The colour follows segment i's type; any type not listed gets the same
                    // colour as the default.
                    if (type == 1 || type == 2) {
                        zoneColors[i] = "#9D88FF";
                    } else if (type == 3) {
                        zoneColors[i] = "#7c6cf8";
                    } else if (type == 6) {
                        zoneColors[i] = "#FFA1FF";
                    } else {
                        zoneColors[i] = "#FFBA00";
                    }
                }
            }
        }
        // Reached with either the null-entity defaults or the computed layout; startTime and
        // endTime hold the start and end strings of the chosen segments.
        config.lowerBounds = lowerBounds;
        config.upperBounds = upperBounds;
        config.zoneColors = zoneColors;
        config.defaultIndex = defaultIndex;
        config.startTime = startTime;
        config.endTime = endTime;
    }


}
