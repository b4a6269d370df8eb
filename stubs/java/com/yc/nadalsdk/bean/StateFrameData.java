// Stand-in for the vendor SDK's StateFrameData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StateFrameData {
    private int frameIndex;

    public void setFrameIndex(int frameIndex) { this.frameIndex = frameIndex; }
}
