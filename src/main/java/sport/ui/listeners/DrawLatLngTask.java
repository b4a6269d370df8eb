package sport.ui.listeners;

import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Task that moves the map camera to the given location.
 */
public final class DrawLatLngTask implements Runnable {
    /** Parent activity instance. */
    public final SportActivity activity;
    /** Target location. */
    public final LatLng latLng;

    /**
     * Create camera task.
     *
     * @param activity parent activity instance
     * @param latLng target location
     */
    public DrawLatLngTask(SportActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public final void run() {
        // Jumps without animation to zoom 17 centred on latLng; activity.googleMap must already be
        // set when this runs, or the call fails.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
    }
}
