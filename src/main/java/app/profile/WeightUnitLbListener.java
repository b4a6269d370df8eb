/*
 * Switches the weight screen to pounds, the mirror of the kilogram handler with the toggle styling
 * reversed. The stored weight is never converted; only the label shows pounds.
 */
package app.profile;

import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

public final class WeightUnitLbListener implements View.OnClickListener {
    public final SetHeightWeightActivity activity;

    public WeightUnitLbListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weightUnitText.setText(StringUtils.getString(R.string.weight_unit_lb, null));
        // Setting the unit here makes the change listener convert the label on every later ruler
        // move.
        activity.weightUnit = WeightUnit.LB.getUnit();
        activity.kgText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        activity.kgText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
        activity.lbText.setTextColor(ColorUtils.getColor(R.color.white));
        activity.lbText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.LB.getUnit());
        activity.weightRuler.setHeightUnit(WeightUnit.LB.getUnit());
        // The ruler receives the same unconverted weight, truncated to an int, that the kilogram
        // handler passes.
        activity.weightRuler.setValue((int) activity.weight, 25, 206, 1f);
        // The label multiplies the stored weight by 2.2046225 and shows two decimals, so 80 shows
        // as 176.37.
        activity.weightText.setText(NumberUtils.format(activity.weight * 2.2046225f, 2));
    }
}
