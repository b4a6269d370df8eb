/*
 * Holds the observable results for a WeChat login, an account bind and errors, plus a WeChat API
 * handle; with no methods, callers fill all of them.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.bean.WeChatBean;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ThirdLoginRequest extends Requester {

    public final MutableResult<DataResult<WeChatBean>> weChatLoginResult = new MutableResult<>();
    public final MutableResult<DataResult<BaseBean>> bindResult = new MutableResult<>();
    public final MutableResult<DataResult> errorResult = new MutableResult<>();

    /**
     * Not assigned in this class, so it stays null until a caller sets it.
     */
    public IWXAPI wxApi;
}
