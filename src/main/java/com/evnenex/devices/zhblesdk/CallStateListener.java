/*
 * Handles call events from the watch by silencing the phone ringer through the shared
 * RingerModeController and restoring it later. State 1 restores, state 2 mutes, and any other
 * state is ignored.
 */
package com.evnenex.devices.zhblesdk;

import android.app.Application;
import android.media.AudioManager;

import com.zaldevel.ble.callback.CallStateCallBack;

import controller.RingerModeController;

/**
 * 拨打电话控制
 */
class CallStateListener implements CallStateCallBack {

  private final Application application;

  public CallStateListener(Application application) {
    this.application = application;
  }

  @Override
  public void onState(int state) {
    switch (state) {
      case 1:
        RingerModeController.getInstance(application).restore();
        break;
      case 2: {
        // 记录当前铃声模式后静音
        RingerModeController controller = RingerModeController.getInstance(application);
        // The mode is saved only when not already muted, so a second mute keeps the first saved
        // mode instead of recording silent; e.g. normal, mute, mute still leaves normal saved.
        if (!controller.muted) {
          controller.savedRingerMode = controller.audioManager.getRingerMode();
        }
        controller.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        controller.muted = true;
        break;
      }
    }
  }
}
