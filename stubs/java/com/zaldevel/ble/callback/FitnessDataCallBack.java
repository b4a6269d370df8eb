// Stand-in for the watch SDK's FitnessDataCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ActivityDurationBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousPressureBean;
import com.zaldevel.ble.bean.ContinuousTemperatureBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.EffectiveStandingBean;
import com.zaldevel.ble.bean.OfflineBloodOxygenBean;
import com.zaldevel.ble.bean.OfflineHeartRateBean;
import com.zaldevel.ble.bean.OfflinePressureDataBean;
import com.zaldevel.ble.bean.OfflineTemperatureDataBean;
import com.zaldevel.ble.bean.SleepBean;

public interface FitnessDataCallBack {
    void onProgress(int progress, int total);
    void onDailyData(DailyBean dailyBean);
    void onSleepData(SleepBean sleepBean);
    void onOfflineBloodOxygenData(OfflineBloodOxygenBean oxygenData);
    void onOfflineHeartRateData(OfflineHeartRateBean heartRateData);
    void onContinuousBloodOxygenData(ContinuousBloodOxygenBean bloodOxygenData);
    void onContinuousHeartRateData(ContinuousHeartRateBean heartRateBean);
    void onContinuousPressureData(ContinuousPressureBean pressureData);
    void onContinuousTemperatureData(ContinuousTemperatureBean temperatureData);
    void onOfflinePressureData(OfflinePressureDataBean pressureData);
    void onOfflineTemperatureData(OfflineTemperatureDataBean temperatureData);
    void onEffectiveStandingData(EffectiveStandingBean effectiveStandingBean);
    void onActivityDurationData(ActivityDurationBean activityDurationBean);
}
