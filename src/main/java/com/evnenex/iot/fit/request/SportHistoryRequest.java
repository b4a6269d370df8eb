package com.evnenex.iot.fit.request;

import com.kunminx.architecture.domain.result.MutableResult;

import app.watch.settings.ScoreSeries;

/**
 * scale defaults to 1, and each period publishes its own series.
 */
public class SportHistoryRequest extends BaseDataRequest {

    public final MutableResult<ScoreSeries> weekResult = new MutableResult<>();
    public final MutableResult<ScoreSeries> monthResult = new MutableResult<>();
    public final MutableResult<ScoreSeries> yearResult = new MutableResult<>();
    public float scale = 1;
    /** The largest consumption of any column so far; the columns' heights are taken against it. */
    public float maxConsumption;

    /** The workouts of one column: when, how many, how long (s) and how many kcal. */
    public static final class HistoryItem {
        public long time;
        public int count;
        public int duration;
        public float consumption;
    }

    /**
     * One chart slot: its index, time, value and sample count.
     */
    public final class Bucket {

        public int index;
        public long time;
        public float value;
        public int count;
    }
}
