/*
 * Holds observable week, month and year step trend results, the device config singleton, and
 * maxStep, which starts at 0; this class itself writes none of them.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.DeviceConfig;
import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.TrendData;

public class StepHistoryRequest extends BaseDataRequest {

    public final MutableResult<TrendData> weekResult = new MutableResult<>();
    public final MutableResult<TrendData> monthResult = new MutableResult<>();
    public final MutableResult<TrendData> yearResult = new MutableResult<>();
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public int maxStep = 0;

}
