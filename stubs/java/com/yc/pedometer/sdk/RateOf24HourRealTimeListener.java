// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.sdk;

public interface RateOf24HourRealTimeListener {
    void onRateOf24HourChange(int max, int min, int average, boolean automatic);
}
