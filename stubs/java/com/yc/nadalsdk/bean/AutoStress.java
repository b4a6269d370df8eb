// Stand-in for the vendor SDK's AutoStress bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class AutoStress {
    private boolean enable;

    public AutoStress() {}

    public AutoStress(boolean enable) { this.enable = enable; }

    public void setEnable(boolean enable) { this.enable = enable; }

}
