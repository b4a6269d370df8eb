/*
 * Click handler for the inch tab of a height picker. It shows "in", dims the left tab and
 * highlights the right one, and stores the unit both in the shared ProfileState and in the
 * AppConfigs user config. It then redraws the picker and converts the value text to inches.
 * CmUnitClickListener does the mirror image of this.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;

/**
 * 英寸单位点击监听器
 */
public final class InchUnitClickListener implements View.OnClickListener {
    public final ProfileState owner;
    public final TextView unitText;
    public final TextView leftTab;
    public final TextView rightTab;
    public final HeightWeightView heightView;
    public final TextView valueText;

    public InchUnitClickListener(ProfileState profileState, TextView textView, TextView textView2, TextView textView3, HeightWeightView heightWeightView, TextView textView4) {
        this.owner = profileState;
        this.unitText = textView;
        this.leftTab = textView2;
        this.rightTab = textView3;
        this.heightView = heightWeightView;
        this.valueText = textView4;
    }

    @Override
    public final void onClick(View view) {
        unitText.setText("in");
        ProfileState profileState = owner;
        HeightUnit heightUnit = HeightUnit.IN;
        // heightCm receives the inch unit code; the field holds a unit code, not a length.
        profileState.heightCm = heightUnit.getUnit();
        leftTab.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        leftTab.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
        rightTab.setTextColor(ColorUtils.getColor(R.color.white));
        rightTab.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, heightUnit.getUnit());
        heightView.setHeightUnit(heightUnit.getUnit());
        // The picker still gets the centimetre value and the 100 to 240 range; only the text below
        // is converted.
        heightView.setValue((int) owner.sensorValue, 100.0f, 240.0f, 1.0f);
        // There are 0.39370078 inches per centimetre, shown to two decimals; for example, a
        // sensorValue of 170 shows 66.93.
        valueText.setText(NumberUtils.format(owner.sensorValue * 0.39370078f, 2));
    }
}
