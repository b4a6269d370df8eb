// Stand-in for the watch SDK's SettingMenuCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SimpleSettingSummaryBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import java.util.List;

public interface SettingMenuCallBack {
    void onSimpleSettingResult(SimpleSettingSummaryBean simpleSummaryBean);
    void onClockInfoResult(List<ClockInfoBean> clockInfoList, int alarmMaxNum);
    void onHeartRateMonitorResult(HeartRateMonitorBean heartRateMonitorBean);
    void onBodyTemperatureSettingResult(BodyTemperatureSettingBean bodyTemperatureSettingBean);
    void onScreenSettingResult(ScreenSettingBean screenSettingBean);
    void onWristScreenResult(WristScreenBean wristScreenBean);
    void onDoNotDisturbModeResult(DoNotDisturbModeBean doNotDisturbModeBean);
    void onEventInfoResult(List<EventInfoBean> eventInfoList, int alarmMaxNum);
    void onWorldClockResult(List<WorldClockBean> worldClockInfoList);
    void onSedentaryReminderResult(CommonReminderBean commonReminderBean);
    void onDrinkWaterReminderResult(CommonReminderBean commonReminderBean);
    void onWashHandReminderResult(CommonReminderBean commonReminderBean);
    void onMedicationReminderResult(CommonReminderBean commonReminderBean);
    void onHaveMealsReminderResult(CommonReminderBean commonReminderBean);
    void onVibrationResult(int intensity);
    void onScreenDisplayResult(ScreenDisplayBean screenDisplayBean);
    void onPowerSavingResult(boolean isSwitch);
    void onRapidEyeMovementResult(boolean isSwitch);
    void onMotionRecognitionResult(boolean isSwitch, boolean isSupportDailyHistory);
    void onOverlayScreenResult(boolean isOpen);
}
