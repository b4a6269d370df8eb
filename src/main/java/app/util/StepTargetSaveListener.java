/*
 * Saves a new daily step target read from a text view. The value is stored on the user bean and
 * app config and sent through the activity's user info request. It is also pushed to the device
 * when a device manager exists. The dialog closes afterwards.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.account.SetTargetActivity;

import androidx.health.platform.client.impl.PairingAndStepTargetCallbacks;
import app.state.DeviceSdk;

/**
 * 点击保存按钮
 */
public final class StepTargetSaveListener implements View.OnClickListener {
    public final TimePickerDialog.StepTargetCallback callback;
    public final TextView stepsText;
    public final AlertDialog dialog;

    public StepTargetSaveListener(PairingAndStepTargetCallbacks callback, TextView stepsText, AlertDialog dialog) {
        this.callback = callback;
        this.stepsText = stepsText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (callback != null) {
            // Empty or non-numeric text throws NumberFormatException here, leaving the dialog
            // open.
            int steps = Integer.parseInt(stepsText.getText().toString());
            PairingAndStepTargetCallbacks bindingHandler = (PairingAndStepTargetCallbacks) callback;
            int stepsValue = steps;
            SetTargetActivity.TargetBindingHandler targetBindingHandler = (SetTargetActivity.TargetBindingHandler) bindingHandler.target;
            LoginBean.UserBean userBean = (LoginBean.UserBean) bindingHandler.payload;
            targetBindingHandler.activity.showLoadingDialog("");
            userBean.setPlanStep(stepsValue);
            targetBindingHandler.appConfigs.setUserBean(userBean);
            targetBindingHandler.activity.userInfoRequest.updateUserData(UserDataType.PLAN_STEP, String.valueOf(stepsValue));
            DeviceSdk deviceSdk = targetBindingHandler.activity.deviceManager;
            // Device parameters are set before watch data is synced; with no device manager only
            // the server and local config change.
            if (deviceSdk != null) {
                deviceSdk.setDeviceParams();
                targetBindingHandler.activity.deviceManager.syncWatchData();
            }
        }
        // Runs even when no callback was given.
        dialog.dismiss();
    }
}
