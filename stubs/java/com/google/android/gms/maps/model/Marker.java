// Stand-in for the maps SDK's Marker: a marker the map holds until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    public final LatLng position;
    public final String title;
    public float rotation;
    public boolean draggable;
    private final List<Marker> owner;

    /**
     * The icon and visibility from the options are not kept, unlike the maps SDK's marker.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        position = options.position;
        title = options.title;
        rotation = options.rotation;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
