/*
 * Handles a tap on one scanned device. It records the device on the scan screen, stops the BLE
 * scan, and shows a connecting dialog. It then picks the SDK for the device's model, attaches
 * connection and bind state observers to the scan screen, and connects to the device's address.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.view.View;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.watch.settings.ScanDevice;

import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.BindStateObserver;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity.ItemClickHandler;
import com.blankj.utilcode.util.StringUtils;

import app.scan.observer.ConnectionStateObserver;

public final class ScanDeviceItemClickListener implements View.OnClickListener {
    public final ScanDeviceListAdapter adapter;
    public final ScanDevice item;

    public ScanDeviceItemClickListener(ScanDeviceListAdapter adapter, ScanDevice item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set on the adapter, the tap does nothing; a set listener must be a
        // ScanDeviceActivity.ItemClickHandler, since it is cast to that type.
        ScanDeviceListAdapter.OnItemClickListener onItemClickListener = adapter.itemClickListener;
        if (onItemClickListener != null) {
            ScanDevice tmp = item;
            ItemClickHandler clickHandler = (ItemClickHandler) onItemClickListener;
            clickHandler.activity.boundDevice = tmp;
            BleScanManager bleScanManager = BleScanManager.Holder.INSTANCE;
            bleScanManager.stopScan();
            clickHandler.activity.showLoadingDialog(StringUtils.getString(R.string.bind_connecting, null));
            DeviceSdk deviceSdk = bleScanManager.getSdkFor(DeviceModelEnum.fromDeviceName(tmp.deviceName));
            ScanDeviceActivity activity = clickHandler.activity;
            // Both observers use the activity as lifecycle owner and are attached before connect
            // is called, so state changes from this attempt reach the scan screen.
            deviceSdk.getConnectStateMutableLiveData().observe(activity, new ConnectionStateObserver(activity));
            deviceSdk.getBindStateLiveData().observe(activity, new BindStateObserver(activity));
            deviceSdk.connect(tmp.address, tmp.deviceName);
        }
    }
}
