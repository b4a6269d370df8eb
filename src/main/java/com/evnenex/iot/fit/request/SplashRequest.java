/*
 * Holds one observable result wrapping an EvnenexConfig in a DataResult; nothing in this class
 * sets it.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.bean.EvnenexConfig;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

public class SplashRequest extends Requester {

    public final MutableResult<DataResult<EvnenexConfig>> configResult = new MutableResult<>();
}
