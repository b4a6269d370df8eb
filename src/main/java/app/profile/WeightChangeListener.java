/*
 * Keeps the activity's weight up to date as the ruler moves and shows it in the selected unit.
 */
package app.profile;

import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.NumberUtils;

public final class WeightChangeListener implements HeightWeightView.OnValueChangeListener {
    public final SetHeightWeightActivity activity;

    public WeightChangeListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(float weight) {
        // The weight is stored unconverted. In pound mode the label shows it multiplied by
        // 2.2046225 to two decimals, so 70 becomes 154.32.
        activity.weight = weight;
        if (activity.weightUnit == WeightUnit.KG.getUnit()) {
            activity.weightText.setText(NumberUtils.format(weight, 0));
        } else {
            // kilograms to pounds
            activity.weightText.setText(NumberUtils.format(weight * 2.2046225f, 2));
        }
    }
}
