// Stand-in for the vendor SDK's ScreenAutoLightSwitch bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ScreenAutoLightSwitch {
    public int switchState;
    private int switchType;

    public void setSwitchState(int switchState) { this.switchState = switchState; }

    public void setSwitchType(int switchType) { this.switchType = switchType; }
}
