// Stand-in for the vendor SDK's YCBTClient (vendor AAR not available). The ring is not rebuilt: each
// call is recorded in `commands` (name and arguments) and its response waits in `pending`; a test or
// run answers with reply(), reports the link with setConnectState() and sends unasked data with
// deliverDeviceToApp(), so the app's own handlers do the work.
package com.yucheng.ycbtsdk;

import android.content.Context;

import com.yucheng.ycbtsdk.response.BleConnectResponse;
import com.yucheng.ycbtsdk.response.BleDataResponse;
import com.yucheng.ycbtsdk.response.BleDeviceToAppDataResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class YCBTClient {
    public static final List<String> commands = new ArrayList<>();
    public static final List<BleDataResponse> pending = new ArrayList<>();
    private static BleConnectResponse stateListener;
    private static BleDeviceToAppDataResponse deviceToAppListener;

    private static void send(BleDataResponse response, String name, Object... args) {
        commands.add(name + Arrays.toString(args));
        if (response != null) pending.add(response);
    }

    /** Answers the oldest command still waiting. */
    public static void reply(int code, HashMap map) {
        if (!pending.isEmpty()) pending.remove(0).onDataResponse(code, 0f, map);
    }

    public static void setConnectState(int code) {
        if (stateListener != null) stateListener.onConnectResponse(code);
    }

    public static void deliverDeviceToApp(int code, HashMap map) {
        if (deviceToAppListener != null) deviceToAppListener.onDataResponse(code, map);
    }

    public static void initClient(Context context, boolean reconnect, boolean log) {
        commands.add("initClient[" + reconnect + ", " + log + "]");
    }

    public static void registerBleStateChange(BleConnectResponse listener) { stateListener = listener; }

    public static void deviceToApp(BleDeviceToAppDataResponse listener) { deviceToAppListener = listener; }

    public static void connectBle(String address, BleConnectResponse response) {
        commands.add("connectBle[" + address + "]");
    }

    public static void disconnectBle() { commands.add("disconnectBle[]"); }

    public static void getDeviceInfo(BleDataResponse r) { send(r, "getDeviceInfo"); }

    public static void healthHistoryData(int type, BleDataResponse r) { send(r, "healthHistoryData", type); }

    public static void settingTime(BleDataResponse r) { send(r, "settingTime"); }

    public static void settingUnit(int distance, int weight, int temperature, int timeFormat, BleDataResponse r) {
        send(r, "settingUnit", distance, weight, temperature, timeFormat);
    }

    public static void settingGoal(int type, int goal, int sleepHour, int sleepMinute, BleDataResponse r) {
        send(r, "settingGoal", type, goal, sleepHour, sleepMinute);
    }

    public static void settingHeartMonitor(int mode, int interval, BleDataResponse r) { send(r, "settingHeartMonitor", mode, interval); }

    public static void settingLongsite(int startHour1, int startMinute1, int endHour1, int endMinute1, int startHour2,
                                       int startMinute2, int endHour2, int endMinute2, int interval, int onOff, BleDataResponse r) {
        send(r, "settingLongsite", startHour1, startMinute1, endHour1, endMinute1, startHour2, startMinute2, endHour2, endMinute2, interval, onOff);
    }

    public static void appControlTakePhoto(int on, BleDataResponse r) { send(r, "appControlTakePhoto", on); }

    public static void setWitOnOff(int on, int type, BleDataResponse r) { send(r, "setWitOnOff", on, type); }

    public static void appFindDevice(int on, int count, int interval, BleDataResponse r) { send(r, "appFindDevice", on, count, interval); }

    public static void settingRestoreFactory(BleDataResponse r) { send(r, "settingRestoreFactory"); }
}
