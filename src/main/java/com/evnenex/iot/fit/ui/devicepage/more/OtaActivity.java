/*
 * Runs the firmware update screen for the connected watch: it shows the device icon and current
 * version, asks the server for update information, and prepares the DFU components that report
 * progress. OtaHelper holds this activity as its OtaView and drives the screen through
 * setUpdateButtonVisible and updateProgress. The server call is built as a signed parameter map,
 * and its result goes to VersionResultConsumer with the helper. UteAtbSdkManager is disabled while
 * the screen exists. onDestroy re-enables it and unregisters the DFU progress listener registered
 * in onCreate.
 */
package com.evnenex.iot.fit.ui.devicepage.more;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.yc.pedometer.update.DfuService;
import com.yc.pedometer.update.Updates;

import java.util.TreeMap;

import app.util.KeyUtils;
import app.util.LocaleUtils;
import app.util.RequestSigner;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import listeners.MainActionClickListener;

import app.devicepage.listeners.PrintErrorConsumer;
import devicepage.OtaDfuProgressListener;
import devicepage.OtaHelper;
import app.devicepage.listeners.OtaStartClickListener;
import devicepage.OtaUpdateHandler;
import app.devicepage.listeners.VersionResultConsumer;
import devicepage.OtaView;

import api.repository.AccountApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OtaActivity extends AppCompatActivity implements OtaView {
    public static final int DEFAULT_FLAG = 0;

    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    /**
     * Created in onCreate; onDestroy reads it without a null check, so it must be set before
     * onCreate returns.
     */
    public OtaHelper updateHelper;
    /**
     * Same object as this; passed to OtaHelper together with this.
     */
    public OtaActivity self;

    public TextView titleView, versionView, lastView, promptView, versionRemarkView;
    public TextView progressCountView, noticeView;
    public RelativeLayout backLayout;
    public Button okButton;//申请and更新
    public ImageView deviceIcon;
    public ProgressBar progressBar;//进度条

    //设置更新状态信息的方法
    public final void setUpdateButtonVisible(boolean isVisible) {
        // The button and lastView are shown alternately: true shows the button and hides lastView,
        // and false does the reverse.
        okButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        lastView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    //更新进度信息的方法
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // The value is formatted with a percent sign into the ota_on_two string, so 42 becomes
        // "42%" in the text.
        String progressString = getResources().getString(R.string.ota_on_two, progress + "%");
        progressCountView.setText(progressString);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota);
        statusbar.StatusBarHelper.makeTransparent(this);
        self = this;
        // Stays true for the life of this screen; onDestroy sets it back to false.
        UteAtbSdkManager.isDisabled = true;
        //标题
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        deviceIcon = findViewById(R.id.iv_icon);
        versionView = findViewById(R.id.tv_version);
        versionRemarkView = findViewById(R.id.tv_version_remark);
        lastView = findViewById(R.id.tv_last);
        TextView updateTextView = findViewById(R.id.tv_updateText);
        progressCountView = findViewById(R.id.tv_count);
        progressBar = findViewById(R.id.pbProgressBar);
        promptView = findViewById(R.id.tv_prompt);
        okButton = findViewById(R.id.btn_ok);
        noticeView = findViewById(R.id.tv_notice);

        titleView.setText(getResources().getString(R.string.watch_ota));
        // Only these four models change the icon; any other model keeps the layout's default
        // image, and LARK_PRO reuses the S8 picture.
        DeviceModelEnum deviceModel = DeviceModelEnum.fromDeviceName(deviceConfig.getDeviceName());
        //初始化显示的信息
        if (deviceModel == DeviceModelEnum.WATCH_S2PRO) {
            deviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.watch_ute));
        } else if (deviceModel == DeviceModelEnum.WATCH_S8) {
            deviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.watch_s8));
        } else if (deviceModel == DeviceModelEnum.WATCH_S4) {
            deviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.watch_s4));
        } else if (deviceModel == DeviceModelEnum.WATCH_LARK_PRO) {
            deviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.watch_s8));
        }

        versionView.setText(getResources().getString(R.string.mine_version_number) + ":" + deviceConfig.getDeviceVersion());

        updateHelper = new OtaHelper(self, this);
        ((OtaActivity) updateHelper.view).setUpdateButtonVisible(false);
        Log.e("wsfffADAS", "0000");

        //请求设备升级信息（带签名参数）
        String deviceConfigString = updateHelper.deviceConfig.getDeviceConfigString(DeviceConfigType.DeviceOtaType, "");
        AccountApi accountApi = AccountApi.instance;
        // TreeMap keeps the keys in sorted order whatever the order they are put in.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("deviceCode", deviceConfigString);
        // Seconds since the epoch, by integer division of milliseconds.
        map.put("timestamp", System.currentTimeMillis() / 1000L);
        // The lang key is added only for locales whose code contains "zh"; otherwise it is left
        // out.
        if (LocaleUtils.getLanguageCode().contains("zh")) {
            map.put("lang", "zh");
        }
        map.put("salt", KeyUtils.generateRandomString());
        // The arguments are evaluated before put runs, so the signature covers deviceCode,
        // timestamp, the optional lang and salt, but not itself.
        map.put("sign", RequestSigner.signParams(map, KeyUtils.readKeyFromAssets()));
        // The request runs on the IO scheduler and its result is handled on the main thread.
        // Errors only reach PrintErrorConsumer.
        accountApi.retrofitApi.deviceUpdate(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new VersionResultConsumer(updateHelper), new PrintErrorConsumer());

        //初始化升级组件
        OtaHelper helper = updateHelper;
        // The helper's Bluetooth adapter, handler and progress listener are filled in here after
        // construction, and the two listeners hold the helper.
        helper.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        new Handler();
        new Handler();
        helper.handler = new OtaUpdateHandler(helper);
        helper.progressListener = new OtaDfuProgressListener(helper);
        Log.e("s", "isDfuServiceRunning");
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) helper.context.getSystemService("activity"))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(info.service.getClassName())) {
                break;
            }
        }
        (helper.updates = Updates.getInstance(helper.context)).setHandler(helper.handler);
        helper.updates.registerBroadcastReceiver();

        // Registered with the Nordic DFU library under the helper's context; onDestroy removes the
        // same listener.
        DfuServiceListenerHelper.registerProgressListener(updateHelper.context, updateHelper.progressListener);

        //点击返回
        backLayout.setOnClickListener(new MainActionClickListener(this, 2));
        //检测and升级
        okButton.setOnClickListener(new OtaStartClickListener(this));
    }

    @Override
    public final void onDestroy() {
        // The listener is unregistered only when present and then cleared, so a second unregister
        // is skipped. Re-enabling UteAtbSdkManager happens regardless.
        super.onDestroy();
        OtaHelper helper = updateHelper;
        OtaDfuProgressListener progressListener = helper.progressListener;
        if (progressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(helper.context, progressListener);
            helper.progressListener = null;
        }
        UteAtbSdkManager.isDisabled = false;
    }
}
