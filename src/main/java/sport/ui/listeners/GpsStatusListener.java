package sport.ui.listeners;

import com.evnenex.iot.fit.base.BaseView;

/**
 * Callback interface for GPS status changes.
 */
public interface GpsStatusListener extends BaseView<Object> {
    /**
     * Called with the new state; does nothing by default.
     *
     * @param visible the new state
     */
    default void showGpsStatus(boolean visible) {
    }
}
