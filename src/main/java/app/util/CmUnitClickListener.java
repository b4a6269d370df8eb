/*
 * Click handler for the centimetre tab of a height picker. It shows "cm", highlights the left tab
 * and dims the right one, and stores the unit both in the shared ProfileState and in the
 * AppConfigs user config. It then redraws the picker and the value text from owner.sensorValue.
 * InchUnitClickListener does the mirror image of this.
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
 * 厘米单位点击监听器
 */
public final class CmUnitClickListener implements View.OnClickListener {
    public final ProfileState owner;
    public final TextView unitText;
    public final TextView leftTab;
    public final TextView rightTab;
    public final HeightWeightView heightView;
    public final TextView valueText;

    public CmUnitClickListener(ProfileState profileState, TextView textView, TextView textView2, TextView textView3, HeightWeightView heightWeightView, TextView textView4) {
        this.owner = profileState;
        this.unitText = textView;
        this.leftTab = textView2;
        this.rightTab = textView3;
        this.heightView = heightWeightView;
        this.valueText = textView4;
    }

    @Override
    public final void onClick(View view) {
        unitText.setText("cm");
        ProfileState profileState = owner;
        HeightUnit heightUnit = HeightUnit.CM;
        // heightCm receives the unit code from HeightUnit, not a length;
        // ConfirmCallbackClickListener later passes it on as the unit.
        profileState.heightCm = heightUnit.getUnit();
        leftTab.setTextColor(ColorUtils.getColor(R.color.white));
        leftTab.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
        rightTab.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
        rightTab.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, heightUnit.getUnit());
        heightView.setHeightUnit(heightUnit.getUnit());
        // The picker gets the stored value truncated to an int, with range 100 to 240 and step 1.
        heightView.setValue((int) owner.sensorValue, 100.0f, 240.0f, 1.0f);
        // The centimetre value is shown with no decimal places.
        valueText.setText(NumberUtils.format(owner.sensorValue, 0));
    }
}
