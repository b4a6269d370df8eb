package app.ble.command;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.SleepDataCache;
import app.ble.dispatch.MenstrualCommandHandler;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.DoNotDisturbHandler;
import app.ble.dispatch.JlOtaCommandHandler;
import app.ble.dispatch.ConventionManager;
import app.ble.dispatch.AlarmManagerData;
import app.ble.dispatch.WeatherManager;
import app.ble.dispatch.WorkoutSyncManager;
import app.ble.dispatch.ChatGptRequest;
import app.ble.dispatch.DataPacketParser;
import core.FormatHelper;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import java.util.List;

public final class BleConnectionImpl implements UteBleConnection {

    @Override
    public final Response<?> sendPermissionResultList(AppPermissionSet permissionSet) {
        SdkContext.getInstance();
        BleCommandManager mgr = BleCommandManager.getInstance();
        mgr.status = 0x198;
        List<Integer> list = permissionSet.getPermissionResultList();
        int count = ((list == null) ? 0 : list.size());
        byte[] payload = new byte[7];
        payload[0] = (byte) 1;
        payload[1] = (byte) 165;
        payload[2] = (byte) 170;
        payload[3] = (byte) 5;
        payload[4] = (byte) 2;
        for (int i = 0; i < count; i++) {
            payload[i + 5] = (byte) list.get(i).intValue();
        }
        androidx.fragment.app.a_2.a(payload).myWait(mgr.characteristicList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(mgr.characteristicList);
        return new Response<>(mgr.status);
    }

    @Override
    public final Response<?> setActivityRemind(ActivityRemind remind) {
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 0x198;
        boolean enable = remind.getEnable();
        byte[] cmd = new byte[13];
        cmd[0] = (byte) 1;
        cmd[1] = (byte) 196;
        cmd[2] = (byte) 171;
        cmd[3] = (byte) 1;
        cmd[4] = (byte) 8;
        if (enable) cmd[5] = (byte) 1;
        cmd[6] = (byte) ((remind.getRemindInterval() >> 8) & 0xFF);
        cmd[7] = (byte) (remind.getRemindInterval() & 0xFF);
        cmd[8] = (byte) (remind.getFromTimeHour() & 0xFF);
        cmd[9] = (byte) (remind.getFromTimeMinute() & 0xFF);
        cmd[10] = (byte) (remind.getToTimeHour() & 0xFF);
        cmd[11] = (byte) (remind.getToTimeMinute() & 0xFF);
        cmd[12] = (byte) (remind.getCyclePeriod() & 0xFF);
        androidx.fragment.app.a_2.a(cmd).myWait(parser.motionDataWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.motionDataWaitList);
        return new Response<>(parser.responseCode);
    }

    @Override
    public final Response<?> setAlarmList(List<Alarm> allAlarmList) {
        SdkContext.getInstance();
        AlarmManagerData mgr = AlarmManagerData.getInstance();
        StringBuilder payload = new StringBuilder();
        Integer offset = 0;
        // The device has five alarm slots; slots without an alarm get placeholder entries.
        if (allAlarmList != null && allAlarmList.size() != 0) {
            for (int desiredId = 1; desiredId < 6; desiredId++) {
                boolean showPlaceholder = true;
                for (int j = 0; j < allAlarmList.size(); j++) {
                    Alarm alarm = allAlarmList.get(j);
                    if (alarm.getIndex() != desiredId) continue;
                    payload.append("");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{alarm.getIndex()}, payload,
                            "");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{alarm.getCycle()}, payload,
                            "");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{alarm.getEnable() ? 1 : 0},
                            payload, "");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    payload.append(String.format("", Integer.valueOf(alarm.getHour())));
                    payload.append(String.format("", Integer.valueOf(alarm.getMinute())));
                    String name;
                    if (TextUtils.isEmpty(alarm.getName())) {
                        payload.append("");
                        name = String.format("", Integer.valueOf(alarm.getIndex()));
                    } else {
                        name = GBUtils.getInstance().string2unicode(alarm.getName());
                        payload.append("");
                        payload.append(String.format("", Integer.valueOf(name.length() / 2 + 1)));
                        payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    }
                    payload.append(name);
                    showPlaceholder = false;
                    break;
                }
                if (showPlaceholder) {
                    payload.append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{desiredId}, payload, "");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    payload.append(String.format("", offset));
                    androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                }
            }
        } else {
            for (int k = 1; k < 6; k = FormatHelper.appendFormatAndAdd("", new Object[]{k}, payload, k, 1)) {
                payload.append("");
                payload.append(String.format("", Integer.valueOf(k)));
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{k}, payload, "");
                payload.append(String.format("", Integer.valueOf(k)));
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
                payload.append(String.format("", Integer.valueOf(k)));
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
                payload.append(String.format("", Integer.valueOf(k)));
                payload.append(String.format("", offset));
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{offset}, payload, "");
            }
        }
        LogUtils.i("setAlarmList =" + payload);
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(payload.toString());
        if (bytes == null) {
            return new Response<>(701);
        }
        mgr.status = 0x198;
        mgr.pendingData = bytes;
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(mgr.pendingData.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x1c7, 43947, mgr.pendingData);
        CountDownLatchUtil.getInstance().myWait(mgr.callbackKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(mgr.callbackKeys);
        return new Response<>(mgr.status);
    }

    @Override
    public final Response<?> setAppMenstrualCapability(MenstrualCapability capability) {
        SdkContext.getInstance();
        MenstrualCommandHandler h = MenstrualCommandHandler.getInstance();
        h.statusCode = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(h.clearWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.clearWaitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setAppMenstrualModifyTime(int modifyCount) {
        SdkContext.getInstance();
        MenstrualCommandHandler h = MenstrualCommandHandler.getInstance();
        h.statusCode = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(h.historyWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.historyWaitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setAtmospherePressure(AtmosphereQuery data) {
        SdkContext.getInstance();
        WeatherManager w = WeatherManager.getInstance();
        w.status = 0x198;
        byte[] bytes = new byte[10];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 224;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 5;
        int p = data.getPressure();
        bytes[5] = (byte) ((p >> 8) & 0xFF);
        bytes[6] = (byte) (p & 0xFF);
        bytes[7] = (byte) (data.getUnit());
        int pr = data.getPressureDecimal();
        bytes[8] = (byte) ((pr >> 8) & 0xFF);
        bytes[9] = (byte) (pr & 0xFF);
        androidx.fragment.app.a_2.a(bytes).myWait(w.atmosphereKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.atmosphereKeys);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoBpEnable(boolean enable) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(w.spo2Waiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.spo2Waiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoBpInterval(AutoBpIntervalInfo data) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 17;
        bytes[4] = (byte) 2;
        bytes[5] = (byte) ((data.getInterval() >> 8) & 0xFF);
        bytes[6] = (byte) (data.getInterval() & 0xFF);
        androidx.fragment.app.a_2.a(bytes).myWait(w.tempWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.tempWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoHeartRate(boolean enable) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 1;
        if (enable) {
            bytes[5] = (byte) 1;
        } else {
            bytes[5] = (byte) 0;
        }
        androidx.fragment.app.a_2.a(bytes).myWait(w.dndWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.dndWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoMoodEnable(boolean enable) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(w.hrDataWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.hrDataWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoMoodInterval(AutoMoodIntervalInfo data) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 15;
        bytes[4] = (byte) 2;
        bytes[5] = (byte) ((data.getInterval() >> 8) & 0xFF);
        bytes[6] = (byte) (data.getInterval() & 0xFF);
        androidx.fragment.app.a_2.a(bytes).myWait(w.hrSettingWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.hrSettingWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoOxygenInterval(int day) {
        WearableDataManager w = FormatHelper.getWearableDataManager();
        w.status = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(w.sportWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.sportWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind remind) {
        SdkContext.getInstance();
        DataPacketParser p = DataPacketParser.getInstance();
        p.responseCode = 0x198;
        boolean en = remind.getEnable();
        int threshold = remind.getLimit();
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 196;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 4;
        bytes[4] = (byte) 2;
        if (en) bytes[5] = (byte) 1;
        bytes[6] = (byte) threshold;
        androidx.fragment.app.a_2.a(bytes).myWait(p.restingRateWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(p.restingRateWaitList);
        return new Response<>(p.responseCode);
    }

    @Override
    public final Response<?> setBloodOxygenRemind(BloodOxygenRemind remind) {
        return setBloodOxygenLowestRemind(remind);
    }

    @Override
    public final Response<?> setCallRemindEnable(boolean enable) {
        SdkContext.getInstance();
        ConventionManager c = ConventionManager.getInstance();
        c.status = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(c.sendQueue);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.sendQueue);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setCameraStatus(int status) {
        SdkContext.getInstance();
        BleCommandManager mgr = BleCommandManager.getInstance();
        return mgr.sendCommand(3, status);
    }

    @Override
    public final Response<?> setChatGptAnswerContent(ChatGptAnswerContent data) {
        SdkContext.getInstance();
        ChatGptRequest c = ChatGptRequest.getInstance();
        byte[] payload = ChatGptRequest.buildContentBytes(data.getContent());
        if (payload == null) {
            return new Response<>(701);
        }
        c.status = 0x198;
        LogUtils.e(new StringBuilder("setChatGptAnswerContent = ")
                .append(new GBUtils().bytes2HexString(payload)).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x1ef, 43779, payload);
        CountDownLatchUtil.getInstance().myWait(c.contentWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.contentWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setChatGptStatus(ChatGptStatus data) {
        SdkContext.getInstance();
        ChatGptRequest c = ChatGptRequest.getInstance();
        c.status = 0x198;
        byte[] data2 = new byte[0];
        androidx.fragment.app.a_2.a(data2).myWait(c.statusWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.statusWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setChatGptVoiceContent(ChatGptVoiceContent data) {
        SdkContext.getInstance();
        ChatGptRequest c = ChatGptRequest.getInstance();
        byte[] payload = ChatGptRequest.buildContentBytes(data.getContent());
        if (payload == null) {
            return new Response<>(701);
        }
        c.status = 0x198;
        LogUtils.e(new StringBuilder("setChatGptVoiceContent = ")
                .append(new GBUtils().bytes2HexString(payload)).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x1ef, 43778, payload);
        CountDownLatchUtil.getInstance().myWait(c.voiceWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.voiceWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final void setConnectStateListener(BleConnectStateListener listener) {
        UteListenerManager.getInstance().setConnectStateListener(listener);
    }

    @Override
    public final Response<?> setContinuousBloodOxygen(boolean enable) {
        SdkContext.getInstance();
        DataPacketParser p = DataPacketParser.getInstance();
        p.responseCode = 0x198;
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 196;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 3;
        bytes[4] = (byte) 1;
        if (enable) bytes[5] = (byte) 1;
        androidx.fragment.app.a_2.a(bytes).myWait(p.stressWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(p.stressWaitList);
        return new Response<>(p.responseCode);
    }

    @Override
    public final Response<?> setContinuousHeartRate(boolean enable) {
        SdkContext.getInstance();
        WearableDataManager w = WearableDataManager.getInstance();
        return w.setHeartRateSwitch(enable);
    }

    @Override
    public final void setDelayCallBack(boolean change, int delay) {
        UteListenerManager.getInstance().setDelayCallBack(change, delay);
    }

    @Override
    public final void setDeviceNotifyListener(DeviceNotifyListener listener) {
        UteListenerManager.getInstance().setDeviceNotifyListener(listener);
    }

    @Override
    public final Response<?> setDeviceOperator(DeviceOperatorConfig data) {
        SdkContext.getInstance();
        WorkoutSyncManager w = WorkoutSyncManager.getInstance();
        w.resultCode = 0x198;
        StringBuilder b = new StringBuilder("");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getOperatorType()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getSportType()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getPlanStartDate()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getWorkoutType()}, b, "");
        b.append(String.format("", Integer.valueOf(data.getOperationTime())));
        b.append("");
        b.append("0103");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getDistance()}, b, "0203");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getCalorie()}, b, "0303");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getDuration()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getVersion()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getStartTime()}, b, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRunCourseVersion()}, b, "");
        StringBuilder full = b.append(String.format("", Integer.valueOf(data.getForbidPause() ? 1 : 0)));
        byte[] payload = GBUtils.getInstance().hexStringToBytes(full.toString());
        w.sendData(0x1e5, 43947, payload);
        CountDownLatchUtil.getInstance().myWait(w.setDeviceOperatorWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.setDeviceOperatorWaiters);
        return new Response<>(w.resultCode);
    }

    @Override
    public final Response<?> setDisconnectRemind(boolean enable) {
        SdkContext.getInstance();
        BleCommandManager mgr = BleCommandManager.getInstance();
        return mgr.sendCommand(5, enable ? 1 : 0);
    }

    @Override
    public final Response<?> setDoNotDisturb(DoNotDisturbInfo data) {
        SdkContext.getInstance();
        DoNotDisturbHandler h = DoNotDisturbHandler.getInstance();
        h.statusCode = 0x198;
        byte[] bytes = new byte[13];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 234;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 8;
        int both = data.getAllDayEnable() ? 1 : 0;
        bytes[5] = (byte) both;
        int timing = data.getTimingEnable() ? 1 : 0;
        bytes[6] = (byte) timing;
        int fromTime = data.getFromTimeHour();
        bytes[7] = (byte) fromTime;
        int fromTimeMin = data.getFromTimeMinute();
        bytes[8] = (byte) fromTimeMin;
        int toTime = data.getToTimeHour();
        bytes[9] = (byte) toTime;
        int toTimeMin = data.getToTimeMinute();
        bytes[10] = (byte) toTimeMin;
        boolean closeVibration = data.getCloseVibration();
        int cv = closeVibration ? 1 : 0;
        bytes[11] = (byte) cv;
        boolean closeMsg = data.getCloseMessageRemind();
        int cm = closeMsg ? 1 : 0;
        bytes[12] = (byte) cm;
        androidx.fragment.app.a_2.a(bytes).myWait(h.waitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.waitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setDownloadConfirmResponse(@NonNull DownloadConfig data) {
        SdkContext.getInstance();
        JlOtaCommandHandler j = JlOtaCommandHandler.getInstance();
        j.statusCode = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 200;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 5;
        bytes[4] = (byte) 2;
        boolean net = data.getNetworkConfirm();
        int network = net ? 1 : 0;
        bytes[5] = (byte) network;
        int status = data.getAppUpgradeStatus();
        bytes[6] = (byte) status;
        androidx.fragment.app.a_2.a(bytes).myWait(j.newVersionWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(j.newVersionWaitList);
        return new Response<>(j.statusCode);
    }

    @Override
    public final Response<?> setElectronicCardStatus(int status) {
        SdkContext.getInstance();
        SleepDataCache s = SleepDataCache.getInstance();
        s.status = 0x198;
        byte[] data = new byte[0];
        androidx.fragment.app.a_2.a(data).myWait(s.stepList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(s.stepList);
        return new Response<>(s.status);
    }
}
