// Stand-in for the vendor SDK's GPSData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class GPSData {
    private double gpsLatitude;
    private double gpsLongitude;

    public double getGpsLatitude() { return gpsLatitude; }

    public void setGpsLatitude(double gpsLatitude) { this.gpsLatitude = gpsLatitude; }

    public double getGpsLongitude() { return gpsLongitude; }

    public void setGpsLongitude(double gpsLongitude) { this.gpsLongitude = gpsLongitude; }
}
