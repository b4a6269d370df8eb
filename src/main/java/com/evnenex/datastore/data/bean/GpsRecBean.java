/*
 * A mutable record of one fix. The constructor fills the date, the location and the coordinates,
 * while distance, speed and alt stay at zero until a caller sets them.
 */
package com.evnenex.datastore.data.bean;

import android.location.Location;

import java.util.Date;

/**
 * One GPS fix of a workout: its time and location, and the distance (m), speed (m/s) and altitude
 * worked out against the fixes before it.
 */
public class GpsRecBean {
    public Date date;
    public Location loc;
    public double lat;
    public double lng;
    public float distance;
    public float speed;
    public double alt;

    public GpsRecBean(Date date, Location loc) {
        this.date = date;
        this.loc = loc;
        // With a null location, lat and lng stay 0.0, so a missing fix reads as 0,0.
        if (loc != null) {
            this.lat = loc.getLatitude();
            this.lng = loc.getLongitude();
        }
    }

    public Date getDate() {
        return date;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        // Calls getTime on date, so a null date makes this throw NullPointerException.
        return date.getTime() + " " + lat + "," + lng + " " + distance + " m " + speed + " m/s alt " + alt;
    }
}
