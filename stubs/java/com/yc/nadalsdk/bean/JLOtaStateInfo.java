// Stand-in for the vendor SDK's JLOtaStateInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class JLOtaStateInfo {
    private int otaState;
    private String version;

    public void setOtaState(int otaState) { this.otaState = otaState; }

    public void setVersion(String version) { this.version = version; }
}
