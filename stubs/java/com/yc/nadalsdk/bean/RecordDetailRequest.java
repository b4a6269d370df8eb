// Stand-in for the vendor SDK's RecordDetailRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordDetailRequest {
    private int id;
    private int index;
    private boolean newAlgorithm;

    public int getId() { return id; }

    public int getIndex() { return index; }

    public boolean getNewAlgorithm() { return newAlgorithm; }
}
