package sport.ui.listeners;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.ConsumptionFragment;
import com.evnenex.iot.fit.widgets.SportWheelView;

/**
 * Wheel view listener for consumption fragment.
 */
public final class ConsumptionWheelListener extends SportWheelView.OnWheelViewListener {
    /** Parent fragment instance. */
    public final ConsumptionFragment fragment;

    /**
     * Create wheel listener for the consumption fragment.
     *
     * @param fragment parent fragment instance
     */
    public ConsumptionWheelListener(ConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int position, String item) {
        // The label is updated before parsing, so it shows the item even if Integer.valueOf then
        // throws NumberFormatException on a non-integer string.
        fragment.valueText.setText(item);
        int kcalInput = Integer.valueOf(item);
        fragment.appConfigs.saveUserConfig(UserDataType.TargetKcal, kcalInput);
    }
}
