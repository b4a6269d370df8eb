/*
 * Exposes one MutableResult slot for the outcome of a password change. This class creates it, but
 * nothing here posts a value to it.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.BaseBean;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

public class ChangePwdRequest extends Requester {

    public final MutableResult<DataResult<BaseBean>> changePwdResult;

    public ChangePwdRequest() {
        new MutableResult<>();
        AppConfigs.getInstance();
        changePwdResult = new MutableResult<>();
    }
}
