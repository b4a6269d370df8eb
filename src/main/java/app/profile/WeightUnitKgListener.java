/*
 * Switches the weight screen to kilograms. It sets the localised unit label, highlights the kg
 * toggle and dims the lb one, and saves the unit in user config. It then re-initialises the ruler
 * and the weight label from the stored weight.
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

public final class WeightUnitKgListener implements View.OnClickListener {
    public final SetHeightWeightActivity activity;

    public WeightUnitKgListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weightUnitText.setText(StringUtils.getString(R.string.weight_unit_kg, null));
        // The change listener reads this field on every later ruler move to decide whether to
        // convert the label.
        activity.weightUnit = WeightUnit.KG.getUnit();
        activity.kgText.setTextColor(ColorUtils.getColor(R.color.white));
        activity.kgText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
        activity.lbText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        activity.lbText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.KG.getUnit());
        // The weight ruler's unit is set through setHeightUnit, the same setter the height screen
        // uses.
        activity.weightRuler.setHeightUnit(WeightUnit.KG.getUnit());
        // The weight is truncated to an int for the ruler, so 72.8 becomes 72, while the label
        // below formats the full value with no decimals.
        activity.weightRuler.setValue((int) activity.weight, 25, 206, 1f);
        activity.weightText.setText(NumberUtils.format(activity.weight, 0));
    }
}
