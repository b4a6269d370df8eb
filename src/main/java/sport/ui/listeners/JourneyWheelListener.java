package sport.ui.listeners;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.JourneyFragment;
import com.evnenex.iot.fit.widgets.SportWheelView;

/**
 * Wheel view listener for journey fragment.
 */
public final class JourneyWheelListener extends SportWheelView.OnWheelViewListener {
    /** Parent fragment instance. */
    public final JourneyFragment fragment;

    /**
     * Create wheel listener for the journey fragment.
     *
     * @param fragment parent fragment instance
     */
    public JourneyWheelListener(JourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int position, String item) {
        // The label is updated before parsing, so it shows the item even if Float.valueOf then
        // throws NumberFormatException on a non-numeric string.
        fragment.valueText.setText(item);
        float distanceInput = Float.valueOf(item);
        fragment.appConfigs.saveUserConfig(UserDataType.TargetDistance, distanceInput);
    }
}
