/*
 * Runs one outdoor workout session. A spoken 3-2-1-GO countdown comes first; then the activity
 * records GPS fixes for a walk, run or ride, shows live distance, pace, calories and elapsed time,
 * and draws the track on a Google map or an AMap map. Platform GPS fixes and local broadcasts both
 * pass through saveLocation. It filters each fix, offsets coordinates inside China, appends to the
 * open segment, updates totals on mHandler and redraws both maps. Pausing closes the segment into
 * mAllLocation, and saveSport sends every closed segment to SportPresenter. A separate AMap client
 * supplies mAMapLocation, which drives country detection, recentering and the Google marker.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.GpsRecBean;
import com.evnenex.datastore.data.bean.PostLatLng;
import app.util.CircleAnimateUtils;
import app.util.CoordinateConverter;
import app.util.LocaleUtils;
import com.evnenex.iot.fit.widgets.CirclePercentBar;
import com.evnenex.iot.fit.widgets.CustomViewPager;
import com.evnenex.iot.fit.ui.adapter.SportFragmentAdapter;
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportContract;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.iot.fit.myapp.utils.ConfUtils;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;
import com.evnenex.iot.fit.myapp.utils.LinearRegressionHelper;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One object is the platform GPS listener, the presenter's view, the Google map-ready callback and
 * the AMap location source and listener, so both location stacks report into the same fields.
 */
