/*
 * Keeps Bluetooth LE scan state and a cache of device SDK managers behind one shared instance
 * reached through Holder. getSdkFor maps a device model to its SDK manager, initialising each
 * manager once with application and caching it by key; getSdkForName first derives the model from
 * an advertised name. ScanResultCallback records every scanned address in scannedDevices and posts
 * the first result of each supported device to scanResultLiveData while scanning is true. stopScan
 * clears that flag, halts leScanner and posts false to scanStateLiveData, but only if leScanner
 * and scanCallback have been assigned.
 */
package app.state;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.devices.ycbtsdk.YcbtSdkManager;
import com.evnenex.devices.zhblesdk.ZhBleSdkManager;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.yc.nadalsdk.ble.open.UteBleClient;

import app.devicesdk.UteSdkManager;

import java.util.HashMap;
import java.util.List;

import app.misc.RingSdkManager;

public final class BleScanManager {

    public UteBleClient bleClient;
    public Application application;
    /**
     * Initialised SDK managers keyed by one string per SDK, so initSdk runs once per key.
     */
    public HashMap<String, DeviceSdk> sdkInstances = new HashMap<>();
    public UnPeekLiveData<Boolean> scanStateLiveData = new UnPeekLiveData<>();
    public UnPeekLiveData<ScanResult> scanResultLiveData = new UnPeekLiveData<>();
    public Handler handler;
    /**
     * Every address seen so far, keyed by MAC; an entry suppresses later results for that address
     * while it stays in the map.
     */
    public HashMap<String, ScanResult> scannedDevices = new HashMap<>();
    public BluetoothLeScanner leScanner;
    /**
     * Gate read by onScanResult; results arriving while false are recorded but not posted.
     */
    public boolean scanning;
    public ScanResultCallback scanCallback;

    /**
     * Lazy holder: INSTANCE is built once, when Holder is first accessed.
     */
    public static final class Holder {
        public static final BleScanManager INSTANCE = new BleScanManager();
    }

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Factory method to get a DeviceSdk instance for a given model enum.
     */
    public final DeviceSdk getSdkFor(DeviceModelEnum model) {
        // A null model uses the same UteSdkManager key as the final else branch, so both paths
        // return one cached instance.
        if (model == null) {
            String key = UteSdkManager.class.getSimpleName();
            if (!sdkInstances.containsKey(key)) {
                UteSdkManager.Holder.INSTANCE.initSdk(application);
                sdkInstances.put(key, UteSdkManager.Holder.INSTANCE);
            }
            return sdkInstances.get(key);
        }

        DeviceSdk sdk;
        // Branch order matters: WATCH_LARK_PRO and RING_M1 are matched before isSpecialModel, and
        // RING_R8 reaches its branch only when isSpecialModel returns false for it.
        if (model == DeviceModelEnum.WATCH_LARK_PRO) {
            String key = ZhBleSdkManager.class.getSimpleName();
            if (!sdkInstances.containsKey(key)) {
                sdk = ZhBleSdkManager.Holder.INSTANCE;
                // initSdk runs before the put, so if it throws nothing is cached and the next call
                // retries.
                sdk.initSdk(application);
                sdkInstances.put(key, sdk);
            } else {
                sdk = sdkInstances.get(key);
            }
        } else if (model == DeviceModelEnum.RING_M1) {
            String key = RingSdkManager.class.getSimpleName();
            if (!sdkInstances.containsKey(key)) {
                sdk = RingSdkManager.Holder.instance;
                sdk.initSdk(application);
                sdkInstances.put(key, sdk);
            } else {
                sdk = sdkInstances.get(key);
            }
        } else if (DeviceModelEnum.isSpecialModel(model)) {
            String key = UteAtbSdkManager.class.getSimpleName();
            if (!sdkInstances.containsKey(key)) {
                sdk = UteAtbSdkManager.InstanceHolder.INSTANCE;
                sdk.initSdk(application);
                sdkInstances.put(key, sdk);
            } else {
                sdk = sdkInstances.get(key);
            }
        } else if (model == DeviceModelEnum.RING_R8) {
            String key = "YcbtSdkManager";
            if (!sdkInstances.containsKey(key)) {
                sdk = YcbtSdkManager.getInstance();
                sdk.initSdk(application);
                sdkInstances.put(key, sdk);
            } else {
                sdk = sdkInstances.get(key);
            }
        } else {
            String key = UteSdkManager.class.getSimpleName();
            if (!sdkInstances.containsKey(key)) {
                sdk = UteSdkManager.Holder.INSTANCE;
                sdk.initSdk(application);
                sdkInstances.put(key, sdk);
            } else {
                sdk = sdkInstances.get(key);
            }
        }
        return sdk;
    }

    public final DeviceSdk getSdkForName(String name) {
        // If fromDeviceName yields null, getSdkFor falls back to UteSdkManager.
        DeviceModelEnum model = DeviceModelEnum.fromDeviceName(name);
        return getSdkFor(model);
    }


    public final boolean isDeviceConnected(String macAddress) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean bl = adapter == null;
        BluetoothDevice device;
        int connectionState = 0;
        if (bl) {
            return false;
        } else if (macAddress.length() < 12) {
            return false;
        } else {

            // getRemoteDevice accepts only upper-case hex, hence toUpperCase.
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress.toUpperCase());
            // From Android 12 the GATT query needs BLUETOOTH_CONNECT; without it connectionState
            // stays 0 and the result is false.
            if (ContextCompat.checkSelfPermission(this.application, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED || !isAndroid12OrLater()) {
                BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
                if (device != null) {
                    connectionState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
                }
            }
            return connectionState == BluetoothProfile.STATE_CONNECTED;
        }
    }


    public final void stopScan() {
        // On Android 12 or later without BLUETOOTH_SCAN, the scan keeps running and nothing is
        // posted.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && isAndroid12OrLater()) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) return;
        if (leScanner == null || scanCallback == null) return;

        // Cleared before stopping so any onScanResult already queued is recorded but not posted.
        scanning = false;
        leScanner.stopScan(scanCallback);
        scanStateLiveData.postValue(false);
        // Nulling the callback makes a repeated stopScan return at the check above; scannedDevices
        // is left untouched.
        scanCallback = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final class ScanResultCallback extends ScanCallback {
        @Override
        public final void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            scanStateLiveData.postValue(false);
        }

        @Override
        public final void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            scanStateLiveData.postValue(false);
        }

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            // Only the first result per address is examined; later ones are ignored even if they
            // carry a name the first lacked.
            if (scannedDevices.containsKey(result.getDevice().getAddress())) {
                return;
            }

            String deviceName = result.getScanRecord().getDeviceName();

            boolean isSupportedDevice = false;
            if (!TextUtils.isEmpty(deviceName)) {
                for (DeviceModelEnum model : DeviceModelEnum.values()) {
                    String modelName = model.modelName;
                    // Substring match: a name is supported if it contains any model's modelName
                    // anywhere.
                    if (deviceName.contains(modelName)) {
                        isSupportedDevice = true;
                        break;
                    }
                }
            }

            if (isSupportedDevice && scanning) {
                scanResultLiveData.postValue(result);
            }

            // Stored whether or not the device is supported or scanning is on, so the check above
            // covers every address.
            scannedDevices.put(result.getDevice().getAddress(), result);
        }
    }
}
