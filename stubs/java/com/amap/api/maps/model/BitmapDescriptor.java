// Stand-in for the Gaode map SDK's BitmapDescriptor: the resource or view an icon is drawn from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;
    public final android.view.View view;

    BitmapDescriptor(int resourceId, android.view.View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
