/*
 * Runs a full phone-tracked workout against a local StubServer. setUp logs in through
 * LoginRequest, grants location permissions, enables GPS and adds an orientation sensor. It then
 * walks from MainActivity through the Sport tab's run card into SportActivity and drives its
 * countdown. Tests feed GPS fixes with walk, which also advances the main looper's clock 10 s per
 * fix. They check the distance, the map polylines, the pause segments, and what the SportEntity
 * table holds after the watch's stop report arrives over EventBus. The database singleton is
 * cleared for every test, while the server lives for the whole class.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.LoginRequest;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.evnenex.iot.fit.ui.devicepage.message.NotificationCollectorService;
import com.yc.nadalsdk.bean.DeviceOperatorReport;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import stubserver.StubServer;

// A workout as the Sport tab's run card starts it: countdown, GPS fixes from the location manager through the
// app's location service, the track on the map, pause and continue, and the watch's stop.
@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {
    private Application app;
    private LocationManager locationManager;
    private SportActivity activity;
    private ActivityController<SportActivity> controller;
    /** One server for the class: the app's API client keeps the address it first read. */
    private static StubServer server;
    /**
     * Fix timestamps start at the real current time and grow by 10 s per fix, so the fixes in a
     * test are strictly increasing.
     */
    private long time = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        // Clearing the cached database instance gives each test a new one, so saved() sees only
        // that test's runs.
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // a phone has shared storage, where the workout reads its conf.json
        ShadowEnvironment.addExternalDir(app.getFilesDir().getAbsolutePath() + "/sdcard");
        // The fit.server property set next points the app's client at this server before the first
        // request is made.
        if (server == null) server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
        LoginRequest login = new LoginRequest();
        login.login(2, "", "", "runner");
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each time so the
        // posted login result can arrive; the loop stops as soon as loginResult has a value.
        for (int i = 0; i < 200 && login.loginResult.getValue() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        LoginBean.UserBean user = AppConfigs.getInstance().getUserBean();
        // The bean stored by login is read back, given 60 kg and saved again; the calorie check
        // below depends on this weight.
        user.setWeight(60);
        AppConfigs.getInstance().setUserBean(user);
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The activity registers an orientation listener for this sensor; the last test checks
        // that it is removed.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));

        // main page: the location service it starts, then Sport tab, run card, start button
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(NotificationCollectorService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a started service, so it is created and given a start command
        // here to be running when fixes arrive.
        Robolectric.buildService(NotificationCollectorService.class, service).create().startCommand(0, 1);
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        idle();
        SportFragment sport = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) sport = (SportFragment) f;
        }
        ((ViewGroup) sport.getView().findViewById(R.id.slidingTabLayout)).getChildAt(1).performClick();
        idle();
        // The second child fragment is the running page, matching the sliding tab just clicked.
        RunningFragment run = (RunningFragment) sport.getChildFragmentManager().getFragments().get(1);
        run.getView().findViewById(R.id.location_icon).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), start.getComponent().getClassName());
        // controller is kept so the last test can drive pause, stop and destroy itself.
        controller = Robolectric.buildActivity(SportActivity.class, start).setup();
        activity = controller.get();
        // the countdown's five ticks: 3, 2, 1, GO, start
        for (int i = 0; i < 5; i++) {
            // Each message with its idle advances the countdown one tick right away, with no real
            // delay.
            activity.uiHandler.sendEmptyMessage(80);
            idle();
        }
    }

    @After
    public void tearDown() {
        activity.finishing = true;
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("fit.server");
        // Stopped only after every test, because the field's comment says the client keeps the
        // first address it read.
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix every 10 s, each step 0.0003° north (about 33 m). */
    private void walk(int steps, double fromLat) {
        for (int i = 0; i < steps; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // 0.0003 degrees of latitude is about 33 m, so n fixes cover (n - 1) x 33 m; for
            // example, 4 fixes make about 100 m.
            location.setLatitude(fromLat + i * 0.0003);
            location.setLongitude(2.35);
            location.setAccuracy(5);
            location.setTime(time += 10_000);
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
            // Moving the looper clock 10 s per fix runs the activity's timed work as a real 10 s
            // interval would.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        }
    }

    private List<SportEntity> saved() {
        // Counts only type 1 runs for the logged-in user, which is the type these tests expect the
        // run card to save.
        return EvnenexSportDB.Companion.getInstance(app).getSportDao().getAllSportTypeData(AppConfigs.getInstance().getUserBean().getUserId(), 1);
    }

    @Test
    public void runOverHundredMetresIsDrawnPausedAndSavedWhenTheWatchStops() throws Exception {
        assertEquals(View.VISIBLE, activity.sportLayout.getVisibility());
        walk(4, 48.85);
        // 4 fixes with 3 gaps of about 33 m give about 100 m.
        assertEquals(100f, activity.totalDistance, 2f);
        assertNotNull(activity.googleMap);
        // The last polyline is the segment still being drawn, with one point per fix.
        assertEquals(4, activity.googleMap.polylines.get(activity.googleMap.polylines.size() - 1).getPoints().size());

        // pause by the button closes the segment; continue starts a new one
        activity.findViewById(R.id.iv_pause).performClick();
        idle();
        assertTrue(activity.isPaused);
        // Pausing moves the finished segment into gArrayList, one list per segment.
        assertEquals(1, activity.gArrayList.size());
        activity.findViewById(R.id.iv_continue).performClick();
        idle();
        // The last fix before the pause was at 48.8509; the jump to 48.852, about 122 m, is the
        // part left out of the distance.
        walk(3, 48.852);
        // the gap across the pause is not counted: 3 + 2 steps
        assertEquals(167f, activity.totalDistance, 3f);

        DeviceOperatorReport stop = new DeviceOperatorReport();
        stop.setOperatorType(4);
        EventBus.getDefault().post(stop);
        // Idling lets the EventBus delivery, the save and the finish run before the database is
        // read.
        idle();

        List<SportEntity> runs = saved();
        assertEquals(1, runs.size());
        // Distance is saved in kilometres as a string: about 167 m becomes about 0.167.
        assertEquals(0.167f, Float.parseFloat(runs.get(0).getDistance()), 0.003f);
        // calories: weight 60 kg x 0.167 km x 0.63
        assertEquals(6.31f, Float.parseFloat(runs.get(0).getConsumption()), 0.1f);
        assertTrue(activity.isFinishing());
        // and sent to the server, which marks it sent
        for (int i = 0; i < 200 && saved().get(0).getPost() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, saved().get(0).getPost());
    }

    @Test
    public void runUnderHundredMetresIsNotSaved() {
        // 3 fixes cover about 67 m, under the 100 m in the test's name, so stopping saves nothing
        // and leaves a dialog showing.
        walk(3, 48.85);
        activity.findViewById(R.id.iv_pause).performClick();
        idle();
        activity.findViewById(R.id.iv_stop).performClick();
        idle();
        assertEquals(0, saved().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void runWithoutAPauseIsSavedWhenTheWatchStops() {
        // 5 fixes with 4 gaps of about 33 m make about 133 m, saved as 0.133 km without any pause.
        walk(5, 48.85);
        DeviceOperatorReport stop = new DeviceOperatorReport();
        stop.setOperatorType(4);
        EventBus.getDefault().post(stop);
        idle();
        SportEntity run = EvnenexSportDB.Companion.getInstance(app).getSportDao()
                .getSportByStartTime(AppConfigs.getInstance().getUserBean().getUserId(), activity.startTimeMillis);
        assertNotNull(run);
        assertEquals(0.133f, Float.parseFloat(run.getDistance()), 0.003f);
    }

    @Test
    public void closedWorkoutLetsGoOfTheWatchReportsAndTheCompass() {
        assertTrue(shadowOf(activity.sensorManager).hasListener(activity.orientationListener));
        // After destroy, neither the EventBus subscription nor the orientation listener may remain
        // registered.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertFalse(shadowOf(activity.sensorManager).hasListener(activity.orientationListener));
    }
}
