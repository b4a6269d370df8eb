/*
 * Feeds YcbtBleSDkDataUtil maps shaped like the ring SDK's history callbacks: code 0, sometimes a
 * dataType, and a "data" list of sample maps. The tests check what saveStepData and saveAllData
 * leave in the util's public counters and in EvnenexSportDB. setUp sets user id 7 and the device
 * address, and those are the keys each test uses to read rows back. sample() builds step samples,
 * and the two all-data tests build their samples inline.
 */
package com.evnenex.devices.ycbtsdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.devicesdk.DateUtils;

// The ring R8's step history as its SDK hands it over (a map with a list of samples): one row per
// day, today's hour counters only from today's samples.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class YcbtBleSDkDataUtilTest {

    /**
     * Builds a step sample in epoch milliseconds: the end is start + minutes × 60 000, distance is
     * steps × 700 and calorie is steps / 20 with integer division. For example, sample(today, 30,
     * 600) ends 30 minutes later with distance 420 000 and calorie 30.
     */
    private static HashMap<String, Object> sample(long start, int minutes, int steps) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("sportStartTime", start);
        m.put("sportEndTime", start + minutes * 60_000L);
        m.put("sportStep", steps);
        m.put("sportDistance", steps * 700);
        m.put("sportCalorie", steps / 20);
        return m;
    }

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        AppConfigs.getInstance().setUserBean(user);
        DeviceConfig.getInstance().setDeviceAddress("R8:00:11");
    }

    @Test
    public void stepHistoryIsStoredPerDayAndCountsTodaysHours() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar c = Calendar.getInstance();
        // Only the hour and minute are set, so today is 00:05 of the current day with the current
        // seconds. Yesterday is exactly 24 h earlier.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 5);
        long today = c.getTimeInMillis();
        long yesterday = today - 86_400_000L;

        List<HashMap<String, Object>> data = new ArrayList<>();
        // Today's samples start at 00:05, 00:40 and 04:05, and one 2000-step sample falls on the
        // previous day.
        data.add(sample(today, 30, 600));
        data.add(sample(today + 35 * 60_000L, 10, 100));
        data.add(sample(today + 4 * 3_600_000L, 5, 30));
        data.add(sample(yesterday, 20, 2000));
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("dataType", 1282);
        map.put("data", data);

        YcbtBleSDkDataUtil util = new YcbtBleSDkDataUtil();
        util.saveStepData(app, map);

        // Only today's samples count: 600 + 100 + 30 = 730 steps and 30 + 10 + 5 = 45 active
        // minutes. Yesterday's 2000 steps do not add to the counters.
        assertEquals(730, util.todayStepCount);
        assertEquals(1, util.activeCount);
        assertEquals(1, util.standCount);
        assertEquals(45, util.activeTime);
        List<StepDayEntity> rows = EvnenexSportDB.Companion.getInstance(app).getStepDayDao().getAll(7, "R8:00:11");
        // Sorted by day time so the older day comes first. Yesterday gets its own row of 2000, and
        // today's row is keyed by the day's seconds from DateUtils and holds 730.
        rows.sort(Comparator.comparingInt(StepDayEntity::getTime));
        assertEquals(2, rows.size());
        assertEquals(2000, rows.get(0).getStep());
        assertEquals(DateUtils.dateToSeconds(DateUtils.formatDate(today)), rows.get(1).getTime());
        assertEquals(730, rows.get(1).getStep());
    }

    @Test
    public void aNewDaysTemperatureIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // the ring's all-data history as its SDK hands it over: one sample, 36.5 degrees
        HashMap<String, Object> sample = new HashMap<>();
        // Stamped with the current time, so the sample falls on today and creates the single
        // temperature row.
        sample.put("startTime", System.currentTimeMillis());
        sample.put("heartValue", 70);
        sample.put("OOValue", 98);
        sample.put("tempIntValue", 36);
        sample.put("tempFloatValue", 5);
        List<HashMap<String, Object>> data = new ArrayList<>();
        data.add(sample);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("data", data);

        new YcbtBleSDkDataUtil().saveAllData(app, map);

        List<TemperatureDayEntity> rows = EvnenexSportDB.Companion.getInstance(app).getTemperatureDayDao().getAll(7, "R8:00:11");
        assertEquals(1, rows.size());
        // The integer and fractional fields combine to 36.5, compared within 0.01.
        assertEquals(36.5f, rows.get(0).getRecentTemperature(), 0.01f);
    }

    @Test
    public void aDaysOxygenIsTakenFromItsReadingsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // the ring's all-data history: two samples of 98 ten minutes apart
        List<HashMap<String, Object>> data = new ArrayList<>();
        // Starts ten minutes before now, so both samples, the second at now, are past readings.
        long start = System.currentTimeMillis() - 10 * 60_000L;
        for (long time : new long[]{start, start + 10 * 60_000L}) {
            HashMap<String, Object> sample = new HashMap<>();
            sample.put("startTime", time);
            sample.put("heartValue", 70);
            sample.put("OOValue", 98);
            data.add(sample);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("data", data);

        new YcbtBleSDkDataUtil().saveAllData(app, map);

        // get(0) needs at least one oxygen row to exist. Both readings are 98, so the average,
        // minimum and most recent must all be 98, with the heart value of 70 left out.
        OxygenDayEntity day = EvnenexSportDB.Companion.getInstance(app).getOxygenDayDao().getAll(7, "R8:00:11").get(0);
        assertEquals(98, day.getOxygenDayAvg());
        assertEquals(98, day.getOxygenDayMin());
        assertEquals(98, day.getRecentOxygen());
    }
}
