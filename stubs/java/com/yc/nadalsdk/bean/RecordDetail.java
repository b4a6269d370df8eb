// Stand-in for the vendor SDK's RecordDetail bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordDetail {
    private int id;
    private int index;
    private int interval;
    private int startTime;

    public void setId(int id) { this.id = id; }

    public void setIndex(int index) { this.index = index; }

    public void setInterval(int interval) { this.interval = interval; }

    public void setStartTime(int startTime) { this.startTime = startTime; }
}
