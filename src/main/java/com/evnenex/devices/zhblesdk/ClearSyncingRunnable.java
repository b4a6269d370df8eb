/*
 * Ends the syncing indicator by clearing the shared flag and reposting device info; syncWatchData
 * posts it ten seconds after a sync begins.
 */
package com.evnenex.devices.zhblesdk;

import app.state.DeviceSdk;

final class ClearSyncingRunnable implements Runnable {

  @Override
  public void run() {
    DeviceSdk.deviceInfoDefault.syncing = false;
    DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);

  }
}
