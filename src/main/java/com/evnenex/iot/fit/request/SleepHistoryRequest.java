/*
 * Holds observable week, month and year sleep sample sets and maxMinutes, which starts at 1; this
 * class itself sets none of them.
 */
package com.evnenex.iot.fit.request;

import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.SampleSet;

public class SleepHistoryRequest extends BaseDataRequest {

    public final MutableResult<SampleSet> weekResult = new MutableResult<>();
    public final MutableResult<SampleSet> monthResult = new MutableResult<>();
    public final MutableResult<SampleSet> yearResult = new MutableResult<>();

    public int maxMinutes = 1;
}
