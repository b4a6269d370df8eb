/*
 * Holds two MutableResult slots of DataResult<BaseBean>, sendCodeResult and resetResult, for
 * observers to watch. Nothing in this class posts to either.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.bean.BaseBean;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

public class ForgetPasswordRequest extends Requester {

    public final MutableResult<DataResult<BaseBean>> sendCodeResult = new MutableResult<>();
    public final MutableResult<DataResult<BaseBean>> resetResult = new MutableResult<>();
}
