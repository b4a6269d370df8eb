// Stand-in for the vendor SDK's FindWearState bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FindWearState {
    private int findWearState;

    public FindWearState() {}

    public FindWearState(int findWearState) { this.findWearState = findWearState; }

    public void setFindWearState(int findWearState) { this.findWearState = findWearState; }
}
