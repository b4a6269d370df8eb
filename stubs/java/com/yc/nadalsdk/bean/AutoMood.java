// Stand-in for the vendor SDK's AutoMood bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class AutoMood {
    private boolean enable;

    public AutoMood() {}

    public AutoMood(boolean enable) { this.enable = enable; }

    public void setEnable(boolean enable) { this.enable = enable; }

}
