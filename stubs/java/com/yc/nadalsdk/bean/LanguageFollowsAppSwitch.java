// Stand-in for the vendor SDK's LanguageFollowsAppSwitch bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class LanguageFollowsAppSwitch {
    private int switchState;

    public LanguageFollowsAppSwitch(int switchState) { this.switchState = switchState; }
}
