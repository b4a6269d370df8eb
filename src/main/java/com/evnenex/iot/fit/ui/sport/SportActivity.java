/*
 * Runs a phone-tracked workout. Message 80 on uiHandler steps a spoken 3-2-1-GO countdown. After
 * it, location fixes arriving by the evnenex_location_change_action broadcast are filtered,
 * measured, collected into track segments and drawn on the Google map. Pause, resume and stop
 * arrive as DeviceOperatorReport events on EventBus (types 2, 3 and 4): pausing closes the open
 * segment in gList into gArrayList, and stopping posts message 512, whose handler calls saveSport.
 * saveSport stores a SportEntity through SportPresenter's database and starts an upload, or shows
 * a prompt when 100 m or less were covered.
 */
package com.evnenex.iot.fit.ui.sport;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.JsonReader;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.GpsRecBean;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.SportRequest;
import com.evnenex.iot.fit.ui.adapter.SportFragmentAdapter;
import com.evnenex.iot.fit.widgets.CirclePercentBar;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.StateHolder;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.pedometer.utils.LogUtils;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.devicepage.listeners.ClickDispatcher;
import listeners.CallClickListener;
import listeners.SportClickListener;
import app.listener2.MapClickListener;
import clicks.SelectorClickListener;
import storage.DatabaseHolder;
import sport.ui.listeners.DrawLatLngTask;
import sport.ui.listeners.GpsStatusListener;
import sport.ui.listeners.OpenGpsDismissListener;
import sport.ui.listeners.OpenGpsSettingsListener;
import sport.ui.listeners.PauseLongClickListener;
import sport.ui.listeners.PauseTouchListener;
import sport.ui.listeners.SaveDialogConfirmListener;
import sport.ui.listeners.SaveDialogDismissListener;
import sport.ui.listeners.SportPresenter;
import sport.ui.listeners.StartCountdownTask;
import sport.ui.listeners.StartSportTask;
import sport.ui.listeners.UpdateDisplayTask;
import app.devicesync.ConfigHolder;
import app.util.AppGlobals;
import app.util.CoordinateConverter;
import app.util.LocaleUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportActivity extends EvnenexBaseActivity implements GpsStatusListener, OnMapReadyCallback {
    public static final int INITIAL_STATE = 0;
    public LinearLayout titleLayout;
    public TextView gpsStatusTextLarge;
    public TextView gpsStatusTitle;
    public RunningFragment fragmentType3;
    public RunningFragment fragmentType1;
    public RunningFragment fragmentType2;
    public SportState sportState;
    /**
     * Holds the three RunningFragment pages in the order type 3, 1, 2, as handed to
     * SportFragmentAdapter in onCreate.
     */
    public ArrayList fragments = new ArrayList();
    public SportPresenter sportPresenter;
    public RelativeLayout timerLayout;
    public TextView timerText;
    public LinearLayout sportLayout;
    public boolean finishing = false;
    public TextToSpeech textToSpeech;
    /**
     * Countdown position. It is 4 before the first message 80, then becomes 3, 2, 1 and 0 as each
     * message arrives; at 0 the next message starts the workout. onCreate resets it to 4.
     */
    public int countdownStep = 4;
    public TextView speedText;
    public TextView timeText;
    public TextView distanceText;
    public TextView consumptionText;
    public ImageView pauseIcon;
    public TextView introduceText;
    public LinearLayout pauseLayout;
    public RelativeLayout googleLayout;
    public TextView googleDistanceText;
    public TextView googleUnitText;
    public TextView googleTimeText;
    public CirclePercentBar circleBar;
    /**
     * Cleared when the countdown ends and on a resume report; set on pause and stop reports.
     */
    public boolean isPaused = true;
    public DeviceSdk deviceHandle;
    /**
     * Sum of the gaps between consecutive accepted fixes, in ms. The first fix after a start or
     * resume is measured from lastTickMillis, so paused time is left out.
     */
    public long elapsedMillis = 0;
    /**
     * Time of the last accepted fix, or of the start or latest resume when no fix has arrived
     * since then; the baseline for elapsedMillis.
     */
    public long lastTickMillis = 0;
    /**
     * Speed of the last accepted fix in m/s: Location.distanceTo metres divided by seconds between
     * fixes.
     */
    public float currentSpeed = 0f;
    /**
     * Running total in metres of the distances between consecutive fixes in the same segment;
     * saveSport needs more than 100 to store the workout.
     */
    public float totalDistance = 0f;
    /**
     * Wall-clock start, set when the countdown ends. It serves as the stored start time and the
     * duplicate-check key, and in seconds as the device's start time.
     */
    public long startTimeMillis = 0;
    public SportRequest sportRequest;
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    /**
     * Every accepted fix as a LatLng, across all segments.
     */
    public ArrayList<LatLng> latLngPath = new ArrayList<>();
    /**
     * The open segment: fixes accepted since the start or the latest resume.
     */
    public ArrayList<GpsRecBean> gList = new ArrayList<>();
    /**
     * Closed segments. stopLocationService and saveSport move gList here only when it holds at
     * least two fixes.
     */
    public ArrayList<ArrayList<GpsRecBean>> gArrayList = new ArrayList<>();
    public long pauseStartMillis = 0;
    public TextView unitText;
    /**
     * Set by the stop report. It is cleared when message 512 is handled, when saveSport fails the
     * distance check, or when there is no track to save; message 512 does nothing unless it is
     * still set.
     */
    public boolean isSaving = false;
    public boolean targetState = false;
    /**
     * Values 1, 2 and 3 map to device workout types 1, 2 and 35 at start. Type 2 is uploaded as a
     * ride and any other value as a run. Read from the SportType extra, default 3.
     */
    public int sportType = 1;

    public AppConfigs appConfigs = AppConfigs.getInstance();

    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public MessageReceiver locationReceiver;
    /**
     * Created during activity construction without an explicit looper, so it uses the main
     * thread's looper and its cases can update views.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 80:
                    // Each message 80 moves one step: the first four show and speak 3, 2, 1 and
                    // GO, and the fifth starts the workout. Five messages are needed from
                    // countdownStep 4.
                    switch (countdownStep) {
                        case 4:
                            countdownStep = 3;
                            timerText.setText("3");
                            speak(getResources().getString(R.string.sport_three));
                            break;
                        case 3:
                            countdownStep = 2;
                            timerText.setText("2");
                            speak(getResources().getString(R.string.sport_two));
                            break;
                        case 2:
                            countdownStep = 1;
                            timerText.setText("1");
                            speak(getResources().getString(R.string.sport_one));
                            break;
                        case 1:
                            countdownStep = 0;
                            timerText.setText("GO");
                            speak("go");
                            break;
                        // Workout start: swaps the countdown layout for the sport layout and
                        // requests the map, which onMapReady stores. Both lastTickMillis and
                        // startTimeMillis are set to now before location updates are asked for.
                        case 0:
                            timerLayout.setVisibility(View.GONE);
                            sportLayout.setVisibility(View.VISIBLE);
                            isPaused = false;
                            gpsStatusTextLarge.setVisibility(View.VISIBLE);
                            mapFragment.getMapAsync(SportActivity.this);
                            lastTickMillis = System.currentTimeMillis();
                            startTimeMillis = System.currentTimeMillis();

                            startLocationService();
                            // A fresh config for each start. onDestroy later reuses this object
                            // with operatorType 4, so its workoutType and startTime are sent with
                            // that request too.
                            operatorConfig = new DeviceOperatorConfig();

                            // sportType values other than 1, 2 and 3 leave workoutType at the
                            // config's default.
                            if (sportType == 2) {
                                operatorConfig.workoutType = 2;
                            } else if (sportType == 1) {
                                operatorConfig.workoutType = 1;
                            } else if (sportType == 3) {
                                operatorConfig.workoutType = 35;
                            }
                            // Operator type 1 is sent here at start; onDestroy sends 4 on the same
                            // object.
                            operatorConfig.operatorType = 1;
                            // start time in seconds
                            operatorConfig.startTime = (int) (startTimeMillis / 1000);
                            // deviceHandle only decides whether the call is made; the SDK is
                            // looked up again by the configured device name.
                            if (deviceHandle != null) {
                                BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName()).setDeviceOperator(operatorConfig);
                            }

                            // StartSportTask starts last, after the times and the location request
                            // are in place.
                            StartSportTask startSportTask = new StartSportTask(SportActivity.this);
                            startSportTask.start();


                            break;
                    }
                    break;
                case 512:
                    // Acts only while the stop report's isSaving is still set. It resets the
                    // progress ring to 0, then hands over to saveSport on the UI thread.
                    if (isSaving) {
                        isSaving = false;
                        circleBar.setVisibility(View.GONE);
                        if (circleBar.animator != null) {
                            circleBar.animator.cancel();
                        }
                        circleBar.setPercentData(0, "", new DecelerateInterpolator());
                        saveSport();
                    }
            }
            return true;
        }
    });

    public int mode = 0;
    public int recordState = 1;
    public int gpsState = 1;
    public boolean gpsEnabled = true;
    public boolean mapEnabled = true;
    public boolean autoPause = true;

    public WorkoutRealTimeData realTimeData = new WorkoutRealTimeData();
    public DeviceOperatorConfig operatorConfig = new DeviceOperatorConfig();
    public float lastHeading = 0.0f;


    public long lastLocationTime;
    public final SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 可以处理精度变化事件
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Uses the azimuth in values[0]. A new heading is passed on only when it differs from
            // the last passed value by more than 1 degree: after 90, a reading of 90.5 is ignored
            // and 91.2 is passed on.
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                if (Math.abs(event.values[0] - lastHeading) > 1.0f) {
                    updateMarkerIconRotation(event.values[0]);
                    lastHeading = event.values[0]; // 更新最后的方向角度
                }
            }
        }
    };
    public SensorManager sensorManager;
    public Sensor stepSensor;

    @Override
    public void showGpsStatus(boolean gpsEnabled) {
        Log.e("wsfAAMAP", "1");
        if (gpsEnabled) {
            Log.e("wsfAAMAP", "2");
            gpsStatusTextLarge.setText(getResources().getString(R.string.gps_loading)+getResources().getString(R.string.Loctioning_style3));
            gpsStatusTitle.setText(getResources().getString(R.string.gps_loading)+getResources().getString(R.string.Loctioning_style3));
        } else {
            Log.e("wsfAAMAP", "3");
            gpsStatusTextLarge.setText(getResources().getString(R.string.gps_not_open)+getResources().getString(R.string.Loctioning_style1));
            gpsStatusTitle.setText(getResources().getString(R.string.gps_not_open)+getResources().getString(R.string.Loctioning_style1));
        }
    }

    /**
     * EventBus delivers these on the main thread once onCreate has registered. Type 2 pauses, 3
     * resumes and 4 stops; stopSport calls this directly with type 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceOperatorReport(DeviceOperatorReport deviceOperatorReport) {

        // Pause: stopLocationService closes the open segment when it has two or more fixes, then
        // broadcasts the stop action.
        if (deviceOperatorReport.getOperatorType() == 2) {
            pauseIcon.setVisibility(View.GONE);

            introduceText.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.VISIBLE);
            isPaused = true;
            stopLocationService();
        } else if (deviceOperatorReport.getOperatorType() == 3) {
            lastTickMillis = System.currentTimeMillis();
            pauseIcon.setVisibility(View.VISIBLE);
            introduceText.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.GONE);
            isPaused = false;
            startLocationService();
        } else if (deviceOperatorReport.getOperatorType() == 4) {
            isPaused = true;
            isSaving = true;

            // This list is built to check whether any segment was already closed; an open
            // segment in gList with at least two fixes also counts, and with neither the page
            // finishes without saving.
            ArrayList<ArrayList<PostLatLng>> postLatLngListArray = new ArrayList();

            for (int i = 0; i < gArrayList.size(); i++) {
                ArrayList<PostLatLng> postLatLngList = new ArrayList();
                for (int j = 0; j < gArrayList.get(i).size(); j++) {
                    postLatLngList.add(new PostLatLng("" + gArrayList.get(i).get(j).lat, "" + gArrayList.get(i).get(j).lng));
                }
                postLatLngListArray.add(postLatLngList);
            }
            // Example: with no closed segment and one fix in gList, the page finishes with nothing
            // saved; with two fixes, message 512 leads to saveSport.
            if (postLatLngListArray.size() > 0 || gList.size() > 1) {
                Message message = Message.obtain();
                message.what = 512;
                uiHandler.sendMessage(message);
            } else {
                isSaving = false;
                finish();
            }
        }
    }

    public long pageOpenTime = 0;

    /** The stop button ends the workout as the watch's stop report does. */
    public void stopSport() {
        DeviceOperatorReport report = new DeviceOperatorReport();
        report.setOperatorType(4);
        deviceOperatorReport(report);
    }

    /**
     * Closes the open segment, then saves only when more than 100 m were covered. The track, the
     * distance in km and the calories go into a SportEntity whose start time is startTimeMillis;
     * if that start time is already stored, a log line is written and the page stays open.
     * Otherwise a bottom prompt dialog is shown instead.
     */
    public void saveSport() {
        LogUtils.e("SportActivity", "saveSport");
        // A gList with a single fix isn't kept as a segment; it is cleared with the lists at the
        // end.
        if (gList.size() > 1) {
            gArrayList.add(gList);
            gList = new ArrayList<GpsRecBean>();

            LogUtils.e("SportActivity", "保存 段数据02");
        }

        ArrayList<ArrayList<PostLatLng>> postLatLngListArray = new ArrayList();

        for (int i = 0; i < gArrayList.size(); i++) {
            ArrayList<PostLatLng> postLatLngList = new ArrayList();
            for (int j = 0; j < gArrayList.get(i).size(); j++) {
                postLatLngList.add(new PostLatLng("" + gArrayList.get(i).get(j).lat, "" + gArrayList.get(i).get(j).lng));
            }
            postLatLngListArray.add(postLatLngList);
        }
        // Body weight from the user bean feeds the calorie calculation.
        float weight = appConfigs.getUserBean().getWeight();
        // The appended empty list keeps postLatLngListArray non-empty, so the check below turns on
        // totalDistance alone; the empty list adds no points to the flattened track.
        postLatLngListArray.add(new ArrayList<PostLatLng>());

        // totalDistance is in metres, so 2500 passes and is stored as "2.5" km, while 100 or less
        // goes to the prompt dialog.
        if (postLatLngListArray.size() > 0 && totalDistance > 100) {
            SportPresenter sportPresenter = this.sportPresenter;
            long startTime = startTimeMillis;
            int sportType = this.sportType;
            // The stored max speed is the mode field as text.
            String maxSpeed = mode + "";
            String totalDistanceInKm = totalDistance / 1000 + "";
            // Locale.CHINA gives a dot as the decimal separator with two places, e.g. "153.27",
            // whatever the device locale.
            String caloriesBurned = String.format(Locale.CHINA, "%.2f", LocaleUtils.offsetBUnitBook(weight, totalDistance / 1000, sportType));
            if (postLatLngListArray.size() > 0) {
                int userId = sportPresenter.appConfigs.getUserBean().getUserId();
                long endTime = System.currentTimeMillis();
                // Wall-clock seconds since startTimeMillis, so paused time counts here, unlike in
                // elapsedMillis.
                int duration = (int) ((System.currentTimeMillis() - startTime) / 1000L);
                // all segments are stored as a single track
                ArrayList<PostLatLng> allPoints = new ArrayList<>();
                // Segments are joined in order, so the stored JSON is one flat PostLatLng array
                // with no boundary between segments.
                for (ArrayList<PostLatLng> segment : postLatLngListArray) {
                    allPoints.addAll(segment);
                }
                String track = GsonUtils.toJson(allPoints);
                SportEntity sportEntity = new SportEntity(ConfigHolder.join(userId, "", String.valueOf(startTime)),
                        userId, startTime, endTime, duration, track, sportType, totalDistanceInKm, caloriesBurned, maxSpeed, 0);
                DatabaseHolder databaseHolder = sportPresenter.databaseHolder;
                // Looks up the presenter's userId together with the start time; a second save of
                // the same workout inserts nothing and leaves the page open.
                if (databaseHolder.database.getSportDao().getSportByStartTime(databaseHolder.userId, startTime) == null) {
                    sportPresenter.databaseHolder.database.getSportDao().insert(sportEntity);
                    if (sportType == 2) {
                        sportPresenter.sportRequest.uploadRides();
                    } else {
                        sportPresenter.sportRequest.uploadRuns();
                    }
                    // The page closes only after a successful insert; rides are uploaded for sport
                    // type 2, runs otherwise.
                    finish();
                } else {
                    com.blankj.utilcode.util.LogUtils.e("q", "轨迹已存在");
                }
            }

            if (postLatLngListArray.size() > 0) {
                postLatLngListArray.clear();
            }
        } else {
            if (isSaving) {
                isSaving = false;
                circleBar.setVisibility(View.GONE);
                if (circleBar.animator != null) {
                    circleBar.animator.cancel();
                }
                circleBar.setPercentData(0, "", new DecelerateInterpolator());
            }
            // Prompt for a workout that is too short: a full-width dialog at the bottom, closed by
            // tapping outside it or through either button's listener.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_sport, (ViewGroup) null);
            TextView textDismiss = (TextView) view.findViewById(R.id.dismiss);
            TextView textOk = (TextView) view.findViewById(R.id.tv_ok);

            final Dialog dialog = new Dialog(this, R.style.dialog_bg);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimViewshow);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            dialog.setCanceledOnTouchOutside(true);

            textOk.setOnClickListener(new SaveDialogConfirmListener(dialog));
            textDismiss.setOnClickListener(new SaveDialogDismissListener(dialog));

            dialog.show();
        }
        // Runs on every path, including the duplicate and short-distance ones, so the collected
        // track is emptied after any save attempt.
        gArrayList.clear();
        gList.clear();
    }

    /**
     * Restarts the map fragment, then broadcasts start_evnenex_location_action through
     * LocalBroadcastManager. Any exception, including SecurityException, is only logged, and the
     * workout carries on without fixes.
     */
    public void startLocationService() {
        try {
            mapFragment.onStart();
            Intent intent = new Intent("start_evnenex_location_action");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (SecurityException e) {
            LogUtils.e("SportActivity", "gps exception");
        } catch (Exception e) {
            LogUtils.e("SportActivity", "gps exception");
        }
    }

    /**
     * Handles fixes carried in the location_data extra. Each accepted fix extends gList,
     * totalDistance, currentSpeed and elapsedMillis, queues a display refresh and, once the map is
     * ready, redraws the track.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("evnenex_location_change_action".equals(intent.getAction())) {
                Location location = intent.getParcelableExtra("location_data");
                if (location != null) {
                    LogUtils.d("SportActivity", "定位信息：la " + location.getLatitude() + ", lo " + location.getLongitude());

                    Date timestamp = new Date(location.getTime());
                    // With AppGlobals.debugEnabled set (GPS_ONLY in conf.json), only fixes from
                    // the gps provider pass; when it is off, every provider passes.
                    if ((!AppGlobals.debugEnabled || location.getProvider().equals("gps"))) {
                        // With threshold 20, an accuracy of 15 m passes and 25 m goes to the else
                        // branch; a fix that reports no accuracy always passes.
                        if (!location.hasAccuracy() || location.getAccuracy() <= AppGlobals.threshold) {

                            // Fixes for which CoordinateConverter.isOutOfChina is false get
                            // coordinates shifted by offsetCoordinates before anything is
                            // measured, so stored points and distances use the shifted values.
                            if (!CoordinateConverter.isOutOfChina(location.getLatitude(), location.getLongitude())) {
                                LogUtils.e("SportActivity", "在中国");

                                double[] latlon = CoordinateConverter.offsetCoordinates(location.getLatitude(), location.getLongitude());
                                location.setLatitude(latlon[0]);
                                location.setLongitude(latlon[1]);
                            } else {
                                LogUtils.e("SportActivity", "非中国");

                            }

                            GpsRecBean rec = new GpsRecBean(timestamp, location);

                            rec.lat = location.getLatitude();
                            rec.lng = location.getLongitude();

                            // When gList is empty, the fix gets distance 0, speed 0 and altitude
                            // 0, so the gap across a closed segment adds nothing to totalDistance.
                            float distance = 0;
                            float speed = 0;
                            double alt = 0;
                            // Example: 12 m from the last fix, 4 s earlier, gives 3 m/s. Altitude
                            // is -999 when the fix carries none.
                            if (gList.size() > 0) {
                                GpsRecBean lastRec = gList.get(gList.size() - 1);
                                distance = Math.abs(lastRec.loc.distanceTo(location));

                                long time1 = lastRec.getDate().getTime();
                                long time2 = timestamp.getTime();
                                float interval = (time2 - time1) * 1.0f / 1000;
                                speed = distance / interval;
                                if (location.hasAltitude()) {
                                    alt = location.getAltitude();
                                } else {
                                    alt = -999;
                                }
                            }
                            // Optional speed smoothing: with AppGlobals.interval = 5 and 10 stored
                            // fixes, firstRec is index 6, so speed spans fixes 6 to 9 plus the new
                            // one, five points in all. A value of 1 or less keeps the single-step
                            // speed.
                            if (AppGlobals.interval > 1 && gList.size() >= AppGlobals.interval - 1) {
                                GpsRecBean firstRec = gList.get(gList.size() - (AppGlobals.interval - 1));

                                long time1 = firstRec.getDate().getTime();
                                long time2 = timestamp.getTime();
                                float interval = (time2 - time1) * 1.0f / 1000;
                                speed = Math.abs(location.distanceTo(firstRec.loc)) / interval;
                            }
                            rec.distance = distance;
                            rec.speed = speed;
                            rec.alt = alt;

                            gList.add(rec);

                            currentSpeed = speed;
                            totalDistance += distance;

                            // Example: a resume at time t followed by a fix at t+3 s adds 3000 ms,
                            // however long the pause lasted.
                            long rideTime = timestamp.getTime() - lastTickMillis;
                            elapsedMillis += rideTime;
                            lastTickMillis = timestamp.getTime();

                            LogUtils.i("SportActivity", String.format(Locale.CHINA, "%s", rec.toString()));
                            // The display refresh is queued on uiHandler after this fix's values
                            // are updated.
                            uiHandler.post(new UpdateDisplayTask(SportActivity.this));

                            latLngPath.add(new LatLng(location.getLatitude(), location.getLongitude()));
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Drawing waits for onMapReady; earlier fixes reach only latLngPath
                            // and the track lists.
                            if (googleMap != null) {
                                runOnUiThread(new DrawLatLngTask(SportActivity.this, latLng));
                            }

                            if (googleMap != null) {
                                if (gArrayList != null && gArrayList.size() > 0) {
                                    ArrayList<ArrayList<PostLatLng>> postLatLngListArray = new ArrayList();

                                    for (int i = 0; i < gArrayList.size(); i++) {
                                        ArrayList<PostLatLng> postLatLngList = new ArrayList();
                                        for (int j = 0; j < gArrayList.get(i).size(); j++) {
                                            postLatLngList.add(new PostLatLng("" + gArrayList.get(i).get(j).lat, "" + gArrayList.get(i).get(j).lng));
                                        }
                                        postLatLngListArray.add(postLatLngList);
                                    }

                                    // Each closed segment becomes its own polyline, so no line
                                    // joins one segment's end to the next segment's start. A new
                                    // set of polylines is added on every accepted fix.
                                    for (int i = 0; i < postLatLngListArray.size(); i++) {

                                        PolylineOptions pOptions = new PolylineOptions();
                                        pOptions.color(Color.GREEN).width(15);
                                        for (int j = 0; j < postLatLngListArray.get(i).size(); j++) {
                                            pOptions.add(new LatLng(

                                                    Double.valueOf(postLatLngListArray.get(i).get(j).getA()),
                                                    Double.valueOf(postLatLngListArray.get(i).get(j).getO())));
                                        }

                                        // This second color and width call replaces the green and
                                        // 15 set above, so the lines use R.color.green at width
                                        // 12.
                                        pOptions.color(getResources().getColor(R.color.green)).width(12);

                                        googleMap.addPolyline(pOptions);
                                    }

                                }

                                // The open segment is added as one more polyline in the same
                                // style.
                                if (gList != null && gList.size() > 0) {


                                    ArrayList<LatLng> postLatLngList = new ArrayList();
                                    for (int j = 0; j < gList.size(); j++) {
                                        postLatLngList.add(new LatLng(gList.get(j).getLat(), gList.get(j).getLng()));
                                    }

                                    googleMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.green)).width(12).addAll(postLatLngList));
                                }
                            }
                            if (gArrayList != null && gArrayList.size() > 0) {


                                ArrayList<ArrayList<PostLatLng>> postLatLngListArray = new ArrayList();

                                for (int i = 0; i < gArrayList.size(); i++) {
                                    ArrayList<PostLatLng> postLatLngList = new ArrayList();
                                    for (int j = 0; j < gArrayList.get(i).size(); j++) {
                                        postLatLngList.add(new PostLatLng("" + gArrayList.get(i).get(j).lat, "" + gArrayList.get(i).get(j).lng));
                                    }
                                    postLatLngListArray.add(postLatLngList);
                                }

                            }
                        } else {
                            // For a fix rejected on accuracy, lastLocationTime moves to it only
                            // when at least maxRetries × 5 s have passed; maxRetries 3 needs 15000
                            // ms.
                            long timeGap = timestamp.getTime() - lastLocationTime;
                            if (timeGap >= AppGlobals.maxRetries * 5 * 1000) {
                                lastLocationTime = timestamp.getTime();
                            }
                        }
                    } else {
                        LogUtils.i("SportActivity", "Get location not from gps, drop it. " + location.getProvider());

                    }
                }
            }
        }
    }

    /**
     * Closes the current track segment and stops location updates.
     */

    public void stopLocationService() {
        // A segment with one fix isn't closed. It stays in gList, so the first fix after resuming
        // measures distance and time from it.
        if (gList.size() > 1) {
            gArrayList.add(gList);
            gList = new ArrayList<GpsRecBean>();

            LogUtils.e("SportActivity", "save 01");
        }
        try {

            // Stops the map fragment before broadcasting stop_evnenex_location_action; failures
            // are only logged.
            mapFragment.onStop();

            Intent intent = new Intent("stop_evnenex_location_action");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (SecurityException e) {
            LogUtils.e("SportActivity", "gps exception");
        } catch (Exception e) {
            LogUtils.e("SportActivity", "gps exception");
        }
    }

    /**
     * Each call builds a new TextToSpeech. The text is spoken from the init callback only when
     * init reports SUCCESS, so an engine that fails to start stays silent with no error. The
     * progress listener attached after construction only logs.
     */
    public void speak(final String text) {

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置语言为英语
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    // 设置音调
                    textToSpeech.setPitch(1.0f);
                    // 设置语速
                    textToSpeech.setSpeechRate(0.8f);
                    // 播放语音
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                    textToSpeech.getEngines();
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener());
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // 13 is the data binding variable id of the state holder
        return new DataBindingConfig(R.layout.activity_sport, BR.vm, sportState);
    }

    /**
     * Both view models are activity-scoped; onCreate passes sportRequest on to the presenter.
     */
    @Override
    public void initViewModel() {
        sportState = getActivityScopeViewModel(SportState.class);
        sportRequest = getActivityScopeViewModel(SportRequest.class);

    }

    /**
     * Wires the views, distance units, config, location receiver, sensor and click listeners, then
     * starts the countdown one second later. The navigation bar color is set before super.onCreate
     * runs.
     */
    @Override
    public void onCreate(Bundle bundle) {

        int color = ColorUtils.getColor(R.color.background_sport);
        getWindow().setNavigationBarColor(color);

        super.onCreate(bundle);
        deviceHandle = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        // Registration lets deviceOperatorReport receive pause, resume and stop; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        targetState = getIntent().getBooleanExtra("targetState", false);


        titleLayout = (LinearLayout) this.findViewById(R.id.ll_title);

        gpsStatusTextLarge = (TextView) this.findViewById(R.id.tv_gps_one);
        gpsStatusTitle = (TextView) this.findViewById(R.id.tv_gps_one_title);

        timerLayout = (RelativeLayout) this.findViewById(R.id.rl_timer);
        timerText = (TextView) this.findViewById(R.id.tv_timer);
        sportLayout = (LinearLayout) this.findViewById(R.id.ll_sport);
        unitText = (TextView) this.findViewById(R.id.tv_unit);
        distanceText = (TextView) this.findViewById(R.id.tv_sport_distance);
        timeText = (TextView) this.findViewById(R.id.tv_time);
        speedText = (TextView) this.findViewById(R.id.tv_speed);
        consumptionText = (TextView) this.findViewById(R.id.tv_consumption);

        pauseIcon = (ImageView) this.findViewById(R.id.iv_pause);
        introduceText = (TextView) this.findViewById(R.id.tv_introduce);
        pauseLayout = (LinearLayout) this.findViewById(R.id.ll_pause);
        googleLayout = (RelativeLayout) this.findViewById(R.id.layout_google);
        googleDistanceText = (TextView) this.findViewById(R.id.tv_distance_google);
        googleUnitText = (TextView) this.findViewById(R.id.tv_unit_google);
        googleTimeText = (TextView) this.findViewById(R.id.tv_time_google);

        // Miles are chosen only when the stored DistanceUnit equals the imperial unit; a missing
        // setting defaults to metric.
        boolean isInMiles = deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit()) == DistanceUnit.MPERIAL.getUnit();

        unitText.setText(getResources().getString(isInMiles ? R.string.sport_distance_mi : R.string.sport_distance));
        googleUnitText.setText(getResources().getString(isInMiles ? R.string.mi : R.string.kilometers));

        sportPresenter = new SportPresenter(this, this);
        sportPresenter.sportRequest = sportRequest;
        Context applicationContext = this.getApplicationContext();
        // AppGlobals.appContext is set only if it is still null; the config path below is built
        // from it.
        if (AppGlobals.appContext == null) AppGlobals.appContext = applicationContext;
        int googleMapsAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(applicationContext);
        if (googleMapsAvailable == ConnectionResult.SUCCESS) {
            String gmap = applicationContext.getString(R.string.gmap);
        } else {
            String gmap = applicationContext.getString(R.string.amap);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The config folder is the first external media dir plus the app name, or the private "."
        // dir when that entry is null. The records subfolder is made only when the app folder is
        // newly created.
        File externalMediaDir = AppGlobals.appContext.getExternalMediaDirs()[0];
        String externalFilesDirPath1 = externalMediaDir == null ? AppGlobals.appContext.getDir(".", AppGlobals.appContext.MODE_PRIVATE).getAbsolutePath() : externalMediaDir.getAbsolutePath() + "/" + AppGlobals.appContext.getResources().getString(R.string.app_name);
        File externalFilesDir1 = new File(externalFilesDirPath1);
        if (externalFilesDir1.mkdir()) {
            externalFilesDir1 = new File(externalFilesDirPath1 + "/records");
            externalFilesDir1.mkdir();
        }

        stringBuilder.append(externalFilesDirPath1).append("/conf.json");
        String filePath = String.format(stringBuilder.toString());
        // conf.json is a flat object. INTERVAL_LOCATION, LOCATION_ACCURACY, SPEED_AVG and GPS_ONLY
        // set AppGlobals.maxRetries, threshold, interval and debugEnabled; other keys are read or
        // skipped without effect. A missing or malformed file is only logged, and values read
        // before the failure stay set.
        try {
            FileInputStream fin = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fin, "UTF-8");
            JsonReader reader = new JsonReader(inputStreamReader);
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("MAP_TYPE")) {
                    String mapType = reader.nextString();
                } else if (name.equals("SPEED_TYPE")) {
                    String speedType = reader.nextString();
                } else if (name.equals("MIN_DISTANCE")) {
                    int minDistance = reader.nextInt();
                } else if (name.equals("INTERVAL_LOCATION")) {
                    AppGlobals.maxRetries = reader.nextInt();
                } else if (name.equals("INTERVAL_LOCATION_FAST")) {
                    int locationIntervalFast = reader.nextInt();
                } else if (name.equals("LOCATION_ACCURACY")) {
                    AppGlobals.threshold = reader.nextInt();
                } else if (name.equals("SPEED_AVG")) {
                    AppGlobals.interval = reader.nextInt();
                } else if (name.equals("GPS_ONLY")) {
                    AppGlobals.debugEnabled = reader.nextBoolean();
                } else if (name.equals("GPS_ONLY")) {
                    double simulationSpeed = reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            reader.close();
            fin.close();
        } catch (Exception e) {
            LogUtils.i("Conf", "read conf from file fail.");
        }

        // Pages are built for types 3, 1 and 2 and listed in that order.
        fragmentType3 = RunningFragment.newInstance(3);
        fragmentType1 = RunningFragment.newInstance(1);
        fragmentType2 = RunningFragment.newInstance(2);
        fragments.add(fragmentType3);
        fragments.add(fragmentType1);
        fragments.add(fragmentType2);
        SportFragmentAdapter sportFragmentAdapter = new SportFragmentAdapter(getSupportFragmentManager(), fragments);

        circleBar = (CirclePercentBar) this.findViewById(R.id.circle_bar);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        findViewById(R.id.ll_back).setVisibility(View.GONE);

        pageOpenTime = System.currentTimeMillis();


        // A long press and touch events on the pause icon go to their own listeners, in addition
        // to the click listener set below.
        pauseIcon.setOnLongClickListener(new PauseLongClickListener(this));
        pauseIcon.setOnTouchListener(new PauseTouchListener(this));

        // Uses the activity's registerReceiver with highest priority and RECEIVER_NOT_EXPORTED;
        // onDestroy unregisters it after super.onDestroy.
        locationReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("evnenex_location_change_action"); // 添加你想要接收广播的Action
        registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);


        // Orientation updates at UI rate feed the heading check; the listener is registered only
        // when the device has this sensor.
        sensorManager = (SensorManager) getSystemService(this.SENSOR_SERVICE);
        if (sensorManager != null) {
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (stepSensor != null) {
            sensorManager.registerListener(orientationListener, stepSensor, SensorManager.SENSOR_DELAY_UI);
        }


        findViewById(R.id.iv_pause).setOnClickListener(new SportClickListener(this,1));
        findViewById(R.id.iv_continue).setOnClickListener(new SportClickListener(this,1));
        findViewById(R.id.iv_stop).setOnClickListener(new CallClickListener(this,1));
        findViewById(R.id.iv_parent_settings).setOnClickListener(new SelectorClickListener(this,2));
        findViewById(R.id.iv_map).setOnClickListener(new MapClickListener(this,2));
        findViewById(R.id.iv_map_dis_google).setOnClickListener(new ClickDispatcher(this,2));




        // SportType is read here, before the countdown begins, so case 0 of message 80 sees the
        // final value.
        sportType = getIntent().getIntExtra("SportType", 3);
        countdownStep = 4;
        titleLayout.setVisibility(View.GONE);
        timerLayout.setVisibility(View.VISIBLE);
        // After one second a background thread runs StartCountdownTask; the countdown steps
        // themselves run on uiHandler.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread(new StartCountdownTask(SportActivity.this));
                thread.start();
            }
        }, 1000);
    }

    /**
     * Sets finishing, closes the open segment, stops location updates, then sends operatorType 4
     * on operatorConfig. If the countdown never finished, that is the default config created with
     * the activity.
     */
    @Override
    public void onDestroy() {
        this.finishing = true;

        stopLocationService();
        EventBus.getDefault().unregister(this);
        if (sensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
        }



        operatorConfig.operatorType = 4;
        BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName()).setDeviceOperator(operatorConfig);

        super.onDestroy();
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap1) {
        this.googleMap = googleMap1;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Rotates my_icon, in a newly inflated copy of the custom location layout, to the heading in
     * degrees.
     */
    public void updateMarkerIconRotation(float heading) {
        // 获取自定义布局的视图
        View customView = View.inflate(SportActivity.this, R.layout.pokemon_custom_my_location_one, null);

        ImageView myIcon = customView.findViewById(R.id.my_icon);

        myIcon.setRotation(heading);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isGpsEnabled = CoordinateConverter.isGpsEnabled(this);
        if (isGpsEnabled) {
            GpsStatusListener gpsStatusListener = sportPresenter.gpsStatusListener;
            if (gpsStatusListener != null) {
                gpsStatusListener.showGpsStatus(true);
            }
        } else {
            GpsStatusListener gpsStatusListener = sportPresenter.gpsStatusListener;
            if (gpsStatusListener != null) {
                gpsStatusListener.showGpsStatus(false);
            }

            SharedPreferences.Editor editor = this.getSharedPreferences("beautyCarcat", Context.MODE_PRIVATE).edit();
            Activity context = this;
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_open_gps, (ViewGroup) null);
            //设置对话框布局
            TextView textDismiss = (TextView) view.findViewById(R.id.dismiss);
            TextView textOk = (TextView) view.findViewById(R.id.tv_ok);

            final Dialog dialog = new Dialog(this, R.style.dialog_bg);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimViewshow);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            dialog.setCanceledOnTouchOutside(true);

            textDismiss.setOnClickListener(new OpenGpsDismissListener(dialog));

            textOk.setOnClickListener(new OpenGpsSettingsListener(context,dialog));

            dialog.show();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Empty state holder bound to the layout's vm variable.
     */
    public static class SportState extends StateHolder {
    }
}
