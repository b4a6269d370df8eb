/*
 * Holds one snapshot of music playback: play state, song title, and the current and total volume,
 * set only through its one constructor and printed by toString.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class MusicInfoBean implements Serializable {
    public int state;// 播放状态
    public String songTitle;// 标题
    public int currentVolume;// 当前音量
    public int totalVolume;// 总音量

    /**
     * The play argument is stored in state; the other arguments map to fields of the same name.
     */
    public MusicInfoBean(int play, String songTitle, int currentVolume, int totalVolume) {
        this.state = play;
        this.songTitle = songTitle;
        this.currentVolume = currentVolume;
        this.totalVolume = totalVolume;
    }

    @Override
    public String toString() {
        return "MusiceInfoBean{" +
                "state=" + state +
                ", songTitle='" + songTitle + '\'' +
                ", currentVolume=" + currentVolume +
                ", totalVolume=" + totalVolume +
                '}';
    }
}
