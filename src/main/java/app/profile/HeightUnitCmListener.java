/*
 * Switches the height screen to centimetres. It updates the unit label, highlights the cm toggle
 * and dims the inch one, and saves the unit in user config. It then re-initialises the ruler and
 * the height label from the stored height.
 */
package app.profile;

import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;

public final class HeightUnitCmListener implements View.OnClickListener {

    public final SetHeightWeightActivity activity;

    public HeightUnitCmListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.heightUnitText.setText("cm");
        // The activity's unit has to change here because the change listener reads it to format
        // every later ruler move.
        activity.heightUnit = HeightUnit.CM.getUnit();
        activity.cmText.setTextColor(ColorUtils.getColor(R.color.white));
        activity.cmText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
        activity.inText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        activity.inText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, HeightUnit.CM.getUnit());
        activity.heightRuler.setHeightUnit(HeightUnit.CM.getUnit());
        // The stored height is truncated to an int before it goes to the ruler, so 170.6 becomes
        // 170. The label below formats the untruncated value with no decimals.
        activity.heightRuler.setValue((int) activity.height, 100, 240, 1f);
        activity.heightText.setText(NumberUtils.format(activity.height, 0));

    }
}
