/*
 * Writes the chosen weight and height onto the stored user bean, then starts the sex and birthday
 * screen.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;

public final class HeightWeightNextListener implements View.OnClickListener {
    public final SetHeightWeightActivity activity;

    public HeightWeightNextListener(SetHeightWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginBean.UserBean userBean = activity.appConfigs.getUserBean();
        // The values come from the activity fields kept by the change listeners, which hold the
        // ruler values unconverted whatever unit is shown. setUserBean stores them before the next
        // screen starts.
        userBean.setWeight(activity.weight);
        userBean.setHeight(activity.height);
        activity.appConfigs.setUserBean(userBean);
        Intent intent = new Intent(activity, SexAndBirthdayActivity.class);
        activity.startActivity(intent);
    }
}
