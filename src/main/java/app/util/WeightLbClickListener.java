/*
 * Switches the weight display to pounds. It highlights the right tab, stores the pound unit on the
 * profile and in AppConfigs, and converts profile.weight for the label only. It mirrors
 * WeightKgClickListener, so the stored weight stays in kilograms and switching units never changes
 * it.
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
 * 设置为lb
 */
public final class WeightLbClickListener implements View.OnClickListener {
    public final TextView unitLabel;
    public final HeightWeightView heightWeightView;
    public final TextView rightTab;
    public final TextView leftTab;
    public final ProfileState profile;
    public final TextView valueLabel;

    public WeightLbClickListener(ProfileState profile, TextView unitLabel, TextView leftTab, TextView rightTab, HeightWeightView heightWeightView, TextView valueLabel) {
        this.profile = profile;
        this.unitLabel = unitLabel;
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        this.heightWeightView = heightWeightView;
        this.valueLabel = valueLabel;
    }

    @Override
    public final void onClick(View view) {
        unitLabel.setText(StringUtils.getString(R.string.weight_unit_lb, null));
        profile.unit = WeightUnit.LB.getUnit();
        // Tab styles are the reverse of the kilogram listener: the left tab goes back to normal,
        // and the right tab shows pressed with white text.
        leftTab.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        int leftBackground = R.drawable.bg_left_normal;
        leftTab.setBackground(ResourceUtils.getDrawable(leftBackground));
        rightTab.setTextColor(ColorUtils.getColor(R.color.white));
        int rightBackground = R.drawable.bg_right_press;
        rightTab.setBackground(ResourceUtils.getDrawable(rightBackground));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.LB.getUnit());
        heightWeightView.setHeightUnit(WeightUnit.LB.getUnit());
        // The ruler still gets the kilogram integer and the 25 to 206 bounds; only the label
        // converts.
        heightWeightView.setValue((int) profile.weight, 25, 206, 1);
        // Multiplies by 2.2046225 pounds per kilogram and shows two fraction digits, so 70 kg
        // shows "154.32".
        valueLabel.setText(NumberUtils.format(profile.weight*2.2046225f,2));
    }
}
