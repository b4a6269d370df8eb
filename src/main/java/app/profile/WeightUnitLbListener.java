package app.profile;

import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.p_2;

public final class WeightUnitLbListener implements View.OnClickListener {
    public final SetHeightWeightActivity activity;

    public WeightUnitLbListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weightUnitText.setText(p_2.a(R.string.weight_unit_lb, null));
        activity.weightUnit = WeightUnit.LB.getUnit();
        activity.kgText.setTextColor(e_2.a(R.color.tab_text_select));
        activity.kgText.setBackground(l_2.a(R.drawable.bg_left_normal));
        activity.lbText.setTextColor(e_2.a(R.color.white));
        activity.lbText.setBackground(l_2.a(R.drawable.bg_right_press));
        AppConfigs.getInstance().saveUserConfig(UserDataType.WeightUnit, WeightUnit.LB.getUnit());
        activity.weightRuler.setHeightUnit(WeightUnit.LB.getUnit());
        // The ruler keeps the kg range 25–206 because activity.weight stays in kilograms. Only the
        // text shows pounds, e.g. 70 kg ≈ 154.32 lb.
        activity.weightRuler.setValue((int) activity.weight, 25, 206, 1f);
        activity.weightText.setText(i.a(activity.weight * 2.2046225f, 2));
    }
}
