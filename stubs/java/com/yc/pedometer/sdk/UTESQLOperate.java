// Stand-in for the band SDK's UTESQLOperate (vendor AAR not available): called members only. The
// SDK keeps what the band synced in its own store; here a run puts the records in by day
// (yyyyMMdd) and the queries read them back.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.TemperatureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTESQLOperate {
    private static UTESQLOperate instance;
    public final Map<String, List<Rate24HourDayInfo>> rates = new HashMap<>();
    public final Map<String, List<TemperatureInfo>> temperatures = new HashMap<>();
    public final Map<String, List<OxygenInfo>> oxygen = new HashMap<>();
    public final Map<String, SleepTimeInfo> sleep = new HashMap<>();
    public final Map<String, StepOneDayAllInfo> steps = new HashMap<>();
    public final List<SportsModesInfo> sports = new ArrayList<>();

    public static synchronized UTESQLOperate getInstance(Context context) {
        if (instance == null) instance = new UTESQLOperate();
        return instance;
    }

    public List<Rate24HourDayInfo> query24HourRateDayInfo(String day) { return rates.get(day); }

    public List<TemperatureInfo> queryTemperatureDate(String day) { return temperatures.get(day); }

    public List<OxygenInfo> queryOxygenDate(String day) { return oxygen.get(day); }

    public SleepTimeInfo querySleepInfo(String day) { return sleep.get(day); }

    public StepOneDayAllInfo queryRunWalkInfo(String day) { return steps.get(day); }

    public List<SportsModesInfo> querySportsModes() { return new ArrayList<>(sports); }
}
