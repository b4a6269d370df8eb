/*
 * Declares the result channels and the per-period summary holder for watch sport history; no
 * loading code appears in it.
 */
package com.evnenex.iot.fit.request;

import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.ScoreSeries;

/**
 * Offers day, week and month results but no year result. maxCalories defaults to 1.
 */
public class WatchSportHistoryRequest extends BaseDataRequest {

    public final MutableResult<ScoreSeries> dayResult = new MutableResult<>();
    public final MutableResult<ScoreSeries> weekResult = new MutableResult<>();
    public final MutableResult<ScoreSeries> monthResult = new MutableResult<>();


    public float maxCalories = 1f;

    /**
     * Plain holder for one period's workout count, duration, calories and time; every field starts
     * at zero.
     */
    public static final class SportSummary {
        public int count;
        public int duration;
        public float calories;
        public long time;
    }
}
