package app.ble.command;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.JLOtaStateInfo;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import core.FormatHelper;
import device.protocol.SdkContext;
import app.json.JsonBuilder;
import app.ble.dispatch.AlarmHandler;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.ConventionManager;
import app.ble.dispatch.DataTransferState;
import command.GpsCommandManager;
import app.ble.dispatch.InstanceHolder;
import app.ble.dispatch.JlOtaCommandHandler;
import app.ble.dispatch.TwoWaySettingHolder;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WorkoutSyncManager;
import app.ble.dispatch.WorldClockManager;
import transport.SubPackageUtil;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class BleConnectionImpl implements UteBleConnection {

    @Override
    public final Response<Integer> queryHeartRateInterval() {
        WearableDataManager manager = FormatHelper.getWearableDataManager();
        manager.resultCode = 408;
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.heartRateIntervalLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.heartRateIntervalLatch);
        return new Response<>(manager.resultCode, manager.heartRateInterval);
    }

    @Override
    public final Response<RemindConfig> queryHeartRateLowestRemind() {
        WearableDataManager manager = FormatHelper.getWearableDataManager();
        manager.resultCode = 408;
        manager.lowestRemindConfig = new RemindConfig();
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.lowestRemindLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.lowestRemindLatch);
        return new Response<>(manager.resultCode, manager.lowestRemindConfig);
    }

    @Override
    public final Response<Integer> queryJlLanguageSizeMax() {
        SdkContext.getInstance().getClass();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.languageSizeMaxLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.languageSizeMaxLatch);
        return new Response<>(manager.resultCode, manager.languageSizeMax);
    }

    @Override
    public final Response<?> queryJlOtaStatus() {
        SdkContext.getInstance().getClass();
        JlOtaCommandHandler manager = JlOtaCommandHandler.getInstance();
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        manager.otaData = new byte[0];
        manager.otaStateInfo = new JLOtaStateInfo();
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.otaStatusLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.otaStatusLatch);
        return new Response<>(manager.resultCode, manager.otaStateInfo);
    }

    @Override
    public final Response<Integer> queryScreenOnDuration() {
        SdkContext.getInstance().getClass();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.screenOnDurationLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenOnDurationLatch);
        return new Response<>(manager.resultCode, manager.screenOnDuration);
    }

    @Override
    public final Response<List<Integer>> queryScreenOnDurationList() {
        SdkContext.getInstance().getClass();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.screenOnDurationList = new ArrayList<>();
        manager.resultCode = 408;
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.screenOnDurationListLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenOnDurationListLatch);
        return new Response<>(manager.resultCode, manager.screenOnDurationList);
    }

    @Override
    public final Response<SupportAbilitySet> querySupportAbilitySet() {
        SdkContext.getInstance().getClass();
        BleCommandManager manager = BleCommandManager.getInstance();
        SupportAbilitySet abilitySet = new SupportAbilitySet();

        ArrayList<Integer> fileTypeList = new ArrayList();
        fileTypeList.add(1);
        fileTypeList.add(2);
        abilitySet.setFileTypeList(fileTypeList);

        ArrayList<Integer> licenseList = new ArrayList();
        licenseList.add(1);
        licenseList.add(2);
        licenseList.add(4);
        licenseList.add(16);
        licenseList.add(8);
        abilitySet.setLicenseList(licenseList);

        return new Response<SupportAbilitySet>(100000, abilitySet);
    }
    // 查询从机支持的指令
    @Override
    public final Response<SupportCommand> querySupportCommand(@NonNull SupportCommandRequest request) {
        InstanceHolder holder;
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
            holder = InstanceHolder.instance;
        }
        holder.getClass();
        List<SupportCommandRequest.CommandSet> clientList = request.getCommandSetList();

        List<Integer> capInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> elecInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> list2 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> optionalInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        // service 1 only gets the full list when the device reports this function
        List<Integer> musicInfo16 = !DeviceModeJX.isHasFunction_2(16384)
                ? Arrays.stream(new int[]{}).boxed().collect(Collectors.toList())
                : optionalInfo;
        List<Integer> musicInfo17 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo18 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo9 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo10 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo12 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> clockInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> collect = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo4 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo5 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> ltCapInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> ltMusicInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> recordInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());

        ArrayList<SupportCommandRequest.CommandSet> serverList = new ArrayList<>();

        serverList.add(new SupportCommandRequest.CommandSet(8, capInfo));
        serverList.add(new SupportCommandRequest.CommandSet(4, elecInfo));
        serverList.add(new SupportCommandRequest.CommandSet(3, list2));
        serverList.add(new SupportCommandRequest.CommandSet(1, musicInfo16));
        serverList.add(new SupportCommandRequest.CommandSet(7, musicInfo17));
        serverList.add(new SupportCommandRequest.CommandSet(12, musicInfo18));
        serverList.add(new SupportCommandRequest.CommandSet(25, musicInfo9));
        serverList.add(new SupportCommandRequest.CommandSet(60, musicInfo10));
        serverList.add(new SupportCommandRequest.CommandSet(11, musicInfo12));
        serverList.add(new SupportCommandRequest.CommandSet(10, musicInfo));
        serverList.add(new SupportCommandRequest.CommandSet(50, clockInfo));
        serverList.add(new SupportCommandRequest.CommandSet(37, collect));
        serverList.add(new SupportCommandRequest.CommandSet(2, musicInfo4));
        serverList.add(new SupportCommandRequest.CommandSet(9, musicInfo5));
        serverList.add(new SupportCommandRequest.CommandSet(39, ltCapInfo));
        serverList.add(new SupportCommandRequest.CommandSet(15, ltMusicInfo));
        serverList.add(new SupportCommandRequest.CommandSet(23, recordInfo));

        SupportCommand support = new SupportCommand();
        ArrayList<SupportCommand.CommandSetResult> set = new ArrayList<>();

        for (int i = 0; i < clientList.size(); i++) {
            SupportCommand.CommandSetResult result = new SupportCommand.CommandSetResult();
            List<Integer> value = new ArrayList<>();
            int clientServerId = clientList.get(i).getServiceId();
            List<Integer> clientCommandList = clientList.get(i).getCommandList();
            int serverCounts = 0;

            for (int j = 0; j < serverList.size(); j++) {
                if (serverList.get(j).getServiceId() == clientServerId) {
                    value = serverList.get(j).getCommandList();
                    serverCounts = 1;
                    break;
                }
            }

            result.setServiceId(clientServerId);
            ArrayList<Integer> list;
            if (serverCounts != 0) {
                list = new ArrayList<>();
                for (int i1 = 0; i1 < clientCommandList.size(); i1++) {
                    list.add(Integer.valueOf(value.contains(clientCommandList.get(i1)) ? 1 : 0));
                }
            } else {
                list = new ArrayList<>();
                for (int i1 = 0; i1 < clientCommandList.size(); i1 = androidx.constraintlayout.core.parser.a_2.a(0, list,
                        i1, 1)) {}
            }

            result.setCommandList(list);
            set.add(result);
        }

        support.setCommandSetResultList(set);
        return new Response<>(100000, support);
    }

    @Override
    public final Response<Integer> querySupportWorldClockCount() {
        SdkContext.getInstance().getClass();
        WorldClockManager manager = WorldClockManager.getInstance();
        manager.resultCode = 408;
        manager.worldClockCount = 0;
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.worldClockCountLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.worldClockCountLatch);
        return new Response<>(manager.resultCode, manager.worldClockCount);
    }

    @Override
    public final Response<TwoWaySettingConfig> queryTwoWaySetting() {
        SdkContext.getInstance().getClass();
        if (TwoWaySettingHolder.instance == null) {
            synchronized (TwoWaySettingHolder.class) {
                if (TwoWaySettingHolder.instance == null) {
                    TwoWaySettingHolder.instance = new TwoWaySettingHolder();
                }
            }
        }
        TwoWaySettingHolder settingHolder = TwoWaySettingHolder.instance;
        settingHolder.statusCode = 408; // HTTP 408 Request Timeout - 请求超时
        settingHolder.data = new byte[0];
        settingHolder.config = new TwoWaySettingConfig();
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(settingHolder.waitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(settingHolder.waitList);
        return new Response<>(settingHolder.statusCode, settingHolder.config);
    }

    @Override
    public final Response<WorkOutManageInfo> queryWorkOutManageInfo() {
        SdkContext.getInstance().getClass();
        WorkoutSyncManager manager = WorkoutSyncManager.getInstance();
        manager.workOutManageInfo = new WorkOutManageInfo();
        manager.workOutManageData = new byte[0];
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.workOutManageWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.workOutManageWaiters);
        return new Response<>(manager.resultCode, manager.workOutManageInfo);
    }

    @Override
    public final Response<List<WorldClockInfo>> queryWorldClock() {
        SdkContext.getInstance().getClass();
        WorldClockManager manager = WorldClockManager.getInstance();
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        manager.worldClockList = new ArrayList<>();
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.worldClockLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.worldClockLatch);
        return new Response<>(manager.resultCode, manager.worldClockList);
    }

    @Override
    public final Response<?> requestDevicePairBt3() {
        SdkContext.getInstance().getClass();
        AlarmHandler manager = AlarmHandler.getInstance();
        manager.resultCode = 408;//  HTTP 408 Request Timeout - 请求超时
        byte[] payload = new byte[7+4];
        payload[0] = (byte) 1;
        payload[1] = (byte) -21;
        payload[2] = (byte) -85;
        payload[3] = (byte) 1;
        payload[4] = (byte) 6;
        payload[5] = (byte) 2;
        payload[6] = (byte) 0;
        byte[] bArr = new byte[4];
        if (SPUtil.getInstance().getNeedToRegenerateRandom63E()) {
        // 如果需要重新生成，生成新的随机数组
            new SecureRandom().nextBytes(bArr);
            SPUtil.getInstance().setRandomArrayBt3(bArr);
            SPUtil.getInstance().setNeedToRegenerateRandom63E(false);
        } else {
            // 如果不需要重新生成，可以从 SPUtil 中获取保存的随机数组
            bArr = SPUtil.getInstance().getRandomArrayBt3(bArr);
        }
        System.arraycopy(bArr, 0, payload, 7, bArr.length);
        SubPackageUtil.getInstance().enqueueRaw(payload);
        CountDownLatchUtil.getInstance().myWait(manager.pairBt3Latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.pairBt3Latch);
        return new Response<>(manager.resultCode);
    }

    @Override
    public final Response<RequestDevicePairedState> requestDevicePairing(int connType) {
        SdkContext.getInstance().getClass();

        AlarmHandler manager = AlarmHandler.getInstance();
        manager.pairedState = new RequestDevicePairedState();
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        androidx.fragment.app.a_2.a(data).myWait(manager.pairingLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.pairingLatch);
        return new Response<>(manager.resultCode, manager.pairedState);
    }

    @Override
    public final Response<?> resetFactory(int resetState) {
        SdkContext.getInstance().getClass();
        return BleCommandManager.getInstance().sendCommand(2, resetState);
    }

    @Override
    public final Response<?> sendCameraPermission(boolean notifyDevice) {
        SdkContext.getInstance().getClass();

        int n = 0;
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.resultCode = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -91,
                (byte) -85,
                (byte) 11,
                (byte) 1,
                (byte) 0};

        if (notifyDevice) {
            n = 1;
        }
        data[5] = (byte) n;
        byte[] clientRequest = data;

        androidx.fragment.app.a_2.a(clientRequest).myWait(manager.cameraPermissionLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.cameraPermissionLatch);
        return new Response<>(manager.resultCode);
    }

    @Override
    public final Response<?> sendDataToJlDevice(byte[] payload) {
        SdkContext.getInstance().getClass();
        DataTransferState transferState;
        synchronized (DataTransferState.class) {
            if (DataTransferState.instance == null) {
                DataTransferState.instance = new DataTransferState();
            }
            transferState = DataTransferState.instance;
        }

        if (payload == null) {
            return new Response<>(701);
        }

        BleSyncManager bleManager =  BleSyncManager.getInstance();
        bleManager.getClass();

        Message message = new Message();
        message.what = 3;
        message.obj = payload;
        bleManager.handler.sendMessage(message);
        return new Response<>(transferState.resultCode);
    }

    @Override
    public final Response<?> sendFindPhoneSwitchStatus(boolean notifyDevice) {
        SdkContext.getInstance().getClass();

        int n = 0;
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.resultCode = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -91,
                (byte) -85,
                (byte) 10,
                (byte) 1,
                (byte) 0};

        if (notifyDevice) {
            n = 1;
        }
        data[5] = (byte) n;
        byte[] clientRequest = data;

        androidx.fragment.app.a_2.a(clientRequest).myWait(manager.findPhoneSwitchLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.findPhoneSwitchLatch);
        return new Response<>(manager.resultCode);
    }

    @Override
    public final Response<?> sendGpsCoordinates(@NonNull GpsCoordinates coordinates) {
        SdkContext.getInstance().getClass();

        GpsCommandManager bleManager =  GpsCommandManager.getInstance();
        bleManager.resultCode = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -23,
                (byte) -85,
                (byte) 2,
                (byte) 12,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0};

        int timestamp = coordinates.getTimestamp();
        int latitude = (int) (coordinates.getLatitude() * 1.0E7d);
        int longitude = (int) (coordinates.getLongitude() * 1.0E7d);

        data[5] = (byte) ((timestamp >> 24) & 255);
        data[6] = (byte) ((timestamp >> 16) & 255);
        data[7] = (byte) ((timestamp >> 8) & 255);
        data[8] = (byte) (timestamp & 255);
        data[9] = (byte) ((latitude >> 24) & 255);
        data[10] = (byte) ((latitude >> 16) & 255);
        data[11] = (byte) ((latitude >> 8) & 255);
        data[12] = (byte) (latitude & 255);
        data[13] = (byte) ((longitude >> 24) & 255);
        data[14] = (byte) ((longitude >> 16) & 255);
        data[15] = (byte) ((longitude >> 8) & 255);
        data[16] = (byte) (255 & longitude);
        byte[] clientRequest = data;

        androidx.fragment.app.a_2.a(clientRequest).myWait(bleManager.gpsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bleManager.gpsLatch);

        return new Response<>(bleManager.resultCode);
    }

    @Override
    public final Response<?> sendMessage(MessageInfo info) {
        SdkContext.getInstance().getClass();
        ConventionManager instance = ConventionManager.getInstance();
        instance.getClass();
        StringBuilder sb = new StringBuilder();
        String string2unicode = GBUtils.getInstance().string2unicode("");
        if (!TextUtils.isEmpty(info.getAppName())) {
            String appName = GBUtils.getInstance().string2unicode(info.getAppName());
            sb.append("");
            Object[] objArr = new Object[1];
            objArr[0] = ByteLengthUtil.formatLength(appName, 2);
            androidx.constraintlayout.core.parser.a_2.f("", objArr, sb, appName);
        }
        if (!TextUtils.isEmpty(info.getContact())) {
            String contact = GBUtils.getInstance().string2unicode(info.getContact());
            sb.append("");
            Object[] objArr2 = new Object[1];
            objArr2[0] = ByteLengthUtil.formatLength(contact, 2);
            androidx.constraintlayout.core.parser.a_2.f("", objArr2, sb, contact);
        }
        if (!TextUtils.isEmpty(info.getContent())) {
            String replace;
            JsonBuilder ds = new JsonBuilder();
            ds.escapeHtml = false;
            String s = ds.create().toJson(info.getContent());
            if (s.length() >= 3) {
                s = s.substring(1, s.length() - 1);
            }
            String string2unicode2 = GBUtils.getInstance().string2unicode(s);
            if (string2unicode2.contains("") || string2unicode2.contains("")) {
                replace = string2unicode2.replace("", "").replace("", "");
            } else {
                replace = string2unicode2;
            }
            if (replace.contains("")) {
                replace = replace.replace("", "");
            }
            if (!TextUtils.isEmpty(replace)) {
                if (replace.length() > 488) {
                    replace = FormatHelper.concat(replace.substring(0, 476), string2unicode);
                }
                sb.append("");
                Object[] objArr3 = new Object[1];
                objArr3[0] = ByteLengthUtil.formatLength(replace, 2);
                androidx.constraintlayout.core.parser.a_2.f("", objArr3, sb, replace);
            }
        }
        if (info.getId() != -1) {
            sb.append("");
            sb.append(String.format("", Integer.valueOf(info.getId() % 255)));
        }
        if (!TextUtils.isEmpty(info.getPhoneNumber())) {
            String phoneNumber = GBUtils.getInstance().string2unicode(info.getPhoneNumber());
            sb.append("");
            Object[] objArr4 = new Object[1];
            objArr4[0] = ByteLengthUtil.formatLength(phoneNumber, 2);
            androidx.constraintlayout.core.parser.a_2.f("", objArr4, sb, phoneNumber);
        }
        if (!TextUtils.isEmpty(info.getSourcePackage())) {
            String sourcePackage = GBUtils.getInstance().string2unicode(info.getSourcePackage());
            sb.append("");
            Object[] objArr5 = new Object[1];
            objArr5[0] = ByteLengthUtil.formatLength(sourcePackage, 2);
            androidx.constraintlayout.core.parser.a_2.f("", objArr5, sb, sourcePackage);
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            String replace2;
            String title = GBUtils.getInstance().string2unicode(info.getTitle());
            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 488) {
                    replace2 = FormatHelper.concat(title.substring(0, 476), string2unicode);
                } else {
                    replace2 = title;
                }
                sb.append("");
                Object[] objArr6 = new Object[1];
                objArr6[0] = ByteLengthUtil.formatLength(replace2, 2);
                androidx.constraintlayout.core.parser.a_2.f("", objArr6, sb, replace2);
            }
        }
        if (info.getType() != -1) {
            sb.append("");
            sb.append(String.format("", Integer.valueOf(info.getType())));
        }
        sb.append("");
        StringBuilder append = sb.append(String.format("", Integer.valueOf(info.getVibrate() ? 1 : 0)));
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(append.toString());
        if (bytes == null) {
            return new Response<>(701);
        }
        instance.status = 408;
        // 发送数据
        instance.sendData(432, bytes);
        CountDownLatchUtil.getInstance().myWait(instance.handler);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.handler);
        Response<Object> response = new Response<>(instance.status);
        return response;
    }
}
