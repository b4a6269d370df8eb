/*
 * Runs the firmware update screen for the S2PRO and S8 watch types. It asks the repository whether
 * a newer version exists, downloads the image over HTTP into the app's external media directory,
 * and hands that path to Updates.startOTA. Updates reports progress and results back through the
 * shared mHandler. A second path runs Nordic DFU: LoadDeviceFile checks for a zip file, a BLE scan
 * looks for the stored watch address, and uploadDevice starts DfuService, whose listener reports
 * progress and opens the result screen. initDfu must run before either path, because it creates
 * mHandler, the scan handlers and the DFU listener that later calls use.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.more;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.DeviceVersionBean;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.yc.pedometer.update.DfuService;
import com.yc.pedometer.update.Updates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * mContext is cast to Activity and to OtaActivity in several places, so it must be that activity
 * and not an application context.
 */
public class OtaPresenter implements OtaContract.Presenter {
    private static final String TAG = OtaPresenter.class.getSimpleName();

    /**
     * Delay after which scanLeDevice stops the scan, whether or not the watch was found.
     */
    private static final long SCAN_PERIOD = 20 * 1000;// 20s
    /**
     * The what code for a scan result that is posted to mHandler, where its address is compared
     * with the stored watch address.
     */
    private static final int MESSAGE_BLE_SCANF = 101;

    private static final int SELECT_INIT_FILE_REQ = 2;

    private OtaContract.View mOtaView;
    private Context mContext;
    private MyWatchRepository mWatchRepo;

    /**
     * Built in initHandle and null until initDfu runs; it receives scan results and the codes 100,
     * 102, 103 and MSG_NEWS2_OTA sent through Updates.
     */
    private Handler mHandler;
    private String mFilePath;
    private String mInitFilePath;
    private Uri mFileStreamUri;
    private Uri mInitFileStreamUri;
    /**
     * LoadDeviceFile always sets 0, which selects the zip extension check and the setZip branch in
     * uploadDevice.
     */
    private int mFileType;
    /**
     * Gate for uploadDevice: set when DfuService is already running or when the chosen file has
     * the expected extension.
     */
    private boolean mStatusOk;
    private int mFileTypeTmp;
    private DfuProgressListener mDfuProgressListener = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Set only by the delayed scan that updateFileInfo starts, so a matching scan result triggers
     * an upload only after a file has been accepted.
     */
    private boolean isOneUpdate = false;

    /**
     * onLeScan forwards results only while this is true, so results that arrive after a stop are
     * dropped.
     */
    private boolean isBLEScanning = false;
    /**
     * Set when a scanned address matches the stored one; LoadDeviceBle and uploadDevice
     * dereference it, so they must not run before a match.
     */
    private BluetoothDevice mSelectedDevice;
    private BluetoothAdapter mScanfBluetoothAdapter = null;
    private Handler ScanfHandler;
    private Handler mBleHandler;

    /**
     * MSG_DOWN_LOAD and MSG_DOWN_FAILED go to the local handler in loadNewVersionProgress, while
     * MSG_NEWS2_OTA goes to mHandler.
     */
    private static final int MSG_DOWN_LOAD = 1;//文件下载中
    private static final int MSG_DOWN_FAILED = 2;//文件下载失败
    private static final int MSG_NEWS2_OTA = 3;//OTA升级进度


    /**
     * Created only for S2PRO and S8 in initDfu; uoloadDfu uses it under the same type check.
     */
    private Updates mUpdates;
    /**
     * Stays empty until checkOtaUpdate finds a newer version with a URL; downLoadFile refuses to
     * download while it is empty.
     */
    private String mUrl = "";

