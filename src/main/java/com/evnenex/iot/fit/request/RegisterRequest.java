/*
 * Holds the result channel for registration and the AppConfigs singleton, which is fetched once at
 * construction; it issues no requests itself.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

public class RegisterRequest extends Requester {
    public final MutableResult<DataResult<LoginBean>> registerResult = new MutableResult<>();
    public final AppConfigs appConfigs;

    public RegisterRequest() {
        appConfigs = AppConfigs.getInstance();
    }
}
