// Stand-in for the vendor SDK's DevSportInfoBean (vendor AAR not available): one workout the watch
// reports, its summary and its record points.
package com.zaldevel.ble.bean;

import java.util.ArrayList;

public class DevSportInfoBean {
    public long reportSportStartTime;
    public long reportDuration;
    public float reportCal;
    public int reportAvgHeart;
    public int reportMaxHeart;
    public int reportMinHeart;
    public long reportTotalStep;
    public float reportDistance;
    private int recordPointSportType;
    private int recordPointVersion;
    private String recordPointSportDataServer;
    private ArrayList<RecordPointSportData> recordPointSportData = new ArrayList<>();

    public int getRecordPointSportType() { return recordPointSportType; }
    public void setRecordPointSportType(int type) { recordPointSportType = type; }
    public int getRecordPointVersion() { return recordPointVersion; }
    public void setRecordPointVersion(int version) { recordPointVersion = version; }
    public String getRecordPointSportDataServer() { return recordPointSportDataServer; }
    public void setRecordPointSportDataServer(String data) { recordPointSportDataServer = data; }
    public ArrayList<RecordPointSportData> getRecordPointSportData() { return recordPointSportData; }
    public void setRecordPointSportData(ArrayList<RecordPointSportData> data) { recordPointSportData = data; }

    public static class RecordPointSportData {
        public long altitude;
        public long time;
        public int cal;
        public int step;
        public int heart;
        public boolean isFullKilometer;
        public boolean isMile;
        public int heightType;
        public double height;
        public double distance;
    }
}
