// Stand-in for the vendor SDK's WorkoutAbilityConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorkoutAbilityConfig {
    private int ability;
    public int getAbility() { return ability; }
    private boolean enable;
    public boolean getEnable() { return enable; }
}
