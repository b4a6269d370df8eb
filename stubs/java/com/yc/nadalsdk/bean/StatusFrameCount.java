// Stand-in for the vendor SDK's StatusFrameCount bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StatusFrameCount {

    private int count;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
