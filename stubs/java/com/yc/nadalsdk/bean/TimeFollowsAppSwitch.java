// Stand-in for the vendor SDK's TimeFollowsAppSwitch bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class TimeFollowsAppSwitch {
    private int switchState;

    public TimeFollowsAppSwitch(int switchState) { this.switchState = switchState; }
}
