// Stand-in for the vendor SDK's Record bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class Record {
    private int count;

    public void setCount(int count) { this.count = count; }
}
