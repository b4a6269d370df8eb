// Stand-in for the vendor SDK's JLOtaSecondModeNotify bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class JLOtaSecondModeNotify {
    private boolean success;

    public void setSuccess(boolean success) { this.success = success; }
}
