// Stand-in for the vendor SDK's FitnessUpdateNotify bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessUpdateNotify {

    private int type;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }
}
