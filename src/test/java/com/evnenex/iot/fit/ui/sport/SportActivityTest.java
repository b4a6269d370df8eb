package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.message.NotificationCollectorService;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.bean.DeviceOperatorReport;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// A workout as the Sport tab starts it: countdown, GPS fixes from the location manager through the
// app's location service, the track on the map, pause and continue, and the watch's stop.
@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {
    private Application app;
    private LocationManager locationManager;
    private SportActivity activity;
    private long time = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // a phone has shared storage, where the workout reads its conf.json
        ShadowEnvironment.addExternalDir(app.getFilesDir().getAbsolutePath() + "/sdcard");
        MMKV.initialize(app);
        Utils.init(app);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(5);
        user.setWeight(60);
        AppConfigs.getInstance().setUserBean(user);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildService(NotificationCollectorService.class).create().startCommand(0, 1);
        activity = Robolectric.buildActivity(SportActivity.class, new Intent().putExtra("SportType", 1)).setup().get();
        // the countdown's five ticks: 3, 2, 1, GO, start
        for (int i = 0; i < 5; i++) {
            activity.uiHandler.sendEmptyMessage(80);
            idle();
        }
    }

    @After
    public void tearDown() {
        activity.finishing = true;
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix every 10 s, each step 0.0003° north (about 33 m). */
    private void walk(int steps, double fromLat) {
        for (int i = 0; i < steps; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fromLat + i * 0.0003);
            location.setLongitude(2.35);
            location.setAccuracy(5);
            location.setTime(time += 10_000);
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        }
    }

    private List<SportEntity> saved() {
        return EvnenexSportDB.Companion.getInstance(app).getSportDao().getAllSportTypeData(5, 1);
    }

    @Test
    public void runOverHundredMetresIsDrawnPausedAndSavedWhenTheWatchStops() {
        assertEquals(View.VISIBLE, activity.sportLayout.getVisibility());
        walk(4, 48.85);
        assertEquals(100f, activity.totalDistance, 2f);
        assertNotNull(activity.googleMap);
        assertEquals(4, activity.googleMap.polylines.get(activity.googleMap.polylines.size() - 1).getPoints().size());

        // pause by the button closes the segment; continue starts a new one
        activity.findViewById(R.id.iv_pause).performClick();
        idle();
        assertTrue(activity.isPaused);
        assertEquals(1, activity.gArrayList.size());
        activity.findViewById(R.id.iv_continue).performClick();
        idle();
        walk(3, 48.852);
        // the gap across the pause is not counted: 3 + 2 steps
        assertEquals(167f, activity.totalDistance, 3f);

        DeviceOperatorReport stop = new DeviceOperatorReport();
        stop.setOperatorType(4);
        EventBus.getDefault().post(stop);
        idle();

        List<SportEntity> runs = saved();
        assertEquals(1, runs.size());
        assertEquals(0.167f, Float.parseFloat(runs.get(0).getDistance()), 0.003f);
        // calories: weight 60 kg x 0.167 km x 0.63
        assertEquals(6.31f, Float.parseFloat(runs.get(0).getConsumption()), 0.1f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runUnderHundredMetresIsNotSaved() {
        walk(3, 48.85);
        activity.findViewById(R.id.iv_pause).performClick();
        idle();
        activity.findViewById(R.id.iv_stop).performClick();
        idle();
        assertEquals(0, saved().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
