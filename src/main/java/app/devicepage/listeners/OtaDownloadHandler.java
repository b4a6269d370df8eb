/*
 * Handler for download messages during a watch firmware upgrade, bound to the looper of the thread
 * that creates it. Message 2 shows a download-failed toast, and message 1 carries a percentage
 * under "count" that drives the OTA screen's progress bar and text. When that percentage reaches
 * 100, the file at the manager's localFilePath is passed to one of two upgrade paths: the DFU
 * updater for most models, or the shared ActsOtaUtil for the M200 and LARK3 watches. On that
 * second path the old link and upgrader are torn down, a new BLE device and upgrader are built,
 * and the upgrade runs on an OtaStartThread.
 */
package app.devicepage.listeners;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.bluz.BleBluzDevice;
import app.bluz.BluzDevice;
import app.ota.ActsOtaUtil;
import app.ota.OtaStartThread;
import app.ota.upgrade.OtaUpgrader;

import com.actions.aticonsota.OtaStatus;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;
import com.yc.nadalsdk.log.LogUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class OtaDownloadHandler extends Handler {
    /**
     * Supplies the context for toasts and the view, cast to OtaActivity, for progress updates.
     */
    public final OtaManager otaManager;

    public OtaDownloadHandler(OtaManager otaManager) {
        super();
        this.otaManager = otaManager;
    }

    @Override
    public final void handleMessage(Message message) {
        Log.e("update", "msg=" + message);
        int what = message.what;
        // Only what 1 (progress) and 2 (failure) are handled; any other code does nothing.
        if (what != 1) {
            if (what == 2) {
                Context context = otaManager.context;
                Toast.makeText(context, context.getResources().getString(R.string.ota_download_fail), Toast.LENGTH_LONG).show();
            }
        } else {
            // Read from the message bundle; a missing key reads as 0, and 100 marks the end of the
            // download.
            int progress = message.getData().getInt("count");
            OtaActivity activity = (OtaActivity) otaManager.view;
            activity.progressBar.setProgress(progress);
            activity.progressText.setText(activity.getResources().getString(R.string.ota_on_one,
                    androidx.concurrent.futures.a_2.b(progress, "%")));
            // Download finished: start the upgrade on the watch
            if (progress == 100) {
                // Resets the same bar and text so they can be reused for the upgrade phase that
                // follows.
                activity.progressBar.setProgress(0);
                activity.progressText.setText(activity.getResources().getString(R.string.ota_start_wait));
                activity.promptText.setText(activity.getResources().getString(R.string.ota_prompt_two));
                OtaManager manager = activity.otaManager;
                Log.e("s", "uoloadDfu");
                // Any model other than M200 and LARK3 takes the DFU path with the downloaded file.
                DeviceModelEnum model = DeviceModelEnum.fromName(DeviceConfig.getInstance().getDeviceName());
                if (model != DeviceModelEnum.WATCH_M200 && model != DeviceModelEnum.WATCH_LARK3) {
                    manager.dfuUpdater.startOTA(manager.localFilePath);
                } else {
                    Context context = manager.context;
                    ActsOtaUtil otaUtil;
                    // Creates the shared ActsOtaUtil lazily under its class lock, so two threads
                    // cannot both create one; with a null context no instance is made and only a
                    // log line is written.
                    synchronized (ActsOtaUtil.class) {
                        if (ActsOtaUtil.instance == null) {
                            if (context == null) {
                                LogUtils.i("The provided context must not be null!");
                            } else {
                                ActsOtaUtil.instance = new ActsOtaUtil(context);
                            }
                        }
                        otaUtil = ActsOtaUtil.instance;
                    }
                    String filePath = manager.localFilePath;
                    // Routes the upgrade outcome back to this manager through an
                    // OtaResultListener.
                    otaUtil.listener = new OtaResultListener(manager);
                    LogUtils.i("ActsOtaUtil---",
                            new StringBuilder("\u5f00\u59cb\u5347\u7ea7 mOTAStatus=").append(otaUtil.otaStatus)
                            .toString());
                    otaUtil.filePath = filePath;
                    // A null or empty path is reported through reportError with code 6, and no
                    // upgrade starts.
                    if (TextUtils.isEmpty(filePath)) {
                        LogUtils.i("ActsOtaUtil---",
                                "\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a\uff0c\u8fd4\u56de\u5931\u8d25");
                        otaUtil.reportError(6, 0, "\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a");
                    } else {
                        LogUtils.i("ActsOtaUtil---",
                                new StringBuilder("\u5f00\u59cb\u5347\u7ea7 filePath=").append(otaUtil.filePath)
                                .toString());
                        // Resets the status to idle and keeps that value to hand to any previous
                        // upgrader below.
                        OtaStatus status = otaUtil.otaStatus = OtaStatus.STATE_IDLE;
                        LogUtils.i("ActsOtaUtil---", "\u5f00\u59cb\u5347\u7ea7");
                        // Tears down state from an earlier run first: disconnect the old device,
                        // stop the old upgrader, set it idle and close its open file, printing an
                        // IOException instead of aborting.
                        BluzDevice previousDevice = otaUtil.bluzDevice;
                        if (previousDevice != null) {
                            previousDevice.disconnect();
                        }
                        OtaUpgrader previousUpgrader = otaUtil.upgrader;
                        if (previousUpgrader != null) {
                            previousUpgrader.running = false;
                            previousUpgrader.setStatus(status);
                            RandomAccessFile otaFile = otaUtil.upgrader.otaFile;
                            if (otaFile != null) {
                                try {
                                    otaFile.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        Context otaContext = otaUtil.context;
                        // A BLE device is built only when the phone reports a Bluetooth adapter.
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        BleBluzDevice bleDevice = null;
                        if (defaultAdapter == null) {
                            Log.e("BluzDeviceFactory", "BluetoothAdapter.getDefaultAdapter() == null");
                        } else {
                            Log.i("BluzDeviceFactory", "connect type: ble");
                            bleDevice = new BleBluzDevice(otaContext);
                        }
                        otaUtil.bluzDevice = bleDevice;
                        bleDevice.connect();
                        (otaUtil.upgrader = new OtaUpgrader(otaUtil.context, Objects.requireNonNull(otaUtil.bluzDevice)))
                                .callback = otaUtil.upgradeCallback;
                        // The upgrade itself runs on a separate thread, so the handler's thread
                        // stays free for later messages.
                        new OtaStartThread(otaUtil).start();
                    }
                }
            }
        }
    }
}
