// Stand-in for the vendor SDK's Record bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class Record {
    private int count;

    public void setCount(int count) { this.count = count; }

    private ArrayList<Record.RecordItem> recordItemList;

    public void setRecordItemList(ArrayList<Record.RecordItem> recordItemList) { this.recordItemList = recordItemList; }

    public static class RecordItem {
        private int id;
        private int startTime;
        private int mode;
        private int recordType;
        private int option;
        private int last;

        public RecordItem(int id, int startTime, int mode, int recordType, int option, int last) { this.id = id; this.startTime = startTime; this.mode = mode; this.recordType = recordType; this.option = option; this.last = last; }
    }
}
