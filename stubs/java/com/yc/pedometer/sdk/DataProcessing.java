// Stand-in for the band SDK's DataProcessing (vendor AAR not available): called members only. It
// holds the app's live-data listeners; a run calls them with what the band reports.
package com.yc.pedometer.sdk;

import android.content.Context;

public class DataProcessing {
    private static DataProcessing instance;
    public RateChangeListener rateListener;
    public RateOf24HourRealTimeListener rateOf24HourListener;
    public StepChangeListener stepListener;
    public SleepChangeListener sleepListener;

    public static synchronized DataProcessing getInstance(Context context) {
        if (instance == null) instance = new DataProcessing();
        return instance;
    }

    public void setOnRateListener(RateChangeListener l) { rateListener = l; }

    public void setOnRateOf24HourListenerRate(RateOf24HourRealTimeListener l) { rateOf24HourListener = l; }

    public void setOnStepChangeListener(StepChangeListener l) { stepListener = l; }

    public void setOnSleepChangeListener(SleepChangeListener l) { sleepListener = l; }
}
