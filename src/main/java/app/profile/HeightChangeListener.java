/*
 * Keeps the activity's height up to date as the ruler moves and shows it in the selected unit.
 */
package app.profile;

import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.NumberUtils;

public final class HeightChangeListener implements HeightWeightView.OnValueChangeListener {
    public final SetHeightWeightActivity activity;

    public HeightChangeListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(float height) {
        // The height is stored unconverted and only the label follows the unit, so 170 shows as
        // 170 in cm mode and as 66.93 in inch mode.
        activity.height = height;
        if (activity.heightUnit == HeightUnit.CM.getUnit()) {
            activity.heightText.setText(NumberUtils.format(height, 0));
        } else {
            // centimetres to inches
            activity.heightText.setText(NumberUtils.format(height * 0.39370078f, 2));
        }
    }
}
