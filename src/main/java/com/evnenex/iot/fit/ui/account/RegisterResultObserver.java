/*
 * Handles the register request's result for the register screen. Code 0 shows a success toast,
 * opens either the height-and-weight setup or the main screen depending on the returned user, and
 * closes the register screen. Any other code shows an already-exists or a network-error toast. The
 * loading dialog is dismissed on every branch.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import app.util.CustomToast;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.profile.SetHeightWeightActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.ui.page.BaseActivity;

public final class RegisterResultObserver implements Observer {
    public final RegisterActivity.RegisterClickProxy page;

    public RegisterResultObserver(RegisterActivity.RegisterClickProxy registerClickProxy) {
        this.page = registerClickProxy;
    }

    @Override
    public final void onChanged(Object obj) {
        DataResult dataResult = (DataResult) obj;
        if (dataResult.getCode() == 0) {
            CustomToast.showToast(this.page.activity, this.page.activity.getResources().getString(R.string.login_register_success), 0, 0);
            // A height of zero means the profile has not been filled in yet
            if (((LoginBean) dataResult.getData()).getUser().getHeight() == 0.0f) {
                // A returned height of 0.0 opens SetHeightWeightActivity, while 170.0 opens
                // MainActivity. This step needs data to hold a LoginBean with a user, since it is
                // cast and read without checks.
                ActivityUtils.startActivity(SetHeightWeightActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
            this.page.activity.finish();
        } else {
            // Any non-zero code other than USER_EXIT falls through to the generic net_error
            // message.
            if (NetWorkCode.USER_EXIT.getCode() == dataResult.getCode()) {
                BaseActivity baseActivity = this.page.activity;
                CustomToast.show(baseActivity, baseActivity.getResources().getString(R.string.user_already_exist));
            } else {
                BaseActivity baseActivity2 = this.page.activity;
                CustomToast.show(baseActivity2, baseActivity2.getResources().getString(R.string.net_error));
            }
        }
        this.page.activity.disMissLoadingDialog();
    }
}
