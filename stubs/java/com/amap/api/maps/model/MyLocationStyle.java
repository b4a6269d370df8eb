// Stand-in for the Gaode map SDK's MyLocationStyle: how the map shows the user's own position.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public BitmapDescriptor icon;
    public int type;
    public int strokeColor;
    public int radiusFillColor;
    public float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    /**
     * Ignores u and v; the real style keeps them as the icon's anchor.
     */
    public MyLocationStyle anchor(float u, float v) {
        return this;
    }
}
