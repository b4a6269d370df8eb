// Stand-in for the vendor SDK's WorkoutAbility bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorkoutAbility {
    private int ability;

    public void setAbility(int ability) { this.ability = ability; }
}
