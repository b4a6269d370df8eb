// Stand-in for the vendor SDK's GpsUtils (vendor AAR not available): distances in metres along
// latitude and longitude between two fixes, and the change of bearing between them in degrees.
package com.yc.nadalsdk.utils.open;

public class GpsUtils {
    private static final double METRES_PER_DEGREE = 111319.49;

    public static float getLatDistances(double lat, double lon, double oldLat, double oldLon) {
        return (float) ((lat - oldLat) * METRES_PER_DEGREE);
    }

    public static float getLongDistances(double lat, double lon, double oldLat, double oldLon) {
        return (float) ((lon - oldLon) * METRES_PER_DEGREE * Math.cos(Math.toRadians((lat + oldLat) / 2)));
    }

    public static short getBearingIncrement(double fromLat, double fromLon, double toLat, double toLon) {
        double dLon = Math.toRadians(toLon - fromLon);
        double y = Math.sin(dLon) * Math.cos(Math.toRadians(toLat));
        double x = Math.cos(Math.toRadians(fromLat)) * Math.sin(Math.toRadians(toLat))
                - Math.sin(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat)) * Math.cos(dLon);
        return (short) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }
}
