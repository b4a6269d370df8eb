/*
 * Runs as an Android Service that keeps one band connected over Bluetooth LE through the pedometer
 * SDK, syncs its health data and pushes user settings to it. Starting the service registers the
 * SDK callbacks and two receivers, then starts two polling threads: one asks for a reconnect to
 * the saved MAC every few seconds, the other requests a full sync at the stored interval. The SDK
 * reports progress through OnResult status codes. After a connect code, the code sends the user
 * profile and starts syncAllData. After a sync-complete code, it reads the SDK's local database
 * for the last seven days, builds day beans, hands them to MyApplication and announces them by
 * broadcast. The connection flags, the static write-command object and the static mIsSync flag are
 * shared by the callbacks, the threads and the setter methods.
 */
package com.evnenex.iot.fit.myapp.adapter;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniobase.BaseWatchesAdapter;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.AlarmBean;
import com.melrenia.zhbraceletsdk.bean.SleepData;
import com.evnenex.iot.fit.beniodata.bean.StepEventBusBean;
import com.evnenex.iot.fit.beniodata.bean.WatchHeartBean;
import com.evnenex.iot.fit.beniodata.bean.WatchMotionBean;
import com.evnenex.iot.fit.beniodata.bean.WatchOxygenBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSleepBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSportBean;
import com.evnenex.iot.fit.beniodata.bean.WatchTemperatureBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.devicepage.BindMatchesActivity;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.EndCallUtil;
import com.evnenex.iot.fit.myapp.utils.MusicControl;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;
import com.evnenex.iot.fit.myapp.utils.StringUtils;
import com.evnenex.iot.fit.myapp.utils.WeatherCodeUtils;
import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.DeviceParametersInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.info.StepRunHourInfo;
import com.yc.pedometer.info.StepWalkHourInfo;
import com.yc.pedometer.info.TemperatureInfo;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.listener.OxygenRealListener;
import com.yc.pedometer.listener.RateCalibrationListener;
import com.yc.pedometer.listener.TemperatureListener;
import com.yc.pedometer.listener.TurnWristCalibrationListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.DataProcessing;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.RateChangeListener;
import com.yc.pedometer.sdk.RateOf24HourRealTimeListener;
import com.yc.pedometer.sdk.ServiceStatusCallback;
import com.yc.pedometer.sdk.SleepChangeListener;
import com.yc.pedometer.sdk.StepChangeListener;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.CalendarUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.GlobalVariable;
import com.yc.pedometer.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the started service and as a plain adapter built with the Context constructor.
 * Only the service instance runs onCreate and onStartCommand, so the instance fields set there
 * exist only on that instance. The static fields are shared by every instance.
 */
