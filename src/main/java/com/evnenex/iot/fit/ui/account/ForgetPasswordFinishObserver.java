/*
 * Reacts to a request result on the forgot-password screen. The loading dialog is closed first in
 * both outcomes. Success then finishes the activity, while failure shows the server message as a
 * toast and leaves the user on the form.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.bean.BaseBean;
import com.mvvm.architecture.data.response.DataResult;

import app.util.CustomToast;

public final class ForgetPasswordFinishObserver implements Observer<DataResult<BaseBean>> {

        public final ForgetPasswordActivity.ForgetPasswordClickProxy holder;

        public ForgetPasswordFinishObserver(ForgetPasswordActivity.ForgetPasswordClickProxy holder) {
            this.holder = holder;
        }

        @Override
        public final void onChanged(DataResult<BaseBean> result) {
            holder.activity.disMissLoadingDialog();
            if (result.isSuccess()) {
                holder.activity.finish();
            } else {
                CustomToast.show(holder.activity, result.getMessage());
            }
        }
    }
