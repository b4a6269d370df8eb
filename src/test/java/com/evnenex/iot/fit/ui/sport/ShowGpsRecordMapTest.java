/*
 * Loads saved sport records through the track screen's loading chain without showing the screen. A
 * record is inserted into a newly created database, SportHistoryLoader reads it, GpsRecordConsumer
 * turns it into a GpsRouteResult on the request's routeResult, and the test reads that value. Each
 * test resets the database singleton and initialises MMKV and the util library with the
 * Robolectric application before any query. The loader flag is false for the phone SportEntity
 * record and true for the WatchSportEntity records.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.request.ShowGpsRecordRequest;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.request.handler.ErrorIgnoringConsumer;
import app.request.handler.GpsRecordConsumer;
import app.request.handler.SportHistoryLoader;
import app.watch.settings.GpsRouteResult;
import io.reactivex.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A saved run opened from its record: its stats, track segments and the box around them.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShowGpsRecordMapTest {

    /**
     * Replaces the logged-in user so that id 7 from the first test does not carry into later tests
     * through the shared AppConfigs.
     */
    @After
    public void tearDown() {
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
    }

    @Test
    public void savedRunLoadsItsStatsAndTrack() throws Exception {
        // the database is a process-wide singleton; this test starts from a fresh one
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // MMKV and the util library get the application before the settings and JSON helpers below
        // use them.
        MMKV.initialize(app);
        Utils.init(app);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        AppConfigs.getInstance().setUserBean(user);
        ArrayList<PostLatLng> track = new ArrayList<>();
        // Four points from 48.850 to 48.853 latitude at a fixed longitude of 2.35, all stored as
        // strings.
        for (int i = 0; i < 4; i++) track.add(new PostLatLng("" + (48.85 + i * 0.001), "" + 2.35));
        long start = 1_700_000_000_000L;
        // The end is the start plus 1,500,000 ms, which is 25 minutes. With a distance of 5.0 that
        // gives 1500 s / 5 = 300 s per unit, which is the 05′00″ pace checked below.
        EvnenexSportDB.Companion.getInstance(app).getSportDao().insert(new SportEntity("7run", 7, start, start + 1_500_000,
                1500, GsonUtils.toJson(track), 1, "5.0", "157.5", "300", 0));

        // what the track screen does on opening (it needs the data-binding mapper to be shown here)
        ShowGpsRecordRequest request = new ShowGpsRecordRequest();
        // routeResult is read straight after subscribe, so the chain must deliver synchronously;
        // no subscribeOn or observeOn is applied.
        request.addDisposable(Observable.create(new SportHistoryLoader(request, app, false, "7run"))
                .subscribe(new GpsRecordConsumer(request), new ErrorIgnoringConsumer()));
        GpsRouteResult record = request.routeResult.getValue();

        assertEquals("5.00", record.distance);
        assertEquals("00:25:00", record.duration);
        assertEquals("05′00″", record.pace);
        assertEquals(1, record.trackSegments.size());
        assertEquals(4, record.trackSegments.get(0).size());
        assertEquals("48.853", record.trackSegments.get(0).get(3).getA());
        // Bounds entries 0 and 2 are compared with the smallest and largest latitudes of the
        // track, 48.85 and 48.853, within 1e-9.
        assertEquals(48.85, (Double) record.boundsCoordinates.get(0), 1e-9);
        assertEquals(48.853, (Double) record.boundsCoordinates.get(2), 1e-9);
    }

    @Test
    public void watchRecordShowsItsDistanceInMilesWhenMilesAreSet() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        // With the true flag the loader reads the watch table. The 10f in this entity is expected
        // to show as 6.21 once miles are set, that is 10 × 0.6214 rounded to two places.
        EvnenexSportDB.Companion.getInstance(app).getWatchSportDao().insert(new WatchSportEntity("7w", 7, "AA:BB", 1_700_000_000,
                1500, 1, 300f, "", 150, 90, 6000, 1, 10f, 120, 0, 0, "[]"));
        // The unit is saved before loading and set back to metric in finally, so a failed
        // assertion cannot leave miles set for other tests that share DeviceConfig.
        DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.DistanceUnit, DistanceUnit.MPERIAL.getUnit());
        try {
            ShowGpsRecordRequest request = new ShowGpsRecordRequest();
            request.addDisposable(Observable.create(new SportHistoryLoader(request, app, true, "7w"))
                    .subscribe(new GpsRecordConsumer(request), new ErrorIgnoringConsumer()));

            assertEquals("6.21", request.routeResult.getValue().distance);
        } finally {
            DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        }
    }

    @Test
    public void watchIndoorRecordWithNoGpsStillShowsItsStats() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        // Same entity as in the miles test except for a distance of 5f and an empty track string
        // in place of "[]"; the stats must still load, with no track segments.
        EvnenexSportDB.Companion.getInstance(app).getWatchSportDao().insert(new WatchSportEntity("7in", 7, "AA:BB", 1_700_000_000,
                1500, 1, 300f, "", 150, 90, 6000, 1, 5f, 120, 0, 0, ""));

        ShowGpsRecordRequest request = new ShowGpsRecordRequest();
        request.addDisposable(Observable.create(new SportHistoryLoader(request, app, true, "7in"))
                .subscribe(new GpsRecordConsumer(request), new ErrorIgnoringConsumer()));

        GpsRouteResult record = request.routeResult.getValue();
        assertEquals("5.00", record.distance);
        assertEquals(0, record.trackSegments.size());
    }
}
