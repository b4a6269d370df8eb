/*
 * Turns app-side data into byte payloads for the wearable link. Each payload comes from a protobuf
 * builder wrapped in an SEWear envelope with a packet id and serialized. buildPacketHeader
 * separately works out how many MTU-sized chunks a payload needs. The static fields are shared
 * across callers: buildBleConfig reads mtu and the OTA intervals, which must be assigned before it
 * is called, and buildPacketHeader writes packetCount on each successful call.
 */
package ble2;

import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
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
import com.zh.ble.wear.protobuf.WeatherProtos;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WidgetBean;
import bluetooth.util.BluetoothUtils;

import java.util.Arrays;
import java.util.List;

public final class ProtoCmdEncoder {

    /**
     * Read only by buildBleConfig; while it is 0 the config message carries just the phone type.
     */
    public static int mtu;
    public static int otaIntervalMax;
    public static int otaIntervalMin;
    /**
     * Overwritten by every successful buildPacketHeader call, so it reflects only the most recent
     * header.
     */
    public static int packetCount;

    /**
     * Uses -1 as "not set": each numeric field is copied only when it differs from -1, so unset
     * fields keep their protobuf defaults. The three goal switches are always copied.
     */
    public static UserProfilesProtos.SEUserProfile.Builder buildUserProfile(UserInfo userInfo) {
        UserProfilesProtos.SEUserProfile.Builder builderUserData = UserProfilesProtos.SEUserProfile.newBuilder();
        if (userInfo.age != -1) {
            builderUserData.setAge(userInfo.age);
        }
        if (userInfo.birthday != -1) {
            builderUserData.setBirth(userInfo.birthday);
        }
        if (userInfo.calGoal != -1) {
            builderUserData.setGoalCalorie(userInfo.calGoal);
        }
        if (userInfo.distanceGoal != -1) {
            builderUserData.setGoalDistance(userInfo.distanceGoal);
        }
        if (userInfo.standingTimesGoal != -1) {
            builderUserData.setGoalStandingTimes(userInfo.standingTimesGoal);
        }
        if (userInfo.stepGoal != -1) {
            builderUserData.setGoalStep(userInfo.stepGoal);
        }
        if (userInfo.activityDurationGoal != -1) {
            builderUserData.setGoalActivityDuration(userInfo.activityDurationGoal);
        }
        if (userInfo.height != -1) {
            builderUserData.setHeight(userInfo.height);
        }
        if (userInfo.maxHr != -1) {
            builderUserData.setMaxHr(userInfo.maxHr);
        }
        if (userInfo.goalSleepMinute != -1) {
            builderUserData.setGoalSleepHour(userInfo.goalSleepMinute);
        }
        if (userInfo.weight != -1) {
            builderUserData.setWeight(userInfo.weight);
        }
        if (userInfo.sex != -1) {
            // Only 2 gives FEMALE; 1 and any other value except -1 give MALE, so sex 0 is sent as
            // MALE.
            switch (userInfo.sex) {
                case 2:
                    builderUserData.setSex(UserProfilesProtos.SESex.FEMALE);
                    break;
                case 1:
                default:
                    builderUserData.setSex(UserProfilesProtos.SESex.MALE);
                    break;
            }
        }
        builderUserData.setGoalStepSwitch(userInfo.stepGoalOnOff)
                .setGoalCalorieSwitch(userInfo.calGoalOnOff)
                .setGoalActivityDurationSwitch(userInfo.activityDurationOnOff);
        return builderUserData;
    }

