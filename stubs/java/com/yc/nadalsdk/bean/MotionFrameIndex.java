// Stand-in for the vendor SDK's MotionFrameIndex bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionFrameIndex {

    private int lastIndex;

    public int getLastIndex() { return lastIndex; }

    public void setLastIndex(int lastIndex) { this.lastIndex = lastIndex; }
}
