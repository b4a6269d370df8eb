// Stand-in for the vendor SDK's MusicDeviceControl bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MusicDeviceControl {
    private int control;
    private int volume;

    public int getControl() { return control; }

    public void setControl(int control) { this.control = control; }

    public void setVolume(int volume) { this.volume = volume; }
}
