// Stand-in for the maps SDK's GoogleMap (no map renderer here): it keeps the camera and the lines it
// is given, so that a run can see the track that was drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public final List<Polyline> polylines = new ArrayList<>();
    public CameraUpdate camera;

    public final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update;
        // Finishes at once, inside this call; the real map calls onFinish after durationMs, or
        // onCancel if cut short.
        if (callback != null) callback.onFinish();
    }

    /** Nothing is rendered, so the map counts as loaded on the next main-thread turn. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public void clear() {
        polylines.clear();
        markers.clear();
    }
}
