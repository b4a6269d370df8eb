/*
 * Keeps the bound watch recorded in DeviceConfig and reports binding changes. bindDevice stores a
 * scanned device and posts true. unbindDevice clears the stored device, disconnects it and posts
 * false, and checkBindState posts the stored bind flag. Each call also replaces deviceDelegate
 * with the SDK that BleScanManager returns for the device name. userInfoChanged, connectState and
 * bindState are created here, but this class never writes them.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.DeviceConfig;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.watch.settings.ScanDevice;

public class GlobalRequest extends Requester {

    public final MutableResult<DataResult<Boolean>> connectionResult = new MutableResult<>();

    public DeviceSdk deviceDelegate;

    public DeviceConfig deviceConfig;

    public MutableResult<Boolean> userInfoChanged;
    public MutableResult<Boolean> connectState;
    public MutableResult<Boolean> bindState;

    /**
     * connectState and bindState both start as false.
     */
    public GlobalRequest() {
        deviceConfig = DeviceConfig.getInstance();

        userInfoChanged = new MutableResult<>();
        connectState = new MutableResult<>(false);
        bindState = new MutableResult<>(false);
    }

    public final void bindDevice(ScanDevice entity) {
        deviceDelegate = BleScanManager.Holder.INSTANCE.getSdkForName(entity.deviceName);
        deviceConfig.setDeviceAddress(entity.address);
        deviceConfig.setDeviceName(entity.deviceName);
        deviceConfig.setDeviceModel(entity.model);
        deviceConfig.setHasBindDevice(true);

        DataResult<Boolean> dataResult = new DataResult<>();
        dataResult.setData(true);
        connectionResult.setValue(dataResult);
    }

    public final void unbindDevice() {
        // Name and address are read before the config is cleared, because the SDK lookup and
        // disConnect below need the old values, not the empty strings written next.
        String deviceName = deviceConfig.getDeviceName();
        String deviceAddress = deviceConfig.getDeviceAddress();

        deviceConfig.setDeviceAddress("");
        deviceConfig.setDeviceName("");
        deviceConfig.setDeviceModel("");
        deviceConfig.setHasBindDevice(false);
        deviceDelegate = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
        deviceDelegate.disConnect(deviceAddress);

        DataResult<Boolean> dataResult = new DataResult<>();
        dataResult.setData(false);
        connectionResult.setValue(dataResult);
    }

    public final void checkBindState() {
        // The posted value is the stored bind flag, not a check of a live link.
        boolean isConnected = deviceConfig.isHasBindDevice();
        DataResult<Boolean> dataResult = new DataResult<>();
        dataResult.setData(isConnected);
        connectionResult.setValue(dataResult);

        String deviceName = deviceConfig.getDeviceName();
        // deviceDelegate is refreshed from the stored name, so it holds the SDK for the currently
        // stored device.
        deviceDelegate = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
    }
}
