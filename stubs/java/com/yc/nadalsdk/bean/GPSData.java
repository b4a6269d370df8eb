// Stand-in for the vendor SDK's GPSData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class GPSData {
    private double gpsLatitude;
    private double gpsLongitude;

    public double getGpsLatitude() { return gpsLatitude; }

    public void setGpsLatitude(double gpsLatitude) { this.gpsLatitude = gpsLatitude; }

    public double getGpsLongitude() { return gpsLongitude; }

    public void setGpsLongitude(double gpsLongitude) { this.gpsLongitude = gpsLongitude; }

    private String startTime;
    private int accuracy;
    private int bearing;
    private int speed;

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public int getAccuracy() { return accuracy; }

    public void setAccuracy(int accuracy) { this.accuracy = accuracy; }

    public int getBearing() { return bearing; }

    public void setBearing(int bearing) { this.bearing = bearing; }

    public int getSpeed() { return speed; }

    public void setSpeed(int speed) { this.speed = speed; }
}
