/*
 * Turns the watch's music requests into MusicController calls, using the Application given at
 * construction.
 */
package com.evnenex.devices.zhblesdk;

import android.app.Application;

import com.zaldevel.ble.callback.MusicCallBack;

import music.MusicController;

/**
 * 音乐控制
 */
class MusicCallListener implements MusicCallBack {

  private final Application application;

  public MusicCallListener(Application application) {
    this.application = application;
  }

  @Override
  public void onSendMusicCmd(int mode) {
    // Modes 1 and 2 both send command 7, mode 3 sends 9 and mode 4 sends 8. Modes 5 and 6 adjust
    // volume with 0 and 1, and any other mode is ignored.
    switch (mode) {
      case 1:
      case 2:
        MusicController.getInstance(application).sendCommand(7);
        break;
      case 3:
        MusicController.getInstance(application).sendCommand(9);
        break;
      case 4:
        MusicController.getInstance(application).sendCommand(8);
        break;
      case 5:
        MusicController.getInstance(application)
            .adjustVolume(0);
        break;
      case 6:
        MusicController.getInstance(application)
            .adjustVolume(1);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestMusic() {
    // A watch request for music info asks MusicController for the current state.
    MusicController.getInstance(application).requestState();
  }

  @Override
  public void onSyncMusic(int musicVolume) {
  }

  @Override
  public void onQuitMusic() {

  }
}
