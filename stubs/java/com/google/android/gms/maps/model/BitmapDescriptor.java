// Stand-in for the maps SDK's BitmapDescriptor: the drawable resource a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
