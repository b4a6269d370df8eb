/*
 * Decodes each notification payload from the wearable as one WearProtos.SEWear message, reads its
 * function id and error code, and switches on the id to build bean objects and hand them to
 * whichever listener is stored in the static fields of CallBackUtils at that moment. Some replies
 * trigger a follow-up request through the ControlBleTools singleton. A few write shared state: the
 * adjusted MTU in BluetoothService.mtuSize, the pending command name, and the fitness progress
 * counters kept in this class. Both the normal path and the exception path end by passing the id
 * and an error code to ParsingStateManager.callbackState, so every frame also gets that generic
 * report. onResponseState turns a protobuf error code into a SendCmdState for listeners that take
 * an enum result.
 */
package com.zaldevel.ble.parsing;

import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.FactoryProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.LargeFileProtos;
import com.zh.ble.wear.protobuf.MicroFunctionProtos;
import com.zh.ble.wear.protobuf.MusicProtos;
import com.zh.ble.wear.protobuf.NotificationProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.SportingProtos;
import com.zh.ble.wear.protobuf.SystemTimeProtos;
import com.zh.ble.wear.protobuf.UserProfilesProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.ClassicBleStatusBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.LanguageListBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.RealTimeBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SimpleSettingSummaryBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.WatchFaceInstallResultBean;
import com.zaldevel.ble.bean.WatchFaceListBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.callback.AgpsCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.CallStateCallBack;
import com.zaldevel.ble.callback.ContactCallBack;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.FitnessDataCallBack;
import com.zaldevel.ble.callback.LanguageCallBack;
import com.zaldevel.ble.callback.MicroCallBack;
import com.zaldevel.ble.callback.MusicCallBack;
import com.zaldevel.ble.callback.PhysiologicalCycleCallBack;
import com.zaldevel.ble.callback.QuickReplyCallBack;
import com.zaldevel.ble.callback.RealTimeDataCallBack;
import com.zaldevel.ble.callback.RequestClassicBleConnectStatusCallBack;
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack;
import com.zaldevel.ble.callback.SettingMenuCallBack;
import com.zaldevel.ble.callback.SportCallBack;
import com.zaldevel.ble.callback.StockCallBack;
import com.zaldevel.ble.callback.UnbindDeviceCallBack;
import com.zaldevel.ble.callback.VerifyUserIdCallBack;
import com.zaldevel.ble.callback.WatchFaceCallBack;
import com.zaldevel.ble.callback.WatchFaceInstallCallBack;
import com.zaldevel.ble.callback.WatchFaceListCallBack;

import bluetooth.util.BluetoothUtils;
import logging.DeviceLog;

import java.util.ArrayList;

/**
 * Holds only static members, so the fitness counters below are shared by every caller and keep
 * their values from one frame to the next; within this class only the fitness id list reply resets
 * them.
 */
public class BleParsing {
    public static final String TAG = "BleParsing";

    /**
     * Count of fitness detail replies handled since the last fitness id list arrived; set to 0 by
     * the list reply, raised by one for each detail reply, and reported to the fitness listener
     * together with totalFitness.
     */
    public static int progress;
    /**
     * Number of entries in the most recent fitness id list, which equals the number of detail
     * requests that list sent out; used as the second argument of every onProgress call.
     */
    public static int totalFitness;

    /**
     * Maps a device error code to a SendCmdState by its wire number: 1 gives NOT_SUPPORT, 2
     * DEPENDENCY_NOT_READY, 3 FAILED, 4 PARAM_ERROR, and any other number UNKNOWN. Because the
     * switch has a default branch, the SUCCEED initial value is replaced on every path, so even 0
     * yields UNKNOWN; the one caller in this file only uses it after checking that the code is
     * nonzero.
     */
    public static SendCmdState onResponseState(CommonProtos.SEErrorCode errorCode) {
        SendCmdState cmdState = SendCmdState.SUCCEED;
        switch (errorCode.getNumber()) {
            case 1:
                cmdState = SendCmdState.NOT_SUPPORT;
                break;
            case 2:
                cmdState = SendCmdState.DEPENDENCY_NOT_READY;
                break;
            case 3:
                cmdState = SendCmdState.FAILED;
                break;
            case 4:
                cmdState = SendCmdState.PARAM_ERROR;
                break;
            default:
                cmdState = SendCmdState.UNKNOWN;
                break;
        }
        return cmdState;
    }

