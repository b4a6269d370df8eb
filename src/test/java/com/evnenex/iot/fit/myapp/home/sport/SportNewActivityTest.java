/*
 * Drives the sport screen under Robolectric and tears it down at a chosen moment to check what it
 * leaves running. setUp grants fine location, adds an orientation sensor, routes LocationService
 * binding to a real service binder, then posts MSG_START_RUNNING to mStartHandler to begin the
 * countdown. Both tests advance time through idle(), real sleeps and idleFor on the paused main
 * looper. They then destroy the activity through the controller and check the sensor listener,
 * speech engine, started services and on-screen clock.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

// The other version's workout screen, under its own Application: the countdown, the recording's
// clock, the spoken phrases and the heading sensor end with the screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SportNewActivityTest {
    private Application app;
    private ActivityController<SportNewActivity> controller;
    private SportNewActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory inside the app's files directory, so external
        // storage lookups during the test resolve under the sandboxed app.
        ShadowEnvironment.addExternalDir(app.getFilesDir().getAbsolutePath() + "/sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Gives the sensor manager a TYPE_ORIENTATION sensor; the first test expects myListener
        // registered here before destroy and gone after.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // Any bindService for LocationService is answered with the binder of a LocationService
        // built here, so the activity's connection receives a real binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.buildService(LocationService.class).get().onBind(null));
        controller = Robolectric.buildActivity(SportNewActivity.class).setup();
        activity = controller.get();
        // Both tests start from this point of the countdown; idle() runs what the message posts on
        // the main looper.
        activity.mStartHandler.sendEmptyMessage(SportNewActivity.MSG_START_RUNNING);
        idle();
    }

    /**
     * Runs only the main-looper tasks already due at the current looper time; delayed messages
     * stay queued until the clock moves.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the view shows, or 10 s of real time have passed. */
    private void waitFor(int id, String text) throws InterruptedException {
        // Sleeps between idles so work finishing in real time, off the looper, can post its result
        // before the text is read again.
        for (int i = 0; i < 100 && !text.equals(((TextView) activity.findViewById(id)).getText().toString()); i++) {
            Thread.sleep(100);
            idle();
        }
        // Reached either when the text matched or after the 100th pass, so a timeout fails here
        // with the last text shown.
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void closingDuringTheCountdownStartsNoRecording() throws Exception {
        // Destroys while the timer reads "2", before the countdown reaches "GO".
        waitFor(R.id.tv_timer, "2");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).hasListener(activity.myListener));
        controller.pause().stop().destroy();
        // Seven seconds of real time, idling each 100 ms, outlasts the rest of the countdown, so
        // any start it made after destroy would show up below.
        for (int i = 0; i < 70; i++) {
            Thread.sleep(100);
            idle();
        }
        // No service started means the countdown's end did not begin a recording.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sport).getVisibility());
        // The first phrase waits for the engine's onInit, which the test engine never calls; the
        // second goes to the same engine, which is shut down with the screen.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(Arrays.asList(app.getString(R.string.sport_two)), shadowOf(tts).getSpokenTextList());
        assertTrue(shadowOf(tts).isShutdown());
        assertFalse(shadowOf(sensors).hasListener(activity.myListener));
    }

    @Test
    public void closingWhileRecordingStopsTheClock() throws Exception {
        waitFor(R.id.tv_timer, "GO");
        // After "GO", ll_sport turning visible marks the recording view; this polls for it for up
        // to 3 s.
        for (int i = 0; i < 30 && activity.findViewById(R.id.ll_sport).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        // Moves the looper clock three seconds, so the recording clock reaches 00:00:03 without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(R.id.tv_time_gaode, "00:00:03");
        controller.pause().stop().destroy();
        // Another three looper seconds and 1.5 s of real time after destroy: a clock still ticking
        // would have moved the text past 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(1500);
        idle();
        assertEquals("00:00:03", ((TextView) activity.findViewById(R.id.tv_time_gaode)).getText().toString());
    }
}
