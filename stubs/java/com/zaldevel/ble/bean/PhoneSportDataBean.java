// Stand-in for the watch SDK's PhoneSportDataBean (vendor code not available): one phone location
// sample sent to the watch during a workout.
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class PhoneSportDataBean implements Serializable {
    /** 0 low, 1 medium, 2 high; anything else unknown. */
    public int gpsAccuracy;
    /** Seconds. */
    public int timestamp;
    public double longitude;
    public double latitude;
    public double altitude;
    public float speed;
    public float bearing;
    public float horizontalAccuracy;
    public float verticalAccuracy;
    public int gpsCoordinateSystemType;
}
