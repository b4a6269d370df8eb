/*
 * Lists nearby Bluetooth LE devices for binding, strongest signal first. ScanController subscribes
 * to the shared BleScanManager's result and scan-state LiveData, then starts a scan at once. Each
 * result is appended to devices, the list is re-sorted and pushed into ScanDeviceState for the
 * bound adapter. Each refresh reruns startScan, which resets the list and UI state. startScan also
 * stops any running scan, clears the handler's pending tasks and starts a low-latency scan that a
 * ScanStopTask ends after 20 seconds.
 */
package com.evnenex.iot.fit.ui.devicepage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.ui.adapter.ScanDeviceListAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.watch.settings.ScanDevice;
import handler.BackClickHandler;
import app.state.BleScanManager;
import app.state.ScanStopTask;

public class ScanDeviceActivity extends EvnenexBaseActivity {

    public ScanDeviceState scanState;
    public NavBarState navBarState;
    public GlobalRequest globalRequest;
    public ScanDeviceListAdapter listAdapter;
    /**
     * Backing list shared by the result observer and startScan; the same instance is handed to
     * deviceList on every result.
     */
    public ArrayList<ScanDevice> devices = new ArrayList<>();
    public ScanDevice boundDevice; // 本机待绑定的设备

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        listAdapter = new ScanDeviceListAdapter(this);
        listAdapter.setOnItemClickListener(new ItemClickHandler(this));
        // The constructor observes LiveData and calls startScan, which writes to scanState, so
        // initViewModel must already have set scanState before this runs.
        final ScanController controller = new ScanController();
        return new DataBindingConfig(R.layout.activity_scan_device, BR.vm, scanState)
                .addBindingParam(BR.click, controller)
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this, new ScanClickListener(controller)))
                .addBindingParam(BR.adapter, listAdapter);
    }

    /**
     * The scan list's item clicks: ScanDeviceItemClickListener binds the chosen device for this activity.
     */
    public static final class ItemClickHandler implements ScanDeviceListAdapter.OnItemClickListener {
        public final ScanDeviceActivity activity;

        public ItemClickHandler(ScanDeviceActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Each click on the nav-bar refresh action reruns startScan on the shared controller, emptying
     * the current list before scanning again.
     */
    public static final class ScanClickListener implements View.OnClickListener {
        public final ScanController controller;

        public ScanClickListener(ScanController controller) {
            this.controller = controller;
        }

        @Override
        public final void onClick(View view) {
            controller.startScan();
        }
    }

    @Override
    public final void initViewModel() {
        scanState = getActivityScopeViewModel(ScanDeviceState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        globalRequest = getApplicationScopeViewModel(GlobalRequest.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.scan_search_device, null));
        // Shows the refresh icon that triggers ScanClickListener through the nav-bar click
        // handler.
        navBarState.icon.set(ResourceUtils.getDrawable(R.drawable.evnenex_refresh_devices));
    }

    public final class ScanController {

        public ScanController() {
            BleScanManager scanManager = BleScanManager.Holder.INSTANCE;
            /**
             * 扫描成功的回调
             */
            scanManager.scanResultLiveData.observe(ScanDeviceActivity.this, new Observer<ScanResult>() {
                @Override
                public void onChanged(ScanResult scanResult) {
                    // A result arriving means the list is non-empty, so the empty-results state is
                    // cleared.
                    scanState.hasResults.set(true);
                    devices.add(new ScanDevice(scanResult.getScanRecord().getDeviceName(), scanResult.getDevice().getAddress(),
                            scanResult.getScanRecord().getDeviceName(),
                            scanResult.getRssi()));


                    // The whole list is re-sorted on every result, so a stronger device found
                    // later moves to the top.
                    Collections.sort(devices, new RssiComparator());

                    scanState.deviceList.set(devices);
                    listAdapter.notifyDataSetChanged();
                }
            });

            scanManager.scanStateLiveData.observe(ScanDeviceActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean scanning) {
                    scanState.scanning.set(scanning);
                    scanState.statusText.set(StringUtils.getString(scanning
                            ? R.string.scan_searching : R.string.scan_search_ok, null));
                    // hasResults turns false only when a scan ends with nothing found; startScan
                    // sets it true, so the empty state appears only after the scan finishes.
                    if (!scanning && devices.isEmpty()) {
                        scanState.hasResults.set(false);
                    }
                }
            });
            startScan();
        }

        public final void startScan() {

            // Old results are dropped first so the new scan builds the list from scratch.
            devices.clear();
            scanState.scanning.set(true);
            scanState.hasResults.set(true);
            scanState.statusText.set(StringUtils.getString(R.string.scan_searching, null));

            BleScanManager scanManager = BleScanManager.Holder.INSTANCE;
            // With the adapter disabled, no scan or stop timer is started and the UI state above is
            // returned to the finished state.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                // A refresh during a scan ends that scan and its pending stop task first.
                scanManager.stopScan();
                scanManager.handler.removeCallbacksAndMessages(null);
                // Posting TRUE drives the scan-state observer to show the searching text;
                // postValue delivers it later on the main thread.
                scanManager.scannedDevices.clear();
                scanManager.scanStateLiveData.postValue(Boolean.TRUE);
                scanManager.leScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                // A fresh callback object is made for every scan after the previous scan has been
                // stopped.
                scanManager.scanCallback = scanManager.new ScanResultCallback();
                ScanSettings settings = new ScanSettings.Builder().setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                // The filter list is empty, so no advertiser is filtered out at the scanner.
                ArrayList<ScanFilter> filters = new ArrayList<>();
                // Set before the permission check and set back to false when the scan cannot
                // start.
                scanManager.scanning = true;
                // 0 is PERMISSION_GRANTED; the scan starts only when BLUETOOTH_SCAN is granted or
                // isAndroid12OrLater() returns false.
                if (ContextCompat.checkSelfPermission(scanManager.application, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED
                        || !BleScanManager.isAndroid12OrLater()) {
                    scanManager.leScanner.startScan(filters, settings, scanManager.scanCallback);
                    // 20 秒后停止扫描
                    scanManager.handler.postDelayed(new ScanStopTask(scanManager), 20000L);
                } else {
                    scanManager.scanning = false;
                    // Posting FALSE makes the observer show the finished text, and since devices
                    // was just cleared, hasResults becomes false, giving the empty state.
                    scanManager.scanStateLiveData.postValue(Boolean.FALSE);
                }
            } else {
                scanState.scanning.set(false);
                scanState.statusText.set(StringUtils.getString(R.string.scan_search_ok, null));
                scanState.hasResults.set(false);
            }
        }
    }

    /**
     * Starts in the searching state with an empty list, matching the state startScan resets to.
     */
    public static class ScanDeviceState extends StateHolder {
        public final State<Boolean> scanning;
        public final State<Boolean> hasResults;
        public final State<Boolean> bindInProgress;
        public final State<List<ScanDevice>> deviceList;
        public final State<String> statusText;

        public ScanDeviceState() {
            scanning = new State<>(true);
            hasResults = new State<>(true);
            bindInProgress = new State<>(false);
            deviceList = new State<>(new ArrayList<>());
            statusText = new State<>(StringUtils.getString(R.string.scan_searching, null));
        }
    }
}
