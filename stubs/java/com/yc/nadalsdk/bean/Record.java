// Stand-in for the vendor SDK's Record bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

/**
 * Holds a count and a list of RecordItem. In this stub, RecordItem's index, number, paceIndex and
 * sectionIndex are never assigned, so their getters always return 0.
 */
public class Record {
    public int getCount() { return count; }
    public java.util.List<RecordItem> getRecordItemList() { return recordItemList; }
    private int count;

    public void setCount(int count) { this.count = count; }

    private ArrayList<Record.RecordItem> recordItemList;

    public void setRecordItemList(ArrayList<Record.RecordItem> recordItemList) { this.recordItemList = recordItemList; }

    public static class RecordItem {
    public int getId() { return id; }
    private int index;
    public int getIndex() { return index; }
    private int number;
    public int getNumber() { return number; }
    private int paceIndex;
    public int getPaceIndex() { return paceIndex; }
    private int sectionIndex;
    public int getSectionIndex() { return sectionIndex; }
        private int id;
        private int startTime;
        private int mode;
        private int recordType;
        private int option;
        private int last;

        public RecordItem(int id, int startTime, int mode, int recordType, int option, int last) { this.id = id; this.startTime = startTime; this.mode = mode; this.recordType = recordType; this.option = option; this.last = last; }
    }
}