public class SportNewActivity extends AppCompatActivity implements LocationListener, SportContract.View, OnMapReadyCallback
        , LocationSource, AMapLocationListener {

    private static final String TAG = SportNewActivity.class.getSimpleName();

    private ImageView mIvParentSettings;
    private LinearLayout mLayoutTitle;
    private RelativeLayout mRlClose;
    private TextView mTvGpsOne;
    private RelativeLayout mLayoutStart;
    private CustomViewPager mViewPager;
    private ImageView mIvDot;
    private RelativeLayout mLayoutTimer;
    private TextView mTvTimer;
    private LinearLayout mLayoutSport;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private TextView mTvTitleCenter;
    private TextView mTvRight;
    private TextView mTvUnit;
    private TextView mTvDistance;
    private TextView mTvTime;
    private TextView mTvSpeed;
    private TextView mTvConsumption;
    private ImageView mIvPause;
    private CirclePercentBar mCircleBar;
    private CirclePercentBar mCircleBarBiking;
    private TextView mTvIntroduce;
    private ImageView mIvMap;
    private LinearLayout mLayoutPause;
    private ImageView mIvContinue;
    private ImageView mIvStop;
    private RelativeLayout mMapGoogle;
    private ImageView mIvMapDisGoogle;
    private ImageView mIvMapAddGoogle;
    private LinearLayout mLayoutGoogleTitle;
    private TextView mTvDistanceGoogle;
    private TextView mTvUnitGoogle;
    private TextView mTvTimeGoogle;
    private RelativeLayout mMapGaode;
    private MapView mMapView;
    private ImageView mIvMapDisGaode;
    private ImageView mIvMapAddGaode;
    private LinearLayout mLayoutGaodeTitle;
    private TextView mTvDistanceGaode;
    private TextView mTvUnitGaode;
    private TextView mTvTimeGaode;
    private TextView mTvWalk;
    private ImageView mIvWalk;
    private TextView mTvRun;
    private ImageView mIvRun;
    private TextView mTvBike;
    private ImageView mIvBike;
    private LinearLayout mLlWalk;
    private LinearLayout mLlRun;
    private LinearLayout mLlBike;


    private GoogleMap mMap;

    private TextToSpeech textToSpeech;
    private Thread mCountdownThread;
    private Thread mClockThread;
    private TabLayout mTabLayout;
    /**
     * Order is walk, run, bike, which matches page indices 0, 1 and 2 used by the tab clicks in
     * initListener and the highlighting in onPageSelected.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private SportFragmentAdapter mFragmentAdapter;
    //Fragment
    private WalkingFragment mWalkingFragment;
    private BikingFragment mBikingFragment;
    private RunningFragment mRunningFragment;

    /**
     * Static, so it is shared by all instances. onResume sets it true and onPause sets it false.
     */
    public static boolean isForeground;


    private boolean mIsShowBack = false;
    /**
     * Countdown state read by startAnimator. Each tick moves it one step down (4→3→2→1→0) and
     * shows the matching label. At 0 it starts recording and then stays 0, so it must be reset to
     * 4 before start() is called again.
     */
    private int mCurrentShow = 4;//当前展示的态
    /**
     * True while not recording (before the countdown ends and while paused). The clock thread adds
     * time only when it is false.
     */
    private boolean stop = true;
    private boolean saved = true;
    /**
     * Active time in milliseconds. Both the clock thread and saveLocation add the gap since
     * last_time to it.
     */
    private long total_time = 0;
    /**
     * Whole seconds of active time, copied from the clock thread on the main thread. It is
     * compared with the target time and the spoken-time interval.
     */
    private long time;
    /**
     * Reference timestamp for the next total_time increment. Continue and startSport reset it so
     * that paused time is not added.
     */
    private long last_time = 0;
    private float mCurrSpeed = 0.0f; // 当前速度
    /**
     * Metres summed from the per-fix distances of every accepted fix.
     */
    private float mCurrDistance = 0.0f; // 当前距离
    private long mStartTime = 0;
    /**
     * Every accepted fix in arrival order, across all segments, as Google LatLng.
     */
    private List<LatLng> mLatLng = new ArrayList<>();     //获取地图上的经纬度
    /**
     * Open segment. When it holds more than one point, a pause, stop or destroy moves it into
     * mAllLocation and replaces it. A single point is neither moved nor cleared, so after resume
     * the first new fix measures its distance from that point.
     */
    ArrayList<GpsRecBean> mLocations = new ArrayList<>();
    /**
     * Closed segments in order. saveSport and the two track-drawing methods read them.
     */
    ArrayList<ArrayList<GpsRecBean>> mAllLocation = new ArrayList<>();

    LinearRegressionHelper mLrHelper = new LinearRegressionHelper();
    private PolylineOptions mPolilines;
    private LocationManager mManager;
    private Polyline mMutablePolyline;

    /**
     * Hold time in ms before a long press on pause auto-saves through MSG_SAVE_LOCATION. It
     * matches the 2-second check in the touch listener.
     */
    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;
    private long mClickTime = 0;
    private boolean mBLongClick = false;
    /**
     * Starts at 1. The walking paths set 3 and the biking paths set 2, while MSG_START_RUNNING and
     * an activity result with start == 1 leave the value as it is. It feeds the calorie
     * calculation and the saved record.
     */
    private int mSportType = 1;
    /**
     * startSport sets it false and nothing in this class sets it back, so back presses are ignored
     * from then on. The close button still calls finish().
     */
    private boolean isCanBack = true;
    /**
     * Debounce timestamp. A long press within 1500 ms of it is ignored. It is set when listeners
     * are installed and again whenever a hold is cancelled early.
     */
    private long mControlTime = 0;
    private SportPresenter mPresenter;
    private Context mContext;
    /**
     * Decides whether saveLocation offsets each fix's coordinates before storing it.
     */
    private boolean mIsInChina = false;
    /**
     * Comes from the result extra "targetState". When true, saveLocation announces each reached
     * target once.
     */
    private boolean mTargetState = false; //false 无计划  ，true 有计划

    /**
     * Keeps the bound LocationService in mService so onDestroy can unbind and stop it. A
     * disconnect leaves mService unchanged.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a LocationService.LoactionBinder, so the service has to run in
            // this process.
            mService = ((LocationService.LoactionBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Log.e("TT", "onTabSelected:" + tab.getText().toString() );
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("TT", "onTabUnselected" + tab.getText().toString() );

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Log.e("TT", "onTabReselected" + tab.getText().toString() );

        }
    };  //tablayout 的点击事件

    /**
     * Starts a session on request, but only when the presenter reports GPS on. Otherwise the
     * message is consumed and nothing happens. Every start path hides the title and start panels,
     * shows the countdown and resets mCurrentShow to 4 before start().
     */
    public Handler mStartHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mPresenter.gpsIsOpen(SportNewActivity.this, false)) {
                switch (msg.what) {
                    case MSG_START_WALKING:
                        mLayoutTitle.setVisibility(View.GONE);
                        mLayoutStart.setVisibility(View.GONE);
                        mLayoutTimer.setVisibility(View.VISIBLE);
                        mCurrentShow = 4;
                        mSportType = 3;
                        start();
                        break;
                    case MSG_START_BIKING:
                        // Biking swaps the hold-to-save ring for the one on the biking screen,
                        // sets type 2, then falls through into the running case for the shared
                        // start steps.
                        mCirClePause = (CirclePercentBar) findViewById(R.id.circle_bar_biking);
                        mSportType = 2;
                    // Running sets no type, so mSportType keeps its current value. The case falls
                    // through to the empty default.
                    case MSG_START_RUNNING: {
                        mLayoutTitle.setVisibility(View.GONE);
                        mLayoutStart.setVisibility(View.GONE);
                        mLayoutTimer.setVisibility(View.VISIBLE);
                        mCurrentShow = 4;

                        start();
                    }
                    default:
                        break;
                }
            }
            return true;
        }
    });

    /**
     * Broadcast action matched by MessageReceiver. Its location arrives in the "data" extra.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.kangshuo.lenovo.smart.ui.sport.MESSAGE_RECEIVED_ACTION";
    public static final String EXTRA_MESSAGE = "com.kangshuo.lenovo.smart.MESSAGE";
    public static final String EXTRA_GpsRecBean = "com.kangshuo.lenovo.smart.GpsRecBean";
    private MessageReceiver mMessageReceiver;
    private Marker mMarker;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private AMap mGaode;

    private LocationService mService;
    private CirclePercentBar mCirClePause;
    private MarkerOptions mMark;
    private AMapLocation mAMapLocation;
    private static final String BC_INTENT = "com.kangshuo.lenovo.smart.BroadcastReceiver.location";
    /**
     * The MSG_START_* codes go to mStartHandler, while MSG_SAVE_LOCATION and MSG_START_ANIMATION
     * go to mHandler. The values are distinct, so one handler never mistakes another's message.
     */
    public static final int MSG_START_RUNNING = 256;
    public static final int MSG_START_BIKING = 336;
    public static final int MSG_SAVE_LOCATION = 512;

    public static final int MSG_START_WALKING = 592;
    private static final int MSG_START_ANIMATION = 80;

    /**
     * initView finds mMapView and configures its map first. The view then receives onCreate with
     * the saved bundle, so the map state written in onSaveInstanceState is restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sport_new);
        mContext = this;
        initView();

        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Accepts any request code that returns RESULT_OK with data. "start" picks the type: 1 keeps
     * mSportType, 2 sets biking (2), and any other value sets walking (3). For example, if "start"
     * is absent, getInt returns 0, so the else branch records a walk. Every branch resets the
     * countdown to 4 and calls start().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && RESULT_OK == resultCode) {
            Bundle extras = data.getExtras();

            boolean targetState = data.getBooleanExtra("targetState", false);
            int start = extras.getInt("start");
            mTargetState = targetState;
            if (start == 1) {
                mLayoutTitle.setVisibility(View.GONE);
                mLayoutStart.setVisibility(View.GONE);
                mLayoutTimer.setVisibility(View.VISIBLE);
                mCurrentShow = 4;
                start();

            } else if (start == 2) {
                mLayoutTitle.setVisibility(View.GONE);
                mLayoutStart.setVisibility(View.GONE);
                mLayoutTimer.setVisibility(View.VISIBLE);
                mCurrentShow = 4;
                mSportType = 2;
                start();
            } else {
                mLayoutTitle.setVisibility(View.GONE);
                mLayoutStart.setVisibility(View.GONE);
                mLayoutTimer.setVisibility(View.VISIBLE);
                mCurrentShow = 4;
                mSportType = 3;

                start();
            }
        }
    }

    /**
     * Binds every view, then sets up the AMap view, requests the Google map asynchronously, and
     * creates the presenter, location manager, fragments and listeners. Registering the receiver
     * and the orientation sensor comes last, after the views they update exist.
     */
    private void initView() {
        mLayoutTitle = (LinearLayout) findViewById(R.id.ll_title);
        mRlClose = (RelativeLayout) findViewById(R.id.rl_close);
        mTvGpsOne = (TextView) findViewById(R.id.tv_gps_one);
        mIvParentSettings = (ImageView) findViewById(R.id.iv_parent_settings);
        mLayoutStart = (RelativeLayout) findViewById(R.id.rl_start);

        mViewPager = (CustomViewPager) findViewById(R.id.mainViewPager);
        mIvDot = (ImageView) findViewById(R.id.iv_dot);
        mLayoutTimer = (RelativeLayout) findViewById(R.id.rl_timer);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mLayoutSport = (LinearLayout) findViewById(R.id.ll_sport);
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mTvRight = (TextView) findViewById(R.id.tv_Right);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mTvDistance = (TextView) findViewById(R.id.tv_sport_distance);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        mTvConsumption = (TextView) findViewById(R.id.tv_consumption);
        mIvPause = (ImageView) findViewById(R.id.iv_pause);
        mCircleBar = (CirclePercentBar) findViewById(R.id.circle_bar);
        mCircleBarBiking = (CirclePercentBar) findViewById(R.id.circle_bar_biking);
        mTvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        mIvMap = (ImageView) findViewById(R.id.iv_map);
        mLayoutPause = (LinearLayout) findViewById(R.id.ll_pause);
        mIvContinue = (ImageView) findViewById(R.id.iv_continue);
        mIvStop = (ImageView) findViewById(R.id.iv_stop);
        mMapGoogle = (RelativeLayout) findViewById(R.id.layout_google);
        mIvMapDisGoogle = (ImageView) findViewById(R.id.iv_map_dis_google);
        mIvMapAddGoogle = (ImageView) findViewById(R.id.iv_map_add_google);
        mLayoutGoogleTitle = (LinearLayout) findViewById(R.id.layout_google_title);
        mTvDistanceGoogle = (TextView) findViewById(R.id.tv_distance_google);
        mTvUnitGoogle = (TextView) findViewById(R.id.tv_unit_google);
        mTvTimeGoogle = (TextView) findViewById(R.id.tv_time_google);
        mMapGaode = (RelativeLayout) findViewById(R.id.layout_gaode);
        mMapView = (MapView) findViewById(R.id.map_gd);
        mIvMapDisGaode = (ImageView) findViewById(R.id.iv_map_dis_gaode);
        mIvMapAddGaode = (ImageView) findViewById(R.id.iv_map_add_gaode);
        mLayoutGaodeTitle = (LinearLayout) findViewById(R.id.layout_gaode_title);
        mTvDistanceGaode = (TextView) findViewById(R.id.tv_distance_gaode);
        mTvUnitGaode = (TextView) findViewById(R.id.tv_unit_gaode);
        mTvTimeGaode = (TextView) findViewById(R.id.tv_time_gaode);
        mTvWalk = (TextView) findViewById(R.id.tv_walk);
        mIvWalk = (ImageView) findViewById(R.id.iv_walk);
        mTvRun = (TextView) findViewById(R.id.tv_run);
        mIvRun = (ImageView) findViewById(R.id.iv_run);
        mTvBike = (TextView) findViewById(R.id.tv_bike);
        mIvBike = (ImageView) findViewById(R.id.iv_bike);
        mLlWalk = (LinearLayout) findViewById(R.id.ll_walk);
        mLlRun = (LinearLayout) findViewById(R.id.ll_run);
        mLlBike = (LinearLayout) findViewById(R.id.ll_bike);
        mIvDot.setVisibility(View.GONE);
        mGaode = mMapView.getMap();

        // When MyApplication.ismIsMi() is true, the mile strings are shown for all three unit
        // labels; otherwise the kilometre strings are shown.
        mTvUnit.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.sport_distance_mi) : getResources().getString(R.string.sport_distance));
        mTvUnitGoogle.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.mi) : getResources().getString(R.string.kilometers));
        mTvUnitGaode.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.mi) : getResources().getString(R.string.kilometers));

        // Setting this class as the location source and enabling the my-location layer is what
        // makes AMap call activate, which starts the AMap client.
        mGaode.setLocationSource(this);
        mGaode.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mGaode.setMyLocationEnabled(true);
        // Zoom one level below the map's maximum. The recenter buttons and track redraws use the
        // same level.
        mGaode.moveCamera(CameraUpdateFactory.zoomTo(mGaode.getMaxZoomLevel() - 1));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_address_rotary));
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(0);
        mGaode.setMyLocationStyle(myLocationStyle);
        mGaode.getUiSettings().setZoomControlsEnabled(false);//设置不显示缩放控件

        // getMapAsync later calls onMapReady, which sets mMap. Until then, every Google map
        // drawing method returns early on a null mMap.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);// 地图初始化异步
        mPresenter = new SportPresenter(getBaseContext(), this);
        mManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mPolilines = new PolylineOptions();
        // ConfUtils is initialised before saveLocation or startLocationUpdates read its settings.
        ConfUtils.init(getApplicationContext());
        //fragment
        mWalkingFragment  = new WalkingFragment();
        mRunningFragment  = new RunningFragment();
        mBikingFragment  = new BikingFragment();

        mFragmentList.add(mWalkingFragment);
        mFragmentList.add(mRunningFragment);
        mFragmentList.add(mBikingFragment);
        //Fragment 添加适配器
        mFragmentAdapter = new SportFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // Default hold-to-save ring. Only the biking start path replaces it.
        mCirClePause = (CirclePercentBar) findViewById(R.id.circle_bar);
        setListener();

        registerMessageReceiver();		//注册广播
        initSensor();       //注册传感器
        initListener();     //点击事件注册
    }

    /**
     * Each label scrolls the pager to its fragment's index with animation. onPageSelected then
     * updates the highlight.
     */
    private void initListener() {
        mLlWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0, true);
            }
        });

        mLlRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1, true);

            }
        });
        mLlBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2, true);
            }
        });
    }


    /**
     * Configures the pager and attaches the pause, continue, stop, map and settings controls. With
     * three pages, an off-screen limit of 4 keeps every fragment alive.
     */
    private void setListener() {
        //viewpage
        mViewPager.setOffscreenPageLimit(4);    //限制pager的缓存视图
        mViewPager.setAdapter(mFragmentAdapter);

        mViewPager.setCurrentItem(0);
        mViewPager.setScanScroll(true);//设置viewpager 可以左右切换。

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights walk, page 1 run, and any other index bike. Each branch sets
                // all three labels so no stale highlight remains.
                if (i == 0) {
                    mTvWalk.setTextColor(getResources().getColor(R.color.text_color));
                    mIvWalk.setVisibility(View.VISIBLE);
                    mTvRun.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvRun.setVisibility(View.GONE);
                    mTvBike.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvBike.setVisibility(View.GONE);
                } else if (i == 1) {
                    mTvWalk.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvWalk.setVisibility(View.GONE);
                    mTvRun.setTextColor(getResources().getColor(R.color.text_color));
                    mIvRun.setVisibility(View.VISIBLE);
                    mTvBike.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvBike.setVisibility(View.GONE);
                } else {
                    mTvWalk.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvWalk.setVisibility(View.GONE);
                    mTvRun.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvRun.setVisibility(View.GONE);
                    mTvBike.setTextColor(getResources().getColor(R.color.text_color));
                    mIvBike.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The debounce clock starts now, so a long press in the first 1.5 s after setup is
        // ignored.
        mControlTime = System.currentTimeMillis();

        // Starting a hold sets mBLongClick, animates the ring to 100 and schedules
        // MSG_SAVE_LOCATION after 2000 ms. If the hold is still active then, mHandler saves the
        // session.
        mIvPause.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //按钮，防止连续点击
                if (System.currentTimeMillis() - mControlTime < 1500) {
                    return true;
                }
                mBLongClick = true;
                mClickTime = System.currentTimeMillis();
                mCirClePause.setVisibility(View.VISIBLE);
                mCirClePause.setPercentData(100, "", new DecelerateInterpolator());                 // 使用差值回调器，使绘制速率从快到慢
                Message message = Message.obtain();
                message.what = MSG_SAVE_LOCATION;
                mHandler.sendMessageDelayed(message, TIME_INTERVAL);
                return true;
            }
        });

        // While a hold is active, this listener consumes every event. On release, (now −
        // mClickTime)/1000 uses integer division: at 1999 ms it gives 1, so the ring is reset and
        // the debounce restarts; at 2300 ms it gives 2, so saveSport runs. Clearing mBLongClick
        // turns the pending MSG_SAVE_LOCATION into a no-op.
        mIvPause.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mBLongClick) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if ((System.currentTimeMillis() - mClickTime) / 1000 >= 2) {  //转完一周
                            LogUtils.e(TAG, "圆环转完,保存数据");
                            saveSport();
                        } else {
                            mControlTime = System.currentTimeMillis();
                            mCirClePause.setVisibility(View.GONE);
                            mCirClePause.stopAnimation();
                            mCirClePause.setPercentData(0, "", new DecelerateInterpolator());
                        }
                        mBLongClick = false;
                    }
                    return true;
                }
                return false;
            }
        });

        mRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pause sets stop so the clock thread stops adding time. It also closes the open segment
        // and removes GPS updates through stopLocationUpdates.
        mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvPause.setVisibility(View.GONE);
                mTvIntroduce.setVisibility(View.GONE);
                mLayoutPause.setVisibility(View.VISIBLE);
                stop = true;
                stopLocationUpdates();
            }
        });

        mIvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // last_time is reset before recording resumes, so the clock thread's next
                // increment starts from now and the paused interval is not counted.
                last_time = System.currentTimeMillis();
                mIvPause.setVisibility(View.VISIBLE);
                mTvIntroduce.setVisibility(View.VISIBLE);
                mLayoutPause.setVisibility(View.GONE);
                stop = false;
                startLocationUpdates();
            }
        });

        mIvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSport();
            }
        });

        mIvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Google maps is chosen but the device does not support it, the tap does
                // nothing. Otherwise the chosen map panel is revealed or hidden.
                if (mPresenter.isMapGoogle(mContext)) {
                    if (mPresenter.isSupportGoogle(SportNewActivity.this)) {
                        CircleAnimateUtils.toggleCircularReveal(mMapGoogle);
                    }
                } else {
                    CircleAnimateUtils.toggleCircularReveal(mMapGaode);
                }
            }
        });

        mIvParentSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showMapSelectDialog(mContext);
            }
        });

        mIvMapAddGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs an AMap fix. It re-evaluates mIsInChina from the fix's country and
                // recenters the AMap view at the usual zoom.
                if (mAMapLocation != null) {
                    mIsInChina = mAMapLocation.getCountry().equals("中国");  //true 表明在中国，反之false表明在国外
                    LogUtils.e(TAG, "在中国：" + mIsInChina);
                    LogUtils.e(TAG, "在中国：" + mAMapLocation.getCountry());
                    mGaode.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(mAMapLocation.getLatitude(),
                            mAMapLocation.getLongitude())));
                    mGaode.moveCamera(CameraUpdateFactory.zoomTo(mGaode.getMaxZoomLevel() - 1));// 设置地图缩放比例
                }
            }
        });

        mIvMapDisGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleAnimateUtils.toggleCircularReveal(mMapGoogle);
            }
        });

        mIvMapDisGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleAnimateUtils.toggleCircularReveal(mMapGaode);
            }
        });

        mIvMapAddGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a ready Google map and an AMap fix. initCamera then recenters after
                // its delay.
                if (mMap != null && mAMapLocation != null) {
                    initCamera(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                }
            }
        });
    }


    /**
     * Performs the same actions per view id as the listeners installed in setListener. A behaviour
     * change in one should be mirrored in the other.
     */
    @OnClick({R.id.iv_parent_settings, R.id.rl_close, R.id.iv_pause, R.id.iv_continue, R.id.iv_stop,
            R.id.iv_map, R.id.iv_map_add_gaode, R.id.iv_map_add_google, R.id.iv_map_dis_google, R.id.iv_map_dis_gaode
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_parent_settings:
                mPresenter.showMapSelectDialog(SportNewActivity.this);
                break;
            case R.id.rl_close:
                finish();
                break;
            case R.id.iv_pause:
                mIvPause.setVisibility(View.GONE);
                mTvIntroduce.setVisibility(View.GONE);
                mLayoutPause.setVisibility(View.VISIBLE);
                stop = true;
                stopLocationUpdates();
                break;
            case R.id.iv_continue:
                last_time = System.currentTimeMillis();
                mIvPause.setVisibility(View.VISIBLE);
                mTvIntroduce.setVisibility(View.VISIBLE);
                mLayoutPause.setVisibility(View.GONE);
                stop = false;
                startLocationUpdates();
                break;
            case R.id.iv_stop:
                saveSport();
                break;
            case R.id.iv_map:
                if (mPresenter.isMapGoogle(this)) {//true 表示 用户选择使用的是谷歌地图，false代表 用户选择的是高德地图
                    if (mPresenter.isSupportGoogle(this)) {
                        CircleAnimateUtils.toggleCircularReveal(mMapGoogle);
                    }
                } else {
                    CircleAnimateUtils.toggleCircularReveal(mMapGaode);
                }
                break;
            case R.id.iv_map_add_gaode:
                if (mAMapLocation != null) {
                    mIsInChina = mAMapLocation.getCountry().equals("中国");  //true 表明在中国，反之false表明在国外
                    LogUtils.e(TAG, "在中国：" + mIsInChina);
                    LogUtils.e(TAG, "在中国：" + mAMapLocation.getCountry());
                    mGaode.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(mAMapLocation.getLatitude(),
                            mAMapLocation.getLongitude())));
                    mGaode.moveCamera(CameraUpdateFactory.zoomTo(mGaode.getMaxZoomLevel() - 1));// 设置地图缩放比例
                }
                break;
            case R.id.iv_map_add_google:
                if (mMap != null) {
                    if (mAMapLocation != null) {
                        initCamera(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                    }
                }
                break;
            case R.id.iv_map_dis_google:
                CircleAnimateUtils.toggleCircularReveal(mMapGoogle);
                break;
            case R.id.iv_map_dis_gaode:
                CircleAnimateUtils.toggleCircularReveal(mMapGaode);
                break;
        }
    }

    /**
     * Closes the open segment if it has more than one point, then turns every stored fix into a
     * string lat/lng pair per segment. If at least one segment exists, the presenter saves it;
     * otherwise any hold ring is reset and a prompt dialog is shown. For example, with only one
     * fix recorded, mAllLocation stays empty and the prompt appears.
     */
    private void saveSport() {
        LogUtils.e(TAG, "saveSport");
        if (mLocations.size() > 1) {
            mAllLocation.add(mLocations);
            mLocations = new ArrayList<GpsRecBean>();

            LogUtils.e(TAG, "保存 段数据02");
        }
        ArrayList<ArrayList<PostLatLng>> mAllLocationR = new ArrayList<>();
        for (int m = 0; m < mAllLocation.size(); m++) {
            ArrayList<PostLatLng> mAllLocationTemp = new ArrayList<>();
            for (int n = 0; n < mAllLocation.get(m).size(); n++) {
                mAllLocationTemp.add(new PostLatLng(mAllLocation.get(m).get(n).lat + "", mAllLocation.get(m).get(n).lng + ""));
            }
            mAllLocationR.add(mAllLocationTemp);
        }
        // Pace in whole seconds per distance unit, as last computed by saveLocation, sent as text.
        String speed = mSpeed + "";
        if (mAllLocationR.size() > 0) {

            // Distance is sent in kilometres (for example 2500 m gives "2.5"). Calories use
            // ConfUtils.getDistance, formatted to two decimals.
            mPresenter.saveNewLocation(this, mAllLocationR, mStartTime, mSportType, speed, mCurrDistance / 1000 + "",
                    String.format(Locale.CHINA, "%.2f", LocaleUtils.offsetBUnitBook(Float.valueOf(mPresenter.getUser().weight), ConfUtils.getDistance(mCurrDistance), mSportType)));
        } else {
            if (mBLongClick) {
                mCirClePause.setVisibility(View.GONE);
                mCirClePause.stopAnimation();
                mCirClePause.setPercentData(0, "", new DecelerateInterpolator());

            }
            mPresenter.showPromptDialog(SportNewActivity.this);
        }


    }


    /**
     * Posts five countdown ticks 1.5 s apart from a background thread. Starting from mCurrentShow
     * = 4 the ticks show 3, 2, 1, GO, and the fifth tick at about 6 s starts recording. onDestroy
     * interrupts the thread, which then ends.
     */
    public void start() {
        mCountdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    try {
                        mHandler.sendEmptyMessage(MSG_START_ANIMATION);
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        mCountdownThread.start();
    }

    /**
     * Runs on the main thread for each countdown tick. Cases 4 to 1 show and speak 3, 2, 1 and GO
     * while stepping the state down. Case 0 swaps the timer panel for the sport panel, clears stop
     * and starts recording.
     */
    public void startAnimator() {
        switch (mCurrentShow) {
            case 1: {
                mCurrentShow = 0;
                mTvTimer.setText("GO");
                testTTS("go");

            }
            break;
            case 2: {
                mCurrentShow = 1;
                mTvTimer.setText("1");
                testTTS(getResources().getString(R.string.sport_one));
            }
            break;
            case 3: {
                mCurrentShow = 2;
                mTvTimer.setText("2");
                testTTS(getResources().getString(R.string.sport_two));
            }
            break;
            case 4: {
                mCurrentShow = 3;
                mTvTimer.setText("3");
                testTTS(getResources().getString(R.string.sport_three));
            }
            break;
            case 0: {
                mLayoutTimer.setVisibility(View.GONE);
                mLayoutSport.setVisibility(View.VISIBLE);
                stop = false;
                startSport();
            }
            break;
        }
    }

    /**
     * The first call builds the engine and speaks once it is ready; later calls queue their phrase
     * on the same engine, which onDestroy shuts down.
     */
    private void testTTS(final String text) {
        // Later phrases are appended to the queue, so a quick sequence such as "2" then "1" is
        // spoken in order instead of cutting each other off.
        if (textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
            return;
        }
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // The first phrase is spoken only after the engine reports SUCCESS. If
                // initialisation fails, the engine is kept but never configured.
                if (i == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.setPitch(1.0f);// 设置音调.值越大声音越尖（女生）,值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(0.8f);// 设置语速，1.0f是正常语速
                    textToSpeech.speak(text,
                            TextToSpeech.QUEUE_FLUSH,// 如果此刻有文本正在播放，则当前文本会立刻终止。
                            null);
                    List<TextToSpeech.EngineInfo> languagelist = textToSpeech.getEngines();
                    Log.e("wsfTTS", "" + languagelist.size() + "/" + languagelist.get(0).toString());
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("wsfTTS", "onStart");
            }

            @Override
            public void onDone(String utteranceId) {
                Log.e("wsfTTS", "onDone");
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("wsfTTS", "onError");
            }
        });

    }


    /**
     * Starts recording: it stamps the start time, blocks back navigation, requests GPS, and binds
     * and starts LocationService. It then runs a 1 s clock thread that adds time only while stop
     * is false, until onDestroy interrupts it.
     */
    public void startSport() {
        // last_time is stamped before the clock thread starts, so its first tick adds about 1000
        // ms.
        last_time = System.currentTimeMillis();
        saved = false;
        mStartTime = System.currentTimeMillis();
        isCanBack = false;
        startLocationUpdates();//获取位置

        // Binding supplies mService for onDestroy. Starting the service as well keeps it running
        // independently of the binding.
        Intent intent = new Intent(SportNewActivity.this, LocationService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
        mClockThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        sleep(1000);
                        if (!stop) {
                            // The clock adds the real gap since the previous tick, not a fixed
                            // 1000 ms. For example, total_time 3725000 ms is 3725 s, and 3725/3600
                            // = 1, 125/60 = 2, 125%60 = 5, so the display reads "01:02:05".
                            total_time += System.currentTimeMillis() - last_time;
                            last_time = System.currentTimeMillis();
                            final long total_time_tmp = total_time / 1000;
                            final String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d",
                                    total_time_tmp / 3600,
                                    (total_time_tmp % 3600) / 60,
                                    (total_time_tmp % 3600) % 60);
                            // Views can only be touched on the main thread, so the update and the
                            // write to time are posted to mHandler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    time = total_time_tmp;
                                    mTvTime.setText(timeStr);
                                    mTvTimeGaode.setText(timeStr);
                                    mTvTimeGoogle.setText(timeStr);
                                }
                            });
                        }
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        mClockThread.start();
    }


    /**
     * Requests GPS-only updates every ConfUtils.INTERVAL_LOCATION seconds, with a minimum movement
     * of one tenth of ConfUtils.MIN_DISTANCE. Fixes arrive in onLocationChanged. It returns false
     * when permission is missing or the request fails; callers do not check the result.
     */
    protected boolean startLocationUpdates() {
        try {
            mManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    ConfUtils.INTERVAL_LOCATION * 1000L,
                    ConfUtils.MIN_DISTANCE * (float) 0.1,
                    this);
            return true;
        } catch (SecurityException e) {
            LogUtils.e(TAG, "gps exception");
            return false;
        } catch (Exception e) {
            LogUtils.e(TAG, "gps exception");
            return false;
        }
    }
    /**
     * Closes the open segment before removing updates, so a pause or destroy always leaves
     * multi-point segments in mAllLocation. It returns false when removal throws.
     */
    protected boolean stopLocationUpdates() {
        if (mLocations.size() > 1) {
            mAllLocation.add(mLocations);
            mLocations = new ArrayList<GpsRecBean>();
            LogUtils.e(TAG, "save 01");
        }
        try {
            //注销定位
            mManager.removeUpdates(this);
            return true;
        } catch (SecurityException e) {
            LogUtils.e(TAG, "gps exception");
            return false;
        } catch (Exception e) {
            LogUtils.e(TAG, "gps exception");
            return false;
        }
    }
    @Override
    public void onLocationChanged(Location location) {
        saveLocation(location);
    }

    /**
     * lowAccuracyCnt counts inaccurate fixes inside the current window, which starts at
     * preLowAccuracyTime.
     */
    int lowAccuracyCnt = 0;
    long preLowAccuracyTime;

    /**
     * Pace in seconds per user distance unit. For example, 600 s over 2.00 units gives 300, shown
     * as 05′00″.
     */
    private int mSpeed = 0;
    /**
     * Set after the first fix that reaches the country check. mIsInChina is then decided once and
     * not re-evaluated by later fixes.
     */
    private boolean mChinaFlag = false;

    /**
     * Save current location, if it's a valid location.
     *
     * @param location the location to be saved.
     */
    private void saveLocation(Location location) {
        if (location == null) return;
        final Date ts = new Date(location.getTime());
        // drop non-gps locations
        if (ConfUtils.GPS_ONLY && !location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            LogUtils.i(TAG, "Get location not from gps, drop it. " + location.getProvider());
            return;
        }
        // drop inaccurate locations
        if (location.hasAccuracy() && location.getAccuracy() > ConfUtils.LOCATION_ACCURACY) {
            if (ts.getTime() - preLowAccuracyTime < ConfUtils.INTERVAL_LOCATION * 5 * 1000) {
                lowAccuracyCnt++;
            } else {
                lowAccuracyCnt = 0;
                preLowAccuracyTime = ts.getTime();
            }
            return;
        }


        // The AMap country is used when an AMap fix exists. An empty country falls back to a
        // coordinate test on this fix, and without any AMap fix the coordinate test alone decides.
        if (mAMapLocation != null) {
            if (!mChinaFlag) {
                mIsInChina = mAMapLocation.getCountry().equals("中国");  //true 表明在中国，反之false表明在国外
                LogUtils.e(TAG, "mAMapLocation.getCountry():" + mAMapLocation.getCountry());
                if (mAMapLocation.getCountry().length() == 0) {
                    mIsInChina = !CoordinateConverter.isOutOfChina(location.getLatitude(), location.getLongitude());
                }
                mChinaFlag = true;
            }
        } else {
            LogUtils.e(TAG, "mAmapLocation=null");
            mIsInChina = !CoordinateConverter.isOutOfChina(location.getLatitude(), location.getLongitude());
            mChinaFlag = true;
        }

        if (mIsInChina) {
            LogUtils.e(TAG, "在中国");
            // Replaces the coordinates on the Location object itself. The distance and speed
            // below, and every stored and drawn point, therefore use the offset values.
            double[] p = CoordinateConverter.offsetCoordinates(location.getLatitude(), location.getLongitude());
            location.setLatitude(p[0]);
            location.setLongitude(p[1]);
        } else {
            LogUtils.e(TAG, "非中国");
        }
        // add this point
        GpsRecBean rec = new GpsRecBean(ts, location);
        rec.lat = location.getLatitude();
        rec.lng = location.getLongitude();
        float distance = 0;
        float speed = 0;
        double alt = 0;
        // The first point of a segment gets distance 0, speed 0 and altitude 0. Later points take
        // their distance from the previous point and divide it by the elapsed seconds: for
        // example, 12 m over 4000 ms gives 3 m/s. Altitude is -999 when the fix has none.
        if (mLocations.size() > 0) {
            GpsRecBean prev = mLocations.get(mLocations.size() - 1);
            distance = Math.abs(prev.loc.distanceTo(location));

            speed = distance / ((ts.getTime() - prev.getDate().getTime())
                    * (float) 1.0 / (float) 1000.0);
            if (location.hasAltitude() == true) {
                alt = location.getAltitude();
            } else {
                alt = -999;
            }
        }
        // When SPEED_AVG is positive and enough points exist, speed is recomputed across a longer
        // span. For example, with SPEED_AVG 5 and 4 earlier points, prev is index 0, so the speed
        // covers the last five fixes including this one.
        if (ConfUtils.SPEED_AVG > 0
                && mLocations.size() >= ConfUtils.SPEED_AVG - 1) {
            GpsRecBean prev = mLocations.get(mLocations.size()
                    - (ConfUtils.SPEED_AVG - 1));
            speed = Math.abs(location.distanceTo(prev.loc))
                    / ((ts.getTime() - prev.getDate().getTime())
                    * (float) 1.0 / (float) 1000.0);
        }
        // this
        rec.distance = distance;
        rec.speed = speed;
        rec.alt = alt;
        mLocations.add(rec);
        // current
        mCurrSpeed = speed;
        // Totals advance for every accepted fix. total_time also gains the gap from last_time to
        // this fix's timestamp, and last_time moves to that timestamp, sharing both fields with
        // the clock thread.
        mCurrDistance += distance;
        total_time += ts.getTime() - last_time;
        last_time = ts.getTime();


        LogUtils.i(TAG, String.format(Locale.CHINA, "%s", rec.toString()));
        // Posted to mHandler, so the text updates and announcements run on the main thread after
        // the current callback returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final String ss = String.format(Locale.CHINA, "%.2f %s", ConfUtils
                        .getDistance(mCurrDistance), ConfUtils.getDistanceUnit());//单位要根据用户选的是英制还是公制来的。

                // Pace is recomputed only for a non-zero parsed distance; otherwise mSpeed keeps
                // its previous value. It is whole elapsed seconds divided by that distance,
                // truncated to int.
                if (Float.valueOf(ss) != 0) {
                    mSpeed = (int) ((total_time / 1000) / Float.valueOf(ss));
                }
                // Shows minutes′seconds″ with two digits each. For example, mSpeed 367 gives
                // "06′07″".
                mTvSpeed.setText(String.format(Locale.CHINA, "%02d", mSpeed / 60)
                        + "′" + String.format("%02d", mSpeed % 60) + "″"); //配速
                mTvDistance.setText(String.format(Locale.CHINA, "%.2f", GPSUtils.showDistance(ConfUtils.getDistance(mCurrDistance))));

                mTvDistanceGoogle.setText(String.format(Locale.CHINA, "%.2f",
                        GPSUtils.showDistance(Float.valueOf(ss))));

                mTvDistanceGaode.setText(String.format(Locale.CHINA, "%.2f",
                        GPSUtils.showDistance(Float.valueOf(ss))));

                mTvConsumption.setText(String.format(Locale.CHINA, "%.2f",//卡路里
                        LocaleUtils.offsetBUnitBook(Float.valueOf(mPresenter.getUser().weight), ConfUtils.getDistance(mCurrDistance), mSportType)));
                LogUtils.i(TAG, String.format(Locale.CHINA, "%.2f m, %.2f m/s, loc # %d",
                        mCurrDistance, mCurrSpeed, mLocations.size()));


                Log.e("wsffssws", mCurrDistance + "----" + mSpeed + "----" + GPSUtils.showDistance(Float.valueOf(ss))
                        + "-----" + GPSUtils.showDistance(ConfUtils.getDistance(mCurrDistance)));

                Log.e("wsffssws", mTvConsumption.getText().toString());
                Log.e("wsffssws", time + "---");

                // Each target is checked on its own and announced at most once per activity,
                // because its flag is cleared after speaking. A distance past the target announces
                // even if time and calories are still short.
                if (mTargetState) {
                    //有运动目标。（时间、距离、卡路里 满足一个以上就提醒，不用全部满足）
                    if (ttsOpenDistance && GPSUtils.showDistance(ConfUtils.getDistance(mCurrDistance)) > MyApplication.getSpDeviceTools().getTargetDistancce()) {
                        testTTS(getResources().getString(R.string.sport_target_distance));
                        ttsOpenDistance = false;
                    }
                    if (ttsOpenKcal && LocaleUtils.offsetBUnitBook(Float.valueOf(mPresenter.getUser().weight),
                            ConfUtils.getDistance(mCurrDistance), mSportType) > MyApplication.getSpDeviceTools().getTargetKcal()) {
                        testTTS(getResources().getString(R.string.sport_target_calories));
                        ttsOpenKcal = false;
                    }
                    if (ttsOpenTime && time > MyApplication.getSpDeviceTools().getTargetTime()) {
                        testTTS(getResources().getString(R.string.sport_target_time));
                        ttsOpenTime = false;
                    }

                }
                float distanceFloat = GPSUtils.showDistance(ConfUtils.getDistance(mCurrDistance));
                // The threshold is the configured step times a counter that starts at 1 and rises
                // after each announcement. With a distance step of 1, announcements happen after
                // passing 1, 2, 3 and so on. The time step is in minutes, so 5 gives 300 s, then
                // 600 s.
                int sportTTSDistance = MyApplication.getSpDeviceTools().getSportTTSDistance() * recordDistanceCount;    //提示距离
                int sportTTSTime = MyApplication.getSpDeviceTools().getSportTTSTime() * 60 * recordTimeCount;
                if (MyApplication.getSpDeviceTools().getSportSwitch()) {
                    int sportSwitchType = MyApplication.getSpDeviceTools().getSportTTSType();
                    String distance = "";
                    String speed = "";
                    // This local String shadows the field time, which is why the time branch below
                    // reads SportNewActivity.this.time.
                    String time = "";

                    if (sportSwitchType == 0) {  //距离
                        // Strictly greater, so reaching exactly the threshold does not announce;
                        // the next fix beyond it does.
                        if (distanceFloat > sportTTSDistance) {
                            if (MyApplication.getSpDeviceTools().getSportDistance()) {
                                distance = "... 您已经跑了" + distanceFloat + "公里";
                            }
                            if (MyApplication.getSpDeviceTools().getSportSpeed()) {
                                speed = "... 您的配速是";
                            }
                            if (MyApplication.getSpDeviceTools().getSportTime()) {
                                time = "... 您的时间是";
                            }

                            testTTS(distance + speed + time);
                            recordDistanceCount++;
                        }
                    } else {    //时间
                        if (SportNewActivity.this.time > sportTTSTime) {
                            time = "";
                            String distance1 = "";
                            String speed1 = "";
                            if (MyApplication.getSpDeviceTools().getSportDistance()) {
                                distance1 = "... 您已经跑了" + distanceFloat + "公里";
                            }
                            if (MyApplication.getSpDeviceTools().getSportSpeed()) {
                                speed1 = "... 您的配速是";
                            }
                            if (MyApplication.getSpDeviceTools().getSportTime()) {
                                time = "... 您的时间是";
                            }
                            testTTS(distance1 + speed1 + time);
                            recordTimeCount++;
                        }
                    }

                }
            }
        });
        // Every accepted fix is also kept in mLatLng before both maps are redrawn.
        mLatLng.add(new LatLng(location.getLatitude(), location.getLongitude()));
        initMap(location);
    }

    /**
     * Recenters the Google map and redraws its track, then draws every closed segment and the open
     * segment onto the AMap view. Each call adds fresh polylines and removes none, and the AMap
     * camera follows this fix at the usual zoom.
     */
    private void initMap(Location location) {
        initCamera(new LatLng(location.getLatitude(), location.getLongitude()));
        initMyTrajectory(mLatLng);

            // Closed segments pass through the same string pair form that saveSport uses. They are
            // read back with getA() and getO() in the order the pairs were built (latitude, then
            // longitude).
            if (mAllLocation != null && mAllLocation.size() > 0) {
                ArrayList<ArrayList<PostLatLng>> mAllLocationR = new ArrayList<>();
                for (int m = 0; m < mAllLocation.size(); m++) {
                    ArrayList<PostLatLng> mAllLocationTemp = new ArrayList<>();
                    for (int n = 0; n < mAllLocation.get(m).size(); n++) {
                        mAllLocationTemp.add(new PostLatLng(mAllLocation.get(m).get(n).lat + "", mAllLocation.get(m).get(n).lng + ""));
                    }
                    mAllLocationR.add(mAllLocationTemp);
                }
                for (int m = 0; m < mAllLocationR.size(); m++) {

                    PolylineOptions polilineOptions = new PolylineOptions();
                    polilineOptions.color(0xff00ff00).width(15);
                    for (int n = 0; n < mAllLocationR.get(m).size(); n++) {
                        polilineOptions.add(new com.amap.api.maps.model.LatLng(Double.valueOf(mAllLocationR.get(m).get(n).getA()), Double.valueOf(mAllLocationR.get(m).get(n).getO())));
                    }
                    mGaode.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(location.getLatitude(),
                            location.getLongitude())));
                    mGaode.moveCamera(CameraUpdateFactory.zoomTo(mGaode.getMaxZoomLevel() - 1));// 设置地图缩放比例
                    mGaode.addPolyline(polilineOptions);
                    mGaode.getUiSettings().setZoomControlsEnabled(false);//设置不显示缩放控件
                }
            }
            // The open segment is drawn from its GpsRecBean coordinates, so the most recent fix is
            // included before any pause closes the segment.
            if (mLocations != null && mLocations.size() > 0) {
                List<com.amap.api.maps.model.LatLng> list = new ArrayList<com.amap.api.maps.model.LatLng>();
                for (int i = 0; i < mLocations.size(); i++) {
                    list.add(new com.amap.api.maps.model.LatLng(mLocations.get(i).getLat(), mLocations.get(i).getLng()));
                }
                PolylineOptions polilineOptions = new PolylineOptions();
                polilineOptions.color(0xff00ff00).width(15);
                polilineOptions.addAll(list);

                mGaode.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(location.getLatitude(),
                        location.getLongitude())));
                mGaode.moveCamera(CameraUpdateFactory.zoomTo(mGaode.getMaxZoomLevel() - 1));// 设置地图缩放比例
                mGaode.addPolyline(polilineOptions);
                mGaode.getUiSettings().setZoomControlsEnabled(false);//设置不显示缩放控件
            }

    } //初始化地图


    /**
     * Once startSport clears isCanBack, the back key is swallowed and only the close control or
     * stop-and-save leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isCanBack) {
            super.onBackPressed();
        }

    }

    /**
     * Last heading in degrees applied to the marker. It is updated only when the sensor moves more
     * than one degree from it.
     */
    private float mLastX = 0.0f;
    Sensor mSensor;
    SensorManager mSensorManager;
    PowerManager.WakeLock mWakeLock;
    View view1;
    ImageView imageView;

    /**
     * Closes the open segment and stops GPS first, then stops the countdown and the clock, and
     * releases the speech engine, the AMap client and map view, the receiver and the service.
     */
    @Override
    protected void onDestroy() {
        stopLocationUpdates();  //注销定位
        super.onDestroy();
        if (mCountdownThread != null) {
            mCountdownThread.interrupt();
        }
        if (mClockThread != null) {
            mClockThread.interrupt();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // The orientation listener is removed only if a sensor manager was obtained in initSensor.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(myListener);
        }
        destroyLocation();
        mMapView.onDestroy();
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        // Runs only when the connection has already delivered the service. Unbinding and then
        // stopSelf ends the service started in startSport, and clearing mService makes a repeat
        // call do nothing.
        if (mService != null) {
            unbindService(conn);
            mService.stopSelf();
            mService = null;
        }

    }

    /**
     * From here on, the Google drawing and camera methods stop returning early.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
    }

    /**
     * Checks for the map, then moves the camera to zoom 17 after an 800 ms delay on a new thread
     * for each call. An interrupt only shortens the delay; the move still happens on the UI
     * thread.
     */
    private void initCamera(final LatLng sydney) {     //初始化google地图位置
        if (mMap == null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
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

    /**
     * Adds one green polyline per closed segment and one for the open segment, all on top of
     * earlier ones. mMutablePolyline ends up holding the last one added.
     */
    private void initMyTrajectory(List<LatLng> list) {
        if (mMap == null) {
            return;
        }

            if (mAllLocation != null && mAllLocation.size() > 0) {   //具体由mAllLocation来划分段数据
                ArrayList<ArrayList<PostLatLng>> mAllLocationR = new ArrayList<>();
                for (int m = 0; m < mAllLocation.size(); m++) {
                    ArrayList<PostLatLng> mAllLocationTemp = new ArrayList<>();
                    for (int n = 0; n < mAllLocation.get(m).size(); n++) {
                        mAllLocationTemp.add(new PostLatLng(mAllLocation.get(m).get(n).lat + "", mAllLocation.get(m).get(n).lng + ""));
                    }
                    mAllLocationR.add(mAllLocationTemp);
                }
                for (int m = 0; m < mAllLocationR.size(); m++) {

                    com.google.android.gms.maps.model.PolylineOptions polilineOptions = new com.google.android.gms.maps.model.PolylineOptions();
                    polilineOptions.color(0xff00ff00).width(15);
                    for (int n = 0; n < mAllLocationR.get(m).size(); n++) {
                        polilineOptions.add(new LatLng(Double.valueOf(mAllLocationR.get(m).get(n).getA()), Double.valueOf(mAllLocationR.get(m).get(n).getO())));
                    }
                    polilineOptions.color(getResources().getColor(R.color.green)).width(12);
                    mMutablePolyline = mMap.addPolyline(polilineOptions);
                }
            }

            if (mLocations != null && mLocations.size() > 0) {     //本地 的具体坐标
                List<LatLng> latLngs = new ArrayList<LatLng>();
                for (int i = 0; i < mLocations.size(); i++) {
                    latLngs.add(new LatLng(mLocations.get(i).getLat(), mLocations.get(i).getLng()));
                }

                mMutablePolyline = mMap.addPolyline( new com.google.android.gms.maps.model.PolylineOptions()
                        .color(getResources().getColor(R.color.green)).width(12).addAll(latLngs));

            }
        }


    /**
     * Called by AMap when the my-location layer turns on. It stores the layer's listener and
     * creates one high-accuracy client whose fixes arrive in onLocationChanged(AMapLocation). A
     * repeat call only replaces the listener.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this);

            //初始化定位参数
            aMapLocationClientOption = new AMapLocationClientOption();
            //设置定位监听
            aMapLocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            aMapLocationClient.setLocationOption(aMapLocationClientOption);

            aMapLocationClient.startLocation();

        }

    }

    /**
     * Acts only between activate and deactivate and only for error code 0. It stores the fix for
     * country checks and recentering and moves AMap's own location dot. When a Google map is
     * ready, it replaces the marker with one rotated to mLastX and recenters there.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation
                    .getErrorCode() == 0) {
                mAMapLocation = aMapLocation;

                mListener.onLocationChanged(aMapLocation);

                if (mMap != null) {
                    if (mMarker != null) {
                        mMarker.remove();
                    }
                    mMark = new MarkerOptions();
                    mMark.position(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                    mMark.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_address_rotary));
                    mMark.visible(true);

                    mMark.rotation(mLastX);
                    mMark.anchor(0.5f, 0.5f);
                    mMarker = mMap.addMarker(mMark);
                    initCamera(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()));
                }
            }
        }
    }

    /**
     * Clears the listener so later AMap fixes are ignored, stops and destroys the client, and
     * nulls it so the next activate builds a new one.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap view needs the activity's resume and pause forwarded to it. The presenter is
        // also asked again whether GPS is on.
        mMapView.onResume();
        mPresenter.gpsIsOpen(this, false);
        isForeground = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        isForeground = false;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Does nothing if deactivate has already destroyed and cleared the client.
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

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle arg2) {

    }

    @Override
    public void showGoogle() {

    }

    @Override
    public void showGaode() {

    }

    /**
     * Inner class so that broadcast locations can go through saveLocation with the same filters,
     * segments and totals as GPS fixes. A toast is shown for each one received.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                Location location = intent.getParcelableExtra("data");
                if (location != null) {
                    BToast.showText(mContext, "开启定位");
                    saveLocation(location);
                }
            }
        }
    }

    /**
     * Presenter callback that shows whether GPS is on in the status text.
     */
    @Override
    public void showGps(boolean isGpsOpen) {
        if (isGpsOpen) {
            mTvGpsOne.setText(getResources().getString(R.string.gps_loading));
        } else {
            mTvGpsOne.setText(getResources().getString(R.string.gps_not_open));
        }
    }

    /**
     * Registered as not exported, so only broadcasts from inside the app are received. The
     * priority matters only for ordered broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        //设置动作的优先级
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        //这里注册了一个自主创建的广播
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Uses the orientation sensor when the device has one. Without it, nothing registers and the
     * marker heading stays at its last value.
     */
    public void initSensor() {
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);  //方向传感器
        }
        if (mSensor != null) {
            mSensorManager.registerListener(myListener, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    final SensorEventListener myListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {

                // The one-degree threshold avoids rebuilding the icon on every small jitter.
                // Because mLastX changes only on an update, drift adds up: from 90, a reading of
                // 90.6 is skipped, but 91.2 exceeds 1 and updates.
                if (Math.abs(sensorEvent.values[0] - mLastX) > 1.0) {
                    setMyMarkerStyleUnEntitingXuanZhuan(sensorEvent.values[0]);
                    mLastX = sensorEvent.values[0];
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * Inflates a new icon view for each heading change, rotates it and applies it as the AMap
     * location style. It also rotates the Google marker if one exists.
     */
    public void setMyMarkerStyleUnEntitingXuanZhuan(float degree) {
        view1 = View.inflate(SportNewActivity.this, R.layout.pokemon_custom_my_location_one, null);
        imageView = (ImageView) view1.findViewById(R.id.my_icon);
        imageView.setRotation(degree);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(view1));
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(100);
        myLocationStyle.anchor(0.5f, 0.5f);
        mGaode.setMyLocationStyle(myLocationStyle);
        //marker
        if (mMarker != null) {
            mMarker.setRotation(degree);
        }


    }


    /**
     * Main-thread handler for countdown ticks, posted clock and UI updates, and the hold-to-save
     * timeout.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_ANIMATION:
                    // A tick still queued, or sent, as onDestroy interrupts the countdown is dropped.
                    if (!isDestroyed()) {
                        startAnimator();
                    }
                    break;
                case MSG_SAVE_LOCATION:
                    // Saves only while the hold is still active. A release before 2 s clears
                    // mBLongClick and cancels the save.
                    if (mBLongClick) {
                        mBLongClick = false;
                        mCirClePause.setVisibility(View.GONE);
                        mCirClePause.stopAnimation();
                        mCirClePause.setPercentData(0, "", new DecelerateInterpolator());
                        saveSport();
                    }
                    break;
                default:
                    break;
            }

            return true;
        }
    });

    /**
     * One-shot flags for the distance, calorie and time target announcements. Each is cleared
     * after its phrase is queued.
     */
    private boolean ttsOpenDistance = true;
    private boolean ttsOpenKcal = true;
    private boolean ttsOpenTime = true;

    /**
     * Multipliers for the next spoken time and distance thresholds. Each rises by one after its
     * announcement.
     */
    private int recordTimeCount = 1;
    private int recordDistanceCount = 1;
}
