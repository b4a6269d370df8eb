// Stand-in for the vendor SDK's RecordGpsInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

/**
 * Holds a start time, an end time, a file size and a list of DataItem points, each made of int
 * fields. Every setter stores its value as given, with no check or conversion. getDataItemList
 * returns whatever list setDataItemList stored, or null before it is called. fileSize has no
 * getter in this stub.
 */
public class RecordGpsInfo {
    private int startTime;
    private int endTime;
    private int fileSize;

    public ArrayList<RecordGpsInfo.DataItem> getDataItemList() { return dataItemList; }

    public int getStartTime() { return startTime; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public int getEndTime() { return endTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setFileSize(int fileSize) { this.fileSize = fileSize; }

    private ArrayList<RecordGpsInfo.DataItem> dataItemList;

    public void setDataItemList(ArrayList<RecordGpsInfo.DataItem> dataItemList) { this.dataItemList = dataItemList; }

    public static class DataItem {
        private int startTime;
        private int gpsLatitude;
        private int gpsLongitude;
        private int accuracy;
        private int bearing;
        private int speed;
        private int distance;
        private int altitude;
        private int totalDistance;
        private int endTime;
        private int gcj02Latitude;
        private int gcj02Longitude;
        private int timeStamp;

        public int getStartTime() { return startTime; }

        public void setStartTime(int startTime) { this.startTime = startTime; }

        public int getGpsLatitude() { return gpsLatitude; }

        public void setGpsLatitude(int gpsLatitude) { this.gpsLatitude = gpsLatitude; }

        public int getGpsLongitude() { return gpsLongitude; }

        public void setGpsLongitude(int gpsLongitude) { this.gpsLongitude = gpsLongitude; }

        public int getAccuracy() { return accuracy; }

        public void setAccuracy(int accuracy) { this.accuracy = accuracy; }

        public int getBearing() { return bearing; }

        public void setBearing(int bearing) { this.bearing = bearing; }

        public int getSpeed() { return speed; }

        public void setSpeed(int speed) { this.speed = speed; }

        public int getDistance() { return distance; }

        public void setDistance(int distance) { this.distance = distance; }

        public int getAltitude() { return altitude; }

        public void setAltitude(int altitude) { this.altitude = altitude; }

        public int getTotalDistance() { return totalDistance; }

        public void setTotalDistance(int totalDistance) { this.totalDistance = totalDistance; }

        public int getEndTime() { return endTime; }

        public void setEndTime(int endTime) { this.endTime = endTime; }

        public int getGcj02Latitude() { return gcj02Latitude; }

        public void setGcj02Latitude(int gcj02Latitude) { this.gcj02Latitude = gcj02Latitude; }

        public int getGcj02Longitude() { return gcj02Longitude; }

        public void setGcj02Longitude(int gcj02Longitude) { this.gcj02Longitude = gcj02Longitude; }

        public int getTimeStamp() { return timeStamp; }

        public void setTimeStamp(int timeStamp) { this.timeStamp = timeStamp; }
    }
}
