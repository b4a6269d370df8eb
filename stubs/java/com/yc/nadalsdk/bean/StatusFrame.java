// Stand-in for the vendor SDK's StatusFrame bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StatusFrame {
    private int index;

    public void setIndex(int index) { this.index = index; }
}
