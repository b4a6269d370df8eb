// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.listener;

import com.yc.pedometer.info.TemperatureInfo;

public interface TemperatureListener {
    void onTestResult(TemperatureInfo info);

    void onSamplingResult(TemperatureInfo info);
}
