/*
 * Shows the picked wheel entry and stores a target workout time in seconds under TargetTime. The
 * stored value depends only on the wheel index, not on the item text.
 */
package sport.ui.listeners;

import android.util.Log;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.TimeFragment;
import com.evnenex.iot.fit.widgets.SportWheelView;

/**
 * Wheel view listener for time fragment.
 */
public final class TimeWheelListener extends SportWheelView.OnWheelViewListener {
    /** Parent fragment instance. */
    public final TimeFragment fragment;

    /**
     * Create wheel listener for the time fragment.
     *
     * @param fragment parent fragment instance
     */
    public TimeWheelListener(TimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int selectedIndex, String item) {
        Log.d("wsfsport", "selectedIndex: " + selectedIndex + ", item: " + item);
        fragment.valueView.setText(item);
        // Target time in seconds
        int targetTime = 0;
        // Indexes 3 to 10 map to 10, 20, 30, 40, 50, 60, 120 and 180 minutes, so index 5 stores
        // 1800. Any other index, including 0 to 2, leaves targetTime at 0, and 0 is what gets
        // stored.
        switch (selectedIndex) {
            case 3:
                targetTime = 10 * 60;
                break;
            case 4:
                targetTime = 20 * 60;
                break;
            case 5:
                targetTime = 30 * 60;
                break;
            case 6:
                targetTime = 40 * 60;
                break;
            case 7:
                targetTime = 50 * 60;
                break;
            case 8:
                targetTime = 60 * 60;
                break;
            case 9:
                targetTime = 120 * 60;
                break;
            case 10:
                targetTime = 180 * 60;
                break;
        }
        fragment.appConfigs.saveUserConfig(UserDataType.TargetTime, targetTime);
    }
}
