/*
 * Startup for the whole process. It initialises utility and key-value storage libraries, then
 * gives the shared BLE scan manager this application, a main-thread handler and the watch SDK
 * client. It opens the sport database, starts music control and registers a Bluetooth pairing
 * receiver, then prepares the command sender and profile helper and installs the RxJava error
 * handler.
 */
package com.evnenex.iot.fit;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.evnenex.datastore.database.EvnenexSportDB;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.log.LogUtils;

import io.reactivex.plugins.RxJavaPlugins;

import music.MusicController;

import app.util.BluetoothPairingManager;
import app.util.BluetoothProfileHelper;

import app.ble.BandCommandSender;

import app.state.BleScanManager;

public class EvnenexApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this); //SDK初始化
        // MMKV must be initialised before any MMKV instance is opened; opening one earlier throws.
        MMKV.initialize(this);
        //初始化蓝牙控制类
        BleScanManager bleScanManager = BleScanManager.Holder.INSTANCE;
        bleScanManager.application = this;
        // Bound to the main looper, so anything posted through this handler runs on the UI thread
        // whichever thread posts it.
        bleScanManager.handler = new Handler(Looper.getMainLooper());
        // YC SDK 的初始化
        bleScanManager.bleClient = UteBleClient.initialize(this);
        LogUtils.setLogEnable(true); // 开启日志
        LogUtils.setPrintEnable(true);
        // Has to follow initialize, because it calls the client that initialize returned.
        bleScanManager.bleClient.setSupportUserIdPair(true);
        // Called only so the database singleton is created at startup; the returned instance is
        // discarded.
        EvnenexSportDB.Companion.getInstance(this);
        // 音乐控制状态类
        MusicController.init(this);

        // 蓝牙配对广播监听
        BluetoothPairingManager pairingManager = BluetoothPairingManager.getInstance(this);
        // An inner-class receiver tied to this pairingManager; it is stored before
        // registerReceiver, which reads the field.
        pairingManager.receiver = pairingManager.new PairingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        pairingManager.context.registerReceiver(pairingManager.receiver, filter, Context.RECEIVER_EXPORTED);
        BandCommandSender.getInstance(pairingManager.context);
        Context context = pairingManager.context;
        // The helper is created only if none exists yet, and pairingManager then shares that same
        // instance.
        if (BluetoothProfileHelper.instance == null) {
            BluetoothProfileHelper.instance = new BluetoothProfileHelper(context);
        }
        pairingManager.bluetoothHelper = BluetoothProfileHelper.instance;

        com.yc.pedometer.utils.LogUtils.setLogEnable(true);
        // With no handler set, RxJava 2 sends undeliverable errors to the thread's
        // uncaught-exception handler, which crashes the app; this routes them to a handler that
        // only logs.
        RxJavaPlugins.setErrorHandler(new RxErrorHandler());
    }
}
