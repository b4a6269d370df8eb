// Stand-in for the Gaode map SDK's AMap (no map renderer here): it keeps the camera, the lines and
// the position style it is given, and shows the position its location source reports.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public LatLng cameraTarget;
    public float zoom = 10;
    public MyLocationStyle myLocationStyle;
    public Location myLocation;
    private LocationSource locationSource;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return 19;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) cameraTarget = update.target;
        if (update.zoom >= 0) zoom = update.zoom;
        // A box only recentres the camera on its midpoint; the SDK also zooms so that the box
        // fits.
        if (update.bounds != null) {
            cameraTarget = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        }
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // Moves at once and calls onFinish before returning; the SDK animates over durationMs and
        // calls onFinish afterwards.
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Turning it on activates the location source, whose fixes become the shown position. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }
}