public class ForceWatchAdapter extends Service implements ServiceStatusCallback, ICallback ,RateCalibrationListener,TurnWristCalibrationListener
        ,TemperatureListener,OnlineDialListener,OxygenRealListener, BaseWatchesAdapter {
    private static final String TAG = ForceWatchAdapter.class.getSimpleName();
    private Context mContext;
    private static final String MSG_CONNECT_RECEIVER_S8 = "msg_connect_s8";
    private static final String MSG_INSERT_DEVICE_RECEIVER = "msg_insert_device";
    /**
     * Static, so it blocks overlapping syncs across every instance. syncAllData returns at once
     * while it is true. The sync thread sets it at its start and clears it only after its last
     * wait. The catch block does not reset it, so an InterruptedException leaves it true.
     */
    private static boolean mIsSync;  //是否正在同步数据
    private ConnnectReceiver mConnectReceiver;
    private BLEServiceOperate mBLEServiceOperate;
    /**
     * Both fields come from MyApplication.getSpDeviceTools(). mSpDeviceTools is set when the
     * object is constructed, while mDeviceTools is set only in onStartCommand. The version
     * receiver writes through both of them.
     */
    private SpDeviceTools mDeviceTools, mSpDeviceTools = MyApplication.getSpDeviceTools();
    private BluetoothLeService mBluetoothLeService;
    /**
     * The receiver for the connect broadcast sets the MAC (upper-cased) and the name. The connect
     * callbacks save them back into device tools, so the latest connect request is what gets
     * saved, even if that request did not itself start a connection.
     */
    private String mBluetoothDevice, mBluetoothDeviceName;
    private final int CONNECTED = 1, CONNECTING = 2, DISCONNECTED = 3;
    /**
     * Stops a second connect call while one is pending. The connect receiver only calls connect
     * when this is not CONNECTING. Disconnect status 19 puts it back to DISCONNECTED, and status
     * 20 or 143 sets CONNECTED.
     */
    private int CURRENT_STATUS = DISCONNECTED;
    private final int DISCONNECT_MSG = 18,
            CONNECTED_MSG = 19;
    /**
     * Static user id, set from the repository user on connect and on status 141. RateData and the
     * other day builders use it to look up stored days, and BIND_CONNECT_SEND_ACCOUNT_ID_MSG sends
     * it to the band.
     */
    private static int mId;
    private static int judgeCelsiusOrFahrenheit;
    private static boolean identificationSex;
    /**
     * Times are in seconds. Each polling loop sleeps 10 ms per step for value*100 steps. With 5
     * that is 500 steps, about 5 s, and with 1800 it is 180000 steps, about 30 minutes. The loop
     * bound is re-read on every step, so a new CTRL_TIME_SYNC from setCtrlTimeSync also shortens
     * or lengthens the wait already in progress.
     */
    private static int CTRL_TIME = 5, CTRL_TIME_SYNC = 1800;//重连检查间隔与同步间隔（秒）
    /**
     * Cleared only in onDestroy. Every loop checks it at least once per 10 ms sleep, and the RSSI
     * loop once per second, so all of them stop soon after the service is destroyed.
     */
    private boolean mBRunning = true;
    private boolean mBConnected = false;
    /**
     * Together with mBConnected and isBleChanged, this drives the reconnect thread. Status 20 and
     * 143 set the first two true and isBleChanged false. Status 19 reverses all three, and
     * Bluetooth being off sets isBleChanged true again.
     */
    private boolean mIsConnectd = false;//是否连接了某个手环
    /**
     * Static, so an adapter instance built with the Context constructor uses the object the
     * service sets in onStartCommand. The setter methods check it for null and skip sending until
     * then.
     */
    private static WriteCommandToBLE mWriteCommand;
    private boolean isBleChanged = true;
    /**
     * Holds the code's own idea of the playback state, not the player's. It starts false and flips
     * on every status 52, so the first press sends the play command.
     */
    boolean isMusicActive = false;//音乐播放状态:播放/暂停
    private UTESQLOperate mySQLOperate;
    private DataProcessing mDataProcessing;

    private int sportCalories;
    private float sportDistance;
    private int sportStep;

    private MyWatchRepository mWatchRepo;
    private final int SYNC_MORESPORT_OK_MSG = 103;
    private final int BIND_CONNECT_SEND_ACCOUNT_ID_MSG = 44;
    private Thread mRssiThread;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     * Android constructs a service on the main thread, so messages from the callbacks and the
     * worker threads run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted from status 141 after mId has been refreshed from the repository, so the
                // band receives the current user's id.
                case BIND_CONNECT_SEND_ACCOUNT_ID_MSG:
                    mWriteCommand.sendAccountId(mId);
                    Log.e(TAG, "进入发送用户ID" + mId);
                    break;
                case DISCONNECT_MSG:
                    CURRENT_STATUS = DISCONNECTED;
                    break;
                // Sets this handler on the BLE service for RSSI results and interrupts any earlier
                // polling thread before starting a new one, so one reconnect does not leave two
                // pollers running. The new thread calls readRssi once a second until mBRunning is
                // false or it is interrupted.
                case CONNECTED_MSG:
                    mBluetoothLeService.setRssiHandler(mHandler);
                    if (mRssiThread != null) {
                        mRssiThread.interrupt();
                    }
                    mRssiThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Thread.interrupted() clears the flag as it reads it. An interrupt
                            // that lands during sleep raises InterruptedException instead, and the
                            // catch returns. Either way the thread ends.
                            while (mBRunning && !Thread.interrupted()) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                if (mBluetoothLeService != null) {
                                    mBluetoothLeService.readRssi();
                                }
                            }
                        }
                    });
                    mRssiThread.start();
                    break;
                // Sent from OnResultSportsModes, so initMoreSports runs on the handler's thread
                // and not on the SDK callback thread.
                case SYNC_MORESPORT_OK_MSG:
                    initMoreSports();
                    break;
            }

        }
    };

    /**
     * Android needs a public no-argument constructor to create the service from an Intent.
     */
    public ForceWatchAdapter() {
    }


    /**
     * Makes onStartCommand do its setup only once. A later startService only reaches the super
     * call, so receivers and threads are not registered or started twice.
     */
    private boolean mBAreadyRunning = false;

    /**
     * Keeps the context for an adapter-only instance. Its initSdk starts a separate service
     * instance, and this object's instance fields such as mBLEServiceOperate stay unset.
     */
    public ForceWatchAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void initSdk(Context context) {
        Log.e(TAG, context + "---");
        try {
            context.startService(new Intent(context, ForceWatchAdapter.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Log.e(TAG, "onCreate");
        mBLEServiceOperate = BLEServiceOperate.getInstance(mContext);
        Log.d(TAG, "setServiceStatusCallback前 mBLEServiceOperate =" + mBLEServiceOperate);
        mBLEServiceOperate.setServiceStatusCallback(this);
        Log.d(TAG, "setServiceStatusCallback后 mBLEServiceOperate =" + mBLEServiceOperate);
        mBluetoothLeService = mBLEServiceOperate.getBleService();
        if (mBluetoothLeService != null) {
            mBluetoothLeService.setICallback(this);
            mBluetoothLeService.setRateCalibrationListener(this);
            mBluetoothLeService.setTurnWristCalibrationListener(this);
            mBluetoothLeService.setTemperatureListener(this);
            mBluetoothLeService.setOxygenListener(this);
            mBluetoothLeService.setOnlineDialListener(this);
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mBAreadyRunning) {
            return super.onStartCommand(intent, flags, startId);
        }
        mBAreadyRunning = true;
        sp = mContext.getSharedPreferences(GlobalVariable.SettingSP, Context.MODE_PRIVATE);
        editor = sp.edit();
        mySQLOperate = UTESQLOperate.getInstance(mContext);


        mDeviceTools = MyApplication.getSpDeviceTools();

        mRegisterReceiver();

        mWriteCommand = WriteCommandToBLE.getInstance(this);
        mDataProcessing = DataProcessing.getInstance(mContext);
        mWatchRepo = WatchRepository.getInstance();

        // Sets the listeners for real-time heart rate, 24-hour heart rate, steps and sleep on the
        // SDK's data-processing singleton.
        mDataProcessing.setOnRateListener(mOnRateListener);
        mDataProcessing.setOnRateOf24HourListenerRate(mOnRateOf24HourListener);

        mDataProcessing.setOnStepChangeListener(mOnStepChangeListener);
        mDataProcessing.setOnSleepChangeListener(mOnSleepChangeListener);

        LogUtils.setLogEnable(false);

        updateWatchStatusReicever();

        // Reads the stored upload interval in seconds, replacing the default of 1800 before the
        // sync thread makes its first wait.
        CTRL_TIME_SYNC = mDeviceTools.get_upload_data();

        //定时检查手表连接状态，未连接则重连
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mBRunning) {
                    for (int i = 0; i < CTRL_TIME * 100; ++i) {
                        if (!mBRunning) {
                            return;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!mBRunning) {
                        return;
                    }
                    Log.e("wsffffs", "任务开始");
                    Log.e("wsffffs", "任务开始" + "mBConnected=" + mBConnected);
                    Log.e("wsffffs", "任务开始" + "MyApplication.getInstance().getType()=" + MyApplication.getInstance().getType());
                    // && binds tighter than ||, so this reads as not connected and S8, or not
                    // connected and S2PRO.
                    if (!mBConnected && MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8
                            ||!mBConnected && MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
                        Log.e("wsffffs", "任务开始" + "mDeviceTools.get_ble_mac()=" + mDeviceTools.get_ble_mac());
                        // A saved MAC is needed. release() clears it to an empty string, which
                        // stops the reconnect attempts.
                        if (mDeviceTools.get_ble_mac() != null && mDeviceTools.get_ble_mac().length() > 0) {
                            Log.e("wsffffs", "mDeviceTools.get_ble_mac()=" + mDeviceTools.get_ble_mac());
                            if (isBlueToothIsEnable()){
                                if (mBLEServiceOperate != null) {
                                    Log.e("wsffffs", mBLEServiceOperate + "");
                                    if (!mIsConnectd) {
                                        connectDevice();
                                        Log.e("wsffffs", "手表未连接，需要重连");
                                    } else if (isBleChanged) {
                                        connectDevice();
                                        Log.e("wsffffs", "手表未连接，需要重连2");
                                    } else {
                                        mBConnected = true;
                                        Log.e("wsffffs", "手表已连接，无需重连");
                                    }
                                }
                            }else {
                                // With Bluetooth off it marks the link as changed, so a reconnect
                                // follows once Bluetooth is back, and broadcasts a failed status
                                // on every pass while it stays off.
                                isBleChanged = true;
                                Intent intent = new Intent("update_evnenex_watch_status");
                                intent.putExtra("success", false);
                                sendBroadcast(intent);
                            }
                        }
                    }
                    // Drops the connected flag whenever Bluetooth is off, even for types this loop
                    // does not reconnect.
                    if (!isBlueToothIsEnable()) {
                        mBConnected = false;
                    }
                }
            }
        }).start();

        //同步数据任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mBRunning) {
                    for (int i = 0; i < CTRL_TIME_SYNC * 100; ++i) {
                        if (!mBRunning) {
                            return;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!mBRunning) {
                        return;
                    }
                    Log.e(TAG, "获取数据时间..." + DateUtils.getHeartAllDate(System.currentTimeMillis()));

                    if (mBConnected) {
                        if (null != mBLEServiceOperate) {
                            syncAllData();
                        }
                    }
                }
            }
        }).start();

        return super.onStartCommand(intent, flags, startId);
    }
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;


    /**
     * Reaches the connect logic through a broadcast to this service's own ConnnectReceiver, which
     * upper-cases the MAC and calls connect unless a connect is already pending.
     */
    private void connectDevice() {
        //S8连接指定MAC设备
        Intent intentCon = new Intent(MSG_CONNECT_RECEIVER_S8);
        intentCon.putExtra("device", mDeviceTools.get_ble_mac());
        intentCon.putExtra("deviceName", mDeviceTools.get_ble_name());
        sendBroadcast(intentCon);
    }
    /**
     * Returns false when the device has no Bluetooth adapter (getDefaultAdapter gives null) as
     * well as when Bluetooth is switched off.
     */
    public boolean isBlueToothIsEnable(){
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mAdapter != null && mAdapter.isEnabled()) {
            Log.e(TAG,"蓝牙已打开");
            return true;
        }else {
            return false;
        }

    }

    /**
     * The calibration, dial and temperature listener callbacks from here to onSamplingResult are
     * needed by the interfaces and do nothing.
     */
    @Override
    public void onTurnWristCalibrationStatus(int i) {

    }

    @Override
    public void onRateCalibrationStatus(int i) {

    }

    @Override
    public void onlineDialStatus(int i) {

    }

    @Override
    public void onTestResult(TemperatureInfo temperatureInfo) {
        //实时体温返回

    }

    @Override
    public void onSamplingResult(TemperatureInfo temperatureInfo) {

    }

    @Override
    public void onTestResult(int i, OxygenInfo oxygenInfo) {
        //血氧的实时返回
        if (oxygenInfo != null) {
                oxygenInfo.getOxygenValue();
        }

    }


    /**
     * Last battery level from the battery broadcast, or -1 when the broadcast had no battery
     * extra.
     */
    private int battery;
    /**
     * Starts at 70 and is overwritten by every real-time rate callback.
     */
    private int tempRate = 70;
    @Override
    public void OnResult(boolean isSuccess, int contrlStatus) {
        Intent intentSuccessCon = new Intent("update_evnenex_watch_status");
        switch (contrlStatus) {
            case 82://成功获取到全天24小时心率
                Log.e("UTEAlarmIdAA", "24心率同步完成");
                try {
                    RateData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 110://体温同步完成
                try {
                    initTemperature();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 124://血氧同步完成
                Log.e("UTEAlarmIdAA", "血氧同步完成");
                try {
                    OxygenData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 19://蓝牙断开连接
                // Clears every connection flag so the reconnect thread connects again on its next
                // pass. DISCONNECT_MSG sets the same status once more, on the handler thread.
                CURRENT_STATUS = DISCONNECTED;
                mBConnected = false;
                mIsConnectd = false;
                isBleChanged = true;
                MyApplication.getInstance().setShowLoading(false);
                MyApplication.getInstance().setShowConnect(false);
                mHandler.sendEmptyMessage(DISCONNECT_MSG);

                break;
            case 20://蓝牙连接
                Log.e(TAG, "ICallbackStatus.CONNECTED_STATUS");
                // The flags are set before anything is sent, so the reconnect thread stops calling
                // connectDevice at once. The MAC and name saved here are the ones the connect
                // receiver last stored.
                CURRENT_STATUS = CONNECTED;
                mBConnected = true;
                mIsConnectd = true;
                isBleChanged = false;
                mHandler.sendEmptyMessage(CONNECTED_MSG);
                //连接成功之后保存MAC和device name
                mDeviceTools.set_ble_mac(mBluetoothDevice);
                mDeviceTools.set_ble_name(mBluetoothDeviceName);
                // After 100 ms, on the handler thread, marks the band as bound and initialised,
                // broadcasts success, sets up the three default alarms and starts the location
                // lookup that sends the weather.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intentSuccessCon.putExtra("success", true);
                        OkUtils.setPreBind("bind");
                        OkUtils.setPreInit("init");
                        OkUtils.setPreSN(mBluetoothDevice);

                        sendBroadcast(intentSuccessCon);
                        MyApplication.getInstance().setShowLoading(false);
                        MyApplication.getInstance().setShowConnect(true);
                        initAlarm();
                        getLocation();
                    }
                }, 100);
                // Sends commands one per second: query language, read version, sync language, unit
                // and hour format, then the user profile. The full sync only starts after these.
                // Each command waits out the one-second gap after the last one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("wsf684", "连接成功同步数据");
                                Thread.sleep(1000);
                                mWriteCommand.queryBraceletLanguage();
                            Thread.sleep(1000);
                                mWriteCommand.sendToReadBLEVersion();
                            Thread.sleep(1000);
                            mWriteCommand.syncBandLanguage(0);
                            Thread.sleep(1000);

                                // The first argument is 2 when getMi is true and 1 otherwise, and
                                // the second is 1 for 24-hour time and 2 for 12-hour. With getMi
                                // true and a 12-hour clock this sends (2, 2). setMi and
                                // setWatchTimeFormat use the same mapping.
                                if (MyApplication.getSpDeviceTools().getMi()) {
                                    if (MyApplication.getSpDeviceTools().get24()) {
                                        mWriteCommand.sendUnitAndHourFormatToBLE(2, 1);
                                    } else {
                                        mWriteCommand.sendUnitAndHourFormatToBLE(2, 2);
                                    }
                                } else {
                                    if (MyApplication.getSpDeviceTools().get24()) {
                                        mWriteCommand.sendUnitAndHourFormatToBLE(1, 1);
                                    } else
                                        mWriteCommand.sendUnitAndHourFormatToBLE(1, 2);
                                }
                            Thread.sleep(1000);
                            MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
                                // A sex value of 1 sets the flag true, and any other value sets it
                                // false.
                                if (user.sex == 1) {
                                    identificationSex = true;
                                } else {
                                    identificationSex = false;
                                }
                                if (MyApplication.getSpDeviceTools().getTemperature()) {
                                    judgeCelsiusOrFahrenheit = 1;
                                } else {
                                    judgeCelsiusOrFahrenheit = 0;
                                }
                                mId = user.id;
                                // Float.valueOf parses the stored strings. A non-numeric value
                                // throws NumberFormatException, which the catch below takes,
                                // so the thread ends before syncAllData. Values are cut to whole
                                // numbers: 175.8 becomes 175.
                                float height = Float.valueOf(user.height);//cm
                                float weight = Float.valueOf(user.weight);//kg
                                //1 设置身高体重等信息
                                mWriteCommand.sendStepLenAndWeightToBLE((int) height, (int) weight,
                                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                                        user.plan_step,
                                        MyApplication.getSpDeviceTools().getWatchHand(),
                                        false,
                                        200,
                                        identificationSex,
                                        20,
                                        false,
                                        false,
                                        40,
                                        judgeCelsiusOrFahrenheit,
                                        true);
                            Thread.sleep(1000);
                                // Starts the sync now instead of waiting for the sync thread's
                                // interval. If a sync is already running, the call returns at
                                // once.
                                syncAllData();


                        } catch (InterruptedException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case 2:  //同步步数完成
                Log.e("UTEAlarmIdAA","步数同步完成");
                try {
                    // Step sync done. StepData rebuilds the last seven days of steps.
                    StepData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 5:  //同步睡眠完成
                {
                    Log.e("UTEAlarmIdAA","睡眠同步完成");
                    try {
                        SleepData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 21: //打开Phone相机
                Log.d(TAG, "摇一摇拍照");
                // Broadcasts the photo action for receivers elsewhere in the app. Nothing here
                // opens the camera itself.
                Intent takePhoto = new Intent("msg_take_photo_auto");
                sendBroadcast(takePhoto);

                break;
            case 36:
                // Answers codes 36 and 37 with vibration commands that differ only in their
                // argument.
                mWriteCommand.sendQQWeChatVibrationCommand(2);
                break;
            case 37:
                mWriteCommand.sendQQWeChatVibrationCommand(10);
                break;
            case 59:
                Log.e("sendKey", "按下了按钮");

                // Status 59 ends the current phone call through EndCallUtil.
                new EndCallUtil(mContext).endCall();
                break;
            case 52: //音乐播放 暂停/开始
                Log.e("UTEMUSIC","音乐播放开始/停止");
                // isMusicActive false gives 126, which sends band command 1. true gives 127, which
                // sends 2. After the band is updated, the flag flips and MusicControl is asked
                // with 7 to change phone playback.
                int musicState = isMusicActive ? 127 : 126;
                Log.e("UTEMUSIC", musicState+"---");
                if (musicState == 126){
                    //音乐播放
                    mWriteCommand.controlBandMusic(1);
                }else {
                    //音乐暂停
                    mWriteCommand.controlBandMusic(2);
                }
                isMusicActive =  !isMusicActive;

                MusicControl.getInstance(mContext).musicControl(7);
                break;
            case 53: //音乐播放 下一首
                Log.e("UTEMUSIC","音乐播放下一首");
                MusicControl.getInstance(mContext).musicControl(8);

                break;
            case 54: //音乐播放 上一首
                Log.e("UTEMUSIC","音乐播放上一首");
                MusicControl.getInstance(mContext).musicControl(9);
                break;
            case 155:
                // The phone's volume step after raising it, scaled to the band by 7. Step 10 sends
                // 70, and step 15 sends 100 instead of 105. A step above 15 sends nothing.
                int changeVolume = MusicControl.getInstance(mContext).controlVolumeUpDown(0);
                if (changeVolume < 15){
                    mWriteCommand.controlBandMusicVolume(changeVolume * 7, 0);
                }else if (changeVolume == 15){
                    mWriteCommand.controlBandMusicVolume(100, 0);
                }

                Log.e("UTEMUSIC","音量++++" + changeVolume);
                break;
            case 156:
                // The step after lowering it. Positive steps send step*7, so 3 sends 21. Zero
                // sends 0, and a negative result sends nothing.
                int changeVolumeUp = MusicControl.getInstance(mContext).controlVolumeUpDown(1);
                if (changeVolumeUp > 0){
                    mWriteCommand.controlBandMusicVolume(changeVolumeUp * 7, 1);
                }else if (changeVolumeUp == 0){
                    mWriteCommand.controlBandMusicVolume(0, 1);
                }
                Log.e("UTEMUSIC","音量-----" + changeVolumeUp);
                break;

            case 141:
                Log.e("UTECOUNTTemperature","发送用户ID");
                // The band's id is compared with the last id stored for binding. When they differ,
                // the new id is stored and the bind page opens. FLAG_ACTIVITY_NEW_TASK is needed
                // because a service context starts the activity. The account id is sent in either
                // case.
                MyWatchInfo.UserInfo.User mUser = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
                mId = mUser.id;
                if (MyApplication.getSpDeviceTools().isWS2ProUserId() != mId ) {
                    MyApplication.getSpDeviceTools().setBindPage(true);
                    MyApplication.getSpDeviceTools().setWS2ProUserId(mId);
                    Intent intent = new Intent(mContext, BindMatchesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                mHandler.sendEmptyMessage(BIND_CONNECT_SEND_ACCOUNT_ID_MSG);
                break;
            case 142:
                Log.e("UTECOUNTTemperature","绑定成功");
                break;
            case 143: {

                Log.e("UTECOUNTTemperature","手环点击 确认 按钮");
                Log.e("UTECOUNTTemperature","ICallbackStatus.CONNECTED_STATUS");
                // Repeats the status 20 connect sequence, both the delayed UI step and the
                // settings thread. A change to one of the two blocks should also go into the
                // other.
                CURRENT_STATUS = CONNECTED;
                mBConnected = true;
                mIsConnectd = true;
                isBleChanged = false;
                mHandler.sendEmptyMessage(CONNECTED_MSG);
                //连接成功之后保存MAC和device name
                mDeviceTools.set_ble_mac(mBluetoothDevice);
                mDeviceTools.set_ble_name(mBluetoothDeviceName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intentSuccessCon.putExtra("success", true);
                        OkUtils.setPreBind("bind");
                        OkUtils.setPreInit("init");
                        OkUtils.setPreSN(mBluetoothDevice);

                        sendBroadcast(intentSuccessCon);
                        MyApplication.getInstance().setShowLoading(false);
                        MyApplication.getInstance().setShowConnect(true);
                        initAlarm();
                        getLocation();
                    }
                }, 100);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("wsf684", "连接成功同步数据");
                            Thread.sleep(1000);
                            mWriteCommand.queryBraceletLanguage();
                            Thread.sleep(1000);
                            mWriteCommand.sendToReadBLEVersion();
                            Thread.sleep(1000);
                            mWriteCommand.syncBandLanguage(0);
                            Thread.sleep(1000);

                            if (MyApplication.getSpDeviceTools().getMi()) {
                                if (MyApplication.getSpDeviceTools().get24()) {
                                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 1);
                                } else {
                                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 2);
                                }
                            } else {
                                if (MyApplication.getSpDeviceTools().get24()) {
                                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 1);
                                } else
                                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 2);
                            }
                            Thread.sleep(1000);
                            MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
                            if (user.sex == 1) {
                                identificationSex = true;
                            } else {
                                identificationSex = false;
                            }
                            if (MyApplication.getSpDeviceTools().getTemperature()) {
                                judgeCelsiusOrFahrenheit = 1;
                            } else {
                                judgeCelsiusOrFahrenheit = 0;
                            }
                            mId = user.id;
                            float height = Float.valueOf(user.height);//cm
                            float weight = Float.valueOf(user.weight);//kg
                            //1 设置身高体重等信息
                            mWriteCommand.sendStepLenAndWeightToBLE((int) height, (int) weight,
                                    MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                                    user.plan_step,
                                    MyApplication.getSpDeviceTools().getWatchHand(),
                                    false,
                                    200,
                                    identificationSex,
                                    20,
                                    false,
                                    false,
                                    40,
                                    judgeCelsiusOrFahrenheit,
                                    true);
                            Thread.sleep(1000);
                            Log.e("UTECOUNTTemperature", "连接成功进入了2");
                            syncAllData();
                        } catch (InterruptedException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
                break;
        }
    }

    @Override
    public void OnDataResult(boolean isSuccess, int key, byte[] data) {
        // Reacts to SDK data packets. Key 119 stores and broadcasts the do-not-disturb state. Keys
        // 84 and 85 only log the state.
        switch (key) {
            case 119:
                //勿扰模式设置成功
                boolean notDistureb = false;
                // Bit 0x08 of the first byte sets the flag. A first byte of 0x0C keeps 0x08 and
                // gives true, while 0x04 gives 0 and false. The NotDisturb broadcast carries
                // notDisTag 1 together with the result.
                int disturbByte = data[0] & 0x08;
                if (disturbByte == 0x08){
                    notDistureb = true;
                }
                MyApplication.getSpDeviceTools().setDisturb(notDistureb);
                Intent intent = new Intent();
                intent.setAction("NotDisturb");
                intent.putExtra("notDisTag", 1);
                intent.putExtra("notDisturb", notDistureb);
                mContext.sendBroadcast(intent);
                break;

            case 84:
                Log.e("UTENOT", "open");
                // Reads data[1] only when there are at least two bytes. Values other than 0, 2, 4
                // and 6 are neither logged nor stored.
                if (data != null && data.length >= 2) {
                    switch (data[1]) {
                        case 0:
                            Log.d("UTENOT", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                            break;
                        case 2:
                            Log.d("UTENOT", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                            break;
                        case 4:
                            Log.d("UTENOT", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                            break;
                        case 6:
                            Log.d("UTENOT", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                            break;
                    }
                }
                break;

            case 85:
                Log.e("UTENOT", "close");
                if (data != null && data.length >= 2) {
                    switch (data[1]) {
                        case 0:
                            Log.d("UTENOT", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                            break;
                        case 2:
                            Log.d("UTENOT", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                            break;
                        case 4:
                            Log.d("UTENOT", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                            break;
                        case 6:
                            Log.d("UTENOT", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                            break;
                    }
                }
                break;

        }
    }


    @Override
    public void OnResultSportsModes(boolean isSuccess, int offType, int currentCount, int totalCount, SportsModesInfo sportsModesInfo) {
        mHandler.sendEmptyMessage(SYNC_MORESPORT_OK_MSG);
    }

    @Override
    public void OnResultHeartRateHeadset(boolean isSuccess, int i1, int i2, int i3, HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo) {
        Log.e(TAG, i1 + "----" + i2 + "------" + i3 + "--------" + heartRateHeadsetSportModeInfo.getHrhSteps());
    }

    @Override
    public void OnResultCustomTestStatus(boolean isSuccess, int status, CustomTestStatusInfo customTestStatusInfo) {
    }

    @Override
    public void onCharacteristicWriteCallback(int status) {
    }

    @Override
    public void onControlDialCallback(boolean isSuccess, int i1, int i2) {
    }

    @Override
    public void onIbeaconWriteCallback(boolean isSuccess, int i1, int i2, String s) {
    }

    @Override
    public void onQueryDialModeCallback(boolean isSuccess, int i1, int i2, int i3) {
    }

    @Override
    public void onSportsTimeCallback(boolean isSuccess, String s, int i1, int i2) {
    }


    @Override
    public void OnServiceStatuslt(int controlStatus) {
        switch (controlStatus) {
            case 39: //服务连接成功
                Log.d(TAG, "OnServiceStatuslt mBluetoothLeService11 =" + mBluetoothLeService);
                if (mBluetoothLeService == null) {
                    mBluetoothLeService = mBLEServiceOperate.getBleService();
                    mBluetoothLeService.setICallback(this);
                    mBluetoothLeService.setRateCalibrationListener(this);
                    mBluetoothLeService.setTurnWristCalibrationListener(this);
                    mBluetoothLeService.setTemperatureListener(this);
                    mBluetoothLeService.setOxygenListener(this);
                    Log.d(TAG, "OnServiceStatuslt mBluetoothLeService22 =" + mBluetoothLeService);
                }
                break;
        }
    }

    /**
     * Stores the device version and battery reported by broadcasts. For a version such as
     * "ABCV2.3", the last "V" splits it: the full string is saved as the version, "ABC" as the
     * type and "2.3" as the device id. A string with no "V" stores nothing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(GlobalVariable.READ_BLE_VERSION_ACTION)) {//设备版本

                String info = intent.getStringExtra("get_ble_version");
                int id = info.lastIndexOf("V");
                if (id >= 0) {

                    String type = info.substring(0, id);
                    String version = info.substring(id + 1, info.length());
                    mSpDeviceTools.set_device_version(info);
                    mSpDeviceTools.set_device_string_type(type);
                    mDeviceTools.set_device_id(version);
                }

            } else if (action.equals(GlobalVariable.READ_BATTERY_ACTION)) {//电量

                // An intent without the extra gives -1, which is stored and logged like any level.
                battery = intent.getIntExtra("get_ble_battery", -1);
                mSpDeviceTools.set_battery(battery);
                Log.e("WSFBATTERY", battery + "-");
            }
        }
    };

    private final int UPDATA_REAL_RATE_MSG = 20;

    private void mRegisterReceiver() {
        //注册接收电量和版本广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalVariable.READ_BATTERY_ACTION);
        filter.addAction(GlobalVariable.READ_BLE_VERSION_ACTION);
        registerAppReceiver(mReceiver, filter);
    }

    /**
     * From Android 13 the export flag can be given. RECEIVER_NOT_EXPORTED keeps other apps from
     * sending to these receivers, and apps targeting Android 14 must give a flag for non-system
     * actions.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }


    /**
     * Parses an eight-digit yyyyMMdd string and rewrites it as yyyy-MM-dd in the default locale.
     * With lenient parsing off, a month of 13 or a day of 32 throws ParseException instead of
     * rolling over. The day builders pass that exception up to OnResult.
     */
    public static String strToDateFormat(String strDate) throws ParseException {
        String Y_M_D_H_M_S = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        //包括数据的合法性检查
        formatter.setLenient(false);
        Date newDate = formatter.parse(strDate);
        formatter = new SimpleDateFormat(Y_M_D_H_M_S);
        return formatter.format(newDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBRunning = false;
        if (locationManager != null) {
            locationManager.removeUpdates(mListener);
        }

        unRegisterConnectReceiver();
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Listens for the internal connect request, the insert-device action and system locale
     * changes. Registration goes through registerAppReceiver, so it is not exported on Android 13
     * and later.
     */
    public void updateWatchStatusReicever() {
        mConnectReceiver = new ConnnectReceiver();
        IntentFilter intentFilterCon = new IntentFilter();
        intentFilterCon.addAction(MSG_CONNECT_RECEIVER_S8);
        intentFilterCon.addAction(MSG_INSERT_DEVICE_RECEIVER);
        intentFilterCon.addAction(Intent.ACTION_LOCALE_CHANGED);
        registerAppReceiver(mConnectReceiver, intentFilterCon);
    }

    public class ConnnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case Intent.ACTION_LOCALE_CHANGED:
                        // Resends the band language 400 ms after the phone's locale changes, on
                        // the handler thread.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e(TAG, "切换语言广播已收到");
                                mWriteCommand.syncBandLanguage(0);
                            }
                        }, 400);

                        break;
                    case MSG_CONNECT_RECEIVER_S8:
                        String mac = intent.getStringExtra("device").toUpperCase();
                        String deviceName = intent.getStringExtra("deviceName");
                        // The MAC and name are saved even when a connect is already pending, so
                        // the connect callback saves the latest request. While the status is
                        // CONNECTING, no second connect is sent, but the loading state is still
                        // shown.
                        mBluetoothDevice = mac;
                        mBluetoothDeviceName = deviceName;
                        Log.e("WSFBATTERY", "device:" + mac + "+++++++++++++++++++deviceName:" + deviceName + "服务：" + String.valueOf(mBLEServiceOperate));
                        if (mac != null && null != mBLEServiceOperate) {
                            if (mBluetoothDevice != null) {
                                Log.e(TAG, "CURRENT_STAT/US:" + CURRENT_STATUS);
                                if (CURRENT_STATUS != CONNECTING) {
                                    Log.e(TAG, "进来了" + mac);
                                    mBLEServiceOperate.connect(mac);
                                    CURRENT_STATUS = CONNECTING;
                                }
                                Log.e(TAG, "mBluetoothDevice==" + mBluetoothDevice);
                            }
                            Log.e(TAG, "WS8Pro：device:" + mac + "+++++++++++++++++++deviceName:" + deviceName + "device：" + mBluetoothDevice);
                            Log.e(TAG, "进入WS8Pro广播");
                            MyApplication.getInstance().setShowLoading(true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Setting the field to null makes a repeated call do nothing instead of unregistering twice.
     */
    public void unRegisterConnectReceiver() {
        if (mConnectReceiver != null) {
            mContext.unregisterReceiver(mConnectReceiver);
            mConnectReceiver = null;
        }
    }

    private RateOf24HourRealTimeListener mOnRateOf24HourListener = new RateOf24HourRealTimeListener() {
        @Override
        public void onRateOf24HourChange(int maxHeartRateValue, int minHeartRateValue, int averageHeartRateValue, boolean isAutomaticMonitoring) {
            //24小时心率
            maxHH = maxHeartRateValue;
            minHH = minHeartRateValue;
            Log.i(TAG, "监听24小时心率 maxHeartRateValue =" + maxHeartRateValue + ",minHeartRateValue=" + minHeartRateValue + ",averageHeartRateValue=" + averageHeartRateValue);
        }
    };
    private int maxHH;
    private int minHH;

    private RateChangeListener mOnRateListener = new RateChangeListener() {
        @Override
        public void onRateChange(int rateValue, int type) {
            //实时心率
            tempRate = rateValue;
            Log.i(TAG, "Rate_tempRate =" + tempRate);
            mHandler.sendEmptyMessage(UPDATA_REAL_RATE_MSG);
        }
    };

    private final int UPDATE_STEP_UI_MSG = 0;
    private final int UPDATE_SLEEP_UI_MSG = 1;
    private StepChangeListener mOnStepChangeListener = new StepChangeListener() {
        @Override
        public void onStepChange(StepOneDayAllInfo mStepOneDayAllInfo) {
            //实时计步回调
            Log.e(TAG, "step");
            // Logs the step count only when the SDK gives non-null info, then posts
            // UPDATE_STEP_UI_MSG.
            if (mStepOneDayAllInfo != null) {
                Log.e(TAG, mStepOneDayAllInfo.getStep() + "步数");
                mHandler.sendEmptyMessage(UPDATE_STEP_UI_MSG);
            }
        }
    };
    private SleepChangeListener mOnSleepChangeListener = new SleepChangeListener() {
        @Override
        public void onSleepChange() {
            //实时睡眠返回
            Log.e(TAG, "睡眠");
            mHandler.sendEmptyMessage(UPDATE_SLEEP_UI_MSG);
        }
    };
    private List<WatchHeartBean> allListHeart = new ArrayList<>();
    private List<WatchTemperatureBean> allListTemperature = new ArrayList<>();
    private List<WatchOxygenBean> allListOxygen = new ArrayList<>();
    private List<WatchSleepBean> allListSleep = new ArrayList<>();
    private List<WatchMotionBean> allListStep = new ArrayList<>();
    /**
     * The builders add each past-day bean to its list for the life of the service. allList is the
     * one initMoreSports checks to skip sports already turned into beans.
     */
    private List<WatchSportBean> allList = new ArrayList<>();

    /**
     * 心率
     */
    private void RateData() throws ParseException {
        List<MyWatchInfo.HeartDayInfo.HeartDay> mLists = mWatchRepo.getAllHeartDay(mContext, mId);
        //先遍历出从今天到往前推七天的日期，每天一条
        int[] dayArray = new int[]{
                0, -1, -2, -3, -4, -5, -6
        };
        for (int i = 0; i < 7; i++) {
            List<Rate24HourDayInfo> listRate = mySQLOperate.query24HourRateDayInfo(CalendarUtils.getCalendar(dayArray[i]));
            if (listRate == null || listRate.size() <= 0) {
                Log.e("S8OXYRate", "没有数据");
                continue;
            }

            String rateDate = strToDateFormat(CalendarUtils.getCalendar(dayArray[i]));
            boolean isInsert = false;
            for (int j = 0; j < mLists.size(); j++) {
                // The repository stores time in seconds. Appending "000" gives milliseconds for
                // getYYMMDD, which produces the same yyyy-MM-dd text as rateDate.
                String s = DateUtils.getYYMMDD(Long.parseLong(mLists.get(j).time + "000"));
                if (s.equals(rateDate) && !s.equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                    Log.e("XWatchDataDateRa", mLists.get(j).time + "--------" + s + "----" + rateDate);
                    isInsert = true;
                    break;
                }
            }
            if (isInsert) {
                continue;
            }
            List<Integer> listRateY = new ArrayList<>();
            List<Integer> listRateValue = new ArrayList<>();
            // 289 slots, 0 to 288, one per five minutes. The extra slot lets a time of 1440
            // minutes land in slot 288. Slots with no sample stay 0.
            for (int j = 0; j <= 24 * 12; j++) {
                listRateY.add(0);

            }
            int rateValue = 0;
            int mTotal = 0;
            int count = 0;
            for (int j = 0; j < listRate.size(); j++) {
                int timeIndex = listRate.get(j).getTime();
                int timeIndexRate = listRate.get(j).getTime();
                // getTime is in minutes from midnight. 615 goes to slot 123, the 10:15 slot. A
                // later row for the same slot overwrites an earlier one.
                int mY = timeIndexRate / 5;
                rateValue = listRate.get(j).getRate();
                String dEsc = listRate.get(j).getCalendar();
                if (mY < listRateY.size()) {
                    listRateY.set(mY, rateValue);
                }

                listRateValue.add(rateValue);
                if (rateValue != 0) {
                    mTotal += rateValue;
                    count++;
                }
            }
            // Zero readings are left out of the average but kept for max and min. Rates 70, 0 and
            // 80 give 150/2 = 75, a max of 80 and a min of 0. Integer division drops the fraction.
            int average = count == 0 ? 0 : mTotal / count;
            int max = 0;
            int min = 0;
            if (listRateValue.size() > 0) {
                max = Collections.max(listRateValue);

                min = Collections.min(listRateValue);
            }
            WatchHeartBean watchHeartBean = new WatchHeartBean();
            watchHeartBean.setWoHeartData(listRateY);
            watchHeartBean.setWoHeartDate(rateDate);
            watchHeartBean.setWoHeartDayAvg(average);
            watchHeartBean.setWoHeartDayMax(max);
            watchHeartBean.setWoHeartDayMin(min);
            // The most recent value is the last row's rate in query order.
            watchHeartBean.setWoHeartRecent(rateValue);
            Log.e("S8OXYRate", "心率值："+rateValue+"-----MAX："+maxHH+"-----MIN："+minHH+"----AVG"+average);
            watchHeartBean.setWoHeartSleepAvg(0);
            watchHeartBean.setWoHeartSleepMax(0);
            watchHeartBean.setWoHeartSleepMin(0);
            // Today's bean replaces the current-day bean and is announced at once. Each past day
            // is added, and each schedules its own broadcast 3 s later on the main looper, so
            // several past days give several broadcasts.
            if(watchHeartBean.getWoHeartDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                MyApplication.getInstance().setmHeartBean(watchHeartBean);
                Intent intent = new Intent("msg_insert_heart_today");
                MyApplication.getInstance().sendBroadcast(intent);
            }else {
                MyApplication.getInstance().addHeart(watchHeartBean);
                allListHeart.add(watchHeartBean);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("msg_insert_heart");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                },3000);
            }

        }


    }


    private int sprotModes;

    /**
     * 体温
     */
    private void initTemperature() throws ParseException {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> mLists = mWatchRepo.getAllTemperatureDay(mContext,mId);
        int[] dayArray = new int[]{
                0, -1, -2, -3, -4, -5, -6
        };
        for (int i = 0; i < 7; i++) {
            List<TemperatureInfo> listTemperature = mySQLOperate.queryTemperatureDate(CalendarUtils.getCalendar(dayArray[i]));
            if (listTemperature == null || listTemperature.size() <= 0) {
                Log.e("UTECOUNTTemperature", String.valueOf(listTemperature));
                continue;
            }

            String temperatureDate = strToDateFormat(CalendarUtils.getCalendar(dayArray[i]));
            boolean isInsert = false;
            for (int j = 0; j < mLists.size(); j++) {
                String s = DateUtils.getYYMMDD(Long.parseLong(mLists.get(j).time + "000"));
                if (s.equals(temperatureDate) && !s.equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                    Log.e("XWatchDataDateTm", mLists.get(j).time + "--------" + s + "----" + temperatureDate);
                    isInsert = true;
                    break;
                }
            }
            if (isInsert) {
                continue;
            }
            List<Float> listTemperatureY = new ArrayList<>();
            List<Float> listTemperatureValue = new ArrayList<>();
            for (int j = 0; j <= 24 * 12; j++) {
                listTemperatureY.add(0.0f);
            }
            float rateTemperature = 0.0f;
            float mTotal = 0.0f;
            int count = 0;
            for (int j = 0; j < listTemperature.size(); j++) {
                int secondTime = listTemperature.get(j).getSecondTime();
                int y = secondTime / 300;
                rateTemperature = listTemperature.get(j).getBodyTemperature();
                String dEsc = listTemperature.get(j).getCalendar();
                if (dEsc.equals(CalendarUtils.getCalendar(0))) {
                    listTemperatureValue.add(rateTemperature);
                }
                String startDate = listTemperature.get(j).getStartDate();
                int type = listTemperature.get(j).getType();

                if (y < listTemperatureY.size()) {
                    listTemperatureY.set(y, rateTemperature);
                }

                Log.e("UTECOUNTTemperature", "类型：" + type + "--------日期：" + dEsc + "--------开始时间：" + startDate + "------二次时间：" + y+"--------------体温："+rateTemperature);
                if (listTemperature.get(j).getBodyTemperature() != 0) {
                    count++;
                    mTotal += listTemperature.get(j).getBodyTemperature();
                }
            }

            // Average over non-zero readings, so 36.5 and 36.7 give 36.6. Float division keeps the
            // fraction.
            float average = mTotal / count;
            float max = 0;
            float min = 0;
            if (listTemperatureValue.size() > 0) {
                max = Collections.max(listTemperatureValue);

                min = Collections.min(listTemperatureValue);
            }
            Log.e("UTECOUNTTemperatureDate",temperatureDate);
            Log.e("UTECOUNTTemperature", max+"------------"+min+"--------"+average);
            WatchTemperatureBean watchTemperatureBean = new WatchTemperatureBean();
            watchTemperatureBean.setWoTemperatureData(listTemperatureY);
            watchTemperatureBean.setWoTemperatureDate(temperatureDate);
            Log.e("XWatchDataDateTm",temperatureDate);
            watchTemperatureBean.setWoTemperatureDayAvg(average);
            watchTemperatureBean.setWoTemperatureDayMax(max);
            watchTemperatureBean.setWoTemperatureDayMin(min);

            watchTemperatureBean.setWoTemperatureRecent(rateTemperature);
            watchTemperatureBean.setWoTemperatureSleepAvg(0);
            watchTemperatureBean.setWoTemperatureSleepMax(0);
            watchTemperatureBean.setWoTemperatureSleepMin(0);

            if(watchTemperatureBean.getWoTemperatureDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                MyApplication.getInstance().setmTemperatureBean(watchTemperatureBean);
                Intent intent = new Intent("msg_insert_temperature_today");
                MyApplication.getInstance().sendBroadcast(intent);
            }else {
                MyApplication.getInstance().addTemperature(watchTemperatureBean);
                allListTemperature.add(watchTemperatureBean);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("msg_insert_temperature");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                },3000);
            }

        }
    }

    /**
     * 血氧
     */
    private void OxygenData() throws ParseException {
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> mLists = mWatchRepo.getAllOxygenDay(mContext,mId);

        int[] dayArray = new int[]{
                0, -1, -2, -3, -4, -5, -6
        };
        for (int i = 0; i < 7; i++) {
            List<OxygenInfo> listOxygen = mySQLOperate.queryOxygenDate(CalendarUtils.getCalendar(dayArray[i]));
            if (listOxygen == null || listOxygen.size() <= 0) {
                Log.e("S8OXY", String.valueOf(listOxygen));
                continue;
            }

            String oxygenDate = strToDateFormat(CalendarUtils.getCalendar(dayArray[i]));
            boolean isInsert = false;
            for (int j = 0; j < mLists.size(); j++) {
                String s = DateUtils.getYYMMDD(Long.parseLong(mLists.get(j).time + "000"));
                if (s.equals(oxygenDate) && !s.equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                    Log.e("XWatchDataDateTm", mLists.get(j).time + "--------" + s + "----" + oxygenDate);
                    isInsert = true;
                    break;
                }
            }
            if (isInsert) {
                continue;
            }
            List<Integer> listOxygenY = new ArrayList<>();

            List<Integer> listOxygenValue = new ArrayList<>();
            for (int j = 0; j <= 24 * 12; j++) {
                listOxygenY.add(0);
            }
            int rateOxygen = 0;
            int mTotal = 0;
            int count = 0;
            String startDate = "";
            String dEsc = "";
            int y = 0;
            for (int j = 0; j < listOxygen.size(); j++) {
                rateOxygen = listOxygen.get(j).getOxygenValue();
                startDate = listOxygen.get(j).getStartDate();
                int timeO = listOxygen.get(j).getTime();
                y = timeO/5;
                dEsc = listOxygen.get(j).getCalendar();
                if (dEsc.equals(CalendarUtils.getCalendar(0))) {
                    listOxygenValue.add(rateOxygen);
                }
                Log.e("S8OXY", "血氧值："+rateOxygen+"-----日期："+dEsc+"-----开始时间："+startDate+"----时间"+y);
                if (y < listOxygenY.size()) {
                    listOxygenY.set(y, rateOxygen);
                }
                if (listOxygen.get(j).getOxygenValue() != 0) {
                    count++;
                    mTotal += listOxygen.get(j).getOxygenValue();
                }
            }
            int average = count == 0 ? 0 : mTotal / count;
            int max = 0;
            int min = 0;
            if (listOxygenValue.size() > 0) {
                max = Collections.max(listOxygenValue);

                min = Collections.min(listOxygenValue);
            }
            WatchOxygenBean watchOxygenBean = new WatchOxygenBean();
            watchOxygenBean.setWoOxygenData(listOxygenY);
            watchOxygenBean.setWoOxygenDate(oxygenDate);
            watchOxygenBean.setWoOxygenDayAvg(average);
            watchOxygenBean.setWoOxygenDayMax(max);
            watchOxygenBean.setWoOxygenDayMin(min);
            watchOxygenBean.setWoOxygenRecent(rateOxygen);

            watchOxygenBean.setWoOxygenSleepAvg(0);
            watchOxygenBean.setWoOxygenSleepMax(0);
            watchOxygenBean.setWoOxygenSleepMin(0);
            Log.e("S8OXY", "血氧平均："+average+"-----MAX："+max+"-----MIN："+min+"-----rateDate:"+oxygenDate);
            if(watchOxygenBean.getWoOxygenDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                MyApplication.getInstance().setmOxygenBean(watchOxygenBean);
                Intent intent = new Intent("msg_insert_oxygen_today");
                MyApplication.getInstance().sendBroadcast(intent);
            }else {
                MyApplication.getInstance().addOxygen(watchOxygenBean);
                allListOxygen.add(watchOxygenBean);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("msg_insert_oxygen");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                },3000);
            }
        }
    }

    /**
     * 睡眠
     */
    private void SleepData() throws ParseException {
        List<MyWatchInfo.SleepDayInfo.SleepDay> mLists =mWatchRepo.getAllSleepDay(mContext,mId);
        int[] dayArray = new int[]{
                0, -1, -2, -3, -4, -5, -6
        };
        for (int i = 0; i < 7; i++) {
            SleepTimeInfo sleepTimeInfo = mySQLOperate.querySleepInfo(CalendarUtils.getCalendar(dayArray[i]));
            if (sleepTimeInfo == null) {
                Log.d("S8OXYSleep", "sleepTimeInfo =" + sleepTimeInfo);
                continue;
            }
            String infoDate = strToDateFormat(sleepTimeInfo.getCalendar());
            boolean isInsert = false;
            for (int j = 0; j < mLists.size(); j++) {
                String s = DateUtils.getYYMMDD(Long.parseLong(mLists.get(j).time + "000"));
                if (s.equals(infoDate) && !s.equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                    Log.e("XWatchDataDateSleep", mLists.get(j).time + "--------" + s + "----" + infoDate);
                    isInsert = true;
                    break;
                }
            }
            if (isInsert) {
                continue;
            }
            int deepTime = sleepTimeInfo.getDeepTime();
            int sleepTime = sleepTimeInfo.getLightTime();
            int sleepTotalTime = sleepTimeInfo.getSleepTotalTime();
            int wakeStTime = sleepTimeInfo.getAwakeCount();
            int waketime = sleepTimeInfo.getAwakeTime();
            int beginTime = sleepTimeInfo.getBeginTime();
            int endTime = sleepTimeInfo.getEndTime();
            ArrayList<SleepData> listSleepDatas = new ArrayList<>();
            int[] sleepStatueArray = sleepTimeInfo.getSleepStatueArray();
            int[] durationTimeArray = sleepTimeInfo.getDurationTimeArray();
            int[] timePointArray = sleepTimeInfo.getTimePointArray();
            if (sleepStatueArray != null && sleepStatueArray.length != 0) {
                //最后一段的睡眠类型，用于结束点
                int tpye = 0;

                for (int j = 0; j < sleepStatueArray.length; j++) {
                    int sleepType = sleepStatueArray[j];
                    // Moves the SDK state numbers to the app's: 0 becomes 3, 2 becomes 4 and 1
                    // becomes 2. Any other value passes through unchanged.
                    if (sleepType == 0) {
                        sleepType = 3;
                    } else if (sleepType == 2) {
                        sleepType = 4;
                    } else if (sleepType == 1) {
                        sleepType = 2;
                    }

                    int timeDuration = durationTimeArray[j];//持续时间

                    int timePoint = timePointArray[j];//时间点

                    int sleepStartTime = 0;
                    SleepData sleepData = new SleepData();
                    // The first segment starts at beginTime. A later one starts at its time point
                    // minus its duration, both in minutes. 1395 is shown as "23:15". Values of
                    // 1440 or more are not wrapped, so 1500 is shown as "25:00".
                    if (j == 0) {
                        sleepStartTime = beginTime;
                    } else {
                        sleepStartTime = timePoint - timeDuration;
                    }
                    sleepData.setSleep_type(sleepType + "");
                    sleepData.setStartTime(String.format(Locale.CHINA, "%02d", sleepStartTime / 60) + ":" + String.format(Locale.CHINA, "%02d", sleepStartTime % 60 ));
                    if (j == sleepStatueArray.length - 1) {
                        tpye = sleepType;
                    }
                    listSleepDatas.add(j,sleepData);

                }
                // The closing entry carries the last segment's type and the end time, so n states
                // give n+1 entries. With no state array, the list stays empty.
                SleepData sleepData3 = new SleepData();
                sleepData3.setSleep_type(tpye + "");
                sleepData3.setStartTime(String.format(Locale.CHINA, "%02d", endTime / 60) + ":" + String.format(Locale.CHINA, "%02d", endTime % 60));
                listSleepDatas.add(sleepStatueArray.length,sleepData3);
            }

            String sleepDate = strToDateFormat(CalendarUtils.getCalendar(dayArray[i]));
            WatchSleepBean watchSleepBean = new WatchSleepBean();
            watchSleepBean.setSleepData(listSleepDatas);
            watchSleepBean.setSleepDate(sleepDate);
            watchSleepBean.setSleepDeepTime(deepTime);
            watchSleepBean.setSleepLightTime(sleepTime);
            watchSleepBean.setSleepStayupTime(waketime);
            watchSleepBean.setSleepTotalTime(sleepTotalTime);
            watchSleepBean.setSleepWakingNumber(wakeStTime);
            watchSleepBean.setTotalTime(endTime);
            watchSleepBean.setTimeOut(endTime);
            Log.e("S8OXYSleep",sleepDate+"--------"+deepTime+"-----------"+sleepTime+"---------"+sleepTotalTime+"------"+wakeStTime);
            Log.e("S8OXYSleep", listSleepDatas.toString());
            if(watchSleepBean.getSleepDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                MyApplication.getInstance().setmSleepBean(watchSleepBean);
                Intent intent = new Intent("msg_insert_sleep_today");
                MyApplication.getInstance().sendBroadcast(intent);
            }else {
                MyApplication.getInstance().addSleep(watchSleepBean);
                allListSleep.add(watchSleepBean);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("msg_insert_sleep");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                },3000);
            }
        }
    }

    /**
     * 步数
     */
    private void StepData() throws ParseException {
        int[] dayArray = new int[]{
                0, -1, -2, -3, -4, -5, -6
        };
        int duration = 0;
        List<MyWatchInfo.StepDayInfo.StepDay> mLists = mWatchRepo.getAllStepDay(mContext,mId);
        for (int i = 0;i < 7;i++) {
            StepOneDayAllInfo stepOneDayAllInfo = mySQLOperate.queryRunWalkInfo(CalendarUtils.getCalendar(dayArray[i]));
            if (stepOneDayAllInfo == null) {
                Log.e("S8OXYStep", "没有数据");
                continue;
            }
            String stepDate = strToDateFormat(stepOneDayAllInfo.getCalendar());
            boolean isInsert = false;
            for (int j = 0; j < mLists.size(); j++) {
                String s = DateUtils.getYYMMDD(Long.parseLong(mLists.get(j).time + "000"));
                if (s.equals(stepDate) && !s.equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                    Log.e("XWatchDataDateStep", mLists.get(j).time + "--------" + s + "----" + stepDate);
                    isInsert = true;
                    break;
                }
            }
            if (isInsert) {
                continue;
            }
            int step = stepOneDayAllInfo.getStep();
            int walk = stepOneDayAllInfo.getWalkSteps();
            int run = stepOneDayAllInfo.getRunSteps();
            float calories = stepOneDayAllInfo.getCalories();
            float calorieW = stepOneDayAllInfo.getWalkCalories();
            float calorieR = stepOneDayAllInfo.getRunCalories();
            float disTanls = stepOneDayAllInfo.getDistance();
            List<Integer> listStepHour = new ArrayList<>();
            for (int j = 0; j < 24; j++) {
                listStepHour.add(0);
            }

            ArrayList<StepOneHourInfo> listStep = stepOneDayAllInfo.getStepOneHourArrayInfo();

            for (int j = 0; j < listStep.size(); j++) {
                int timeIndex = listStep.get(j).getTime();
                int step1 = listStep.get(j).getStep();
                // Hour slots come from time/60 - 1, so 60 minutes fills slot 0 and 1440 fills slot
                // 23. A larger index is dropped.
                int y = timeIndex / 60 - 1;
                if (y < listStepHour.size()) {
                    listStepHour.set(y, step1);
                }


            }
            String motionDate = strToDateFormat(CalendarUtils.getCalendar(dayArray[i]));
            WatchMotionBean watchMotionBean = new WatchMotionBean();
            watchMotionBean.setMotionData(listStepHour);
            boolean isToday = dayArray[i] == 0;
            // Only today adds the latest sport figures: 5000 band steps plus a 1200-step sport
            // give 6200. These fields keep whatever initMoreSports last stored, so running
            // StepData before the sports are read adds the earlier values.
            watchMotionBean.setMotionCalorie((isToday ? sportCalories : 0)+calories);
            Log.e("S8OXYStep",calorieW+"---"+calories);
            watchMotionBean.setMotionDate(motionDate);
            watchMotionBean.setMotionStep((isToday ? sportStep : 0)+step);
            watchMotionBean.setMotionDistance((isToday ? sportDistance : 0) + disTanls);
            Log.e("S8OXYStep",step+"-----"+CalendarUtils.getCalendar(dayArray[i]));

            if(watchMotionBean.getMotionDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                // The walk and run durations of every hourly record are added into one total, only
                // on today's pass, and the total is then posted.
                ArrayList<StepWalkHourInfo> stepWalkHourArrayInfo = stepOneDayAllInfo.getStepWalkHourArrayInfo();
                for (int i1 = 0; i1 < stepWalkHourArrayInfo.size(); i1++) {
                    int walkSteps = stepWalkHourArrayInfo.get(i1).getWalkSteps();
                    int time = stepWalkHourArrayInfo.get(i1).getTime();
                    int walkDurationTime = stepWalkHourArrayInfo.get(i1).getWalkDurationTime();
                    int endWalkTime = stepWalkHourArrayInfo.get(i1).getEndWalkTime();

                    int startWalkTime = stepWalkHourArrayInfo.get(i1).getStartWalkTime();
                    Log.e("wsffffffffffffwalk",time+"----------"+startWalkTime+"-----------"+endWalkTime+"---------------------"+walkSteps+"-----------"+walkDurationTime+"----"+duration);
                    duration = duration + walkDurationTime;
                }

                ArrayList<StepRunHourInfo> stepRunHourArrayInfo = stepOneDayAllInfo.getStepRunHourArrayInfo();
                for (int i2 = 0; i2 < stepRunHourArrayInfo.size(); i2++) {
                    int runSteps = stepRunHourArrayInfo.get(i2).getRunSteps();
                    int time = stepRunHourArrayInfo.get(i2).getTime();
                    int sprotRunTime = stepRunHourArrayInfo.get(i2).getRunDurationTime();
                    int runTime = stepRunHourArrayInfo.get(i2).getEndRunTime();

                    int startRunTime = stepRunHourArrayInfo.get(i2).getStartRunTime();
                    duration += sprotRunTime;
                    Log.e("wsffffffffffffrun",time+"----------"+startRunTime+"-----------"+runTime+"---------------------"+runSteps+"-----------"+sprotRunTime+"----"+duration);
                }

            }


            if(watchMotionBean.getMotionDate().equals(DateUtils.getYYMMDD(System.currentTimeMillis()))) {
                EventBus.getDefault().postSticky(new StepEventBusBean(duration));
                MyApplication.getInstance().setmMontionBean(watchMotionBean);
                Intent intent = new Intent("msg_insert_step_today");
                MyApplication.getInstance().sendBroadcast(intent);
            }else {
                MyApplication.getInstance().addMotion(watchMotionBean);
                allListStep.add(watchMotionBean);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("msg_insert_step");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                },3000);
            }
        }
    }


    /**
     * Builds sport beans from every sports-mode record in the SDK database. A record is skipped
     * when an earlier bean's date string equals its start string. The new beans are handed to
     * MyApplication and announced, and the broadcast goes out even when every record was skipped.
     */
    private void initMoreSports() {
        List<SportsModesInfo> list = mySQLOperate.querySportsModes();

        if (list.size() > 0){
            List<WatchSportBean> listP = new ArrayList<>();

                for (SportsModesInfo info : list)
                {
                    boolean isInsert = false;
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getOffMotionDate().equals(info.getStartDateTime())){
                            isInsert = true;
                            break;
                        }
                    }
                    if (isInsert) {
                        continue;
                    }
                    WatchSportBean watchSportBean = new WatchSportBean();
                    Log.e("UTEKALULI", sportCalories+" - ");
                    // For today's records with a non-zero step count, each one overwrites the
                    // sport totals, so the last such record in list order wins. The totals are not
                    // summed.
                    if (info.getCalendar().equals(CalendarUtils.getCalendar(0))) {

                        if (info.getBleStepCount() != 0) {
                            sportStep = info.getBleStepCount();
                            sportCalories =  info.getBleSportsCalories();
                            sportDistance = info.getBleSportsDistance();
                            Log.e("UTEKALULI", sportCalories+"-112");
                            Log.e("UTESTEP", this.sportStep+"--");
                        }



                    }

                    watchSportBean.setOffMotionCalorie(info.getBleSportsCalories());
                    watchSportBean.setOffMotionDate(android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", DateUtils.getStringToMoreSportTime(info.getStartDateTime())).toString());
                    watchSportBean.setOffMotionDiscance((int) info.getBleSportsDistance());

                    watchSportBean.setOffMotionDuration(StringUtils.subMoreSportsTime(info.getStartDateTime(), info.getEndDateTime()));
                    watchSportBean.setOffMotionHeart(info.getBleAverageRate());
                    watchSportBean.setOffMotionStep(info.getBleStepCount());
                    //界面类型
                    switch (info.getCurrentSportsModes()){
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                sprotModes = 1;
                                break;
                            case 1:
                            case 8:
                            case 9:
                            case 21:
                                sprotModes = 2;
                                break;

                    }
                    watchSportBean.setOffMotionUiType(sprotModes);
                    //手表运动模式转换为应用的运动类型
                    int type = 0;
                    if (info.getCurrentSportsModes() == 1) {
                        type = 0;
                    } else if (info.getCurrentSportsModes() == 2) {
                        type = 3;
                    } else if (info.getCurrentSportsModes() == 3) {
                        type = 9;
                    } else if (info.getCurrentSportsModes() == 4) {
                        type = 8;
                    } else if (info.getCurrentSportsModes() == 5) {
                        type = 6;
                    } else if (info.getCurrentSportsModes() == 6) {
                        type = 4;
                    } else if (info.getCurrentSportsModes() == 7) {
                        type = 10;
                    } else if (info.getCurrentSportsModes() == 8) {
                        type = 2;
                    } else if (info.getCurrentSportsModes() == 9) {
                        type = 1;
                    } else if (info.getCurrentSportsModes() == 10) {
                        type = 5;
                    } else if (info.getCurrentSportsModes() == 11) {
                        type = 7;
                    } else if (info.getCurrentSportsModes() == 12) {
                        type = 13;
                    } else if (info.getCurrentSportsModes() == 13) {
                        type = 14;
                    } else if (info.getCurrentSportsModes() == 14) {
                        type = 15;
                    } else if (info.getCurrentSportsModes() == 15) {
                        type = 12;
                    } else {
                        type = info.getCurrentSportsModes();
                    }

                    watchSportBean.setOffMotionType(type);
                        listP.add(watchSportBean);
                        allList.add(watchSportBean);
                }



                MyApplication.getInstance().setmListWatchSPort(listP);
                Intent intent = new Intent("msg_insert_watch_sport");
                MyApplication.getInstance().sendBroadcast(intent);

        }else {
            Log.i("UTEMORE", "为空");
        }
    }

    @Override
    public void syncAllData()
    {
        if (mIsSync)
        {
            return;
        }
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mIsSync = true;
                        //1 同步电量
                        mWriteCommand.sendToReadBLEBattery();
                        Thread.sleep(500);
                        // Requests sports from seven days back, passing that day's calendar string
                        // with "0000" appended.
                        mWriteCommand.syncMultipleSportsModes(CalendarUtils.getCalendar(-7) + "0000");
                        Thread.sleep(3000);
                        //2 同步步数
                        mWriteCommand.syncAllStepData();
                        Thread.sleep(5000);
                        //3 同步睡眠
                        mWriteCommand.syncAllSleepData();
                        Thread.sleep(5000);
                        //4 同步心率
                        mWriteCommand.sync24HourRate();
                        Thread.sleep(15000);

                        mWriteCommand.syncOxygenData();
                        Thread.sleep(30000);
                        mWriteCommand.syncOxygenData();
                        Thread.sleep(30000);
                        mIsSync = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mIsSync = true;
                        //1 同步电量
                        mWriteCommand.sendToReadBLEBattery();
                        Thread.sleep(500);
                        mWriteCommand.syncMultipleSportsModes(CalendarUtils.getCalendar(-7) + "0000");
                        Thread.sleep(3000);
                        //2 同步步数
                        mWriteCommand.syncAllStepData();
                        Thread.sleep(5000);
                        //3 同步睡眠
                        mWriteCommand.syncAllSleepData();
                        Thread.sleep(5000);
                        //4 同步心率
                        mWriteCommand.sync24HourRate();
                        Thread.sleep(15000);
                        mWriteCommand.syncAllTemperatureData();
                        Thread.sleep(30000);
                        mWriteCommand.syncAllTemperatureData();
                        Thread.sleep(30000);
                        mIsSync = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    @Override
    public void findDevice()
    {
        if (mWriteCommand != null)
        {
            mWriteCommand.findBand(2);
        }
    }
    @Override
    public void release() {
        MyApplication.getSpDeviceTools().set_ble_mac("");
        MyApplication.getSpDeviceTools().set_ble_name("");
        OkUtils.setPreBind("unbind");
        MyApplication.getInstance().setShowLoading(false);
        MyApplication.getInstance().setShowConnect(false);
        Intent intent = new Intent("msg_update_watch_status");
        intent.putExtra("success", false);
        MyApplication.getInstance().sendBroadcast(intent);
    }

    @Override
    public boolean showOxygen() {
        return MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8;
    }

    @Override
    public boolean showTemperature() {
        return MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO;
    }

    @Override
    public void setNotDisturb(boolean isOpen) {
    }



    @Override
    public void setTaiWanBright(boolean isOpen) {
        Log.e(TAG, isOpen + "----TaiWan");
        MyApplication.getSpDeviceTools().setWatchHand(isOpen);
        if (mWriteCommand != null) {
            if (GetFunctionList.isSupportFunction_Second(mContext, 1)) {
                DeviceParametersInfo deviceParametersInfo = new DeviceParametersInfo();
                if (isOpen){
                    deviceParametersInfo.setRaisHandbrightScreenSwitch(1);
                }else {
                    deviceParametersInfo.setRaisHandbrightScreenSwitch(0);
                }

                    mWriteCommand.sendDeviceParametersInfoToBLE(deviceParametersInfo);
            } else {
                if (MyApplication.getSpDeviceTools().get_sex() == 1) {
                    identificationSex = true;
                } else {
                    identificationSex = false;
                }
                if (MyApplication.getSpDeviceTools().getTemperature()) {
                    judgeCelsiusOrFahrenheit = 1;
                } else {
                    judgeCelsiusOrFahrenheit = 0;
                }
                mWriteCommand.sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height(), (int) MyApplication.getSpDeviceTools().get_weight(),
                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                        MyApplication.getSpDeviceTools().get_target_step(),
                        isOpen,
                        false,
                        200,
                        identificationSex,
                        20,
                        false,
                        false,
                        40,
                        judgeCelsiusOrFahrenheit,
                        true);
            }

        }
    }

    @Override
    public void setMi(boolean b) {
        MyApplication.getSpDeviceTools().setMi(b);
        if (mWriteCommand != null) {
            if (MyApplication.getSpDeviceTools().getMi()) {
                if (MyApplication.getSpDeviceTools().get24()) {
                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 1);
                } else {
                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 2);
                }
            } else {
                if (MyApplication.getSpDeviceTools().get24()) {
                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 1);
                } else
                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 2);
            }
        }
    }

    @Override
    public void setTemperature(boolean isOpen) {
        Log.e("UTEQWECC", "切换温度了");
        MyApplication.getSpDeviceTools().setTemperature(isOpen);
        if (mWriteCommand != null) {
            if (isOpen) {
                mWriteCommand.sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height(), (int) MyApplication.getSpDeviceTools().get_weight(),
                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                        MyApplication.getSpDeviceTools().get_target_step(),
                        MyApplication.getSpDeviceTools().getWatchHand(),
                        false,
                        200,
                        identificationSex,
                        20,
                        false,
                        false,
                        40,
                        1,
                        true);

            } else {
                mWriteCommand.sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height(), (int) MyApplication.getSpDeviceTools().get_weight(),
                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                        MyApplication.getSpDeviceTools().get_target_step(),
                        MyApplication.getSpDeviceTools().getWatchHand(),
                        false,
                        200,
                        identificationSex,
                        20,
                        false,
                        false,
                        40,
                        0,
                        true);
            }
        }
    }


    @Override
    public void setWatchTimeFormat(boolean is24) {
        // Stores the 24-hour choice and sends it with the stored unit: 24-hour time gives a second
        // argument of 1, and 12-hour time gives 2.
        MyApplication.getSpDeviceTools().set24(is24);
        if (mWriteCommand != null) {
            if (MyApplication.getSpDeviceTools().get24()) {
                if (MyApplication.getSpDeviceTools().getMi()) {

                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 1);
                } else {
                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 1);
                }
            } else {
                if (MyApplication.getSpDeviceTools().getMi()) {

                    mWriteCommand.sendUnitAndHourFormatToBLE(2, 2);
                } else
                    mWriteCommand.sendUnitAndHourFormatToBLE(1, 2);
            }
        }
    }

    @Override
    public void setWatchContinuousHr(boolean isOpen) {
        // Stores the choice even when no write command exists yet, so the preference persists
        // before the band is reachable.
        MyApplication.getSpDeviceTools().set24Heart(isOpen);
        Log.e(TAG, "连续心率：" + isOpen);
        if (mWriteCommand != null) {
            mWriteCommand.open24HourRate(isOpen);
        }
    }

    @Override
    public void setHeight(int height) {
        Log.e(TAG, height + "----height");
        if (height != 0) {
            if (mWriteCommand != null) {
                if (MyApplication.getSpDeviceTools().get_sex() == 1) {
                    identificationSex = true;
                } else {
                    identificationSex = false;
                }
                mWriteCommand.sendStepLenAndWeightToBLE(height, (int) MyApplication.getSpDeviceTools().get_weight(),
                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                        MyApplication.getSpDeviceTools().get_target_step(),
                        MyApplication.getSpDeviceTools().getWatchHand(),
                        false,
                        200,
                        identificationSex,
                        20,
                        false,
                        false,
                        40,
                        judgeCelsiusOrFahrenheit,
                        true);

            }

        }
    }


    @Override
    public void setWeight(int weight) {
        Log.e(TAG, weight + "----weight");
        if (weight != 0) {
            if (mWriteCommand != null) {
                if (MyApplication.getSpDeviceTools().get_sex() == 1) {
                    identificationSex = true;
                } else {
                    identificationSex = false;
                }
                mWriteCommand.sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height(), weight,
                        MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                        MyApplication.getSpDeviceTools().get_target_step(),
                        MyApplication.getSpDeviceTools().getWatchHand(),
                        false,
                        200,
                        identificationSex,
                        20,
                        false,
                        false,
                        40,
                        judgeCelsiusOrFahrenheit,
                        true);
            }
        }
    }

    @Override
    public void setWatchStepTarget(int target) {
        Log.e(TAG, target + "-----目标步数");
        if (target != 0) {
            if (mWriteCommand != null) {
                DeviceParametersInfo deviceParametersInfo = new DeviceParametersInfo();
                deviceParametersInfo.setStepTask(target);
                if (GetFunctionList.isSupportFunction_Second(mContext, 1)) {
                    mWriteCommand.sendDeviceParametersInfoToBLE(deviceParametersInfo);
                } else {
                    if (MyApplication.getSpDeviceTools().get_sex() == 1) {
                        identificationSex = true;
                    } else {
                        identificationSex = false;
                    }
                    if (MyApplication.getSpDeviceTools().getTemperature()) {
                        judgeCelsiusOrFahrenheit = 1;
                    } else {
                        judgeCelsiusOrFahrenheit = 0;
                    }
                    mWriteCommand.sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height(), (int) MyApplication.getSpDeviceTools().get_weight(),
                            MyApplication.getSpDeviceTools().isForceTaiWanTime(),
                            target,
                            MyApplication.getSpDeviceTools().getWatchHand(),
                            false,
                            200,
                            identificationSex,
                            20,
                            false,
                            false,
                            40,
                            judgeCelsiusOrFahrenheit,
                            true);
                }


            }
        }

    }

    @Override
    public void setCtrlTimeSync(int ctrlTime) {
        CTRL_TIME_SYNC = ctrlTime;
        LogUtils.e(TAG, "CTRL_TIME_SYNC：" + CTRL_TIME_SYNC);
    }


    @Override
    public void sendShowPhoto() {
        if (mWriteCommand != null) {
            mWriteCommand.openShakeMode();
        }
    }

    @Override
    public void getAlarmInfo() {
    }

    @Override
    public AlarmBean getAlarmBean(int position, String title) {
        return null;
    }

    @Override
    public void setAlarmInfo(int index, int hour, int min, int data, boolean isOpen) {
        List<MyWatchInfo.AlarmInfo.Alarm> listAlarm = new ArrayList<>();
        listAlarm = WatchRepository.getInstance().getAllAlarm(MyApplication.getInstance());
        if (listAlarm.size() < 3){
            return;
        }

        //按二进制位拆分重复星期
        String binary = Integer.toBinaryString(data);
        byte[] target = binary.getBytes();
        byte[] bytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        boolean isArr = false;
        if (target.length == 8) {
            String s0 = binary.substring(0, 1);
            String s1 = binary.substring(1, 2);
            String s2 = binary.substring(2, 3);
            String s3 = binary.substring(3, 4);
            String s4 = binary.substring(4, 5);
            String s5 = binary.substring(5, 6);
            String s6 = binary.substring(6, 7);
            int[] iArr = {Integer.valueOf(s0), Integer.valueOf(s1), Integer.valueOf(s2), Integer.valueOf(s3), Integer.valueOf(s4), Integer.valueOf(s5), Integer.valueOf(s6)};
            for (int i = 0; i < iArr.length; i++) {
                bytes[i] = (byte) iArr[i];

            }
            isArr = true;
        }
        Log.e("UTEAlarmIdAA", binary+"");
        Log.e("UTEAlarmIdAA", isArr+"");
        int bytesToInt = bytes2HexInt(bytes);

        Log.e("UTEAlarmIdAASS", bytesToInt+"-"+index+"hour："+hour+"minute："+min);

        if (mWriteCommand != null) {
            // When the mask had another length, the bytes stay zero, so the value sent is 0 with
            // isArr false.
            mWriteCommand.sendToSetAlarmCommand(index, (byte) bytesToInt, hour, min, isArr, 10);
        }
    }

    /**
     * Adds bs[i]*2^i, so index 0 is the lowest bit. Bytes 1,0,1 give 1 + 4 = 5, and seven 0/1
     * entries give 0 to 127.
     */
    public int bytes2HexInt(byte[] bs){
        int hex = 0;
        for (int i=0; i<bs.length; i++){
            hex += bs[i] * (int)Math.pow(2,i);
        }
        return hex;
    }

    /**
     * Keeps exactly three stored alarms. Any other count deletes all of them, and an empty store
     * then gets three inserts that reuse one object with hours 6, 8 and 10. Only the user id and
     * hour are set here. It is static and uses only singletons, so it needs no instance state.
     */
    public static void initAlarm(){
        List<MyWatchInfo.AlarmInfo.Alarm> listAlarm = new ArrayList<>();
        listAlarm = WatchRepository.getInstance().getAllAlarm(MyApplication.getInstance());
        if (listAlarm.size() != 3){
            //删除
            for (int k = 0;k < listAlarm.size();k++){
                WatchRepository.getInstance().removeAlarm(MyApplication.getInstance(),listAlarm.get(k).alarm_id);
            }
        }
        if (WatchRepository.getInstance().getAllAlarm(MyApplication.getInstance()).size() == 0){
            MyWatchInfo.AlarmInfo.Alarm alarmInfo = new MyWatchInfo.AlarmInfo().new Alarm();
            alarmInfo.user_id = OkUtils.getPreUserId();

            for (int i = 0;i < 3;i++){
                switch (i){
                    case 0:
                        alarmInfo.alarm_hour = 6;
                        break;
                    case 1:
                        alarmInfo.alarm_hour = 8;
                        break;
                    case 2:
                        alarmInfo.alarm_hour = 10;
                        break;
                }
                LogUtils.e("wsfAlarm", "闹钟设置成功:" + WatchRepository.getInstance().insertOrUpdateAlarmInfo(MyApplication.getInstance(), alarmInfo, true));
            }
        }
    }

    @Override
    public void sendMessageNotification(String title, int type) {
        Log.e("WUTESendMessage", type + "");
        if (mWriteCommand != null && title != null) {
            switch (type) {
                case 1:
                    Log.e("WUTESendMessage", "走到了电话");
                    mWriteCommand.sendTextToBle(title, 0);
                    break;
                case 2:
                    mWriteCommand.sendTextToBle(title, 1);

                    break;
                case 3:

                    Log.e("WUTESendMessage", "走到了wx");
                    mWriteCommand.sendTextToBle(title, 2);
                    break;
                case 4:
                    mWriteCommand.sendTextToBle(title, 3);
                    mWriteCommand.sendSmsCommand(10);
                    break;


                case 5:
                    mWriteCommand.sendTextToBle(title, 8);
                    break;
                case 6:
                    mWriteCommand.sendTextToBle(title, 7);
                    break;
                case 7:
                    mWriteCommand.sendTextToBle(title, 5);
                    break;
                case 8:
                    mWriteCommand.sendTextToBle(title, 12);
                    break;
                case 9:
                    mWriteCommand.sendTextToBle(title, 6);
                    break;
                case 10:
                    mWriteCommand.sendTextToBle(title, 14);
                    break;
                case 11:
                    mWriteCommand.sendTextToBle(title, 11);
                    break;
                case 12:
                    mWriteCommand.sendTextToBle(title, 10);
                    break;
                case 13:
                    mWriteCommand.sendTextToBle(title, 13);
                    break;
                case 14:
                    mWriteCommand.sendTextToBle(title, 15);
                    break;
                case 15:
                    mWriteCommand.sendTextToBle(title, 16);
                    break;
                case 16:
                    mWriteCommand.sendTextToBle(title, 17);
                    break;
                case 18:
                    mWriteCommand.sendTextToBle(title, 19);
                    break;
                case 19:
                    mWriteCommand.sendTextToBle(title, 20);
                    break;
                case 20:
                    mWriteCommand.sendTextToBle(title, 21);
                    break;
                case 21:
                    mWriteCommand.sendTextToBle(title, 22);
                    break;
                case 22:
                    mWriteCommand.sendTextToBle(title, 23);
                    break;


            }
        }
    }

    private LocationManager locationManager;
    private String locationProvider;

    /**
     * Prefers the network provider, then GPS. With neither enabled, it shows a toast and no
     * weather is sent. It runs on the handler thread from the connect callback, which the toast
     * and the location request need.
     */
    private void getLocation() {
        Log.e("UTEWEATHER", "进来了");
        // 获取位置管理服务
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)){
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            Toast.makeText(mContext, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }

        // 得到经度信息
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // A cached location is used at once. Otherwise updates are requested with no minimum time
        // or distance. mListener removes itself after the first location, so the weather is
        // fetched once.
        if (location != null){
            showLocation(location);
        }else {
            locationManager.requestLocationUpdates(locationProvider, 0, 0, mListener);
        }


    }
    /**
     * Fetches seven-day weather for the location and sends it to the band. Forecast entries 1 to 6
     * fill days two to seven, so the forecast needs at least seven entries. Casting to int drops
     * the fraction: 23.8 becomes 23 and -2.5 becomes -2.
     */
    private void showLocation(Location location) {
        String longitude = location.getLongitude() + "";
        String latitude = location.getLatitude() + "";

        String msg = "经度：" + location.getLongitude() + "纬度：" + location.getLatitude();
        Log.e(TAG, msg);

        mWatchRepo.getSevenWeather(mContext, longitude, latitude, "", new BaseObserver<WeatherWeekBean>(mContext, "正在加载七天天气") {

            @Override
            protected void onSuccees(BaseEntry<WeatherWeekBean> beans) throws Exception {
                Log.e(TAG, beans.getData().toString());
                // The band is updated only when the response code is 0 and data is present.
                // Otherwise nothing is sent and no error is logged.
                if (beans.getCode() == 0 && beans.getData() != null) {
                    WeatherWeekBean.CurrentBean current = beans.getData().getCurrent();
                    List<WeatherWeekBean.ForecastBean> forecastBeans = beans.getData().getForecast();

                    float minTemp = (float) current.getMinTemp();
                    float curTemp = (float) current.getCurTemp();
                    float maxTemp = (float) current.getMaxTemp();
                    int type = current.getType();

                    //今天
                    String currentType = WeatherCodeUtils.WeatherConversion(current.getType());
                    //明天
                    String currentTypeAdd = WeatherCodeUtils.WeatherConversion(forecastBeans.get(1).getType());
                    String three = WeatherCodeUtils.WeatherConversion(forecastBeans.get(2).getType());
                    String four = WeatherCodeUtils.WeatherConversion(forecastBeans.get(3).getType());
                    String five = WeatherCodeUtils.WeatherConversion(forecastBeans.get(4).getType());
                    String six = WeatherCodeUtils.WeatherConversion(forecastBeans.get(5).getType());
                    String seven = WeatherCodeUtils.WeatherConversion(forecastBeans.get(6).getType());

                    //七天天气
                    SevenDayWeatherInfo sevenDayWeatherInfo = new SevenDayWeatherInfo("", currentType, (int) curTemp, (int) maxTemp, (int) minTemp, 155, 50,
                            currentTypeAdd, (int) forecastBeans.get(1).getMaxTemp(), (int) forecastBeans.get(1).getMinTemp(),
                            three, (int) forecastBeans.get(2).getMaxTemp(), (int) forecastBeans.get(2).getMinTemp(),
                            four, (int) forecastBeans.get(3).getMaxTemp(), (int) forecastBeans.get(3).getMinTemp(),
                            five, (int) forecastBeans.get(4).getMaxTemp(), (int) forecastBeans.get(4).getMinTemp(),
                            six, (int) forecastBeans.get(5).getMaxTemp(), (int) forecastBeans.get(5).getMinTemp(),
                            seven, (int) forecastBeans.get(6).getMaxTemp(), (int) forecastBeans.get(6).getMinTemp()
                    );

                    mWriteCommand.syncWeatherToBLEForXiaoYang(sevenDayWeatherInfo);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                LogUtils.e("UTEWEATHER", "isNetWorkError:" + isNetWorkError + "-------" + e.toString());
            }
        });
    }

    /**
     * Also removed in onDestroy in case no location arrived first. The status and provider
     * callbacks do nothing.
     */
    LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

}
