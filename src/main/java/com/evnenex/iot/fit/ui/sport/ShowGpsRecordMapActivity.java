/*
 * Shows one recorded sport session. Its title, distance, calories, duration and pace are
 * displayed, and its GPS track is drawn on a Google map. initViewModel starts an Observable built
 * from SportHistoryLoader, whose results go to GpsRecordConsumer on the main thread. When
 * showGpsRecordRequest.routeResult emits, the page fills the state, stores the record in
 * sportRecord and requests the map. onMapReady draws each track segment as a polyline. Once the
 * tiles have loaded, it fits the camera to the route's bounding box or centres it on a single
 * point. The sportRecord field is shared between the routeResult observer and both map callbacks.
 */
package com.evnenex.iot.fit.ui.sport;

import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.ShowGpsRecordRequest;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import app.request.handler.GpsRecordConsumer;
import app.request.handler.SportHistoryLoader;
import app.watch.settings.GpsRouteResult;

import handler.BackClickHandler;

import sport.ui.listeners.MapCameraRunnable;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ShowGpsRecordMapActivity extends EvnenexBaseActivity implements OnMapReadyCallback {

    public ShowGpsRecordMapState shwoGpsRecordState;
    public ShowGpsRecordRequest showGpsRecordRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Binds the state as BR.vm and a BackClickHandler for the navigation bar.
        return new DataBindingConfig(R.layout.activity_show_gps_record_map, BR.vm, shwoGpsRecordState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        shwoGpsRecordState = getActivityScopeViewModel(ShowGpsRecordMapState.class);
        showGpsRecordRequest = getActivityScopeViewModel(ShowGpsRecordRequest.class);
        String sportId = getIntent().getStringExtra("sportId");
        // isWatchSport defaults to false and decides which set of sport type codes the title uses
        // below.
        boolean isWatchSport = getIntent().getBooleanExtra("isWatchSport", false);

        // A missing unit setting counts as metric and shows kilometers.
        if (DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DistanceUnit,
                DistanceUnit.METRICE.getUnit()) == DistanceUnit.METRICE.getUnit()) {
            shwoGpsRecordState.distanceUnit.set(StringUtils.getString(R.string.kilometers, null));
        } else {
            shwoGpsRecordState.distanceUnit.set(StringUtils.getString(R.string.mi, null));
        }

        ShowGpsRecordRequest request = showGpsRecordRequest;
        Application application = getApplication();
        // The load runs through an Observable whose results are observed on the main thread; the
        // subscription is registered with the request through addDisposable.
        request.addDisposable(Observable.create(new SportHistoryLoader(request, application, isWatchSport, sportId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GpsRecordConsumer(request), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        disMissLoadingDialog();
                    }
                }));
        // Closed once routeResult emits or loading fails.
        showLoadingDialog("");
        showGpsRecordRequest.routeResult.observe(this, new Observer<GpsRouteResult>() {
            @Override
            public final void onChanged(GpsRouteResult sportRecord) {
                disMissLoadingDialog();
                // Stored before getMapAsync, because onMapReady and onMapLoaded read this field
                // rather than the callback argument.
                ShowGpsRecordMapActivity.this.sportRecord = sportRecord;

                String sportTypeName = "";
                // Watch records use 35 for walk, 1 for run and 2 for bike; app records use 3 for
                // walk, 2 for bike and 1 for run. An unknown code leaves the name empty, so the
                // title becomes a space followed by startTime.
                if (isWatchSport) {
                    if (sportRecord.sportType == 35) {
                        sportTypeName = getResources().getString(R.string.SPORT_TYPE_2OUTDOOR_WALK);
                    } else if (sportRecord.sportType == 1) {
                        sportTypeName = getResources().getString(R.string.SPORT_TYPE_1RUNNING);
                    } else if (sportRecord.sportType == 2) {
                        sportTypeName = getResources().getString(R.string.SPORT_TYPE_6RIDE_BIKE);
                    }
                } else {
                    if (sportRecord.sportType == 3) {
                        sportTypeName = getResources().getString(R.string.share_data_walk);
                    } else if (sportRecord.sportType == 2) {
                        sportTypeName = getResources().getString(R.string.bike);
                    } else if (sportRecord.sportType == 1) {
                        sportTypeName = getResources().getString(R.string.run);
                    }
                }

                String name = sportTypeName + " " + sportRecord.startTime;
                shwoGpsRecordState.sportTitle.set(name);
                shwoGpsRecordState.distance.set(sportRecord.distance);
                shwoGpsRecordState.calories.set(sportRecord.consumption);
                shwoGpsRecordState.duration.set(sportRecord.duration);
                shwoGpsRecordState.pace.set(sportRecord.pace);
                // The fragment with id map in the layout delivers its GoogleMap to onMapReady of
                // this activity.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(ShowGpsRecordMapActivity.this);
            }
        });
    }

    /**
     * Used both as index 0 and as the minimum segment count that is exceeded before the camera is
     * fitted.
     */
    public static final int DEFAULT_FLAG = 0;
    public GoogleMap map;
    public GpsRouteResult sportRecord;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Kept in a field so the load callback and the drawing loop below use the same map.
        map = googleMap;
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public final void onMapLoaded() {
                GpsRouteResult sportRecord = ShowGpsRecordMapActivity.this.sportRecord;
                // Without a record there is nothing to fit the camera to.
                if (sportRecord == null) return;
                if (sportRecord.trackSegments.size() > DEFAULT_FLAG) {
                    // The four bounds values are read at indices 0 to 3 and cast to Double; the
                    // list must hold at least four of them.
                    Double minX = (Double) sportRecord.boundsCoordinates.get(DEFAULT_FLAG);
                    Double minY = (Double) sportRecord.boundsCoordinates.get(1);
                    Double maxX = (Double) sportRecord.boundsCoordinates.get(2);
                    Double maxY = (Double) sportRecord.boundsCoordinates.get(3);
                    // The two swaps leave the larger X and Y in minX and minY. For example, minX
                    // 10 and maxX 20 become 20 and 10, so northeast gets the larger latitude and
                    // longitude. Equal values are not swapped.
                    if (!(minX >= maxX)) {
                        Double rollM = minX;
                        minX = maxX;
                        maxX = rollM;
                    }
                    if (!(minY >= maxY)) {
                        Double rollM = minY;
                        minY = maxY;
                        maxY = rollM;
                    }
                    LatLng northeast = new LatLng(minX, minY);
                    LatLng southwest = new LatLng(maxX, maxY);
                    LatLngBounds bounds = null;
                    // The constructor rejects a southwest latitude above the northeast latitude;
                    // on any exception bounds stays null and the single-point fallback runs.
                    try {
                        bounds = new LatLngBounds(southwest, northeast);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bounds != null) {
                        // Fits the bounds with 100 pixels of padding, animated over 500
                        // milliseconds.
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 500, null);
                    } else {
                        ShowGpsRecordMapActivity activity = ShowGpsRecordMapActivity.this;
                        // Centres on point 0 of the last segment.
                        LatLng latLng = new LatLng(
                                Double.valueOf(sportRecord.trackSegments.get(sportRecord.trackSegments.size() - 1).get(0).getA()),
                                Double.valueOf(sportRecord.trackSegments.get(sportRecord.trackSegments.size() - 1).get(0).getO()));
                        // Moves the camera through MapCameraRunnable, posted to the UI thread.
                        activity.runOnUiThread(new MapCameraRunnable(activity, latLng));
                    }
                }
            }
        });


        // Polylines are added right away, while the camera fit waits for onMapLoaded.
        if (map != null) {
            for (int k = 0; k < sportRecord.trackSegments.size(); k++) {

                PolylineOptions polylineOptions = new PolylineOptions();
                // The later color and width calls replace these, so every line is drawn with
                // R.color.green at width 12.
                polylineOptions.color(Color.GREEN).width(15);

                for (int i = 0; i < sportRecord.trackSegments.get(k).size(); i++) {
                    // getA is parsed as latitude and getO as longitude.
                    polylineOptions.add(new LatLng(Double.valueOf(sportRecord.trackSegments.get(k).get(i).getA()),
                            Double.valueOf(sportRecord.trackSegments.get(k).get(i).getO())));
                }
                int lineColors = getResources().getColor(R.color.green);
                polylineOptions.color(lineColors).width(12);
                // One polyline per segment, so separate segments are not joined by a line.
                map.addPolyline(polylineOptions);
            }

        }

    }

    /**
     * Placeholder values are shown until the record arrives; distanceUnit is replaced in
     * initViewModel, while caloriesUnit stays "kcal".
     */
    public static class ShowGpsRecordMapState extends StateHolder {
        public State<String> sportTitle = new State<>("");

        public State<String> distance = new State<>("0");
        public State<String> distanceUnit = new State<>("km");
        public State<String> duration = new State<>("00:00:00");
        public State<String> pace = new State<>("00'00''");
        public State<String> calories = new State<>("0");
        public State<String> caloriesUnit = new State<>("kcal");

    }
}
