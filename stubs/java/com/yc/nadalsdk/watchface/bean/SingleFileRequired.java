// Stand-in for the vendor SDK's SingleFileRequired bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.watchface.bean;

public class SingleFileRequired {
    private int index;

    public SingleFileRequired(int index) { this.index = index; }

    public int getIndex() { return index; }
}
