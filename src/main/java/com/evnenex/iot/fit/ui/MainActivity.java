/*
 * Hosts the main screen after startup. On creation it requests the permissions listed by
 * ActivityHelper, closes every other activity, and asks to turn Bluetooth on when a device is
 * bound. It also points StoragePaths at a per-day log file. On each resume it restarts the
 * notification collector service and the music controller. Pressing back sends the user to the
 * home screen instead of finishing this activity.
 */
package com.evnenex.iot.fit.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.zhblesdk.StoragePaths;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.devicepage.message.NotificationCollectorService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.StateHolder;

import app.devicesync.ActionConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import music.MusicController;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import app.util.ActivityHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Host Activity on main to handle work to do.
 */
public class MainActivity extends EvnenexBaseActivity{

    /**
     * Shared device configuration; onCreate reads it only to decide whether a bound device needs
     * Bluetooth enabled.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // The layout is bound with a null state holder under BR.vm, because this activity keeps no
        // view model of its own.
        return new DataBindingConfig(R.layout.activity_main, BR.vm, null);
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the Bluetooth enable intent started in onCreate. Success is only
        // logged and nothing else reacts to it.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.e("onActivityResult: enable bluetooth!!!!!!");
            }

        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //请求权限
        ActivityHelper activityHelper = new ActivityHelper(this);
        RxPermissions dataLoader = activityHelper.permissions;
        String[] permissions = activityHelper.requested;
        // RxPermissions.TRIGGER is pushed through ensure(permissions), so a single result reports
        // whether all requested permissions were granted. That result is handled on the main
        // thread by an ActionConsumer built around the same helper.
        Observable.just(RxPermissions.TRIGGER).compose(dataLoader.ensure(permissions))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(activityHelper, 5));

        // This activity becomes the only one left in the task, so screens such as splash or login
        // are removed from the back stack.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        if (deviceConfig.isHasBindDevice()) {
            // Calling BluetoothAdapter needs BLUETOOTH_CONNECT. When the permission is missing, it
            // is requested instead, and the adapter is not checked on this pass.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                }
            } else {
                //请求蓝牙连接权限
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.BLUETOOTH_CONNECT},10);

            }
        }


        //以当天日期创建日志文件
        String dat =StoragePaths.defaultDeviceType;
        Date now = new Date();
        // The "yyyy-MM-dd" pattern names the log file after the current day. The formatted text
        // overwrites StoragePaths.defaultDeviceType, which is then reused as the file's base name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
        dat = dateFormat.format(now);
        StoragePaths.defaultDeviceType =dat;
        try {

            // The file goes in the app-specific "log" directory as <date>.txt and is created only
            // if it is missing. Any I/O failure is printed and does not stop the activity.
            StoragePaths.storageDir = new File(this.getExternalFilesDir("log"), StoragePaths.defaultDeviceType + ".txt");
            if (!StoragePaths.storageDir.exists()) {
                StoragePaths.storageDir.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays alive in the background
        // instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int navigationBarColor = ColorUtils.getColor(R.color.white);
        getWindow().setNavigationBarColor(navigationBarColor);
        //重新开启远程通知监听
        startForegroundService(new Intent(this, NotificationCollectorService.class));
        //先禁用再启用通知监听组件
        PackageManager pm = getPackageManager();
        // The listener component is disabled and then re-enabled so the system binds the
        // notification listener again. DONT_KILL_APP keeps the app process running while the state
        // changes.
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationCollectorService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationCollectorService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // MusicController is fetched as a shared instance and init is called on every resume, not
        // just once.
        MusicController mediaController = MusicController.getInstance(this);
        mediaController.init();
    }

    public static class MainState extends StateHolder {

    }
}
