// Stand-in for the vendor SDK's MusicAppStatus bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MusicAppStatus {
    private int status;

    public void setStatus(int status) { this.status = status; }
}
