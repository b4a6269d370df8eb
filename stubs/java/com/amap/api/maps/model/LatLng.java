// Stand-in for the Gaode map SDK's LatLng (not served here): a latitude/longitude pair.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Keeps values as given, unlike the real one, which clamps and wraps them.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
