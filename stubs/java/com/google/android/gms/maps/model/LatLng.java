// Stand-in for the maps SDK's LatLng (the maps SDK is not served here): a latitude/longitude pair.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Latitude and longitude are kept as given, unlike the maps SDK's LatLng, which clamps
     * latitude to ±90 and wraps longitude into -180 to 180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
