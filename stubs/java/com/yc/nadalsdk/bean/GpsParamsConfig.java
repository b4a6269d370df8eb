// Stand-in for the vendor SDK's GpsParamsConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class GpsParamsConfig {
    public double getAccuracy() { return accuracy; }
    public int getAltitude() { return altitude; }
    public double getBearing() { return bearing; }
    public int getDistance() { return distance; }
    public int getEndTime() { return endTime; }
    public double getGcj02Latitude() { return gcj02Latitude; }
    public double getGcj02Longitude() { return gcj02Longitude; }
    public double getGpsLatitude() { return gpsLatitude; }
    public double getGpsLongitude() { return gpsLongitude; }
    private int speed;
    public int getSpeed() { return speed; }
    public int getStartTime() { return startTime; }
    public int getTotalDistance() { return totalDistance; }
    private int altitude;
    private int totalDistance;
    private int distance;
    private int startTime;
    private int endTime;
    private double gpsLatitude;
    private double gpsLongitude;
    private double gcj02Latitude;
    private double gcj02Longitude;
    private double bearing;
    private double accuracy;

    public void setAltitude(int altitude) { this.altitude = altitude; }

    public void setTotalDistance(int totalDistance) { this.totalDistance = totalDistance; }

    public void setDistance(int distance) { this.distance = distance; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setGpsLatitude(double gpsLatitude) { this.gpsLatitude = gpsLatitude; }

    public void setGpsLongitude(double gpsLongitude) { this.gpsLongitude = gpsLongitude; }

    public void setGcj02Latitude(double gcj02Latitude) { this.gcj02Latitude = gcj02Latitude; }

    public void setGcj02Longitude(double gcj02Longitude) { this.gcj02Longitude = gcj02Longitude; }

    public void setBearing(double bearing) { this.bearing = bearing; }

    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }

    public void setSpeed(int speed) { this.speed = speed; }
}
