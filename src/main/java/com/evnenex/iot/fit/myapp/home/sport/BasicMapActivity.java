/*
 * Displays one recorded workout, chosen by the sport id held in the application object, as green
 * track lines on both an AMap view and a Google map, with a summary of date, distance, duration,
 * pace and consumption. onCreate parses the workout's track text into mAllHistory, a list of
 * segments of latitude/longitude pairs, and derives the bounding box in mBoundsList. It then
 * requests the Google map and, when any points exist, sets up the AMap view in initView. Both maps
 * draw every segment and fit their camera to the same box, while a saved preference picks which
 * map container is visible. AMap location fixes feed the AMap location layer and a replaceable
 * Google marker, and the orientation sensor, registered only once the AMap instance exists,
 * rotates both location icons by the device heading.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportContract;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.PrefHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view for SportPresenter, the Google map ready callback, the AMap location source
 * that starts and stops the location client, and the receiver of that client's fixes.
 */
public class BasicMapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SportContract.View, LocationSource, AMapLocationListener {

    private static final String TAG = "BasicMapActivity";
    /**
     * Preference key whose value picks the visible map; only the value "google" shows the Google
     * container, and any other value shows the AMap view.
     */
    private static final String PREF_KEY_MAP = "map";
    private static final String PREF_FILENAME_BEAUTY = "beautyCarcat";
    private MapView mapView;

    private List<LatLng> mLatLng = new ArrayList<>();
    private Polyline mMutablePolyline;
    private ImageButton mIvSettings;
    private ImageButton mIvBack;
    private ImageButton mIvAddress;
    private Marker mMarker;
    private LinearLayout mLayoutDistance;
    private TextView mTvDate;
    private TextView mTvDistance;
    private TextView mTvUnit;
    private TextView mTvTime;
    private TextView mTvSpeed;
    private TextView mTvConsumption;
    private AMap mMapGaode;
    private GoogleMap mMap;

