// Stand-in for the vendor SDK's GpsCoordinates bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class GpsCoordinates {
    private double latitude;
    public double getLatitude() { return latitude; }
    private double longitude;
    public double getLongitude() { return longitude; }
    private int timestamp;
    public int getTimestamp() { return timestamp; }
}