    /**
     * Handles one inbound frame end to end: protobuf decoding, dispatch by function id, then the
     * generic state report. value must hold one complete serialized SEWear, since parseFrom reads
     * the whole array as one message. Listener methods are called synchronously, on whatever
     * thread calls this method, and before the state report.
     */
    public static void parsing(byte[] value) {
        // Both are declared outside the try so the catch block can still report the id that was
        // read before a failure; when decoding itself fails, functionId is still this initial 0.
        int functionId = 0;
        int errorCode = 0;
        try {
            // Malformed or truncated bytes make parseFrom throw InvalidProtocolBufferException,
            // which skips the whole switch and ends in the catch block with an UNKNOWN state
            // report.
            WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(value);

            functionId = seWear.getId();
            // Kept as the plain wire number so the cases can compare it with 0 and log it; where
            // an SEErrorCode enum is needed, it is read again from seWear.
            errorCode = seWear.getErrorCode().getNumber();
            // forNumber returns null for an id the enum does not define, and string concatenation
            // then prints "null", so unknown ids are still logged with their number.
            BluetoothUtils.logInfo(TAG, "parsing id = " + functionId + " --> " + WearProtos.SEWear.SEFunctionId.forNumber(functionId) + " errorCode = " + errorCode);
            // Each case reads only the sub-message that belongs to its id; cases whose reply has
            // no useful payload just log. Ids that are not listed fall to default and reach only
            // the state report after the switch.
            switch (functionId) {
                case 32:
                    DeviceProtos.SEDeviceInfo seDeviceInfo = seWear.getDevice().getDeviceInfo();
                    // This battery status is the one nested inside the device info message, unlike
                    // the battery-only reply in the next case, which reads it directly from the
                    // device message.
                    DeviceProtos.SEDeviceBatteryStatus seDeviceBatteryStatus = seWear.getDevice().getDeviceInfo().getDeviceBatteryStatus();

                    // Protobuf getters return a default instance, not null, for an unset
                    // sub-message, so the length test is what actually decides: the text form of a
                    // message with no fields set is empty, and then onDeviceInfo is not called.
                    if (seDeviceInfo != null && seDeviceInfo.toString().length() > 0) {
                        DeviceInfoCallBack deviceInfoCallBack = CallBackUtils.deviceInfoCallBack;
                        if (deviceInfoCallBack != null)
                            deviceInfoCallBack.onDeviceInfo(seDeviceInfo.getFirmwareVersion(), seDeviceInfo.getEquipmentNumber(), seDeviceInfo.getMac(), seDeviceInfo.getSerialNumber());
                    }

                    // Same test for the nested battery status; device info and battery go to
                    // separate methods of one listener, so a reply carrying only one of them fires
                    // only that method.
                    if (seDeviceBatteryStatus != null && seDeviceBatteryStatus.toString().length() > 0) {
                        DeviceInfoCallBack deviceInfoCallBack = CallBackUtils.deviceInfoCallBack;
                        if (deviceInfoCallBack != null)
                            deviceInfoCallBack.onBatteryInfo(seDeviceBatteryStatus.getCapacity(), seDeviceBatteryStatus.getChargeStatus().getNumber());
                    }

                    // Both text forms are logged whether or not a callback fired, so an empty
                    // reply shows up as an empty value in the log.
                    BluetoothUtils.logWarning(TAG, "GET_DEVICE_INFO_VALUE device = " + seDeviceInfo.toString());
                    BluetoothUtils.logWarning(TAG, "GET_DEVICE_INFO_VALUE deviceBattery = " + seDeviceBatteryStatus.toString());
                    break;
                case 33:

                    // Here the battery status sits directly on the device message rather than
                    // inside device info.
                    DeviceProtos.SEDeviceBatteryStatus deviceBatteryStatus = seWear.getDevice().getDeviceBatteryStatus();
                    BluetoothUtils.logWarning(TAG, "GET_DEVICE_BATTERY_STATUS_VALUE device = " + deviceBatteryStatus.toString());

                    // A battery message with no fields set prints as an empty string, so a reply
                    // without battery data produces no onBatteryInfo call, only the log line above
                    // and the state report.
                    if (deviceBatteryStatus.toString().length() > 0) {
                        DeviceInfoCallBack deviceInfoCallBack = CallBackUtils.deviceInfoCallBack;
                        if (deviceInfoCallBack != null)
                            deviceInfoCallBack.onBatteryInfo(deviceBatteryStatus.getCapacity(), deviceBatteryStatus.getChargeStatus().getNumber());
                    }
                    break;
                case 96:
                    BluetoothUtils.logWarning(TAG, "GET_SPORT_STATUS_VALUE");
                    SportingProtos.SESportStatus seSportStatus = seWear.getSporting().getSportStatus();
                    // The bean is built straight from the protobuf message and handed over
                    // whatever fields it holds; no field is checked first.
                    SportStatusBean sportStatusBean = new SportStatusBean(seSportStatus);

                    SportCallBack sportCallBack = CallBackUtils.sportCallBack;
                    if (sportCallBack != null) {
                        sportCallBack.onSportStatus(sportStatusBean);
                    }
                    break;
                case 97:
                    SportingProtos.SESportRequest seSportRequest = seWear.getSporting().getSportRequest();
                    BluetoothUtils.logWarning(TAG, "SPORT_REQUEST_VALUE  = state" + seSportRequest.getState().getNumber());
                    // A zero timestamp drops the request without a callback; only a request
                    // carrying a nonzero timestamp is wrapped in a SportRequestBean and passed to
                    // the sport listener.
                    if (seSportRequest.getTimestamp() != 0) {
                        SportRequestBean sportRequestBean = new SportRequestBean(seSportRequest);
                        SportCallBack mapCallBack = CallBackUtils.sportCallBack;
                        if (mapCallBack != null) {
                            mapCallBack.onSportRequest(sportRequestBean);
                        }
                    }
                    break;
                case 17:
                    // Serial number, device number and MAC are read into locals because they are
                    // used both in the log and in the listener call.
                    BindAccountProtos.SEBindCheck seBindCheck = seWear.getBindAccount().getBindCheck();

                    String serialNumber = seBindCheck.getSerialNumber();
                    String deviceNumber = seBindCheck.getDeviceNumber();
                    String mac = seBindCheck.getMac();
                    seBindCheck.getDeviceVerify();

                    BluetoothUtils.logWarning(TAG, "BINDING_CHECK_VALUE = bind state = " + seBindCheck.getBindCheckResult());
                    BluetoothUtils.logWarning(TAG, "BINDING_CHECK_VALUE = bind getFirmwareVersion = " + seBindCheck.getFirmwareVersion());
                    BluetoothUtils.logWarning(TAG, "BINDING_CHECK_VALUE =  serialNumber = " + serialNumber + "  deviceNumber = " + deviceNumber + " mac = " + mac + "  bindCheck=" + seBindCheck.toString());

                    // Without a bind listener the result is only logged; the flag below is
                    // computed only when a listener exists.
                    if (CallBackUtils.bindDeviceStateCallBack != null) {
                        boolean isState = false;
                        // Compares the text name of the enum constant: SUCCESS alone sets true,
                        // while the three listed failures and any other constant leave isState at
                        // its false start value.
                        switch (seBindCheck.getBindCheckResult().toString()) {
                            case "SUCCESS":
                                isState = true;
                                break;
                            case "REFUSE":
                            case "OVER_TIME":
                            case "VERIFICATION_FAILED":
                                isState = false;
                                break;
                        }
                        // The listener receives the identity strings from the bind check, the
                        // computed success flag, and the firmware version read straight from the
                        // message.
                        CallBackUtils.bindDeviceStateCallBack.onDeviceInfo(serialNumber, deviceNumber, isState, seBindCheck.getFirmwareVersion(), mac);
                    }
                    break;
                case 16:
                    // The boolean from the bind account message is passed to the listener
                    // unchanged; a reply without that field reads as false.
                    boolean isBind = seWear.getBindAccount().getRequestBindingStatus();
                    BluetoothUtils.logWarning(TAG, "INQUIRY_BINDING_STATUS_VALUE isBind = " + isBind);
                    RequestDeviceBindStateCallBack requestDeviceBindStateCallBack = CallBackUtils.requestDeviceBindStateCallBack;
                    if (requestDeviceBindStateCallBack != null) {
                        requestDeviceBindStateCallBack.onBindState(isBind);
                    }

                    break;
                case 25:
                    BindAccountProtos.SEClassicBluetoothStatus seClassicBluetoothStatus = seWear.getBindAccount().getClassicBluetoothStatus();
                    // The raw classic Bluetooth status is wrapped in a bean; both the bean and the
                    // raw message are logged before the listener sees the bean.
                    ClassicBleStatusBean classicBleStatusBean = new ClassicBleStatusBean(seClassicBluetoothStatus);
                    BluetoothUtils.logWarning(TAG, "INQUIRY_CLASSIC_BLUETOOTH_CONNECT_STATUS_VALUE  = Switch" + classicBleStatusBean);
                    BluetoothUtils.logWarning(TAG, "INQUIRY_CLASSIC_BLUETOOTH_CONNECT_STATUS_VALUE  = " + seClassicBluetoothStatus);

                    RequestClassicBleConnectStatusCallBack classicBleConnectStatusCallBack = CallBackUtils.classicBleConnectStatusCallBack;
                    if (classicBleConnectStatusCallBack != null) {
                        classicBleConnectStatusCallBack.onConnectState(classicBleStatusBean);
                    }
                    break;
                case 23:
                    BluetoothUtils.logWarning(TAG, "UNBIND_REQUEST_VALUE errorCode = " + errorCode);
                    // The listener gets unbindDeviceSuccess only for a zero code. A nonzero code
                    // only reaches the log and the callbackState call after the switch.
                    UnbindDeviceCallBack unbindDeviceCallBack = CallBackUtils.unbindDeviceCallBack;
                    if (unbindDeviceCallBack != null && errorCode == 0) {
                        unbindDeviceCallBack.unbindDeviceSuccess();
                    }
                    break;
                case 19:
                    BindAccountProtos.SEBindAccount seBindAccount = seWear.getBindAccount();
                    // The verify result is logged in text form before the listener is called, so
                    // the log shows the raw value even when no listener is set.
                    BluetoothUtils.logWarning(TAG, "VERIFY_USER_NUMBER_VALUE = Verify userid = " + seBindAccount.getVerifyResult().toString());
                    VerifyUserIdCallBack verifyUserIdCallBack = CallBackUtils.verifyUserIdCallBack;
                    if (verifyUserIdCallBack != null) {
                        // Inverts the boolean into an int: a verify result type of false is
                        // reported as 1 and true as 0, so a listener comparing with 1 is checking
                        // for getVerifyResultType() == false.
                        verifyUserIdCallBack.onVerifyState(!seBindAccount.getVerifyResult().getVerifyResultType() ? 1 : 0);
                    }
                    break;
                case 0:
                    // The device reports the raw MTU value, and both the log and the stored size
                    // use three less, e.g. a reported 247 is logged and stored as 244.
                    int mtuSize = seWear.getChangeMtu();
                    BluetoothUtils.logWarning(TAG, "MTU_REQUEST_CHANGE_VALUE mtu = " + (mtuSize - 3));
                    // Writes a static field of BluetoothService, so the new size replaces the
                    // previous one for the whole process, not just for this connection object.
                    BluetoothService.mtuSize = mtuSize - 3;
                    break;
                case 147:
                    BluetoothUtils.logWarning(TAG, "REQUEST_AGPS_STATE_VALUE :" + errorCode + "  state=" + seWear.getLargeFile().getAgpsState());

                    // The AGPS state is read a second time here for the listener; a reply without
                    // the field reads as false.
                    boolean agpsState = seWear.getLargeFile().getAgpsState();

                    AgpsCallBack agpsCallBack = CallBackUtils.agpsCallBack;
                    if (agpsCallBack != null) {
                        agpsCallBack.onRequestState(agpsState);
                    }
                    break;
                case 148:
                    LargeFileProtos.SEBreakpointContinuation seBreakpointContinuation = seWear.getLargeFile().getBreakpointContinuation();
                    BluetoothUtils.logWarning(TAG, "REQUEST_BREAKPOINT_CONTINUATION_STATE_VALUE  = " + seBreakpointContinuation.toString());
                    // Resumes only when the device says a breakpoint exists and that it supports
                    // continuation; if either flag is false, no resume call is made and only the
                    // state report follows.
                    if (seBreakpointContinuation.getBreakpointContinuationState() && seBreakpointContinuation.getBreakpointContinuationSupport()) {
                        // The breakpoint serial number from the reply is passed to the singleton
                        // so that the transfer continues from that piece instead of restarting.
                        ControlBleTools.getInstance().breakpointFromPiece(seBreakpointContinuation.getBreakpointContinuationStateSn());
                    }
                    break;
                case 4097:
                    FactoryProtos.SEFileInfo seFileInfo = seWear.getFactory().getFile();

                    // The payload bytes are decoded as UTF-8 text both for this error-level log
                    // line and for the DeviceLog entry below.
                    BluetoothUtils.logError(TAG, "FILE_INFO_UPDATE_VALUE :" + errorCode + "  getFileName=" + seFileInfo.getFileName() + "  getData = " + seFileInfo.getData().toStringUtf8());

                    // DeviceLog receives the device-supplied file name as its key and the decoded
                    // text as the content.
                    DeviceLog.log(seFileInfo.getFileName(), seFileInfo.getData().toStringUtf8());
                    break;
                case 164:
                    // This id is only logged; the basic data payload itself is read in the case
                    // that follows.
                    BluetoothUtils.logWarning(TAG, "REPORT_BASIC_DATA_VALUE :" + errorCode);
                    break;
                case 165:
                    // A zero error code means the basic data is read and delivered; any other code
                    // skips parsing entirely and calls onFail instead.
                    if (errorCode == 0) {
                        MicroFunctionProtos.SEBasicData seBasicData = seWear.getMicroFunction().getBasicData();
                        RealTimeBean realTimeBean = new RealTimeBean();
                        RealTimeBean.DeviceBatteryInfo deviceBatteryInfo = new RealTimeBean.DeviceBatteryInfo();

                        // The cycle data comes from inside the same basic data message, so it
                        // arrives in the same frame as the steps and heart rate.
                        SettingMenuProtos.SEPhysiologicalCycle physiologicalCycle = seWear.getMicroFunction().getBasicData().getPhysiologicalCycle();

                        // Every numeric field is stored as text by appending an empty string, e.g.
                        // a capacity of 85 becomes the String "85"; the bean holds strings, not
                        // numbers.
                        deviceBatteryInfo.capacity = seBasicData.getDeviceBatteryStatus().getCapacity() + "";
                        // The charge status enum is stored as its wire number in text form, not as
                        // the constant name.
                        deviceBatteryInfo.chargeStatus = seBasicData.getDeviceBatteryStatus().getChargeStatus().getNumber() + "";

                        realTimeBean.steps = seBasicData.getSteps() + "";
                        realTimeBean.distance = seBasicData.getDistance() + "";
                        realTimeBean.calories = seBasicData.getCalories() + "";
                        realTimeBean.heartRate = seBasicData.getHeartRate() + "";
                        realTimeBean.bloodOxygen = seBasicData.getBloodOxygen() + "";
                        realTimeBean.effectiveStanding = seBasicData.getEffectiveStanding() + "";
                        realTimeBean.sleepDuration = seBasicData.getSleepDuration() + "";
                        realTimeBean.effectiveStandingHour = seBasicData.getEffectiveStandingHour() + "";
                        // The battery info object is filled before it is attached, so the listener
                        // sees a complete bean.
                        realTimeBean.batteryInfo = deviceBatteryInfo;
                        realTimeBean.physiologicalCycle = new PhysiologicalCycleBean(physiologicalCycle);
                        BluetoothUtils.logWarning(TAG, "REPORT_BASIC_DATA_VALUE :" + seBasicData.toString());
                        RealTimeDataCallBack realTimeDataCallback = CallBackUtils.realTimeDataCallback;
                        if (realTimeDataCallback != null) {
                            realTimeDataCallback.onResult(realTimeBean);
                        }
                    } else {
                        // Nonzero error code: no bean is built and the listener only gets onFail,
                        // followed by the state report with the same code.
                        RealTimeDataCallBack realTimeDataCallback = CallBackUtils.realTimeDataCallback;
                        if (realTimeDataCallback != null) {
                            realTimeDataCallback.onFail();
                        }
                    }
                    break;
                case 64:
                    // Setting replies like this one are only logged with their error code; any
                    // listener learns the outcome from the state report after the switch.
                    BluetoothUtils.logWarning(TAG, "SET_LANGUAGE_VALUE errorCode = " + errorCode);
                    break;
                case 66:
                    BluetoothUtils.logWarning(TAG, "SET_UNIT_TYPE_VALUE errorCode = " + errorCode);
                    break;
                case 67:
                    BluetoothUtils.logWarning(TAG, "SET_TEMPERATURE_TYPE_VALUE errorCode = " + errorCode);
                    break;
                case 68:
                    BluetoothUtils.logWarning(TAG, "SET_USER_PROFILE_VALUE errorCode = " + errorCode);
                    break;
                case 69:
                    BluetoothUtils.logWarning(TAG, "SET_USER_INFORMATION_VALUE errorCode = " + errorCode);
                    break;
                case 65:
                    UserProfilesProtos.SELanguageDetailed languageDetailed = seWear.getUserSettings().getLanguageDetailed();

                    LanguageListBean languageListBean = new LanguageListBean();
                    // Both language ids are passed as the enum wire numbers, not as enum
                    // constants.
                    languageListBean.defaultLanguageId = languageDetailed.getDefaultLanguageId().getNumber();
                    languageListBean.selectLanguageId = languageDetailed.getSelectLanguageId().getNumber();
                    // Adds one language number per list entry, in the order the device sent them;
                    // an empty list adds nothing.
                    for (int i = 0; i < languageDetailed.getLanguageList().getListCount(); i++) {
                        languageListBean.languageList.add(languageDetailed.getLanguageList().getList(i).getNumber());
                    }
                    // The listener is called before the bean is logged, so a listener that throws
                    // prevents this log line and turns the state report into UNKNOWN.
                    LanguageCallBack languageCallback = CallBackUtils.languageCallback;
                    if (languageCallback != null) {
                        languageCallback.onResult(languageListBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_LANGUAGE_DETAILED_VALUE  = " + languageListBean.toString());
                    break;

                case 247:
                    SettingMenuProtos.SEScreenSetting seScreenSetting = seWear.getSettingMenu().getScreenSetting();
                    // The screen setting message is wrapped in its bean and goes to the shared
                    // settings menu listener.
                    ScreenSettingBean screenSettingBean = new ScreenSettingBean(seScreenSetting);

                    SettingMenuCallBack settingMenuCallBack = CallBackUtils.settingMenuCallBack;
                    if (settingMenuCallBack != null) {
                        settingMenuCallBack.onScreenSettingResult(screenSettingBean);
                    }
                    break;
                case 250:
                    SettingMenuProtos.SESimpleSettingSummary simpleSettingSummary = seWear.getSettingMenu().getSimpleSettingSummary();
                    // The summary bean is logged in text form before the listener receives it.
                    SimpleSettingSummaryBean simpleSettingSummaryBean = new SimpleSettingSummaryBean(simpleSettingSummary);
                    BluetoothUtils.logWarning(TAG, "GET_SIMPLE_SETTING_SUMMARY_VALUE " + simpleSettingSummaryBean.toString());
                    SettingMenuCallBack settingCallBack = CallBackUtils.settingMenuCallBack;
                    if (settingCallBack != null) {
                        settingCallBack.onSimpleSettingResult(simpleSettingSummaryBean);
                    }
                    break;
                // These ids only log the function name and error code; for listeners their sole
                // outcome is the state report after the switch.
                case 209:
                case 212:
                case 215:
                case 218:
                case 221:
                case 224:
                case 227:
                case 230:
                case 233:
                case 236:
                case 239:
                case 242:
                case 245:
                case 246:
                case 248:
                case 252:
                case 472:
                case 475:
                case 478:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    break;
                // Log the reply, then request the current setting from the device again
                case 210:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getWristScreen(null);
                    break;
                // Same log-then-reread pattern continues for each id down to the motion
                // recognition one; each calls a different ControlBleTools getter, always with a
                // null argument.
                case 213:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getEventInfoList(null);
                    break;
                case 216:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getHeartRateMonitor(null);
                    break;
                case 219:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getSedentaryReminder(null);
                    break;
                case 222:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getClockInfoList(null);
                    break;
                case 225:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getMedicationReminder(null);
                    break;
                case 228:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getDrinkWaterReminder(null);
                    break;
                case 231:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getDoNotDisturbMode(null);
                    break;
                case 234:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getDeviceVibrationIntensity(null);
                    break;
                case 237:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getPowerSaving(null);
                    break;
                case 240:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getOverlayScreen(null);
                    break;
                case 243:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getScreenDisplay(null);
                    break;
                case 249:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getScreenSetting(null);
                    break;
                case 253:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getRapidEyeMovement(null);
                    break;
                case 464:
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getMotionRecognition(null);
                    break;
                case 229:
                    SettingMenuProtos.SEDoNotDisturbMode seDoNotDisturbMode = seWear.getSettingMenu().getDoNotDisturbMode();
                    // The do not disturb reply is wrapped in its bean; no error code check is made
                    // first, so a failed reply still produces a bean from default fields.
                    DoNotDisturbModeBean doNotDisturbModeBean = new DoNotDisturbModeBean(seDoNotDisturbMode);
                    SettingMenuCallBack settingsMenuCallBack = CallBackUtils.settingMenuCallBack;
                    if (settingsMenuCallBack != null) {
                        settingsMenuCallBack.onDoNotDisturbModeResult(doNotDisturbModeBean);
                    }
                    break;
                case 208:
                    SettingMenuProtos.SEWristScreen seWristScreen = seWear.getSettingMenu().getWristScreen();
                    // Wrist screen settings are wrapped in their bean and delivered through the
                    // shared settings menu listener.
                    WristScreenBean wristScreenBean = new WristScreenBean(seWristScreen);

                    SettingMenuCallBack menuCallBack = CallBackUtils.settingMenuCallBack;
                    if (menuCallBack != null) {
                        menuCallBack.onWristScreenResult(wristScreenBean);
                    }
                    break;
                case 211:
                    SettingMenuProtos.SEEventInfo.SEList eventInfoLists = seWear.getSettingMenu().getEventInfoList();
                    ArrayList<EventInfoBean> eventInfoBeans = new ArrayList<>();
                    // One EventInfoBean per list entry, kept in the device's order.
                    for (int i = 0; i < eventInfoLists.getListCount(); i++) {
                        SettingMenuProtos.SEEventInfo seEventInfo = eventInfoLists.getList(i);
                        EventInfoBean eventInfoBean = new EventInfoBean(seEventInfo);
                        eventInfoBeans.add(eventInfoBean);
                    }

                    SettingMenuCallBack settingsCallBack = CallBackUtils.settingMenuCallBack;
                    if (settingsCallBack != null) {
                        // The device's maximum number of supported events is passed as a separate
                        // argument next to the list.
                        settingsCallBack.onEventInfoResult(eventInfoBeans, eventInfoLists.getSupportMaxEvents());
                    }
                    break;
                case 214:
                    SettingMenuProtos.SEHeartRateMonitor seHeartRateMonitor = seWear.getSettingMenu().getHeartRateMonitor();
                    // Heart rate monitor settings are wrapped in their bean for the settings menu
                    // listener.
                    HeartRateMonitorBean heartRateMonitorBean = new HeartRateMonitorBean(seHeartRateMonitor);

                    SettingMenuCallBack monitorCallBack = CallBackUtils.settingMenuCallBack;
                    if (monitorCallBack != null) {
                        monitorCallBack.onHeartRateMonitorResult(heartRateMonitorBean);
                    }
                    break;
                case 217:
                    SettingMenuProtos.SESedentaryReminder seSedentaryReminder = seWear.getSettingMenu().getSedentaryReminder();
                    // The same CommonReminderBean type wraps the sedentary, medication, drink
                    // water, meal and hand washing reminders; each reaches its own method of the
                    // settings menu listener.
                    CommonReminderBean commonReminderBean = new CommonReminderBean(seSedentaryReminder);

                    SettingMenuCallBack reminderCallBack = CallBackUtils.settingMenuCallBack;
                    if (reminderCallBack != null) {
                        reminderCallBack.onSedentaryReminderResult(commonReminderBean);
                    }
                    break;
                case 220:
                    SettingMenuProtos.SEClockInfo.SEList clockInfoLists = seWear.getSettingMenu().getClockInfoList();

                    ArrayList<ClockInfoBean> clockInfoBeans = new ArrayList<>();

                    // One ClockInfoBean per alarm entry, in device order; an empty list still
                    // produces a callback with an empty list.
                    for (int i = 0; i < clockInfoLists.getListCount(); i++) {
                        SettingMenuProtos.SEClockInfo seClockInfo = clockInfoLists.getList(i);
                        ClockInfoBean clockInfoBean = new ClockInfoBean(seClockInfo);
                        clockInfoBeans.add(clockInfoBean);
                    }
                    SettingMenuCallBack infoCallBack = CallBackUtils.settingMenuCallBack;
                    if (infoCallBack != null) {
                        // The device's maximum number of clocks travels as a separate argument
                        // next to the list.
                        infoCallBack.onClockInfoResult(clockInfoBeans, clockInfoLists.getSupportMaxClocks());
                    }
                    break;
                case 223:
                    SettingMenuProtos.SEMedicationReminder seMedicationReminder = seWear.getSettingMenu().getMedicationReminder();
                    CommonReminderBean reminderBean = new CommonReminderBean(seMedicationReminder);

                    SettingMenuCallBack medicationCallBack = CallBackUtils.settingMenuCallBack;
                    if (medicationCallBack != null) {
                        medicationCallBack.onMedicationReminderResult(reminderBean);
                    }
                    break;
                case 226:
                    SettingMenuProtos.SEDrinkWaterReminder seDrinkWaterReminder = seWear.getSettingMenu().getDrinkWaterReminder();
                    CommonReminderBean drinkWaterReminderBean = new CommonReminderBean(seDrinkWaterReminder);

                    SettingMenuCallBack waterCallBack = CallBackUtils.settingMenuCallBack;
                    if (waterCallBack != null) {
                        waterCallBack.onDrinkWaterReminderResult(drinkWaterReminderBean);
                    }
                    break;
                case 232:

                    SettingMenuProtos.SEVibrationIntensityMode seVibrationIntensityMode = seWear.getSettingMenu().getVibrationIntensityMode();
                    // The log shows the enum value descriptor, while the listener gets only its
                    // number.
                    BluetoothUtils.logWarning(TAG, functionId + " GET_VIBRATION_INTENSITY_VALUE value = " + seVibrationIntensityMode.getValueDescriptor());
                    SettingMenuCallBack vibrationMode = CallBackUtils.settingMenuCallBack;
                    if (vibrationMode != null) {
                        // The vibration intensity is delivered as the enum descriptor's wire
                        // number, not as the enum constant.
                        vibrationMode.onVibrationResult(seVibrationIntensityMode.getValueDescriptor().getNumber());
                    }
                    break;
                case 235:

                    SettingMenuProtos.SEPowerSaving sePowerSaving = seWear.getSettingMenu().getPowerSaving();
                    SettingMenuCallBack menuCallBack1 = CallBackUtils.settingMenuCallBack;
                    if (menuCallBack1 != null) {
                        // Only the on flag of the power saving message reaches the listener.
                        menuCallBack1.onPowerSavingResult(sePowerSaving.getOn());
                    }
                    break;
                case 238:
                    SettingMenuProtos.SEOverlayScreen seOverlayScreen = seWear.getSettingMenu().getOverlayScreen();
                    SettingMenuCallBack requestCallBack = CallBackUtils.settingMenuCallBack;
                    if (requestCallBack != null) {
                        // Only the on flag of the overlay screen message reaches the listener.
                        requestCallBack.onOverlayScreenResult(seOverlayScreen.getOn());
                    }
                    break;
                case 241:
                    SettingMenuProtos.SEInformationScreenDisplay seInformationScreenDisplay = seWear.getSettingMenu().getInformationScreenDisplay();
                    // The information screen display message is wrapped in its bean for the
                    // settings menu listener.
                    ScreenDisplayBean screenDisplayBean = new ScreenDisplayBean(seInformationScreenDisplay);

                    SettingMenuCallBack informationDisplayCallBack = CallBackUtils.settingMenuCallBack;
                    if (informationDisplayCallBack != null) {
                        informationDisplayCallBack.onScreenDisplayResult(screenDisplayBean);
                    }
                    break;
                case 244:

                    // Zero error code delivers the parsed cycle through
                    // onPhysiologicalCycleResult; any other code delivers only a SendCmdState
                    // through onResponse.
                    if (errorCode == 0) {
                        SettingMenuProtos.SEPhysiologicalCycle seWristScreen3 = seWear.getSettingMenu().getPhysiologicalCycle();
                        PhysiologicalCycleBean wristScreenBeanrs = new PhysiologicalCycleBean(seWristScreen3);
                        BluetoothUtils.logError(TAG, wristScreenBeanrs.toString());

                        PhysiologicalCycleCallBack physiologicalCycleCallBack = CallBackUtils.physiologicalCycleCallBack;

                        if (physiologicalCycleCallBack != null) {
                            physiologicalCycleCallBack.onPhysiologicalCycleResult(wristScreenBeanrs);
                        }
                    } else {
                        PhysiologicalCycleCallBack physiologicalCycleCallBack = CallBackUtils.physiologicalCycleCallBack;
                        if (physiologicalCycleCallBack != null) {
                            // The nonzero code is mapped by onResponseState, e.g. 4 becomes
                            // PARAM_ERROR and 2 becomes DEPENDENCY_NOT_READY, while codes above 4
                            // become UNKNOWN.
                            physiologicalCycleCallBack.onResponse(onResponseState(seWear.getErrorCode()));
                        }
                    }

                    break;
                case 161:
                    // These ids are only logged; nothing in their reply is read.
                    BluetoothUtils.logWarning(TAG, "FIND_WEAR_VALUE");
                    break;
                case 162:
                    BluetoothUtils.logWarning(TAG, "PHONE_SEND_PHOTOGRAGH_MODE_VALUE");
                    break;
                case 166:
                    BluetoothUtils.logWarning(TAG, "SET_WIDGET_LIST_VALUE");
                    break;
                case 168:
                    BluetoothUtils.logWarning(TAG, "SET_APPLICATION_LIST_VALUE");
                    break;

                case 163:
                    BluetoothUtils.logWarning(TAG, "WEAR_SEND_PHOTOGRAGH_MODE_VALUE 设备触发摇摇拍照");
                    // This frame is started by the device, not a reply to a phone request; the
                    // photograph mode goes to the micro listener as its enum wire number.
                    MicroFunctionProtos.SEPhotographMode sePhotographMode = seWear.getMicroFunction().getPhotographMode();
                    MicroCallBack microCallBack = CallBackUtils.microCallBack;
                    if (microCallBack != null) {
                        microCallBack.onPhotograph(sePhotographMode.getNumber());
                    }
                    break;
                case 477:
                    SettingMenuProtos.SEContinuousBodyTemperature seContinuousBodyTemperature = seWear.getSettingMenu().getContinuousBodyTemperature();
                    // The continuous body temperature setting is wrapped in its bean, logged, then
                    // delivered.
                    BodyTemperatureSettingBean bodyTemperatureSettingBean = new BodyTemperatureSettingBean(seContinuousBodyTemperature);

                    BluetoothUtils.logWarning(TAG, "GET_CONTINUOUS_BODY_TEMPERATURE_VALUE " + bodyTemperatureSettingBean.toString());

                    SettingMenuCallBack menuBackCallBack = CallBackUtils.settingMenuCallBack;
                    if (menuBackCallBack != null) {
                        menuBackCallBack.onBodyTemperatureSettingResult(bodyTemperatureSettingBean);
                    }
                    break;
                case 479:
                    // Same log-then-reread pattern as the settings block above, here for the
                    // continuous temperature setting.
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getContinuousTemperature(null);
                    break;
                case 182:
                    BluetoothUtils.logWarning(TAG, "SET_QUICK_REPLY_LIST_VALUE errorCode = " + errorCode);
                    break;
                case 255:
                    BluetoothUtils.logWarning(TAG, "SET_AUTOMATIC_MOTION_RECOGNITION_SETTING_VALUE");
                    break;
                case 251:
                    // Only the on flag of this message is passed to the listener, after the
                    // function name and error code are logged.
                    SettingMenuProtos.SERapidEyeMovement seRapidEyeMovement = seWear.getSettingMenu().getRapidEyeMovement();
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    SettingMenuCallBack rapidEyeMovement = CallBackUtils.settingMenuCallBack;
                    if (rapidEyeMovement != null) {
                        rapidEyeMovement.onRapidEyeMovementResult(seRapidEyeMovement.getOn());
                    }
                    break;
                case 254:
                    SettingMenuProtos.SEAutomaticMotionRecognition seAutomaticMotionRecognition = seWear.getSettingMenu().getAutomaticMotionRecognition();
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    SettingMenuCallBack defaultCallBack = CallBackUtils.settingMenuCallBack;
                    if (defaultCallBack != null) {
                        // The two switches are passed as separate booleans, start first and stop
                        // second.
                        defaultCallBack.onMotionRecognitionResult(seAutomaticMotionRecognition.getSportStartSwitch(), seAutomaticMotionRecognition.getSportStopSwitch());
                    }
                    break;
                case 80:
                    WatchFaceProtos.SEWatchFaceItem.SEList seListList = seWear.getWatchFace().getWatchFaceList();

                    ArrayList<WatchFaceListBean> dgetWatchFaceListBeans = new ArrayList<>();
                    // Copies only the id, current flag and removable flag of each watch face
                    // entry, in device order; other fields of the entry are not kept.
                    for (int index = 0; index < seListList.getListCount(); index++) {
                        WatchFaceListBean watchFaceListBean = new WatchFaceListBean();
                        watchFaceListBean.id = seListList.getList(index).getId();
                        watchFaceListBean.isCurrent = seListList.getList(index).getIsCurrent();
                        watchFaceListBean.isRemove = seListList.getList(index).getIsRemove();
                        dgetWatchFaceListBeans.add(watchFaceListBean);
                    }

                    WatchFaceListCallBack watchFaceListCallBack = CallBackUtils.watchFaceListCallBack;
                    if (watchFaceListCallBack != null) {
                        watchFaceListCallBack.onResponse(dgetWatchFaceListBeans);
                    }
                    // The raw list is logged after the listener call, so the log line is skipped
                    // if the listener throws.
                    BluetoothUtils.logWarning(TAG, "GET_WATCH_FACE_LIST_VALUE  = " + seListList.toString());
                    break;
                case 83:
                    // The answer has come, so the send loop's timeout no longer applies to it.
                    BluetoothService.pendingCmdName = "";
                    WatchFaceProtos.SEWatchFaceResultInfo seWatchFaceResultInfo = seWear.getWatchFace().getWatchFaceResultInfo();
                    BluetoothUtils.logWarning(TAG, "PREPARE_INSTALL_WATCH_FACE_VALUE  = " + seWatchFaceResultInfo.toString());
                    DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener = CallBackUtils.deviceWatchFaceFileStatusListener;
                    if (deviceWatchFaceFileStatusListener != null) {
                        // The prepare status is passed twice, as its wire number and as its enum
                        // constant name, so the listener can branch on either.
                        deviceWatchFaceFileStatusListener.onSuccess(seWatchFaceResultInfo.getPrepareStatus().getNumber(), seWatchFaceResultInfo.getPrepareStatus().name());
                    }
                    break;
                case 81:
                    BluetoothUtils.logWarning(TAG, "SET_WATCH_FACE_VALUE errorCode = " + errorCode);
                    WatchFaceCallBack watchFaceCallBack = CallBackUtils.watchFaceCallBack;
                    if (watchFaceCallBack != null) {
                        // Success is just errorCode == 0, e.g. an error code of 3 reports false.
                        watchFaceCallBack.setWatchFace(errorCode == 0);
                    }
                    break;
                case 82:
                    BluetoothUtils.logWarning(TAG, "REMOVE_WATCH_FACE_VALUE errorCode = " + errorCode);
                    WatchFaceCallBack watchFaceCallBack1 = CallBackUtils.watchFaceCallBack;
                    if (watchFaceCallBack1 != null) {
                        // Removal uses the same rule as setting a watch face: true only for a zero
                        // error code.
                        watchFaceCallBack1.removeWatchFace(errorCode == 0);
                    }
                    break;
                case 84:
                    BluetoothUtils.logWarning(TAG, "REPORT_INSTALL_WATCH_FACE_RESULT_VALUE errorCode = " + errorCode);
                    WatchFaceProtos.SEInstallResult seInstallResult = seWear.getWatchFace().getInstallResult();
                    // The install result message is wrapped in its bean whatever the error code,
                    // which is only logged.
                    WatchFaceInstallResultBean watchFaceInstallResultBean = new WatchFaceInstallResultBean(seInstallResult);
                    WatchFaceInstallCallBack watchFaceInstallCallBack = CallBackUtils.watchFaceInstallCallBack;
                    if (watchFaceInstallCallBack != null) {
                        watchFaceInstallCallBack.onresult(watchFaceInstallResultBean);
                    }
                    break;
                case 144:
                    // The answer has come, so the send loop's timeout no longer applies to it.
                    BluetoothService.pendingCmdName = "";
                    LargeFileProtos.SEPrepareOtaResponse sePrepareOtaResponse = seWear.getLargeFile().getPrepareOtaResponse();
                    BluetoothUtils.logWarning(TAG, "PREPARE_OTA_VALUE  = " + sePrepareOtaResponse.toString());
                    DeviceLargeFileStatusListener deviceLargeFileStatusListener = CallBackUtils.deviceLargeFileStatusListener;
                    if (deviceLargeFileStatusListener != null) {
                        // As with the watch face prepare reply, the OTA prepare status goes to the
                        // listener as both wire number and constant name.
                        deviceLargeFileStatusListener.onSuccess(sePrepareOtaResponse.getPrepareStatus().getNumber(), sePrepareOtaResponse.getPrepareStatus().name());
                    }
                    break;
                case 160:
                    MicroFunctionProtos.SEFindPhoneMode seFindPhoneMode = seWear.getMicroFunction().getFindPhoneMode();
                    MicroCallBack microCallFindCallBack = CallBackUtils.microCallBack;
                    if (microCallFindCallBack != null) {
                        // Device-started find phone request; its mode goes to the micro listener
                        // as the enum wire number.
                        microCallFindCallBack.onWearSendFindPhone(seFindPhoneMode.getNumber());
                    }
                    break;
                case 167:
                    MicroFunctionProtos.SEWidget.SEList widgetSEList = seWear.getMicroFunction().getWidgetList();
                    ArrayList<WidgetBean> widgetBeans = new ArrayList<>();
                    // Each entry becomes a WidgetBean, in device order; the same bean type is
                    // reused for the application, quick widget and sport lists below.
                    for (int index = 0; index < widgetSEList.getListCount(); index++) {
                        WidgetBean widgetBean = new WidgetBean(widgetSEList.getList(index));
                        widgetBeans.add(widgetBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_WIDGET_LIST_VALUE " + widgetBeans.toString());
                    MicroCallBack microCallBack1 = CallBackUtils.microCallBack;
                    if (microCallBack1 != null) {
                        microCallBack1.onWidgetList(widgetBeans);
                    }

                    break;
                case 169:
                    MicroFunctionProtos.SEWidget.SEList applicationSEList = seWear.getMicroFunction().getApplicationList();
                    ArrayList<WidgetBean> applicationBeans = new ArrayList<>();
                    // Application entries share the WidgetBean type with widgets, but go to
                    // onApplicationList.
                    for (int index = 0; index < applicationSEList.getListCount(); index++) {
                        WidgetBean widgetBean = new WidgetBean(applicationSEList.getList(index));
                        applicationBeans.add(widgetBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_APPLICATION_LIST_VALUE " + applicationBeans.toString());
                    MicroCallBack applicationCallBack = CallBackUtils.microCallBack;
                    if (applicationCallBack != null) {
                        applicationCallBack.onApplicationList(applicationBeans);
                    }
                    break;
                case 171:
                    BluetoothUtils.logWarning(TAG, "SET_QUICK_WIDGET_LIST_VALUE");
                    break;
                case 172:
                    MicroFunctionProtos.SEWidget.SEList quickSEList = seWear.getMicroFunction().getQuickWidgetList();

                    ArrayList<WidgetBean> quickWidgetBeans = new ArrayList<>();

                    // Quick widget entries are wrapped the same way and go to onQuickWidgetList.
                    for (int index = 0; index < quickSEList.getListCount(); index++) {
                        WidgetBean widgetBean = new WidgetBean(quickSEList.getList(index));
                        quickWidgetBeans.add(widgetBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_QUICK_WIDGET_LIST_VALUE " + quickWidgetBeans.toString());

                    MicroCallBack quickCallBack = CallBackUtils.microCallBack;
                    if (quickCallBack != null) {
                        quickCallBack.onQuickWidgetList(quickWidgetBeans);
                    }
                    break;
                case 173:
                    BluetoothUtils.logWarning(TAG, "SET_SPORTS_ICON_LIST_VALUE");
                    break;
                case 174:
                    MicroFunctionProtos.SEWidget.SEList seWidgets = seWear.getMicroFunction().getSportIconList();

                    ArrayList<WidgetBean> widgetSportsBeans = new ArrayList<>();

                    // Sport icon entries are wrapped the same way and go to onSportTypeIconList.
                    for (int index = 0; index < seWidgets.getListCount(); index++) {
                        WidgetBean widgetBean = new WidgetBean(seWidgets.getList(index));
                        widgetSportsBeans.add(widgetBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_SPORTS_ICON_LIST_VALUE " + widgetSportsBeans.toString());

                    MicroCallBack microSportsCallBack = CallBackUtils.microCallBack;
                    if (microSportsCallBack != null) {
                        microSportsCallBack.onSportTypeIconList(widgetSportsBeans);
                    }
                    break;
                case 175:
                    BluetoothUtils.logWarning(TAG, "SET_SPORTS_OTHER_LIST_VALUE");
                    break;
                case 416:
                    MicroFunctionProtos.SEWidget.SEList sportSEList = seWear.getMicroFunction().getSportOtherList();

                    ArrayList<WidgetBean> sportsBeans = new ArrayList<>();

                    // Other sport entries are wrapped the same way and go to onSportTypeOtherList.
                    for (int index = 0; index < sportSEList.getListCount(); index++) {
                        WidgetBean widgetBean = new WidgetBean(sportSEList.getList(index));
                        sportsBeans.add(widgetBean);
                    }
                    BluetoothUtils.logWarning(TAG, "GET_SPORTS_OTHER_LIST_VALUE " + sportsBeans.toString());

                    MicroCallBack sportOtherCallBack = CallBackUtils.microCallBack;
                    if (sportOtherCallBack != null) {
                        sportOtherCallBack.onSportTypeOtherList(sportsBeans);
                    }
                    break;

                case 192:
                    // No payload is read for this id; the music listener is only told that the
                    // device asks for music data.
                    MusicCallBack musicCallBack = CallBackUtils.musicCallBack;
                    if (musicCallBack != null) {
                        musicCallBack.onRequestMusic();
                    }
                    break;
                case 193:
                    MusicProtos.SEMusic seMusic = seWear.getMusic();
                    MusicCallBack musicCallBackCmd = CallBackUtils.musicCallBack;
                    if (musicCallBackCmd != null) {
                        // The player control command is passed as its enum wire number.
                        musicCallBackCmd.onSendMusicCmd(seMusic.getPlayerControlCommand().getNumber());
                    }
                    break;
                case 194:
                    MusicCallBack quitMusicCallBack = CallBackUtils.musicCallBack;
                    if (quitMusicCallBack != null) {
                        // No payload is read; the listener is only told that the device left the
                        // music screen.
                        quitMusicCallBack.onQuitMusic();
                    }
                    break;
                case 195:
                    BluetoothUtils.logWarning(TAG, "SYNC_MUSIC_INFO_VALUE errorCode = " + errorCode);
                    MusicCallBack musicSyncCallBack = CallBackUtils.musicCallBack;
                    if (musicSyncCallBack != null) {
                        // The raw error code is passed on, so the listener sees 0 for a successful
                        // sync and the device's nonzero code otherwise.
                        musicSyncCallBack.onSyncMusic(errorCode);
                    }
                    break;

                case 178:
                    // Notification sends are only logged here; their result reaches listeners
                    // through the state report.
                    BluetoothUtils.logWarning(TAG, "SEND_SYSTEM_NOTIFICATION_VALUE errorCode = " + errorCode);
                    break;
                case 179:
                    BluetoothUtils.logWarning(TAG, "SEND_APP_NOTIFICATION_VALUE errorCode = " + errorCode);
                    break;
                case 180:
                    NotificationProtos.SECallState seCallState = seWear.getNotification().getCallState();
                    CallStateCallBack callStateCallBack = CallBackUtils.callStateCallBack;
                    if (callStateCallBack != null) {
                        // The call state is passed as its enum wire number.
                        callStateCallBack.onState(seCallState.getNumber());
                    }
                    break;
                case 181:
                    NotificationProtos.SEQuickReply.SEList quickReplyList = seWear.getNotification().getQuickReplyList();
                    ArrayList<String> quickReplies = new ArrayList<>();
                    // Only the text of each quick reply entry is kept, in device order.
                    for (int index = 0; index < quickReplyList.getListCount(); index++) {
                        quickReplies.add(quickReplyList.getList(index).getText());
                    }
                    QuickReplyCallBack quickReplyCallBack = CallBackUtils.quickReplyCallBack;
                    if (quickReplyCallBack != null) {
                        quickReplyCallBack.onQuickReplyResult(quickReplies);
                    }
                    break;
                case 183:
                    NotificationProtos.SEQuickReplyMessage quickReplyMessage = seWear.getNotification().getQuickReplyMessage();
                    QuickReplyCallBack replyMessageCallBack = CallBackUtils.quickReplyCallBack;
                    if (replyMessageCallBack != null) {
                        // The phone number and reply text from the device's message are passed as
                        // two strings.
                        replyMessageCallBack.onMessage(quickReplyMessage.getPhoneNumber(), quickReplyMessage.getText());
                    }
                    break;
                case 184:
                    NotificationProtos.SEContacts.SEList contactsList = seWear.getNotification().getContactsList();
                    ArrayList<ContactBean> contactBeans = new ArrayList<>();
                    // Contact entries are wrapped one per ContactBean and go to contactCallBack.
                    for (int index = 0; index < contactsList.getListCount(); index++) {
                        contactBeans.add(new ContactBean(contactsList.getList(index)));
                    }
                    ContactCallBack contactCallBack = CallBackUtils.contactCallBack;
                    if (contactCallBack != null) {
                        contactCallBack.onContactResult(contactBeans);
                    }
                    break;
                case 185:
                    BluetoothUtils.logWarning(TAG, "SET_CONTACTS_LIST_VALUE");
                    break;
                case 186:
                    NotificationProtos.SEContacts.SEList collectionContactsList = seWear.getNotification().getCollectionContactsList();
                    ArrayList<ContactBean> collectionContactBeans = new ArrayList<>();
                    for (int index = 0; index < collectionContactsList.getListCount(); index++) {
                        collectionContactBeans.add(new ContactBean(collectionContactsList.getList(index)));
                    }
                    // Collection contacts use a separate listener field from the plain contact
                    // list, so the two lists can go to different receivers.
                    ContactCallBack collectContactCallBack = CallBackUtils.collectContactCallBack;
                    if (collectContactCallBack != null) {
                        collectContactCallBack.onContactResult(collectionContactBeans);
                    }
                    break;
                case 187:
                    BluetoothUtils.logWarning(TAG, "SET_COLLECTION_CONTACTS_LIST_VALUE");
                    break;
                case 51:
                    // Setting world clocks is only logged; the reread is triggered by the next
                    // case.
                    BluetoothUtils.logWarning(TAG, "SET_WORLD_CLOCK_INFO_VALUE");

                    break;
                case 52:
                    // Same log-then-reread pattern, here reloading the world clock list.
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getWorldClockList(null);
                    break;
                case 50:
                    SystemTimeProtos.SEWorldClockInfo.SEList seListSEWorldClockInfo = seWear.getSystemTime().getWorldClockInfoList();

                    ArrayList<WorldClockBean> worldClockBeans = new ArrayList<>();
                    // One WorldClockBean per entry, in device order.
                    for (int index = 0; index < seListSEWorldClockInfo.getListCount(); index++) {
                        WorldClockBean worldClockBean = new WorldClockBean(seListSEWorldClockInfo.getList(index));

                        worldClockBeans.add(worldClockBean);
                    }
                    SettingMenuCallBack menuCallBack2 = CallBackUtils.settingMenuCallBack;
                    if (menuCallBack2 != null) {
                        // The world clock list goes to the shared settings menu listener, not to a
                        // clock-specific one.
                        menuCallBack2.onWorldClockResult(worldClockBeans);
                    }

                    break;
                case 49:
                    // Time setting replies are only logged with their error code.
                    BluetoothUtils.logWarning(TAG, "SET_12_24_TIME_TYPE_VALUE errorCode = " + errorCode);

                    break;
                case 48:
                    BluetoothUtils.logWarning(TAG, "SET_SYSTEM_TIME_VALUE errorCode = " + errorCode);

                    break;
                case 467:
                    // Stock edit replies are only logged; their outcome reaches listeners through
                    // the state report.
                    BluetoothUtils.logWarning(TAG, "DELETE_STOCK_VALUE  errorCode = " + errorCode);
                    break;
                case 468:
                    BluetoothUtils.logWarning(TAG, "SET_STOCK_LIST_VALUE  errorCode = " + errorCode);
                    break;
                case 469:
                    SettingMenuProtos.SEStockSymbol.List seStockSymbolList = seWear.getSettingMenu().getStockSymbolList();
                    BluetoothUtils.logWarning(TAG, "GET_STOCK_LIST_VALUE  size = " + seStockSymbolList.getListCount());

                    ArrayList<StockSymbolBean> stockSymbolBeans = new ArrayList<>();
                    // The size check only skips the loop, so an empty reply still delivers an
                    // empty list to the stock listener.
                    if (seStockSymbolList.getListCount() > 0) {
                        for (int i = 0; i < seStockSymbolList.getListCount(); i++) {
                            StockSymbolBean stockSymbolList = new StockSymbolBean(seStockSymbolList.getList(i));

                            stockSymbolBeans.add(stockSymbolList);
                        }
                    }
                    StockCallBack stockCallBack = CallBackUtils.stockCallBack;
                    if (stockCallBack != null) {
                        stockCallBack.onStockInfoList(stockSymbolBeans);
                    }

                    break;
                case 466:
                    BluetoothUtils.logWarning(TAG, "SYNC_STOCK_INFO_LIST_VALUE  errorCode = " + errorCode);

                    break;
                case 470:
                    // No payload is read; the stock listener is only told that the device is
                    // requesting stock data.
                    BluetoothUtils.logWarning(TAG, "WEAR_REQUEST_VALUE  errorCode = " + errorCode);
                    StockCallBack stockCallBack2 = CallBackUtils.stockCallBack;
                    if (stockCallBack2 != null) {
                        stockCallBack2.onWearRequestStock();
                    }
                    break;
                case 471:

                    SettingMenuProtos.SEHaveMealsReminder seHaveMealsReminder = seWear.getSettingMenu().getHaveMealsReminder();
                    // Meal reminder settings use the shared reminder bean and their own listener
                    // method.
                    CommonReminderBean haveMealsReminder = new CommonReminderBean(seHaveMealsReminder);
                    SettingMenuCallBack settingMenuCallBack2 = CallBackUtils.settingMenuCallBack;
                    if (settingMenuCallBack2 != null) {
                        settingMenuCallBack2.onHaveMealsReminderResult(haveMealsReminder);
                    }

                    break;
                case 473:
                    // Same log-then-reread pattern, reloading the meal reminder.
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getHaveMealsReminder(null);
                    break;
                case 474:
                    SettingMenuProtos.SEWashHandReminder seWashHandReminder = seWear.getSettingMenu().getWashHandReminder();
                    // Hand washing reminder settings use the shared reminder bean and their own
                    // listener method.
                    CommonReminderBean washHandReminder = new CommonReminderBean(seWashHandReminder);
                    SettingMenuCallBack settingMenuCallBack3 = CallBackUtils.settingMenuCallBack;
                    if (settingMenuCallBack3 != null) {
                        settingMenuCallBack3.onWashHandReminderResult(washHandReminder);
                    }

                    break;
                case 476:
                    // Same log-then-reread pattern, reloading the hand washing reminder.
                    BluetoothUtils.logWarning(TAG, WearProtos.SEWear.SEFunctionId.forNumber(functionId) + "->" + errorCode);
                    ControlBleTools.getInstance().getWashHandReminder(null);
                    break;
                case 115:
                    // The fitness confirmation reply is only logged.
                    BluetoothUtils.logWarning(TAG, "CONFIRM_FITNESS_TYPE_ID_VALUE errorCode = " + errorCode);
                    break;
                case 112:
                    // Starts a fitness sync round: one getDailyDataById request per listed id, in
                    // list order, then the counters are reset and 0 of N is reported, e.g. three
                    // ids send three requests and report onProgress(0, 3).
                    FitnessProtos.SEFitnessTypeId.SEList seList = seWear.getFitness().getFitnessTypeIdList();

                    for (int index = 0; index < seList.getListCount(); index++) {
                        FitnessProtos.SEFitnessTypeId fitnessTypeId = seList.getList(index);
                        BluetoothUtils.logWarning(TAG, functionId + " GET_FITNESS_TYPE_IDS_VALUE = " + fitnessTypeId.toString());
                        //获取获取到的列表后可以进行运动明细获取
                        ControlBleTools.getInstance().getDailyDataById(fitnessTypeId);
                    }
                    // The counters are set after the loop has issued the requests; each detail
                    // reply handled by a later call of this method then counts up from this zero.
                    totalFitness = seList.getListCount();
                    progress = 0;
                    BluetoothUtils.logWarning(TAG, functionId + " GET_FITNESS_TYPE_ID_LIST_VALUE list size = " + totalFitness);
                    FitnessDataCallBack fitnessDataCallBack1 = CallBackUtils.fitnessDataCallBack;
                    if (fitnessDataCallBack1 != null) {
                        fitnessDataCallBack1.onProgress(progress, totalFitness);
                    }
                    break;
                case 117:
                    BluetoothUtils.logWarning(TAG, "GET_FITNESS_SPORT_ID_LIST_VALUE");
                    // initParams runs before the parse so that the sport id parsing starts from
                    // SportParsing's reset state rather than data from an earlier reply.
                    SportParsing.initParams();
                    SportParsing.parsingFitnessSportIds(seWear);
                    break;

                case 113:
                    //单明细将运动解析成对象，通过回调通知
                    BluetoothUtils.logWarning(TAG, "REQUEST_FITNESS_TYPE_ID_VALUE");
                    // The detail record is parsed and handed on by FitnessParsing before it is
                    // counted.
                    FitnessParsing.parsingFitness(seWear);
                    // With totalFitness at 3, successive detail replies report 1 of 3, 2 of 3 and
                    // 3 of 3.
                    progress++;
                    FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
                    if (fitnessDataCallBack != null) {
                        fitnessDataCallBack.onProgress(progress, totalFitness);
                    }
                    break;
                // Unlisted ids do nothing here but still reach the state report below.
                default:
                    break;
            }
            // Runs for every decoded frame, including unlisted ids and those that already called a
            // listener, and passes the error code as the enum; if anything in the switch throws,
            // this call is skipped and the catch reports UNKNOWN instead.
            ParsingStateManager.callbackState(functionId, seWear.getErrorCode());
        } catch (Exception e) {
            // The full trace goes to standard error, while only the top frame's class and line
            // number go to the error log below.
            e.printStackTrace();
            // Reports UNKNOWN for the id read so far; when decoding failed, that id is the initial
            // 0, the same number the MTU case uses.
            ParsingStateManager.callbackState(functionId, CommonProtos.SEErrorCode.UNKNOWN);
            // 获取异常信息堆栈
            StackTraceElement[] stackTrace = e.getStackTrace();
            // 获取异常发生位置的堆栈信息
            StackTraceElement stackTraceElement = stackTrace[0];
            // The logged class and line come from the first stack frame, which is where the
            // exception was thrown, not necessarily inside this class.
            BluetoothUtils.logError(TAG, " Exception lineNumber = " + stackTraceElement.getLineNumber()
                    + " class = " + stackTraceElement.getClassName());
        }
    }
}
