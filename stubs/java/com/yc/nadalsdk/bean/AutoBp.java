// Stand-in for the vendor SDK's AutoBp bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class AutoBp {
    private boolean enable;

    public AutoBp() {}

    public AutoBp(boolean enable) { this.enable = enable; }

    public void setEnable(boolean enable) { this.enable = enable; }

}
