/*
 * Switches the weight display to kilograms. It highlights the left tab, stores the unit on the
 * profile and in AppConfigs, and shows profile.weight without conversion. WeightLbClickListener
 * mirrors it, so profile.weight stays in kilograms and only the label text changes with the unit.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 设置为kg
 */
public final class WeightKgClickListener implements View.OnClickListener {
    public final TextView unitLabel;
    public final TextView rightTab;
    public final HeightWeightView heightWeightView;
    public final TextView leftTab;
    public final ProfileState profile;
    public final TextView valueLabel;

    public WeightKgClickListener(ProfileState profile, TextView unitLabel, TextView leftTab, TextView rightTab, HeightWeightView heightWeightView, TextView valueLabel) {
        this.profile = profile;
        this.unitLabel = unitLabel;
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        this.heightWeightView = heightWeightView;
        this.valueLabel = valueLabel;
    }

    @Override
    public final void onClick(View view) {
        unitLabel.setText(StringUtils.getString(R.string.weight_unit_kg, null));
        profile.unit = WeightUnit.KG.getUnit();
        // The left tab gets white text on its pressed background, and the right tab returns to its
        // normal style.
        leftTab.setTextColor(ColorUtils.getColor(R.color.white));
        int leftBackground = R.drawable.bg_left_press;
        leftTab.setBackground(ResourceUtils.getDrawable(leftBackground));
        rightTab.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        int rightBackground = R.drawable.bg_right_normal;
        rightTab.setBackground(ResourceUtils.getDrawable(rightBackground));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.KG.getUnit());
        heightWeightView.setHeightUnit(WeightUnit.KG.getUnit());
        // The ruler receives the integer part of the weight with a 25 to 206 range and step 1, the
        // same values the pound listener passes.
        heightWeightView.setValue((int) profile.weight, 25, 206, 1);
        // Shown with no fraction digits, for example 70.4 kg as "70".
        valueLabel.setText(NumberUtils.format(profile.weight,0));
    }
}
