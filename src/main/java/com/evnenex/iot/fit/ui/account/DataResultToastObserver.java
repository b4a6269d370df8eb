/*
 * Shows the result's message as a toast through the application context when a DataResult reports
 * failure; a successful result produces nothing.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import app.util.CustomToast;

import com.blankj.utilcode.util.Utils;
import com.mvvm.architecture.data.response.DataResult;

public final class DataResultToastObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        DataResult dataResult = (DataResult) obj;
        if (dataResult.isSuccess()) {
            return;
        }
        CustomToast.show(Utils.getApp(), dataResult.getMessage());
    }
}
