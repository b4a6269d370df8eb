/*
 * Starts a data sync on the watch. It re-registers the sport callbacks on the shared SportTracker,
 * requests sport ids, daily history and device info, and turns real-time data on.
 * ZhBleSdkManager.syncWatchData posts it to the main handler.
 */
package com.evnenex.devices.zhblesdk;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.callback.CallBackUtils;

final class InitialSyncRunnable implements Runnable {

  @Override
  public void run() {
    SportTracker sportTracker = SportTracker.SingletonHolder.INSTANCE;
    CallBackUtils.setSportCallBack(new SportCallBackImpl(sportTracker));
    CallBackUtils.setSportParsingProgressCallBack(new SportProgressCallBackImpl());
    ControlBleTools.getInstance().getFitnessSportIdsData(new DevSportManager.SportIdsListener());
    ControlBleTools.getInstance().getDailyHistoryData();
    ControlBleTools.getInstance().realTimeDataSwitch(true);
    ControlBleTools.getInstance().getDeviceInfo();
  }
}
