package app.util;

import android.view.View;
import android.widget.TextView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.p_2;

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
        unitLabel.setText(p_2.a(R.string.weight_unit_lb, null));
        profile.unit = WeightUnit.LB.getUnit();
        leftTab.setTextColor(e_2.a(R.color.tab_text_select));
        int leftBackground = R.drawable.bg_left_normal;
        leftTab.setBackground(l_2.a(leftBackground));
        rightTab.setTextColor(e_2.a(R.color.white));
        int rightBackground = R.drawable.bg_right_press;
        rightTab.setBackground(l_2.a(rightBackground));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.LB.getUnit());
        heightWeightView.setHeightUnit(WeightUnit.LB.getUnit());
        heightWeightView.setValue((int) profile.weight, 25, 206, 1);
        valueLabel.setText(i.a(profile.weight*2.2046225f,2));
    }
}
