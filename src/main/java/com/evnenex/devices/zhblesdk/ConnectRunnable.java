/*
 * Performs the delayed connect that ZhBleSdkManager.connect posts to the main handler. It logs the
 * target, asks ControlBleTools to connect by name and address, then marks the shared connect state
 * CONNECTING and posts it. The constructor's backgroundConfig is the device address.
 */
package com.evnenex.devices.zhblesdk;

import com.evnenex.devices.connect.ConnectionState;
import com.blankj.utilcode.util.LogUtils;
import com.zaldevel.ble.ControlBleTools;

import app.state.DeviceSdk;

final class ConnectRunnable implements Runnable {

  private final String deviceAddress;
  private final String deviceName;

  public ConnectRunnable(String backgroundConfig, String deviceName) {
    deviceAddress = backgroundConfig;
    this.deviceName = deviceName;
  }

  @Override
  public void run() {
    LogUtils.d(
        ZhBleSdkManager.TAG,
        "connect address is " + deviceAddress + "  name is " + deviceName
    );
    ControlBleTools.getInstance().connect(deviceName, deviceAddress);
    DeviceSdk.connectStateDefault.state = ConnectionState.State.CONNECTING;
    DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
  }
}