    private Context mContext;
    /**
     * One inner list per track segment; each PostLatLng carries latitude in getA() and longitude
     * in getO() as strings, which are parsed with Double.valueOf wherever they are drawn or
     * measured.
     */
    ArrayList<ArrayList<PostLatLng>> mAllHistory = new ArrayList<>();
    private MyWatchInfo.SportInfo.Sport sport;
    private boolean mBInit = false;
    private MarkerOptions mMark;
    /**
     * Bounding box of all points in the order minimum latitude, minimum longitude, maximum
     * latitude, maximum longitude, which matches the south, west, north, east parameters of
     * createBounds and createGoogleBounds.
     */
    private List<Double> mBoundsList = new ArrayList<>();
    private boolean mBFirstInit = true;
    private RelativeLayout mLayoutShow;
    private RelativeLayout mLayoutGoogle;
    private Marker perth;
    private SportPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mPresenter = new SportPresenter(getBaseContext(), this);
        // Draws behind a transparent status bar; from API 23 the light status bar flag also
        // switches the status icons to a dark tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(option);
            }
        }
        setContentView(R.layout.basic_demo);
        mLayoutGoogle = (RelativeLayout) findViewById(R.id.layout_google);
        mapView = (MapView) findViewById(R.id.map_gd);
        mIvSettings = (ImageButton) findViewById(R.id.iv_settings);
        mIvBack = (ImageButton) findViewById(R.id.iv_back);
        mLayoutShow = (RelativeLayout) findViewById(R.id.layout_show);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mLayoutDistance = (LinearLayout) findViewById(R.id.layout_distance);
        mTvDistance = (TextView) findViewById(R.id.tv_distance);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        mTvConsumption = (TextView) findViewById(R.id.tv_consumption);
        mIvAddress = (ImageButton) findViewById(R.id.iv_address);

        initListener();

        // The unit label uses the R.string.mi text when the application flag is set, otherwise
        // kilometers.
        mTvUnit.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.mi) : getResources().getString(R.string.kilometers));
        int id = MyApplication.getInstance().getmSelectSportId();
        // A missing workout ends setup before any map is requested, leaving only the bare layout
        // on screen.
        sport = mPresenter.getSportById(id);
        if(sport == null){
            return;
        }
        // Every backslash is dropped and one pair of enclosing quotes removed, so an escaped JSON
        // string becomes plain JSON; an empty result leaves nothing to draw and ends setup.
        sport.trackList = sport.trackList.replace("\\","");
        if(sport.trackList.startsWith("\"") && sport.trackList.endsWith("\"")){
            sport.trackList = sport.trackList.substring(1,sport.trackList.length()-1);
        }
        if(sport.trackList.length() == 0){
            return;
        }
        LogUtils.e(TAG,sport.trackList);
        // A single segment arrives as an array of objects; wrapping it in another array lets the
        // parsing below always treat the text as a list of segments.
        if(sport.trackList.startsWith("[{")){
            sport.trackList = "["+sport.trackList+"]";
        }
        // Each parsed segment is read back through its toString, which must print every point as
        // {a=..., o=...} with a before o for the index scanning below to pair values correctly.
        ArrayList list = GsonUtils.stringToList(sport.trackList, ArrayList.class);
        for (int k = 0; k < list.size(); k++) {
            int fromIndex = 0;
            List<PostLatLng> listP = new ArrayList<>();
            // For "[{a=22.5, o=113.9}, {a=22.6, o=114.0}]" the first pass takes 22.5 up to the
            // first comma and 113.9 up to the first closing brace; fromIndex then moves past that
            // brace so the second pass finds 22.6 and 114.0.
            for (int i = 0; i < GsonUtils.countStr(list.get(k).toString(), "a="); i++) {
                int indexA = list.get(k).toString().indexOf("a=", fromIndex);
                String substringA = list.get(k).toString().substring(indexA + 2, list.get(k).toString().indexOf(",", fromIndex));
                int indexO = list.get(k).toString().indexOf("o=", fromIndex);
                String substringO = list.get(k).toString().substring(indexO + 2, list.get(k).toString().indexOf("}", fromIndex));
                listP.add(new PostLatLng(substringA, substringO));
                // Skipping the brace and the comma after it keeps the next indexOf(",") from
                // matching the separator between two objects.
                fromIndex = list.get(k).toString().indexOf("}", fromIndex) + 2;
                LogUtils.e(TAG, "listP=" + listP);
            }
            mAllHistory.add((ArrayList<PostLatLng>) listP);
            LogUtils.e(TAG, "mAllHistory=" + mAllHistory);
        }

        // Bounds are computed only when segments exist; otherwise mBoundsList stays empty, and its
        // readers never touch it because each checks mAllHistory first.
        if(mAllHistory.size()>0){
            mBoundsList = getBoundsList();
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The Google map is requested before the empty check, so onMapReady runs even when no
        // segment was parsed, while initView and the summary run only when at least one was.
        mapFragment.getMapAsync(this);
        if(mAllHistory.size() == 0){
            return;
        }
        initView(savedInstanceState);
    }

    /**
     * Wires the three toolbar buttons: map choice goes through the presenter, which reports back
     * through showGoogle or showGaode; back closes the screen; the address button recentres on the
     * latest fix.
     */
    private void initListener() {
        mIvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showMapSelectDialog(mContext);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBFirstInit = true;
                // Before the first successful AMap fix mAMapLocation is null and the button does
                // nothing; the Google map is moved only once onMapReady has stored it.
                if(mAMapLocation != null){
                    mMapGaode.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude())));
                    // Zooms one level below the AMap maximum, the same level used when the track
                    // bounds cannot be built.
                    mMapGaode.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(mMapGaode.getMaxZoomLevel()-1));
                    if(mMap !=null){
                        initCamera(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                    }
                }
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        // The AMap MapView needs its onCreate before getMap returns a usable map; the forwards in
        // onResume, onPause and onDestroy pair with this call.
        mapView.onCreate(savedInstanceState);//Mandatory
        // Gets the AMap from the MapView
        mMapGaode = mapView.getMap();
        // Without a saved choice, a system language containing "zh" defaults to the AMap view and
        // any other language to Google.
        String map = new PrefHelper(this, PREF_FILENAME_BEAUTY ).getString(PREF_KEY_MAP,
                (EvnenexSystemUtils.getSystemLanguage().contains("zh")?"gaode":"google"));
        if(map.equals("google")){
            mLayoutGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }else{
            mLayoutGoogle.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        }
        // Each segment becomes its own polyline, so separate segments are not joined by a straight
        // line across the gap between them.
        for (int k = 0; k < mAllHistory.size(); k++) {
            //Add Polyline
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(Color.GREEN).width(15);
            for (int i = 0; i < mAllHistory.get(k).size(); i++) {
                double dLat = Double.valueOf(mAllHistory.get(k).get(i).getA());
                double dLon = Double.valueOf(mAllHistory.get(k).get(i).getO());
                polylineOptions.add(new com.amap.api.maps.model.LatLng(dLat, dLon));
            }
            mMapGaode.addPolyline(polylineOptions);
            mMapGaode.getUiSettings().setZoomControlsEnabled(false);
        }
        // Fitting waits three seconds on the main looper before a bounds update with 100 px
        // padding is animated over 500 ms; if createBounds returned null, the camera centres
        // instead on the first point of the first segment.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mAllHistory.size()>0){
                    com.amap.api.maps.model.LatLngBounds bounds = createBounds(mBoundsList.get(0), mBoundsList.get(1), mBoundsList.get(2), mBoundsList.get(3));
                    if(bounds != null){
                        mMapGaode.animateCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(bounds, 100), 500, null);
                    }else{
                        mMapGaode.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(Double.valueOf(mAllHistory.get(0).get(0).getA()), Double.valueOf(mAllHistory.get(0).get(0).getO()))));
                        mMapGaode.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(mMapGaode.getMaxZoomLevel()-1));
                    }
                }
            }
        },3000);

        // sport_type 1 is labelled as a run, and any other value as a bike ride.
        String unit = sport.sport_type == 1 ? getResources().getString(R.string.run) : getResources().getString(R.string.bike);
        String sportDate = DateUtils.getSportDate(sport.startTime);
        String sportUnit = unit + " " + sportDate;
        mTvDate.setText(sportUnit);
        // Two decimals under Locale.CHINA keep a dot as the decimal separator whatever the device
        // language.
        mTvDistance.setText(String.format(Locale.CHINA, "%.2f", GPSUtils.showDistance(Float.valueOf(sport.distance))));

        // Duration is the millisecond difference in whole seconds, e.g. 3725000 ms becomes 3725 s
        // for formatSecond.
        String date = DateUtils.formatSecond((int) ((sport.endTime - sport.startTime)/1000));
        mTvTime.setText(date);

        mTvConsumption.setText(String.format(Locale.CHINA,"%.2f", sport.consumption));

        // The speed text is read as whole seconds and split into two-digit minutes and seconds, so
        // 365 shows as 06′05″.
        mTvSpeed.setText(String.format(Locale.CHINA,"%02d", Integer.valueOf(sport.speed)/60) + "′"
                + String.format(Locale.CHINA,"%02d", Integer.valueOf(sport.speed)%60) + "″");

        // 设置定位监听
        mMapGaode.setLocationSource(BasicMapActivity.this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mMapGaode.getUiSettings().setMyLocationButtonEnabled(false);
        // Turning the location layer on makes AMap call activate on this LocationSource, which
        // starts the location client.
        mMapGaode.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_address_rotary));
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(100);// 设置圆形的边框粗细
        myLocationStyle.anchor(0.5f, 0.5f);
        // 自定义定位蓝点图标
        mMapGaode.setMyLocationStyle(myLocationStyle);
        // The sensor is registered last, after mMapGaode is assigned, because every heading change
        // rebuilds the AMap location style.
        initSensor();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the Google map and draws the track at once, but fits the camera only after the
        // map has finished loading, since a bounds update needs a laid-out map.
        mMap = googleMap;
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if(mAllHistory.size()>0) {
                    com.google.android.gms.maps.model.LatLngBounds bounds = createGoogleBounds(mBoundsList.get(0),mBoundsList.get(1),mBoundsList.get(2),mBoundsList.get(3));
                    if(bounds != null){
                        mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 100),500,null);
                    }else{
                        // Without valid bounds the Google view centres at zoom 17 on the first
                        // point of the last segment, not the first segment as on AMap.
                        initCamera(new LatLng(Double.valueOf(mAllHistory.get(mAllHistory.size()-1).get(0).getA()), Double.valueOf(mAllHistory.get(mAllHistory.size()-1).get(0).getO())));
                    }
                }
            }
        });
        initMyTrajectory();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Adds the titled, optionally draggable marker only on the first call; later calls leave the
     * existing marker and its position unchanged.
     */
    private void displayPerth(boolean location, LatLng latlag) {
        if (perth == null) {
            perth = mMap.addMarker(
                    new MarkerOptions().position(latlag).title("Your Position"));
            perth.setDraggable(location);
        }
    }

    /**
     * Waits 200 ms on a worker thread, then moves the Google camera to the point at zoom 17 back
     * on the UI thread, where map calls must run.
     */
    private void initCamera(final LatLng sydney) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(sydney, 17));

                    }
                });
            }
        }).start();

    }

    /*
     * Draws the recorded track on the Google map.
     */
    private void initMyTrajectory() {
        // Nothing is drawn until onMapReady has stored the map.
        if (mMap == null) {
            return;
        }
        for (int k = 0; k < mAllHistory.size(); k++) {
            //Add Polyline
            com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions();
            polylineOptions.color(Color.GREEN).width(15);
            for (int i = 0; i < mAllHistory.get(k).size(); i++) {
                 double dLat = Double.valueOf(mAllHistory.get(k).get(i).getA());
                 double dLon = Double.valueOf(mAllHistory.get(k).get(i).getO());
                 polylineOptions.add(new LatLng(dLat, dLon));
            }

            // These settings replace the green colour and width 15 set above, so Google segments
            // draw 12 wide in the R.color.green resource; mMutablePolyline ends up holding only
            // the last segment's line.
            polylineOptions.color(getResources().getColor(R.color.green)).width(12);
            mMutablePolyline = mMap.addPolyline(polylineOptions);
        }
    }


    @Override
    public void onConnected(Bundle connectionHint) {
        LogUtils.i("MapsActivity", "--onConnected--");
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Presenter callback after a map is chosen; both maps stay alive and only the visible
     * container changes.
     */
    @Override
    public void showGoogle() {
        mLayoutGoogle.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void showGaode() {
        mLayoutGoogle.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
    }

    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private OnLocationChangedListener mListener;


    /**
     * AMap calls this when the location layer is enabled; the client is built and started once in
     * high accuracy mode, and later calls only replace the listener that draws the location dot.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this);
            aMapLocationClientOption = new AMapLocationClientOption();
            // 设置定位监听
            aMapLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
            // 启动定位
            aMapLocationClient.startLocation();
        }

    }

    /**
     * Stops and destroys the client and drops the listener, so a later activate builds a fresh
     * client.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
        aMapLocationClient = null;
    }

    private AMapLocation mAMapLocation;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mAMapLocation = amapLocation;
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                StringBuffer address = new StringBuffer("当前地点：");
                address.append(amapLocation.getProvider());
                address.append(amapLocation.getCity());
                address.append(amapLocation.getStreet());
                address.append(amapLocation.getStreetNum());
                String msg = address.toString();
                LogUtils.e(TAG, msg);
                if (mMap != null) {
                    if (mMarker != null) {
                        mMarker.remove();
                    }

                    mMark = new MarkerOptions();
                    mMark.position(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                    mMark.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_address_rotary));
                    mMark.rotation(mLastX);
                    mMark.anchor(0.5f, 0.5f);
                    mMark.visible(true);
                    mMarker = mMap.addMarker(mMark);
                }
            } else {
                // Failed fixes are logged with their code and text and leave the last good
                // location in place.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtils.e(TAG, errText);
            }
        }
    }

    @Override
    protected void onResume() {
        // Lifecycle calls are forwarded to the AMap MapView, which needs them to run its map.
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onDestroy() {
        // Unregisters the heading listener and releases the location client before the AMap view
        // is destroyed, so neither calls into a destroyed map.
        super.onDestroy();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(myListener);
        }
        destroyLocation();
        mapView.onDestroy();
    }


    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != aMapLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
            aMapLocationClientOption = null;
        }
    }


    // 高德系统地图
    public static com.amap.api.maps.model.LatLngBounds createBounds(Double south, Double west, Double north,
                                                                    Double east) {
        if (south >= north) {// 容错
            Double tmp = south;
            south = north;
            north = tmp;
        }
        if (west >= east) {// 容错
            Double tmp = west;
            west = east;
            east = tmp;
        }
        com.amap.api.maps.model.LatLngBounds bounds = null;
        com.amap.api.maps.model.LatLng southWest = new com.amap.api.maps.model.LatLng(south, west);
        com.amap.api.maps.model.LatLng northEast = new com.amap.api.maps.model.LatLng(north, east);
        try {
            bounds = new com.amap.api.maps.model.LatLngBounds(southWest, northEast);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bounds;
    }

    // googlemap
    public static com.google.android.gms.maps.model.LatLngBounds createGoogleBounds(Double south, Double west, Double north,
                                                  Double east) {
        if (south >= north) {// 容错
            Double tmp = south;
            south = north;
            north = tmp;
        }
        if (west >= east) {// 容错
            Double tmp = west;
            west = east;
            east = tmp;
        }
        com.google.android.gms.maps.model.LatLngBounds bounds = null;
        LatLng southWest = new LatLng(south, west);
        LatLng northEast = new LatLng(north, east);
        try {
            bounds = new com.google.android.gms.maps.model.LatLngBounds(southWest, northEast);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bounds;
    }

    /**
     * Scans every point of every segment for minimum and maximum latitude and longitude. A bound
     * still at 0.0 counts as unset and takes the current value, so the first point seeds all four;
     * for (22.5, 113.9) then (22.6, 114.0) the result is [22.5, 113.9, 22.6, 114.0].
     */
    private List<Double> getBoundsList() {
        double Alatitude = 0.0, Alongitude = 0.0;
        double bonusLatitudeMin = 0.0, bonusLongitudeMin = 0.0;
        double bonusLatitudeMax = 0.0, bonusLongitudeMax = 0.0;
        List<Double> boundslist = new ArrayList<>();
        for (int k = 0; k < mAllHistory.size(); k++) {
            for (int i = 0; i < mAllHistory.get(k).size(); i++) {
                double dLat = Double.valueOf(mAllHistory.get(k).get(i).getA());
                double dLon = Double.valueOf(mAllHistory.get(k).get(i).getO());
                Alatitude = dLat;
                Alongitude = dLon;
                if (bonusLatitudeMin == 0.0) {
                    bonusLatitudeMin = Alatitude;
                }
                if (bonusLongitudeMin == 0.0) {
                    bonusLongitudeMin = Alongitude;
                }
                if (bonusLatitudeMax == 0.0) {
                    bonusLatitudeMax = Alatitude;
                }
                if (bonusLongitudeMax == 0.0) {
                    bonusLongitudeMax = Alongitude;
                }
                if (bonusLatitudeMin > Alatitude) {
                    bonusLatitudeMin = Alatitude;
                }
                if (bonusLongitudeMin > Alongitude) {
                    bonusLongitudeMin = Alongitude;
                }

                if (bonusLatitudeMax < Alatitude) {
                    bonusLatitudeMax = Alatitude;
                }
                if (bonusLongitudeMax < Alongitude) {
                    bonusLongitudeMax = Alongitude;
                }
            }
        }
        boundslist.add(bonusLatitudeMin);
        boundslist.add(bonusLongitudeMin);
        boundslist.add(bonusLatitudeMax);
        boundslist.add(bonusLongitudeMax);
        return boundslist;
    }

    SensorManager mSensorManager;
    Sensor mSensor;
    /**
     * Last applied heading in degrees; also the rotation given to each new Google location marker.
     */
    private float mLastX = 0.0f;
    ImageView imageView;
    View view1;
    /**
     * Registers for the orientation sensor at UI rate when the device has one; onDestroy
     * unregisters the same listener.
     */
    public void initSensor(){
        // 获取传感器管理对象
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if(mSensorManager != null){
            // 以方向传感器为例
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        // 为传感器事件设置监听器
        if(mSensor != null){
            mSensorManager.registerListener(myListener, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }
    final SensorEventListener myListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 精度变化时调用
        }
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float x = event.values[0];
                // values[0] is the azimuth in degrees; changes of one degree or less are ignored
                // so the icon is not rebuilt for small jitter, e.g. 10.0 to 10.8 is skipped while
                // 10.0 to 11.5 applies.
                if (Math.abs(x - mLastX) > 1.0) {
                    setMyMarkerStyleUnEntitingXuanZhuan(x);
                    mLastX = x;
                }
            }
        }

    };

    /**
     * Rebuilds the AMap location icon from a freshly inflated view rotated by z, since the style
     * holds a bitmap made from that view, and rotates the current Google marker to match.
     */
    public void setMyMarkerStyleUnEntitingXuanZhuan(float z) {
        LogUtils.e(TAG, "float z="+z);
        view1 = View.inflate(this, R.layout.pokemon_custom_my_location_one, null);
        imageView = view1.findViewById(R.id.my_icon);
        imageView.setRotation(z);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(com.amap.api.maps.model.BitmapDescriptorFactory.fromView(view1));
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(100);// 设置圆形的边框粗细
        myLocationStyle.anchor(0.5f, 0.5f);
        mMapGaode.setMyLocationStyle(myLocationStyle);
        if (mMarker != null) {
            mMarker.setRotation(z);
        }
    }


}
