// Stand-in for the vendor SDK's RecordDetailRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordDetailRequest {
    public void setId(int id) { this.id = id; }
    public void setIndex(int index) { this.index = index; }
    public void setNewAlgorithm(boolean newAlgorithm) { this.newAlgorithm = newAlgorithm; }
    private int id;
    private int index;
    private boolean newAlgorithm;

    public int getId() { return id; }

    public int getIndex() { return index; }

    public boolean getNewAlgorithm() { return newAlgorithm; }
}