    /**
     * Only stores references; no network or Bluetooth work starts until start or initDfu is
     * called.
     */
    public OtaPresenter(Context context, OtaContract.View otaView) {
        mContext = context;
        mOtaView = otaView;
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void start() {

        checkOtaUpdate();
    }


    @Override
    public void checkOtaUpdate() {
        // Hidden first, so the button appears only when the response proves there is a newer
        // version with a download URL.
        mOtaView.showOtaButton(false);
        // 检查是否有固件更新
        mWatchRepo.deviceUpdate(mContext, new BaseObserver<DeviceVersionBean>(mContext,"获取版本信息") {
            @Override
            protected void onSuccees(BaseEntry<DeviceVersionBean> deviceVersionBeanBaseEntry) throws Exception {
                // For any other watch type the response is ignored and the button stays hidden.
                if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO
                        || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
                    if (deviceVersionBeanBaseEntry.getData() != null
                            && deviceVersionBeanBaseEntry.getData().getVersionCode() != null
                            && deviceVersionBeanBaseEntry.getData().getVersionCode().length() > 0) {

                        // Both strings must parse as decimal integers and are compared as numbers,
                        // so a server "10" beats a stored "9", which a text comparison would not.
                        if (Integer.valueOf(deviceVersionBeanBaseEntry.getData().getVersionCode())
                                > Integer.valueOf(MyApplication.getSpDeviceTools().get_device_id())) {
                            if (deviceVersionBeanBaseEntry.getData().getUrl() != null
                                    && deviceVersionBeanBaseEntry.getData().getUrl().length() > 0) {
                                // Kept for downLoadFile, which downloads from this URL after the
                                // user grants storage permission.
                                mUrl = deviceVersionBeanBaseEntry.getData().getUrl();
                                mOtaView.showOtaButton(true);
                                // The button is already shown; the remark text and version are
                                // added only when a remark is present.
                                if (deviceVersionBeanBaseEntry.getData().getRemark() != null) {
                                    mOtaView.showOtaUpdateText(deviceVersionBeanBaseEntry.getData().getRemark(),
                                            deviceVersionBeanBaseEntry.getData().getVersionCode());
                                }
                            } else {
                                mOtaView.showOtaButton(false);
                            }
                        } else {
                            mOtaView.showOtaButton(false);
                        }
                    } else {
                        mOtaView.showOtaButton(false);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Any failed request leaves the update hidden.
                mOtaView.showOtaButton(false);
            }
        });
    }


    public void startWatchUpgrade(String version) {

    }

    public void uploadOta() {

    }

    /**
     * Asks for write-storage permission and, once it is granted, starts the download. For watch
     * types other than S2PRO and S8 it does nothing.
     */
    void downLoadFile() {
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO
                || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
            PermissionsUtil.requestPermission(((OtaActivity) mContext), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    if (mUrl != null && mUrl.length() > 0) {
                        // The image is always saved under this fixed name; loadNewVersionProgress
                        // records its full path in mLocalFilePath.
                        loadNewVersionProgress("RH112TRUV002423.bin");
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.util_common_request_read_storage_access),
                            Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Set before the request runs, so it names the target file even while the download is still
     * running or after it fails; uoloadDfu passes it to Updates.startOTA.
     */
    private String mLocalFilePath;

    // 显示新的下载进度
    private void loadNewVersionProgress(String fileName) {
        // This local handler shadows the mHandler field and is bound to the looper of the calling
        // thread, so the OkHttp callbacks, which run on a background thread, touch the view only
        // through it.
        final Handler mHandler = new Handler() {//用于文件下载的处理
            @Override
            public void handleMessage(Message msg) {
                Log.e("update","msg="+msg);
                switch (msg.what) {
                    case MSG_DOWN_LOAD:
                        int count = msg.getData().getInt("count");//获取下载进度
                        mOtaView.showDownLoadProgress(count);
                        break;
                    case MSG_DOWN_FAILED:
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.ota_download_fail), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        Log.e("update","loadNewVersionProgress");
        try {
            final long startTime = System.currentTimeMillis();
            Log.i("DOWNLOAD","startTime="+startTime);
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(mUrl)
                    .build();
            // Uses the first external media directory; on success the downloaded image ends up at
            // this path.
            final File file = new File(mContext.getExternalMediaDirs()[0], fileName);
            mLocalFilePath = file.getPath();
            Log.e(TAG, "mLocalFilePath:" + mLocalFilePath);
            Call call = client.newCall(request);
            // enqueue runs the request off the calling thread, and both callbacks report back only
            // through the handler.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = MSG_DOWN_FAILED;
                    mHandler.sendMessage(msg);
                    Log.i("DOWNLOAD","download failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    String savePath = mContext.getExternalMediaDirs()[0].getAbsolutePath();
                    try {
                        // A non-2xx response is closed and turned into an IOException, so the
                        // catch below sends MSG_DOWN_FAILED.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        is = response.body().byteStream();
                        // Total size in bytes, taken from the response, used as the divisor for
                        // the percentage.
                        long total = response.body().contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        int mProgress = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Example: after 512000 of 1024000 bytes, 512000 / 1024000 * 100 gives
                            // 50.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // A message is sent only when the whole percent rises, so at most
                            // about one message per percent point reaches the view, not one per
                            // 2048-byte buffer.
                            if (progress > mProgress) {
                                mProgress = progress;
                                Message msg = new Message();
                                msg.what = MSG_DOWN_LOAD;
                                Bundle bundle = new Bundle();
                                bundle.putInt("count", progress);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);// 通知handler更新下载进度
                            }
                            Log.e("DOWNLOAD","progress="+progress);
                        }
                        // Flushes the written bytes before the finally block closes the stream.
                        fos.flush();
                        Log.i("DOWNLOAD","download success");
                        Log.i("DOWNLOAD","totalTime="+(System.currentTimeMillis()-startTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("DOWNLOAD","download failed");
                        Message msg = new Message();
                        msg.what = MSG_DOWN_FAILED;
                        mHandler.sendMessage(msg);
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors that happen before enqueue, such as OkHttp rejecting a malformed
            // mUrl; here mHandler is the local handler.
            Message msg = new Message();
            msg.what = MSG_DOWN_FAILED;
            mHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    /**
     * initDfu must run first, because the listener is built there; after unregistOtaListener sets
     * it to null, only a new initDfu call creates one again.
     */
    void registOtaListener() {
        DfuServiceListenerHelper.registerProgressListener(mContext, mDfuProgressListener);
    }

    /**
     * Unregisters the progress listener.
     */
    void unregistOtaListener() {
        // The null check makes a second call do nothing.
        if (mDfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
            mDfuProgressListener = null;
        }
    }


    /**
     * initHandle must run before mUpdates.setHandler below; otherwise Updates would receive a null
     * handler.
     */
    public void initDfu() {
        mScanfBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        ScanfHandler = new Handler();
        mBleHandler = new Handler();
        initHandle();
        setDfuProgressListener();
        DfuinitView();
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO
                || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
            mUpdates = Updates.getInstance(mContext);
            mUpdates.setHandler(mHandler);
            mUpdates.registerBroadcastReceiver();
        }
    }

    /**
     * Builds the Nordic DFU listener. Most stages are only logged, while progress, completion and
     * errors drive the screen.
     */
    private void setDfuProgressListener() {
        mDfuProgressListener = new DfuProgressListenerAdapter() {
            @Override
            public void onDeviceConnecting(final String deviceAddress) {
                Log.e(TAG, "onDeviceConnecting");
            }

            @Override
            public void onDfuProcessStarting(final String deviceAddress) {
                Log.e(TAG, "onDfuProcessStarting");
            }

            @Override
            public void onEnablingDfuMode(final String deviceAddress) {
                Log.e(TAG, "onEnablingDfuMode");
            }

            @Override
            public void onFirmwareValidating(final String deviceAddress) {
                Log.e(TAG, "onFirmwareValidating");
            }

            @Override
            public void onDeviceDisconnecting(final String deviceAddress) {
                Log.e(TAG, "onDeviceDisconnecting");
            }

            @Override
            public void onDfuCompleted(final String deviceAddress) {
                // On success it opens the result screen with success=true, finishes this activity
                // and deletes W106_S_ota.zip from the media directory.
                Intent intent = new Intent(mContext, OtaResultActivity.class);
                intent.putExtra("success", true);
                mContext.startActivity(intent);
                ((Activity) (mContext)).finish();
                File downFile = new File(mContext.getExternalMediaDirs()[0], "W106_S_ota.zip");
                downFile.delete();
            }

            @Override
            public void onProgressChanged(final String deviceAddress, final int percent, final float speed,
                                          final float avgSpeed, final int currentPart, final int partsTotal) {
                // Forwards the DFU percentage straight to the view.
                mOtaView.showOtaProgress(percent);
            }

            @Override
            public void onError(final String deviceAddress, final int error,
                                final int errorType, final String message) {
                // Takes the same route as completion but passes success=false.
                Intent intent = new Intent(mContext, OtaResultActivity.class);
                intent.putExtra("success", false);
                mContext.startActivity(intent);
                ((Activity) (mContext)).finish();
                File downFile = new File(mContext.getExternalMediaDirs()[0], "W106_S_ota.zip");
                downFile.delete();
                // After a 200 ms delay, cancels the notification with this id.
                new Handler().postDelayed(new Runnable() {//延时取消通知
                    @Override
                    public void run() {
                        NotificationManager service;
                        service = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        service.cancel(283);
                    }
                }, 200);
            }
        };
    }

    /**
     * If DfuService is already running when the screen opens, mStatusOk is set so that
     * uploadDevice is not blocked.
     */
    private void DfuinitView() {
        if (isDfuServiceRunning()) {
            mStatusOk = true;
        }
    }

    private boolean updateFileInfo(final String fileName, final long fileSize, final int fileType) {
        // The pattern depends on the mFileType field, not on the fileType argument. When it is 0,
        // any casing of ZIP is accepted, so "fw.ZIP" yields "ZIP" and matches.
        final String extension = mFileType == 0 ? "(?i)ZIP" : "(?i)HEX|BIN"; // ignore case
        mStatusOk = MimeTypeMap.getFileExtensionFromUrl(fileName).matches(extension);
        if (mStatusOk) {
            //开始扫描ble设备，找到后连接，然后DFU升级
            mBleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isOneUpdate = true;
                    scanLeDevice(true);
                }
            }, 500);


        }
        // When this returns false, no scan is started and uploadDevice will refuse to run.
        return mStatusOk;
    }

    /**
     * Always treats the file as a zip and saves its path in mFilePath for uploadDevice; it returns
     * whether the scan was scheduled.
     */
    public boolean LoadDeviceFile(String dfupath, String dfuName) {
        Log.e(TAG, "LoadDeviceFile");
        mFileType = 0;
        mFileTypeTmp = mFileType;
        final File file = new File(dfupath);

        mFilePath = dfupath;
        return updateFileInfo(file.getName(), file.length(), mFileType);
    }


    /**
     * Only reads and prints the selected device's name and address; mSelectedDevice must already
     * be set by a scan match.
     */
    void LoadDeviceBle() {
        Log.e(TAG, "LoadDeviceBle");
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String name = mSelectedDevice.getName();
        String address = mSelectedDevice.getAddress();
        System.out.println("DfuService address = " + address + "  name = " + name);
    }

    void uploadDevice() {

        // Stops here unless a valid file was loaded or DfuService was already running.
        if (!mStatusOk) {
            Toast.makeText(mContext, "error", Toast.LENGTH_LONG).show();
            return;
        }

        // Packet receipt notifications are enabled only below Android M (API 23).
        final boolean enablePRNs = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        // The text is always "12", so parsing never fails and numberOfPRNs stays 12.
        final String valueInText = String.valueOf(12);
        int numberOfPRNs = 12;
        try {
            numberOfPRNs = Integer.parseInt(valueInText);
        } catch (NumberFormatException e) {
            // do nothing
        }
        // Targets the matched watch's address. It does not keep the bond, does not force DFU, runs
        // without a foreground service and allows the buttonless secure DFU service.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mSelectedDevice.getAddress())
                .setDeviceName(mSelectedDevice.getName())
                .setKeepBond(false)
                .setForceDfu(false)
                .setForeground(false)
                .setPacketsReceiptNotificationsEnabled(enablePRNs)
                .setPacketsReceiptNotificationsValue(numberOfPRNs)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        // With mFileType 0 the zip is read from mFilePath with no Uri; other types also pass an
        // init file.
        if (mFileType == 0) {
            starter.setZip(null, mFilePath);
            System.out.println("DFU 升级 = mFileStreamUri1 " + mFileStreamUri);
            System.out.println("DFU 升级 = mFilePath1 " + mFilePath);
        } else {
            starter.setBinOrHex(mFileType, mFileStreamUri, mFilePath).setInitFile(mInitFileStreamUri, mInitFilePath);
        }

        // DfuService reports through mDfuProgressListener only if registOtaListener was called
        // before.
        starter.start(mContext, DfuService.class);
    }

    /**
     * Shows the message as a short toast with an "Upload failed:" prefix and also logs it.
     */
    public void showErrorMessage(final String message) {
        showToast("Upload failed: " + message);
        Log.e(TAG, "Upload failed:" + message);
    }

    /**
     * Returns <code>true</code> if service is running, false otherwise.
     */
    private boolean isDfuServiceRunning() {
        Log.e(TAG, "isDfuServiceRunning");
        // Walks every running service and compares class names with DfuService.
        final ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }

    private void scanLeDevice(final boolean enable) {
        Log.e(TAG, "scanLeDevice");
        if (enable) {

            // Turns the adapter on if it is off, without asking the user, so the scan can start.
            if (!mScanfBluetoothAdapter.isEnabled()) {
                mScanfBluetoothAdapter.enable();
            }

            // The stop is posted before the scan starts, so the scan always ends after
            // SCAN_PERIOD. If a match stops it earlier, this runnable still runs and stops it
            // again.
            ScanfHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopSCanf();
                    mScanfBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }, SCAN_PERIOD);//20s后停止扫描
            // The flag is raised before startLeScan, so the first results are not dropped by
            // onLeScan.
            startSCanf();
            mScanfBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            stopSCanf();
            mScanfBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    private void stopSCanf() {
        isBLEScanning = false;
    }

    private void startSCanf() {
        isBLEScanning = true;
    }

    /**
     * Scan results arrive off the main thread; the callback moves to the UI thread before it
     * checks isBLEScanning and posts to mHandler.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi,
                                     final byte[] scanRecord) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "onLeScan");
                            if (isBLEScanning) {
                                sendDeviceDate(device);
                            }
                        }
                    });

                }
            };

    /**
     * Wraps the scanned device into a MESSAGE_BLE_SCANF message for mHandler.
     */
    private void sendDeviceDate(BluetoothDevice device) {
        Log.e(TAG, "sendDeviceDate");
        Message msg = new Message();
        msg.what = MESSAGE_BLE_SCANF;
        msg.obj = device;
        mHandler.sendMessage(msg);
    }

    private final int SERVER_CALL_BACK_OK_MSG = 31;
    /**
     * Holds the last boolean received with code 100 or 102.
     */
    private boolean isUpdateSuccess = false;

    private void initHandle() {
        // Receives both scan results and the OTA messages from Updates; all cases run on the
        // handler's looper.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Code 100 only records the result and changes nothing on screen.
                    case 100:
                        Log.i(TAG, "(Boolean) msg.obj=" + (Boolean) msg.obj);
                        isUpdateSuccess = (Boolean) msg.obj;
                        Log.i(TAG, "BisUpdateSuccess=" + isUpdateSuccess);
                        break;
                    case MESSAGE_BLE_SCANF:
                        Log.e(TAG, "MESSAGE_BLE_SCANF");
                        BluetoothDevice device = (BluetoothDevice) msg.obj;
                        // Only the first 14 characters of each address are compared; in the usual
                        // colon-separated form this covers the first five octets and leaves out
                        // the last.
                        String old_mac = MyApplication.getSpDeviceTools().get_ble_mac();
                        old_mac = old_mac.substring(0, 14);
                        String now_mac = device.getAddress();
                        now_mac = now_mac.substring(0, 14);
                        Log.e(TAG, "old_mac:" + old_mac);
                        Log.e(TAG, "now_mac:" + now_mac);
                        // On a match it selects the device, stops scanning and, if an update was
                        // requested, starts the DFU upload at once.
                        if (old_mac.equals(now_mac)) {
                            mSelectedDevice = device;
                            scanLeDevice(false);
                            if (isOneUpdate) {
                                Log.e(TAG, "isOneUpdate");
                                LoadDeviceBle();
                                uploadDevice();
                            }
                        }
                        break;
                    case MSG_NEWS2_OTA://OTA 进度
                        // The progress value travels in obj as a boxed int.
                        int progress = (int) msg.obj;
                        mOtaView.showOtaProgress(progress);
                        break;
                    // Code 102 opens the success screen and finishes this activity only when the
                    // value is true; false is only recorded.
                    case 102:
                        Log.i(TAG, "(Boolean) msg.obj=" + (Boolean) msg.obj);
                        isUpdateSuccess = (Boolean) msg.obj;
                        Log.i(TAG, "BisUpdateSuccess=" + isUpdateSuccess);
                        if (isUpdateSuccess) {
                            Intent intent = new Intent(mContext, OtaResultActivity.class);
                            intent.putExtra("success", true);
                            mContext.startActivity(intent);
                            ((Activity) (mContext)).finish();
                        }
                        break;

                    case 103:
                        // Code 103 carries its progress in arg1, not in obj.
                        int schedule = msg.arg1;
                        Log.i("otakey", "schedule =" + schedule);
                        if (mOtaView != null) {
                            mOtaView.showOtaProgress(schedule);
                        }
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    public void showToast(final String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the OTA with the downloaded file path; for other watch types it does nothing.
     */
    void uoloadDfu() {
        Log.e(TAG, "uoloadDfu");
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO
                || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
            mUpdates.startOTA(mLocalFilePath);
        }
    }


    /**
     * Shows a notice dialog anchored to the bottom of the screen at full width; the summary is
     * ota_notice_one for every watch type.
     */
    public void showPromptDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_disturb, null);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_summary = (TextView) inflate.findViewById(R.id.tv_summary);
        tv_title.setText(mContext.getResources().getString(R.string.data_notice));
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO
                || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8) {
            tv_summary.setText(mContext.getResources().getString(R.string.ota_notice_one));
        } else {
            tv_summary.setText(mContext.getResources().getString(R.string.ota_notice_one));
        }
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        // The title must be turned off before setContentView, because Android does not allow
        // window features to be requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        // 获取Dialog所在的窗体
        Window dialogWindow;
        WindowManager.LayoutParams layoutParams;
        dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);// 设置窗口弹出动画
        layoutParams = dialogWindow.getAttributes();
        // 设置窗口的宽度充满全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The changed attributes must be written back for the full width to take effect.
        dialogWindow.setAttributes(layoutParams);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击取消
                // The only button just dismisses the dialog; no update action is tied to it.
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);// 触摸Dialog外时Dialog不消失
        dialog.show();
    }




}