    /**
     * Picks the envelope field by the builder's runtime class, setting at most one payload field.
     * A null builder, or a builder of any unlisted type, yields an envelope holding only the id.
     */
    public static byte[] buildWearMessage(int packId, com.zh.ble.wear.protobuf.ProtoMessage.Builder builderBase) {
        WearProtos.SEWear.Builder builderWear = WearProtos.SEWear.newBuilder();
        if (null != builderBase) {
            if (builderBase instanceof BindAccountProtos.SEBindAccount.Builder) {
                builderWear.setBindAccount((BindAccountProtos.SEBindAccount.Builder) builderBase);
            } else if (builderBase instanceof SystemTimeProtos.SESystemTime.Builder) {
                builderWear.setSystemTime((SystemTimeProtos.SESystemTime.Builder) builderBase);
            } else if (builderBase instanceof UserProfilesProtos.SEUserSettings.Builder) {
                builderWear.setUserSettings((UserProfilesProtos.SEUserSettings.Builder) builderBase);
            } else if (builderBase instanceof SettingMenuProtos.SESettingMenu.Builder) {
                builderWear.setSettingMenu((SettingMenuProtos.SESettingMenu.Builder) builderBase);
            } else if (builderBase instanceof FitnessProtos.SEFitness.Builder) {
                builderWear.setFitness((FitnessProtos.SEFitness.Builder) builderBase);
            } else if (builderBase instanceof NotificationProtos.SENotification.Builder) {
                builderWear.setNotification((NotificationProtos.SENotification.Builder) builderBase);
            } else if (builderBase instanceof MusicProtos.SEMusic.Builder) {
                builderWear.setMusic((MusicProtos.SEMusic.Builder) builderBase);
            } else if (builderBase instanceof LargeFileProtos.SELargeFile.Builder) {
                builderWear.setLargeFile((LargeFileProtos.SELargeFile.Builder) builderBase);
            } else if (builderBase instanceof WatchFaceProtos.SEWatchFace.Builder) {
                builderWear.setWatchFace((WatchFaceProtos.SEWatchFace.Builder) builderBase);
            } else if (builderBase instanceof WeatherProtos.SEWeather.Builder) {
                builderWear.setWeather((WeatherProtos.SEWeather.Builder) builderBase);
            } else if (builderBase instanceof MicroFunctionProtos.SEMicroFunction.Builder) {
                builderWear.setMicroFunction((MicroFunctionProtos.SEMicroFunction.Builder) builderBase);
            } else if (builderBase instanceof SportingProtos.SESporting.Builder) {
                builderWear.setSporting((SportingProtos.SESporting.Builder) builderBase);
            } else if (builderBase instanceof CommonProtos.SEBLEConnectParameterConfig.Builder) {
                builderWear.setBleConnectParmeterConfig((CommonProtos.SEBLEConnectParameterConfig.Builder) builderBase);
            }
        }
        // Set on every path, so even an empty envelope serializes with its packet id.
        builderWear.setId(packId);
        return builderWear.build().toByteArray();
    }

    /**
     * The mtu parameter shadows the static field, which is left unchanged. Two bytes of each chunk
     * are reserved, and the chunk count is the ceiling of length divided by (mtu - 2). A null
     * payload returns null.
     */
    public static byte[] buildPacketHeader(int mtu, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        mtu -= 2;
        try {
            // Example: mtu 23 gives 21 usable bytes, so 42 bytes needs 2 chunks and 50 bytes needs
            // 50 / 21 + 1 = 3. With mtu 2 the divisor is 0, so the ArithmeticException is caught
            // and null is returned.
            if (bytes.length % mtu == 0) {
                packetCount = (bytes.length / mtu);
            } else {
                packetCount = (bytes.length / mtu + 1);
            }
            // Six-byte header with the chunk count at index 4. The cast keeps only the low 8 bits
            // of the count.
            return new byte[]{0x00, 0x00, 0x00, 0x00, (byte) packetCount, 0};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Always uses packet id 0 and phone type ANDROID. A non-zero static mtu also adds the mtu and
     * both OTA intervals; a zero mtu sends the phone type alone.
     */
    public static byte[] buildBleConfig() {
        if (mtu != 0) {
            CommonProtos.SEBLEConnectParameterConfig.Builder builder = CommonProtos.SEBLEConnectParameterConfig.newBuilder();
            builder.setConfigChangeMtu(mtu);  // mtu
            builder.setConfigOtaIntervalMax(otaIntervalMax);// ota最大间隔
            builder.setConfigOtaIntervalMin(otaIntervalMin);// ota最小间隔
            builder.setPhoneType(CommonProtos.SEBLEConnectParameterConfig.SEPhoneType.ANDROID);
            byte[] arrys = ProtoCmdEncoder.buildWearMessage(0, builder);
            BluetoothUtils.logError("a", "getBleMtu mtu = " + mtu + " max = " + otaIntervalMax + " min = " + otaIntervalMin + " arrys = " + Arrays.toString(arrys) + " PhoneType = " + builder.getPhoneType());
            return arrys;
        } else {
            BluetoothUtils.logError("a", "getBleMtu mtu default");
            CommonProtos.SEBLEConnectParameterConfig.Builder builder = CommonProtos.SEBLEConnectParameterConfig.newBuilder();
            builder.setPhoneType(CommonProtos.SEBLEConnectParameterConfig.SEPhoneType.ANDROID);
            return ProtoCmdEncoder.buildWearMessage(0, builder);
        }

    }

    /**
     * Adds one SEWidget per bean, in list order, with its enable flag, function id and explicit
     * order value. An empty list still sets an empty widget list; a null list throws
     * NullPointerException in the loop.
     */
    public static byte[] buildWidgetMessage(int packId, List<WidgetBean> widgetBeans) {
        MicroFunctionProtos.SEMicroFunction.Builder builderFunction = MicroFunctionProtos.SEMicroFunction.newBuilder();
        MicroFunctionProtos.SEWidget.SEList.Builder builderList = MicroFunctionProtos.SEWidget.SEList.newBuilder();
        for (WidgetBean w : widgetBeans) {
            MicroFunctionProtos.SEWidget.Builder builder = MicroFunctionProtos.SEWidget.newBuilder();
            builder.setEnable(w.isEnable)
                    .setFunction(w.functionId)
                    .setOrder(w.order);
            builderList.addList(builder);
        }
        builderFunction.setWidgetList(builderList);
        return buildWearMessage(packId, builderFunction);
    }
}
