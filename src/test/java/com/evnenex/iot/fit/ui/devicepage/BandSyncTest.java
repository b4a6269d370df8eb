/*
 * Binds a watch through the Device tab's scan page, then lets its connect-time sync run against
 * the band's test service. One test checks the alarm screen of a first-bound model. The other
 * polls the band's written commands for each sync request, feeds step, sleep and temperature
 * records in as the band SDK would hand them over, and reads the resulting day rows and the Data
 * tab's step summary.
 */
package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmActivity;
import com.evnenex.iot.fit.ui.fragments.DataTabTest;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.UTESQLOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.BleScanManager;

/** A band on the default stack, bound from the Device tab: its sync asks for each kind, and the records it sends land in the database. */
@RunWith(RobolectricTestRunner.class)
public class BandSyncTest {
    private static final String NEAR = "C0:11:22:33:44:07";

    /**
     * Compares the first two bytes of each written command as unsigned values: 0xFD is stored as
     * the byte -3, so without the 0xff mask it would never equal 253. It holds the list's lock
     * while scanning, as every reader of the list here does.
     */
    private static boolean wrote(BluetoothLeService band, int b0, int b1) {
        synchronized (band.written) {
            for (byte[] b : band.written) if (b.length > 1 && (b[0] & 0xff) == b0 && (b[1] & 0xff) == b1) return true;
        }
        return false;
    }

    /** The band found by the Device tab's scan and bound for the first time. */
    private static BluetoothLeService bindBand(String name) throws InterruptedException {
        BluetoothLeService band = BluetoothLeService.getInstance();
        // Name and address are set before the scan so the advert fed in below carries the same
        // name and address the band reports.
        band.deviceName = name;
        band.deviceAddress = NEAR;
        ScanDeviceActivity scanPage = ScanDeviceActivityTest.openScanFromDeviceTab();
        BleScanManager.Holder.INSTANCE.scanCallback.onScanResult(1, ScanDeviceActivityTest.advert(NEAR, band.deviceName, -40));
        ScanDeviceActivityTest.idle();
        // Picks the first and only listed device so the app binds it; the runnable passed in is
        // empty.
        ScanDeviceActivityTest.pickFirstAndReturn(scanPage, () -> { });
        return band;
    }

    /**
     * The tall screen lets the alarm list lay out all its rows as children, so getChildCount sees
     * each slot.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
    public void aFirstBoundBandsAlarmListShowsItsThreeSlots() throws Exception {
        // the S4 lists the alarm row
        bindBand("Watch S4-0A1B");
        AlarmActivity alarms = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.watch_alarm_set, AlarmActivity.class);
        DevicePageTest.settle();
        assertEquals(3, ((RecyclerView) alarms.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void theBandsStepSleepAndTemperatureRecordsBecomeDays() throws Exception {
        BluetoothLeService band = bindBand("Watch Owl-0A1B");

        // the connect's sync asks for steps (B2), heart rate (E6), sleep (B3), temperature (24) and sports (FD)
        for (int i = 0; i < 300 && !wrote(band, 0xFD, 0xFA); i++) Thread.sleep(10);
        // Checked after polling up to 300 times, 10 ms apart, about three seconds, for the sports
        // request, the last of the five.
        assertTrue(wrote(band, 0xB2, 0xFA) && wrote(band, 0xE6, 0xFA) && wrote(band, 0xB3, 0xFA) && wrote(band, 0x24, 0xFA) && wrote(band, 0xFD, 0xFA));

        // today's steps as the band SDK keeps them: 1200 in the hour to 08:00, 3000 in the hour to 13:00
        StepOneDayAllInfo steps = new StepOneDayAllInfo();
        steps.step = 4200;
        steps.calories = 180f;
        steps.distance = 2.9f;
        for (int[] h : new int[][]{{480, 1200}, {780, 3000}}) {
            StepOneHourInfo hour = new StepOneHourInfo();
            // Hour entries carry minutes of the day: 480/60 = 8 lands in slot 7, the hour
            // 07:00-08:00, and 780 lands in slot 12, as the stored array below shows.
            hour.time = h[0];
            hour.step = h[1];
            steps.stepOneHourArrayInfo.add(hour);
        }
        UTESQLOperate.getInstance(RuntimeEnvironment.getApplication()).steps.put(CalendarUtils.getCalendar(0), steps);

        // last night, minutes of the day: light 23:00-01:00, deep 01:00-04:00, light 04:00-06:00
        ContentValues night = new ContentValues();
        night.put("date", CalendarUtils.getCalendar(0));
        // 420 minutes in all. The deep span from 60 to 240 gives the 180 deep minutes checked
        // below, while the first span runs past midnight from 1380.
        night.put("time", 420);
        night.put("sleep_time_status_array", "[{\"startTime\":1380,\"endTime\":60,\"status\":1},"
                + "{\"startTime\":60,\"endTime\":240,\"status\":0},{\"startTime\":240,\"endTime\":360,\"status\":1}]");
        band.reportRecords(RuntimeEnvironment.getApplication(), "sleep_total_table", night);
        ContentValues temperature = new ContentValues();
        temperature.put("calendar", CalendarUtils.getCalendar(0));
        temperature.put("time", 3600);
        temperature.put("type", 1);
        temperature.put("body_surface_temperature", 36.4f);
        band.reportRecords(RuntimeEnvironment.getApplication(), "temperature_table", temperature);

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(RuntimeEnvironment.getApplication());
        int user = AppConfigs.getInstance().getUserBean().getUserId();
        // Each table is read back for the logged-in user and the bound address; get(0) is the one
        // day written.
        SleepDayEntity day = db.getSleepDayDao().getAll(user, NEAR).get(0);
        assertEquals(420, day.getTotal_minutes());
        assertEquals(180, day.getDeep_minutes());
        TemperatureDayEntity warmth = db.getTemperatureDayDao().getAll(user, NEAR).get(0);
        assertEquals(36.4f, warmth.getRecentTemperature(), 0.01f);
        StepDayEntity walked = db.getStepDayDao().getAll(user, NEAR).get(0);
        assertEquals("[0,0,0,0,0,0,0,1200,0,0,0,0,3000,0,0,0,0,0,0,0,0,0,0,0]", walked.getData());
        // the Data tab's step summary shows the day
        android.view.ViewGroup summary = (android.view.ViewGroup) DataTabTest.openDataTab().getView();
        // The summary's fourth child shows the day's 4200 step total, which equals its two hours'
        // 1200 + 3000.
        assertEquals("4200", ((android.widget.TextView) summary.getChildAt(3)).getText().toString());
    }
}
