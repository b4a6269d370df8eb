// Stand-in for the watch SDK's MusicCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface MusicCallBack {
    void onRequestMusic();
    void onSendMusicCmd(int p0);
    void onQuitMusic();
    void onSyncMusic(int p0);
}
