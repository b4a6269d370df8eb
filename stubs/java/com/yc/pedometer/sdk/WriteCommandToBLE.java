// Stand-in for the band SDK's WriteCommandToBLE (vendor AAR not available): called members only.
// The band is not rebuilt: every command the app sends is recorded by name with its arguments, in
// order, so a run sees what was written; the band's answers come back through BluetoothLeService.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.DeviceParametersInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WriteCommandToBLE {
    private static WriteCommandToBLE instance;
    /** Every command sent, as "name [args]". */
    public final List<String> sent = new ArrayList<>();

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (instance == null) instance = new WriteCommandToBLE();
        return instance;
    }

    private void send(String name, Object... args) {
        synchronized (sent) {
            sent.add(name + " " + Arrays.deepToString(args));
        }
    }

    public void sendAccountId(int id) { send("sendAccountId", id); }

    public void queryBraceletLanguage() { send("queryBraceletLanguage"); }

    public void sendToReadBLEVersion() { send("sendToReadBLEVersion"); }

    public void sendToReadBLEBattery() { send("sendToReadBLEBattery"); }

    public void syncBandLanguage(int language) { send("syncBandLanguage", language); }

    public void sendUnitAndHourFormatToBLE(int unit, int hourFormat) { send("sendUnitAndHourFormatToBLE", unit, hourFormat); }

    /** Height, weight, screen time, step target, hand, and the band's other profile switches, in the app's order. */
    public void sendStepLenAndWeightToBLE(Object... profile) { send("sendStepLenAndWeightToBLE", profile); }

    public void sendQQWeChatVibrationCommand(int times) { send("sendQQWeChatVibrationCommand", times); }

    public void controlBandMusic(int state) { send("controlBandMusic", state); }

    public void controlBandMusicVolume(int volume, int direction) { send("controlBandMusicVolume", volume, direction); }

    public void syncMultipleSportsModes(String since) { send("syncMultipleSportsModes", since); }

    public void syncAllStepData() { send("syncAllStepData"); }

    public void syncAllSleepData() { send("syncAllSleepData"); }

    public void sync24HourRate() { send("sync24HourRate"); }

    public void syncOxygenData() { send("syncOxygenData"); }

    public void syncAllTemperatureData() { send("syncAllTemperatureData"); }

    public void findBand(int times) { send("findBand", times); }

    public void sendDeviceParametersInfoToBLE(DeviceParametersInfo info) {
        send("sendDeviceParametersInfoToBLE", info.raisHandbrightScreenSwitch, info.stepTask, info.offScreenTime);
    }

    public void open24HourRate(boolean open) { send("open24HourRate", open); }

    public void openShakeMode() { send("openShakeMode"); }

    public void sendToSetAlarmCommand(int index, byte weekdays, int hour, int minute, boolean repeat, int shakes) {
        send("sendToSetAlarmCommand", index, weekdays, hour, minute, repeat, shakes);
    }

    public void sendTextToBle(String text, int type) { send("sendTextToBle", text, type); }

    public void sendSmsCommand(int times) { send("sendSmsCommand", times); }

    public void syncWeatherToBLEForXiaoYang(SevenDayWeatherInfo info) { send("syncWeatherToBLEForXiaoYang", info.values); }

    public void sendOffHookCommand() { send("sendOffHookCommand"); }

    public void sendSedentaryRemindCommand(int on, int minutes, int startHour, int startMinute, int endHour, int endMinute, boolean lunchBreak) {
        send("sendSedentaryRemindCommand", on, minutes, startHour, startMinute, endHour, endMinute, lunchBreak);
    }

    public void sendDisturbToBle(boolean message, boolean vibration, boolean disturb, int startHour, int startMinute, int endHour, int endMinute) {
        send("sendDisturbToBle", message, vibration, disturb, startHour, startMinute, endHour, endMinute);
    }

    public void syncOxygenAutomaticTest(boolean on, int period) { send("syncOxygenAutomaticTest", on, period); }

    public void syncOxygenTimePeriod(boolean on, int startMinute, int endMinute) { send("syncOxygenTimePeriod", on, startMinute, endMinute); }

    public void syncTemperatureTimePeriod(boolean on, int startMinute, int endMinute) { send("syncTemperatureTimePeriod", on, startMinute, endMinute); }

    public void startOxygenTest() { send("startOxygenTest"); }

    public void queryCurrentTemperatureData() { send("queryCurrentTemperatureData"); }

    public void sendRateTestCommand(int state) { send("sendRateTestCommand", state); }

    public void readDeviceOnlineDialConfiguration() { send("readDeviceOnlineDialConfiguration"); }

    /** A dial file for the band; recorded by its size. */
    public void sendOnlineDialData(byte[] data) { send("sendOnlineDialData", data.length); }
}
