/*
 * Runs a timed Bluetooth LE scan, keeps devices whose names fit the watch type held by the
 * application, lists them, and broadcasts the chosen device's name and address so a connection can
 * start. Each scan result is handled on the UI thread, turned into upper-case hex text and posted
 * to mHandler, which applies the name filter and feeds both the ListView adapter and the
 * RecyclerView adapter. mListDevice, mListMax and mListRssi are handed to ScanWatchAdapter as the
 * same objects, so the activity and the adapter read and write one set of entries. The presenter
 * reports the bind outcome through showBind, which opens HomeActivity and records the watch type.
 */
package com.evnenex.iot.fit.myapp.bind;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.myapp.home.HomeActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.WatchContract;
import com.evnenex.iot.fit.myapp.home.devicepage.WatchPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanDeviceActivity extends AppCompatActivity implements WatchContract.View {
    private static final String TAG = "ScanDeviceActivity";
    private ImageView mIvAnSearch;
    private TextView mTvName;
    private ListView mDeviceList;
    private Button mBtnAgain;
    private LinearLayout mLlNoFindDevice;
    private AnimationDrawable animationDrawable;
    private LinearLayout mLayoutFind;
    private WatchPresenter mPresenter;
    private ListView device_list;
    private Handler ScanfHandler;
    private ScanWatchAdapter mAdapter;
    private Context mContext;
    /**
     * Scan length in milliseconds: scanLeDevice posts the stop this long after starting, so a scan
     * ends after 10 s.
     */
    private int ScanDeviceTime = 10000;
    /**
     * How long, in milliseconds, the connecting dialog may stay up before the task posted by
     * itemConnect dismisses it (25 s), unless showBind closes it first on success.
     */
    private int ScanConnectTime = 25000;
    /**
     * Set by startSCanf and cleared by stopSCanf; scan results that arrive while it is false are
     * dropped before reaching mHandler.
     */
    private boolean isBLEScanning = false;
    /**
     * Null until initView fetches the default adapter, so initView must run before onCreate checks
     * isEnabled and before any scan starts.
     */
    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Broadcast action carrying the chosen device under the extras deviceName and device.
     */
    private static final String MSG_CONNECT_RECEIVER_S8 = "msg_connect_s8";
    private static final String MSG_CONNECT_RECEIVER_S2PRO = "msg_connect_s2pro";
    /**
     * Hex text matched as a substring of the scan-record string from byteToString; a match sets
     * arg1 to 0 in the message sent to mHandler.
     */
    private static final String PL001 = "504C303031";
    /**
     * Built in initHandle on the main thread, so scan results are filtered and added to the lists
     * there.
     */
    private Handler mHandler;
    public static final int MESSAGE_BLE_SCANF = 101;
    /**
     * Backs the ListView; its count decides in stopSCanf whether the not-found layout replaces the
     * list area.
     */
    private LeDeviceListAdapter mLeDeviceListAdapter;
    private RelativeLayout mBack;
    private RecyclerView mRecycler;
    private TextView mTitleCenter;

    /**
     * Order matters here: initView sets the Bluetooth adapter, the timer handler and device_list
     * before initSetAdapter and the isEnabled check use them, and initHandle must create mHandler
     * before initData starts the first scan, whose results are posted to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scand_device);
        mContext = this;
        // Wires btn_again to onViewClicked.
        ButterKnife.bind(this);
        mPresenter = new WatchPresenter(this, this);
        mPresenter.start();
        mLayoutFind = findViewById(R.id.layout_find_watch);
        mRecycler = findViewById(R.id.recycler);
        mLlNoFindDevice = findViewById(R.id.ll_no_find_device);
        mBtnAgain = findViewById(R.id.btn_again);
        mTitleCenter = findViewById(R.id.tv_title_center);
        mIvAnSearch = findViewById(R.id.iv_an_search);
        mTvName = findViewById(R.id.tv_name);
        mIvAnSearch.setBackgroundResource(R.drawable.animation_device_search);
        // The search animation is read back from the image background so startSCanf and stopSCanf
        // can start and stop it.
        animationDrawable = (AnimationDrawable) mIvAnSearch.getBackground();
        mBack = findViewById(R.id.ll_back);
        mTitleCenter.setText(getResources().getString(R.string.scan_search_device));
        initView();
        initSetAdapter();
        initHandle();
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        initData();
        initListener();
    }

    /**
     * The back row only finishes the activity; the running scan is stopped in onDestroy.
     */
    private void initListener() {
        mBack.setOnClickListener(v -> {
            Log.e("WSFBIND","jinlai");
            finish();
        });
    }

    /**
     * Hands the activity's three lists to ScanWatchAdapter, so rows added by addData land in
     * mListDevice, mListMax and mListRssi at matching indices.
     */
    void initView() {
        device_list = findViewById(R.id.device_list);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        ScanfHandler = new Handler();
        mAdapter = new ScanWatchAdapter(getApplicationContext(), mListDevice, mListMax, mListRssi);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    void initData() {
        scanLeDevice(true);
    }

    /**
     * A ListView row click broadcasts that device's name and address for the current watch type,
     * then opens HomeActivity and closes this screen.
     */
    void initSetAdapter() {
        mLeDeviceListAdapter = new LeDeviceListAdapter(this);
        device_list.setAdapter(mLeDeviceListAdapter);
        device_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long id) {
                if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
                    final BluetoothDevice device = mLeDeviceListAdapter
                            .getDevice(position);
                    Intent intent = new Intent(MSG_CONNECT_RECEIVER_S8);
                    intent.putExtra("deviceName", device.getName());
                    intent.putExtra("device", device.getAddress());
                    sendBroadcast(intent);
                    Log.e("WSFBATTERY",device.getName()+"---"+device.getAddress());
                } else if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
                    final BluetoothDevice device = mLeDeviceListAdapter
                            .getDevice(position);
                    Intent intent = new Intent(MSG_CONNECT_RECEIVER_S8);
                    intent.putExtra("deviceName", device.getName());
                    intent.putExtra("device", device.getAddress());
                    sendBroadcast(intent);
                }
                // Reached for every watch type, including one that matches neither branch above
                // and so sends no broadcast.
                startActivity(new Intent(ScanDeviceActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * Retry after an empty scan: hides the not-found view, shows the list area and scans again;
     * startSCanf empties only the ListView adapter, so RecyclerView entries from earlier scans
     * stay.
     */
    @OnClick({R.id.btn_again})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_again) {
            mLlNoFindDevice.setVisibility(View.GONE);
            mLayoutFind.setVisibility(View.VISIBLE);
            scanLeDevice(true);
        }
    }

    /**
     * Stops the scan and drops every pending delayed task and queued message, so a timed stop, a
     * dialog dismissal or a scan result cannot run after the activity is gone; the presenter's
     * receiver is unregistered as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanLeDevice(false);
        ScanfHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.unRegisterReceiver();
        if (mLeScanCallback != null) {
            mLeScanCallback = null;
        }
    }

    /**
     * Keeps a device only if its name is non-empty and, for WATCH_S8 or WATCH_S2PRO, contains one
     * of that type's three name markers; any other type keeps every named device. For example,
     * with WATCH_S8 a device whose name holds none of the three markers is dropped.
     */
    void initHandle() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_BLE_SCANF) {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    String deviceName = device.getName();
                    boolean isHasName = deviceName != null && deviceName.length() > 0;
                    if (isHasName) {
                        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
                            if ((deviceName.contains("Watch S8"))
                                    || (deviceName.contains("EVNENEX Force"))
                                    || (deviceName.contains("Watch Eagle"))) {
                                isHasName = true;
                            } else {
                                isHasName = false;
                            }
                        } else if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
                            if ((deviceName.contains("Watch S2 Pro"))
                                    || (deviceName.contains("Eyes"))
                                    || (deviceName.contains("Watch Lark"))) {
                                isHasName = true;
                            } else {
                                isHasName = false;
                            }
                        }
                    }
                    if (isHasName) {
                        // Every kept result reaches the ListView adapter, while addData ignores a
                        // name already listed, so the RecyclerView shows one row per distinct
                        // name.
                        mLeDeviceListAdapter.addDevice(device);
                        mLeDeviceListAdapter.notifyDataSetChanged();
                        mLayoutFind.setVisibility(View.VISIBLE);
                        // mRssi is the value stored by the scan callback that posted this message,
                        // unless another result's callback ran before this message was handled.
                        mAdapter.addData(deviceName, device.getAddress(), mRssi);
                        Log.e("wsfblue1",deviceName+"----"+device.getAddress()+"-----"+mRssi);
                        if (!mListDevice.contains(deviceName)) {
                            mListDevice.add(deviceName);
                            mListMax.add(device.getAddress());
                            mListRssi.add(mRssi);
                        }
                        // Set again for each kept result; a row click stores its position in
                        // mPostion and starts itemConnect.
                        mAdapter.setOnItemClickLitener(new ScanWatchAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, String mac, int postion) {
                                Log.e("WSFBATTERY","mac="+mac);
                                mPostion = postion;
                                itemConnect();
                            }
                        });
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Does nothing while mListDevice is empty. Otherwise it shows the presenter's connecting
     * dialog, broadcasts the name and address at mPostion, which index the same rows the
     * RecyclerView shows, and posts a dismissal of the dialog after ScanConnectTime.
     */
    private void itemConnect() {
        if (mListDevice.size() > 0) {
            mUpdateDeviceDialog = mPresenter.showDeviceDialogUpdate(2);
            if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
                Intent intent = new Intent(MSG_CONNECT_RECEIVER_S8);
                intent.putExtra("deviceName", mListDevice.get(mPostion));
                intent.putExtra("device", mListMax.get(mPostion));
                sendBroadcast(intent);
            } else if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
                Intent intent = new Intent(MSG_CONNECT_RECEIVER_S8);
                intent.putExtra("deviceName", mListDevice.get(mPostion));
                intent.putExtra("device", mListMax.get(mPostion));
                sendBroadcast(intent);
            }
            ScanfHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mUpdateDeviceDialog != null) {
                        mUpdateDeviceDialog.dismiss();
                    }
                }
            }, ScanConnectTime);
        }
    }

    /**
     * Parallel lists holding name, address and RSSI at the same index as the RecyclerView rows;
     * ScanWatchAdapter holds these same objects.
     */
    private List<String> mListDevice = new ArrayList<>();
    private List<String> mListMax = new ArrayList<>();
    private List<Integer> mListRssi = new ArrayList<>();
    /**
     * Position of the RecyclerView row last clicked; read by itemConnect.
     */
    private int mPostion = 0;
    private long mLoadingTime = 0;
    /**
     * RSSI of the latest scan result, written by the scan callback and read when mHandler adds a
     * device.
     */
    private int mRssi;
    /**
     * Invoked by the Bluetooth stack for each advertisement; the work is moved to the UI thread so
     * the shared fields are touched only on the main thread.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi,
                             final byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String str = byteToString(scanRecord);
                    mRssi = rssi;
                    boolean isHParFF = false;
                    int FfPosition = str.indexOf("FF");
                    int dfuLength = str.length();
                    // Only records longer than 60 hex characters, that is more than 30 bytes, are
                    // checked for "50" two or six characters after the first "FF"; the outcome
                    // only decides whether the record is logged.
                    if (dfuLength > 60) {
                        if ((FfPosition + 8 <= dfuLength
                                && "50".equals(str.substring(FfPosition + 6,
                                FfPosition + 8)))
                                || (FfPosition + 4 <= dfuLength
                                && "50".equals(str.substring(FfPosition + 2,
                                FfPosition + 4)))) {
                            isHParFF = true;
                        }
                    }
                    boolean isDFU = false;
                    // A device with exactly this name is logged as well.
                    if (device != null && TextUtils.equals(device.getName(), "DfuTarg")) {
                        isDFU = true;
                    }
                    if (isHParFF || isDFU) {
                        Log.e("main", "msg=" + str);
                    }
                    boolean isPL001 = false;
                    // The match chooses arg1 0 instead of 1 for the message sent below.
                    if (str.contains(PL001)) {
                        isPL001 = true;
                    }
                    // Results that arrive after stopSCanf has cleared the flag are dropped here.
                    if (isBLEScanning) {
                        sendDeviceDate(device, isPL001 ? 0 : 1);
                    }
                }
            });
        }
    };

    /**
     * Writes each byte as two upper-case hex digits, masking with 0xFF so negative bytes give 80
     * to FF rather than sign-extended text; for bytes 0x05 and (byte) 0xAB it returns "05AB". A
     * null record gives a single space, one character long, so the caller's length check fails and
     * nothing is logged.
     */
    public static String byteToString(byte[] scanRecord) {
        if (scanRecord == null) {
            return " ";
        }
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < scanRecord.length; i++) {
            String s1 = Integer.toHexString(scanRecord[i] & 0xFF);
            if (s1.length() == 1) {
                msg.append("0");
                msg.append(s1);
            } else {
                msg.append(s1);
            }
        }
        msg = new StringBuilder(msg.toString().toUpperCase());
        return msg.toString();

    }

    /**
     * Hands the device to mHandler, so filtering and list updates happen in its handleMessage
     * instead of in the scan callback.
     */
    void sendDeviceDate(BluetoothDevice device, int arg1) {
        Message msg = new Message();
        int what = MESSAGE_BLE_SCANF;
        msg.what = what;
        msg.obj = device;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    /**
     * With true, posts a stop ScanDeviceTime ms ahead and then starts scanning; with false, stops
     * at once.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            // Posted before starting, so each scan ends on time even if no result ever arrives.
            ScanfHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopSCanf();
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }, ScanDeviceTime);
            Log.e("wsfblue", "正在扫描");
            // startSCanf runs first, so the flag is set and the ListView adapter emptied before
            // any result can be handled.
            startSCanf();
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            stopSCanf();
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Clears the flag, stops the animation and shows the finished text; when the ListView adapter
     * holds no devices it swaps the list area for the retry layout.
     */
    void stopSCanf() {
        isBLEScanning = false;
        animationDrawable.stop();
        mTvName.setText(getResources().getString(R.string.scan_search_ok));
        Log.e("wsfwsfwsf", mLeDeviceListAdapter.getCount() + "----");
        if (mLeDeviceListAdapter.getCount() == 0) {
            mLlNoFindDevice.setVisibility(View.VISIBLE);
            mLayoutFind.setVisibility(View.GONE);
        }
    }

    void startSCanf() {
        mTvName.setText(getResources().getString(R.string.scan_searching) + "......");
        animationDrawable.start();

        mLeDeviceListAdapter.clear();
        isBLEScanning = true;
    }

    /**
     * Connecting dialog from the presenter, shown by itemConnect and closed by its delayed task or
     * by showBind.
     */
    private Dialog mUpdateDeviceDialog;
    private Intent mIntent;

    /**
     * Called through WatchContract.View with the bind outcome; a failure does nothing here. On
     * success it opens HomeActivity with bindResult set, stores the current watch type as "S2PRO"
     * or "S8" through getSpDeviceTools, finishes, and closes the connecting dialog if it is still
     * showing.
     */
    @Override
    public void showBind(boolean isSuccess) {
        Log.e("WSFBIND", "WSFBIND" + isSuccess);
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        if (isSuccess) {
            intent.putExtra("bindResult", "bindSuccess");
            startActivity(intent);
            if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
                MyApplication.getSpDeviceTools().setWatchConnectType("S2PRO");
            } else if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
                MyApplication.getSpDeviceTools().setWatchConnectType("S8");
            }
            finish();
            if (mUpdateDeviceDialog != null && mUpdateDeviceDialog.isShowing()) {
                mUpdateDeviceDialog.dismiss();
            }

        }
    }
}
