package app.ble.command;
import android.text.TextUtils;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.ByteUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.ContactsSyncManager;
import app.ble.dispatch.DataPacketParser;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.SleepFileCallback;
import app.ble.dispatch.WorkoutSyncManager;
import app.ble.dispatch.WorldClockManager;
import app.json.JsonSerializer;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BleConnectionImpl implements UteBleConnection {

    @Override
    public final Response<?> setWeightUnit(int unit) {
        SdkContext.getInstance();
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(commandManager.callbackQueue);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.callbackQueue);
        return new Response<>(commandManager.status);
    }

    @Override
    public final Response<?> setWorkOutManageInfo(WorkOutManageInfo info) {
        SdkContext.getInstance();
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        byte[] payload;
        if (info == null) {
            payload = new byte[1];
        } else {
            List<Integer> addedSports = info.getAddedSportsList();
            payload = new byte[1];
            if (addedSports != null && addedSports.size() > 0) {
                byte[] sportBytes = new byte[addedSports.size()];

                for (int index = 0; index < addedSports.size(); index++) {
                    sportBytes[index] = addedSports.get(index).byteValue();
                }

                byte[] header = new byte[]{(byte) addedSports.size()};
                byte[] body = ByteDataUtil.getInstance().copyTwoArrays(header, sportBytes);
                header = new byte[]{-85, 4, (byte) body.length};
                payload = ByteDataUtil.getInstance().copyTwoArrays(header, body);
            }
        }

        workoutManager.resultCode = 408;
        SubPackageUtil.getInstance().enqueueSubPackage(492, 43947, payload);
        CountDownLatchUtil.getInstance().myWait(workoutManager.autoWorkOutManageWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.autoWorkOutManageWaiters);
        return new Response<>(workoutManager.resultCode);
    }

    @Override
    public final Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig config) {
        SdkContext.getInstance();
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        workoutManager.resultCode = 408;
        int enabled = 0;
        int enableFlag = 0;
        byte[] command = new byte[7];
        command[0] = 1;
        command[1] = -24;
        command[2] = -85;
        command[3] = 3;
        command[4] = 2;
        command[5] = (byte) config.getAbility();
        if (config.getEnable()) {
            enabled = 1;
        }

        if (enabled != 0) {
            enableFlag = 1;
        }

        command[6] = (byte) enableFlag;
        androidx.fragment.app.a_2.a(command).myWait(workoutManager.sportStateWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.sportStateWaiters);
        return new Response<>(workoutManager.resultCode);
    }

    @Override
    public final Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data) {
        SdkContext.getInstance();
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        // 获取运动实时数据命令
        StringBuilder builder = new StringBuilder("0104");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getWorkoutDuration()}, builder, "0204");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getDistance()}, builder, "0304");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getCalorie()}, builder, "0401");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getSpeed()}, builder, "0502");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getPace()}, builder, "0601");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRealTimeHeartRate()}, builder, "0701");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAvgSpeed()}, builder, "0802");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAvgPace()}, builder, "0902");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getTotalRise()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getTotalDescend()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAltitude()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAerobicEffect()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAnaerobicEffect()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getBenefitIndex()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getOperator()}, builder, "1002");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRunCourseNumber()}, builder, "1102");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRunCourseActionCount()}, builder,
                "1301");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRunCourseLeftType()}, builder, "1402");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getRunCourseContent()}, builder, "1501");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getStepCadence()}, builder, "1602");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getSteps()}, builder, "1702");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getSpeedNew()}, builder, "1802");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getAvgSpeedNew()}, builder, "1901");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkageCadence()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkagePulpFrequency()}, builder,
                "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkageSlurry()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkagePower()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkageResistanceLevel()}, builder,
                "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getLinkageResistanceRange()}, builder,
                "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getFatBurnRate()}, builder, "2001");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getFatGlycogen()}, builder, "2101");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{data.getFatPercent()}, builder, "2201");
        builder.append(String.format("", Integer.valueOf(data.getFatCalorie())));
        LogUtils.i("getWorkoutRealTimeDataCmd =" + builder.toString());
        byte[] payload = GBUtils.getInstance().hexStringToBytes(builder.toString());
        if (payload == null) {
            return new Response<>(701);
        } else {
            workoutManager.resultCode = 408;
            workoutManager.sendCommand(488, 43777, payload);
            CountDownLatchUtil.getInstance().myWait(workoutManager.realTimeDataWaiters);
            CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.realTimeDataWaiters);
            return new Response<>(workoutManager.resultCode);
        }
    }

    @Override
    public final Response<?> setWorldClock(List<WorldClockInfo> list) {
        SdkContext.getInstance();
        WorldClockManager clockManager = WorldClockManager.getInstance();
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            Iterator<WorldClockInfo> iterator = list.iterator();

            while (iterator.hasNext()) {
                WorldClockInfo info = iterator.next();
                String cityHex;
                String cityName = info.getCityName();
                float timeZone = info.getTimeZone();

                if (!TextUtils.isEmpty(cityName)) {
                    cityHex = GBUtils.getInstance().string2unicode(cityName);
                    if (cityHex.length() >= 508) {
                        cityHex = cityHex.substring(0, 508);
                    }

                    builder.append("01");
                    builder.append(String.format("", InstallationHelper.divideLength(cityHex, 2)));
                } else {
                    cityHex = "0100";
                }

                builder.append(cityHex);
                int hours = (int) timeZone;
                int hourByte;
                if (hours >= 0) {
                    hourByte = hours + 128;
                } else {
                    hourByte = Math.abs(hours);
                }

                // 获取每一个时钟的时差，整点部分与分钟部分分开
                int minutes = Math.abs((int) (timeZone * 100.0F % 100.0F));
                builder.append("0202");
                builder.append(String.format("", hourByte));
                builder.append(String.format("", minutes));
            }
        }

        builder = (new StringBuilder()).append(String.format("", builder.length() / 2)).append(builder.toString());

        // 将字符串转换为字节数组
        byte[] payload = GBUtils.getInstance().hexStringToBytes(builder.toString());
        if (payload == null) {
            return new Response<>(701);
        } else {
            clockManager.status = 408;
            SubPackageUtil.getInstance().enqueueSubPackage(493, 43777, payload);
            CountDownLatchUtil.getInstance().myWait(clockManager.callLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(clockManager.callLatch);
            return new Response<>(clockManager.status);
        }
    }

    @Override
    public final Response<?> sortWatchFace(List<String> list) {
        SdkContext.getInstance();
        ImageWatchFaceState watchFaceState = ImageWatchFaceState.getInstance();
        if (list != null && list.size() != 0) {
            watchFaceState.status = 408;
            StringBuilder builder = new StringBuilder();

            int index;
            for (index = 0; index < list.size(); ++index) {
                builder.append(ByteUtil.watchFaceIdToByteStr(list.get(index)));
            }

            byte[] idBytes = GBUtils.getInstance().hexStringToBytes(builder.toString());
            byte[] header = new byte[]{(byte) idBytes.length};
            byte[] payload = ByteDataUtil.getInstance().copyTwoArrays(header, idBytes);
            watchFaceState.sendCommand(43777, payload);
            CountDownLatchUtil.getInstance().myWait(watchFaceState.waitLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(watchFaceState.waitLatch);
            return new Response<>(watchFaceState.status);
        } else {
            return new Response<>(701);
        }
    }

    @Override
    public final Response<?> syncContactsInfoToDevice(List<ContactsInfo> list, ContactsSyncListener listener) {
        SdkContext.getInstance();
        ContactsSyncManager contactsManager = ContactsSyncManager.getInstance();
        contactsManager.contactsListener = listener;
        ArrayList<byte[]> chunks = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            contactsManager.contactTotal = 100;
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < list.size(); ++index) {
                ContactsInfo info = list.get(index);
                String phone = info.getPhone();
                String name = info.getName();
                if (!TextUtils.isEmpty(phone)) {
                    // 只拿出前二十位
                    if (phone.length() > 20) {
                        phone = phone.substring(0, 20);
                    }
                    String hex = GBUtils.getInstance().string2unicode(phone);
                    builder.append(String.format("", InstallationHelper.divideLength(hex, 2)));
                    builder.append(hex);
                    if (!TextUtils.isEmpty(name)) {
                        if (name.length() > 40) {
                            name = name.substring(0, 40);
                        }
                        hex = GBUtils.getInstance().string2unicode(name);
                    }
                    builder.append(String.format("", InstallationHelper.divideLength(hex, 2)));
                    builder.append(hex);
                }
                if (builder.length() > 0 && (builder.length() >= 1800 || index == list.size() - 1)) {
                    byte[] segment = GBUtils.getInstance().hexStringToBytes(builder.toString());
                    chunks.add(segment);
                    contactsManager.contactTotal += segment.length;
                    builder = new StringBuilder();
                    LogUtils.i("segData.length =" + segment.length);
                }
            }
            contactsManager.sentcontactBytes = 0;
            for (int index = 0; index < chunks.size(); ++index) {
                LogUtils.i("subList.length =" + chunks.get(index).length);
            }
        }

        contactsManager.contactChunks = chunks;
        if (contactsManager.contactChunks.isEmpty()) {
            return new Response<>(701);
        } else {
            ContactsSyncListener syncListener = contactsManager.contactsListener;
            if (syncListener != null) {
                syncListener.onContactsSyncState(1);
            }

            contactsManager.status = 408;
            androidx.fragment.app.a_2.a(new byte[]{}).myWait(contactsManager.chunkAckLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(contactsManager.chunkAckLatch);
            new Response<>(contactsManager.status);
            return new Response<>(contactsManager.status);
        }
    }

    @Override
    public final Response<FitnessData> syncFitnessHistoryData(int startTime, int endTime) {
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        // 创建用于存储运动健康数据的 FitnessData 对象，包括步数、心率和血氧数据。
        FitnessData fitnessData = new FitnessData();
        ArrayList<FitnessOxygenData> oxygenList = new ArrayList<>();
        ArrayList<FitnessHeartRateData> heartRateList = new ArrayList<>();
        ArrayList<FitnessStepData> stepList = new ArrayList<>();
        // 请求运动帧索引数据
        MotionFrameIndexRequest request = new MotionFrameIndexRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        Response<MotionFrameIndex> indexResponse = parser.requestMotionFrameIndex(request);
        // 同步血氧心率数据
        if (indexResponse.isSuccess()) {
            MotionFrameIndex frameIndex = indexResponse.getData();
            LogUtils.d("同步--血氧心率 index值为 = " + frameIndex.getLastIndex());

            // 遍历运动帧索引数据 并请求运动帧数据，然后解析运动帧数据 同步血氧心率数据
            for (int index = 0; index < frameIndex.getLastIndex(); ++index) {
                Response<MotionFrame> frameResponse = parser.requestMotionFrame(startTime, endTime, index);
                if (frameResponse.isSuccess()) {
                    LogUtils.d("同步--血氧心率 getData = " + (new JsonSerializer()).toJson(frameResponse.getData()));
                    MotionFrame frame = frameResponse.getData();
                    if (frame != null && frame.getFrameItemList() != null) {
                        // 初始化数据
                        int frameStartTime = frame.getStartTime();
                        ArrayList<FitnessOxygenData> frameOxygenList = new ArrayList<>();
                        ArrayList<FitnessHeartRateData> frameHeartRateList = new ArrayList<>();
                        ArrayList<FitnessStepData> frameStepList = new ArrayList<>();
                        // 遍历每一个时间段的数据
                        for (MotionFrame.FrameItem item : frame.getFrameItemList()) {
                            int offset = item.getOffset();
                            // offset 以分钟为单位，乘上 60 转换为秒数
                            int itemStartTime = offset * 60 + frameStartTime;
                            int itemEndTime = itemStartTime + 60;
                            // 格式化为 "yyyy-MM-dd HH:mm"，再去掉时分得到日期
                            String calendarTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())).format(new Date(itemStartTime * 1000L));
                            String calendar = calendarTime.split(" ")[0].replace("-", "");
                            MotionFrame.Content content = item.getContent();
                            // 血氧
                            if (content.getBloodOxygen() != 0) {
                                FitnessOxygenData oxygenData = new FitnessOxygenData();
                                oxygenData.setCalendarTime(calendarTime);
                                oxygenData.setCalendar(calendar);
                                oxygenData.setTime(offset);
                                oxygenData.setOxygenValue(content.getBloodOxygen());
                                frameOxygenList.add(oxygenData);
                            }
                            // 日常步数
                            if (content.getCalorie() != 0 || content.getDistance() != 0 || content.getStep() != 0) {
                                FitnessStepData stepData = new FitnessStepData();
                                stepData.setCalendarTime(calendarTime);
                                stepData.setCalendar(calendar);
                                stepData.setTime(offset);
                                stepData.setStartTime(itemStartTime);
                                stepData.setEndTime(itemEndTime);
                                stepData.setCalories(content.getCalorie());
                                stepData.setStep(content.getStep());
                                stepData.setDistance(content.getDistance());
                                stepData.setOffset(offset);
                                frameStepList.add(stepData);
                            }
                            // 心率
                            if (content.getHeartRateAvg() != 0) {
                                FitnessHeartRateData heartRateData = new FitnessHeartRateData();
                                heartRateData.setCalendarTime(calendarTime);
                                heartRateData.setCalendar(calendar);
                                heartRateData.setTime(offset);
                                heartRateData.setStartTime(itemStartTime);
                                int rate = content.getDynamicHeartRate();
                                if (rate == 0) {
                                    rate = content.getRestingHeartRate();
                                }
                                heartRateData.setRate(rate);
                                heartRateData.setHeartRateMax(content.getHeartRateMax());
                                heartRateData.setHeartRateMin(content.getHeartRateMin());
                                heartRateData.setRestingHeartRate(content.getRestingHeartRate());
                                heartRateData.setDynamicHeartRate(content.getDynamicHeartRate());
                                heartRateData.setHeartRateAvg(content.getHeartRateAvg());
                                heartRateData.setRestingHeartRateV2(content.getRestingHeartRateV2());
                                heartRateData.setRestingHeartRateV3(content.getRestingHeartRateV3());
                                LogUtils.d("" + (new JsonSerializer()).toJson(heartRateData));
                                frameHeartRateList.add(heartRateData);
                            }
                        }
                        if (frameOxygenList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 血氧数据 ==  " + frameOxygenList.size() + "," + (new JsonSerializer()).toJson(frameOxygenList));
                            oxygenList.addAll(frameOxygenList);
                        }

                        if (frameHeartRateList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 心率数据 ==  " + frameHeartRateList.size() + "," + (new JsonSerializer()).toJson(frameHeartRateList));
                            heartRateList.addAll(frameHeartRateList);
                        }

                        if (frameStepList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 日常步数数据 ==  " + frameStepList.size() + "," + (new JsonSerializer()).toJson(frameStepList));
                            stepList.addAll(frameStepList);
                        }
                    }
                }
            }
        }

        fitnessData.setStepData(stepList);
        fitnessData.setHeartRateData(heartRateList);
        fitnessData.setOxygenData(oxygenList);
        LogUtils.d("同步--fitnessData = " + (new JsonSerializer()).toJson(fitnessData));
        return new Response<>(parser.responseCode, fitnessData);
    }

    @Override
    public final Response<List<SleepData>> syncSleepHistoryData(int startTime, int endTime) {
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        ArrayList<SleepData> sleepList = new ArrayList<>();
        SciSleepFileRequest request = new SciSleepFileRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        String folderName = "FileTemp";
        String folderPath = UteBleClient.getContext().getExternalCacheDir() + "/" + folderName;
        parser.requestSleepFile(request, new SleepFileCallback(parser, folderPath, sleepList));
        return new Response<>(parser.responseCode, sleepList);
    }

    @Override
    public final Response<?> syncSmsReplyContent(List<SmsReplyInfo> list, SmsReplySyncListener listener) {
        SdkContext.getInstance();
        ContactsSyncManager contactsManager = ContactsSyncManager.getInstance();
        contactsManager.smsListener = listener;
        ArrayList<byte[]> chunks = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            contactsManager.smsTotal = 100;
            StringBuilder builder = new StringBuilder();

            int index;
            for (index = 0; index < list.size(); ++index) {
                SmsReplyInfo info = list.get(index);
                String content = info.getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() > 122) {
                        content = content.substring(0, 122);
                    }

                    String hex = GBUtils.getInstance().string2unicode(content);
                    builder.append(String.format("", InstallationHelper.divideLength(hex, 2)));
                    builder.append(hex);
                }
                if (builder.length() > 0 && (builder.length() >= 1492 || index == list.size() - 1)) {
                    // 将16进制字符串转换为字节数组
                    byte[] segment = GBUtils.getInstance().hexStringToBytes(builder.toString());
                    chunks.add(segment);
                    contactsManager.smsTotal += segment.length;
                    builder = new StringBuilder();
                    LogUtils.i("segData.length =" + segment.length);
                }
            }
            contactsManager.smsSentBytes = 0;
            for (index = 0; index < chunks.size(); ++index) {
                LogUtils.i("subList.length =" + chunks.get(index).length);
            }
        }

        contactsManager.smsChunks = chunks;
        if (contactsManager.smsChunks.isEmpty()) {
            return new Response<>(701);
        } else {
            SmsReplySyncListener syncListener = contactsManager.smsListener;
            if (syncListener != null) {
                syncListener.onSmsReplySyncState(1);
            }

            contactsManager.status = 408;
            contactsManager.smsIndex = 0;
            contactsManager.sendSmsChunk(0);
            return new Response<>(contactsManager.status);
        }
    }
}
