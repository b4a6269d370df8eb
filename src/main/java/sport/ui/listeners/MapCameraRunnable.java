package sport.ui.listeners;

import com.evnenex.iot.fit.ui.sport.ShowGpsRecordMapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Runnable that moves map camera to the given location.
 */
public final class MapCameraRunnable implements Runnable {
    /** Parent activity instance. */
    public final ShowGpsRecordMapActivity activity;
    /** Target location. */
    public final LatLng latLng;

    /**
     * Create map camera task.
     *
     * @param activity parent activity instance
     * @param latLng target location
     */
    public MapCameraRunnable(ShowGpsRecordMapActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public final void run() {
        // Jumps without animation to zoom 17 centred on latLng; activity.map must already be set
        // when this runs, or the call throws NullPointerException.
        activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
    }
}
