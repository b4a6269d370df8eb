// Stand-in for the vendor SDK's MusicAppPlayInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MusicAppPlayInfo {
    private String singerName;
    private String songName;
    private int playState;
    private int maxVolume;
    private int currentVolume;

    public void setSingerName(String singerName) { this.singerName = singerName; }

    public void setSongName(String songName) { this.songName = songName; }

    public void setPlayState(int playState) { this.playState = playState; }

    public void setMaxVolume(int maxVolume) { this.maxVolume = maxVolume; }

    public void setCurrentVolume(int currentVolume) { this.currentVolume = currentVolume; }
}
