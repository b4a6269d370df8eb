/*
 * Switches the height screen to inches, mirroring the centimetre handler with the toggle styling
 * swapped. The label, saved user config and ruler unit change, while the stored height itself is
 * never converted.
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

public final class HeightUnitInListener implements View.OnClickListener {

    public final SetHeightWeightActivity activity;

    public HeightUnitInListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.heightUnitText.setText("in");
        // The change listener reads this field on every later ruler move to decide whether to
        // convert the label.
        activity.heightUnit = HeightUnit.IN.getUnit();
        activity.cmText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        activity.cmText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
        activity.inText.setTextColor(ColorUtils.getColor(R.color.white));
        activity.inText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, HeightUnit.IN.getUnit());
        activity.heightRuler.setHeightUnit(HeightUnit.IN.getUnit());
        // The ruler receives the same unconverted height, truncated to an int, that the centimetre
        // handler passes.
        activity.heightRuler.setValue((int) activity.height, 100, 240, 1f);
        // Only the label converts: the height is multiplied by 0.39370078 and shown to two
        // decimals, so 180 shows as 70.87.
        activity.heightText.setText(NumberUtils.format(activity.height * 0.39370078f, 2));

    }
}
