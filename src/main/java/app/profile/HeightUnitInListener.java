package app.profile;

import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.l_2;

public final class HeightUnitInListener implements View.OnClickListener {

    public final SetHeightWeightActivity activity;

    public HeightUnitInListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.heightUnitText.setText("in");
        activity.heightUnit = HeightUnit.IN.getUnit();
        activity.cmText.setTextColor(e_2.a(R.color.tab_text_select));
        activity.cmText.setBackground(l_2.a(R.drawable.bg_left_normal));
        activity.inText.setTextColor(e_2.a(R.color.white));
        activity.inText.setBackground(l_2.a(R.drawable.bg_right_press));
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, HeightUnit.IN.getUnit());
        activity.heightRuler.setHeightUnit(HeightUnit.IN.getUnit());
        // The ruler keeps the cm range 100–240 because activity.height stays in centimetres. Only
        // the text shows inches, e.g. 170 ≈ 66.93 in.
        activity.heightRuler.setValue((int) activity.height, 100, 240, 1f);
        activity.heightText.setText(i.a(activity.height * 0.39370078f, 2));

    }
}
