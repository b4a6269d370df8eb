package app.ble.command;

import androidx.annotation.NonNull;
import app.ble.dispatch.AlarmHandler;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.BleSyncManager;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WeatherManager;
import app.ble.dispatch.WorkoutSyncManager;
import com.yc.nadalsdk.bean.FitnessAgeConfig;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import helper.BuilderOutlines;
import java.nio.charset.StandardCharsets;
import java.util.List;
import device.protocol.SdkContext;
import transport.SubPackageUtil;

public final class BleConnectionImpl implements UteBleConnection {
    @Override
    public final Response<?> setHighestRemind(RemindConfig remindConfig) {
        WearableDataManager manager = BuilderOutlines.wearableDataManager();
        manager.status = 408;
        boolean enable = remindConfig.getEnable();
        int warningLimit = remindConfig.getWarningLimit();
        byte[] highestRemindCmd = new byte[7];
        highestRemindCmd[0] = 1;
        highestRemindCmd[1] = -31;
        highestRemindCmd[2] = -85;
        highestRemindCmd[3] = 3;
        highestRemindCmd[4] = 2;
        if (enable) {
            highestRemindCmd[5] = 1;
        } else {
            highestRemindCmd[5] = 0;
        }
        highestRemindCmd[6] = (byte) warningLimit;
        androidx.fragment.app.a_2.a(highestRemindCmd).myWait(manager.highestRemindLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.highestRemindLatch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> setLowestRemind(RemindConfig remindConfig) {
        WearableDataManager manager = BuilderOutlines.wearableDataManager();
        manager.status = 408;
        boolean enable = remindConfig.getEnable();
        int warningLimit = remindConfig.getWarningLimit();
        byte[] lowestRemindCmd = new byte[7];
        lowestRemindCmd[0] = 1;
        lowestRemindCmd[1] = -31;
        lowestRemindCmd[2] = -85;
        lowestRemindCmd[3] = 4;
        lowestRemindCmd[4] = 2;
        if (enable) {
            lowestRemindCmd[5] = 1;
        } else {
            lowestRemindCmd[5] = 0;
        }
        lowestRemindCmd[6] = (byte) warningLimit;
        androidx.fragment.app.a_2.a(lowestRemindCmd).myWait(manager.lowestRemindLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.lowestRemindLatch);
        return new Response<>(manager.status);
    }


    @Override
    public final Response<?> setGpsParams(@NonNull List<GpsParamsConfig> list) {
        SdkContext.getInstance().getClass();
        BleSyncManager syncManager = BleSyncManager.getInstance();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); ) {
            GpsParamsConfig config = list.get(i);
            int speed = config.getSpeed();
            int distance = config.getDistance();
            int altitude = config.getAltitude();
            int totalDistance = config.getTotalDistance();
            int startTime = config.getStartTime();
            int endTime = config.getEndTime();
            double gpsLatitude = config.getGpsLatitude();
            double gpsLongitude = config.getGpsLongitude();
            double gcj02Latitude = config.getGcj02Latitude();
            double gcj02Longitude = config.getGcj02Longitude();
            double bearing = config.getBearing();
            double accuracy = config.getAccuracy();
            builder.append("");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{speed}, builder, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{distance}, builder, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{0xffff & altitude}, builder, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{totalDistance}, builder, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{startTime}, builder, "");
            builder.append(String.format("", Integer.valueOf(endTime)));
            builder.append("");
            // Coordinates are sent as fixed-point values scaled by 10^7
            builder.append(String.format("", Integer.valueOf((int) (gpsLatitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (gpsLongitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (gcj02Latitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (1E07 * gcj02Longitude))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (10.0 * bearing))));
            builder.append("");
            // Appends the accuracy and moves on to the next entry
            i = BuilderOutlines.appendAndAdvance("", new Object[]{(int) (100.0 * accuracy)}, builder, i, 1);
        }
        byte[] gpsParams = GBUtils.getInstance().hexStringToBytes(builder.toString());
        if (gpsParams == null) {
            return new Response<>(701);
        }
        syncManager.status = 408;
        SubPackageUtil.getInstance().enqueueSubPackage(489, 43777, gpsParams);
        CountDownLatchUtil.getInstance().myWait(syncManager.gpsParamsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(syncManager.gpsParamsLatch);
        return new Response<>(syncManager.status);
    }

    @Override
    public final Response<?> setFutureWeatherCapability(List<Integer> list) {
        SdkContext.getInstance().getClass();
        WeatherManager.getInstance().getClass();
        return new Response<>(100000);
    }

    @Override
    public final Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        SdkContext.getInstance().getClass();
        WeatherManager weatherManager = WeatherManager.getInstance();
        weatherManager.weathersStatus = 408;
        StringBuilder builder = new StringBuilder();
        int weatherUpdateTimeStamp = futureWeatherConfig.getWeatherUpdateTimeStamp();
        builder.append("");
        builder.append("");
        builder.append(String.format("", Integer.valueOf(weatherUpdateTimeStamp)));
        List<FutureWeatherConfig.HourWeather> hourWeatherList = futureWeatherConfig.getHourWeatherList();
        if (hourWeatherList != null) {
            int size = hourWeatherList.size();
            for (int i = 0; i < size; ) {
                builder.append("");
                builder.append(String.format("", Integer.valueOf(13)));
                FutureWeatherConfig.HourWeather weather = hourWeatherList.get(i);
                int timestamp = weather.getTimestamp();
                int phenomenon = weather.getPhenomenon();
                int temperature = weather.getTemperature();
                builder.append("");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{timestamp}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{phenomenon}, builder, "");
                i = BuilderOutlines.appendAndAdvance("", new Object[]{temperature & 0xffff}, builder, i, 1);
            }
        }
        List<FutureWeatherConfig.DayWeather> dayWeatherList = futureWeatherConfig.getDayWeatherList();
        if (dayWeatherList != null) {
            int size = dayWeatherList.size();
            for (int i = 0; i < size; ) {
                builder.append("");
                builder.append(String.format("", Integer.valueOf(50)));
                FutureWeatherConfig.DayWeather weather = dayWeatherList.get(i);
                int timestamp = weather.getTimestamp();
                int phenomenon = weather.getPhenomenon();
                int highestTemperature = weather.getHighestTemperature();
                int lowestTemperature = weather.getLowestTemperature();
                int sunriseTime = weather.getSunriseTime();
                int sunsetTime = weather.getSunsetTime();
                int moonRiseTime = weather.getMoonRiseTime();
                int moonSetTime = weather.getMoonSetTime();
                int moonPhase = weather.getMoonPhase();
                int hum = weather.getHum();
                int uv = weather.getUv();
                builder.append("");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{highestTemperature & 0xffff}, builder,
                        "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{lowestTemperature & 0xffff}, builder,
                        "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{moonPhase}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{moonRiseTime}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{moonSetTime}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{phenomenon}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{sunriseTime}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{sunsetTime}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{timestamp}, builder, "");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{hum}, builder, "");
                i = BuilderOutlines.appendAndAdvance("", new Object[]{uv}, builder, i, 1);
            }
        }
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(builder.toString());
        LogUtils.i(new StringBuilder("").append(hexStringToBytes.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(480, 43947, hexStringToBytes);
        CountDownLatchUtil.getInstance().myWait(weatherManager.weatherLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(weatherManager.weatherLatch);
        return new Response<>(weatherManager.weathersStatus);
    }

    @Override
    public final Response<?> setLengthUnits(int i) {
        SdkContext.getInstance().getClass();
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(commandManager.lengthUnitsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.lengthUnitsLatch);
        return new Response<>(commandManager.status);
    }

    @Override
    public final Response<?> setEphemerisStatus(int i) {
        SdkContext.getInstance().getClass();
        BleSyncManager syncManager = BleSyncManager.getInstance();
        syncManager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(syncManager.ephemerisLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(syncManager.ephemerisLatch);
        return new Response<>(syncManager.status);
    }

    @Override
    public final Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        WearableDataManager manager = BuilderOutlines.wearableDataManager();
        manager.status = 408;
        StringBuilder builder = new StringBuilder("");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getWarmUpRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getFatBurnRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getAerobicRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getAnaerobicAdvance()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getLowerLimitRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getUpperLimitRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getRateWarnSwitch() ? 1 : 0},
                builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getRateWarnMaxRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getHeartRateType()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getMaxHeartRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getRestHeartRate()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getAerobicBase()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getAerobicAdvance()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getLacticAcid()}, builder, "");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateZonConfig.getAnaerobicBase()}, builder, "");
        StringBuilder heartRateZone = builder.append(
                String.format("", Integer.valueOf(heartRateZonConfig.getAnaerobicAdvance())));
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(heartRateZone.toString());
        // Payload is prefixed with its own length
        byte[] lengthPrefix = {(byte) hexStringToBytes.length};
        byte[] copyTwoArrays = ByteDataUtil.getInstance().copyTwoArrays(lengthPrefix, hexStringToBytes);
        LogUtils.i(new StringBuilder("").append(copyTwoArrays.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(481, 43784, copyTwoArrays);
        CountDownLatchUtil.getInstance().myWait(manager.heartRateZoneLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.heartRateZoneLatch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> setFindMyPhone(int i) {
        SdkContext.getInstance().getClass();
        LogUtils.e("");
        int i2 = 0;
        if (i != 2) {
            i2 = i;
        }
        return BleCommandManager.getInstance().sendCommand(4, i2);
    }

    @Override
    public final Response<?> setFindWearCmd(int i) {
        SdkContext.getInstance().getClass();
        return BleCommandManager.getInstance().sendCommand(4, i);
    }

    @Override
    public final Response<?> setIsOpenWorkoutOperatorReport(boolean z) {
        SdkContext.getInstance().getClass();
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        workoutManager.status = 408;
        byte[] reportCmd = new byte[]{1, -24, -85, 2, 1, 0};
        if (z) {
            reportCmd[5] = 1;
        }
        androidx.fragment.app.a_2.a(reportCmd).myWait(workoutManager.workoutReportLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.workoutReportLatch);
        return new Response<>(workoutManager.status);
    }

    @Override
    public final Response<?> setFitnessAgeConfig(FitnessAgeConfig fitnessAgeConfig) {
        return new Response<>(701);
    }

    @Override
    public final Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        SdkContext.getInstance().getClass();
        WearableDataManager manager = WearableDataManager.getInstance();
        // Without a positive interval only the on/off switch is sent
        if (heartRateIntervalConfig.getInterval() <= 0) {
            return manager.setHeartRateSwitch(heartRateIntervalConfig.getEnable());
        }
        manager.status = 408;
        StringBuilder builder = new StringBuilder("");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{heartRateIntervalConfig.getEnable() ? 1 : 0},
                builder, "");
        StringBuilder heartRateIntervalData = builder.append(
                String.format("", Integer.valueOf(heartRateIntervalConfig.getInterval())));
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(heartRateIntervalData.toString());
        SubPackageUtil.getInstance().enqueueSubPackage(481, 43947, hexStringToBytes);
        CountDownLatchUtil.getInstance().myWait(manager.heartRateIntervalLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.heartRateIntervalLatch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<HonorAccountConfig> setHonorAccount(@NonNull HonorAccountConfig honorAccountConfig) {
        SdkContext.getInstance().getClass();
        AlarmHandler handler = AlarmHandler.getInstance();
        handler.accountConfig = new HonorAccountConfig();
        handler.status = 408;
        String currentHuid = honorAccountConfig.getCurrentHuid();
        byte[] header = new byte[5];
        header[0] = 1;
        header[1] = -25;
        header[2] = -85;
        header[3] = 1;
        byte[] huidBytes = currentHuid.getBytes(StandardCharsets.US_ASCII);
        header[4] = (byte) huidBytes.length;
        androidx.fragment.app.a_2.a(ByteDataUtil.getInstance().copyTwoArrays(header, huidBytes))
                .myWait(handler.honorLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(handler.honorLatch);
        int accountJudgmentStatus = handler.accountConfig.getAccountJudgmentStatus();
        if ((accountJudgmentStatus == 0 || accountJudgmentStatus == 2)
                && ConnectionState.getInstance().pendingConnectNotify) {
            UteListenerManager.getInstance().onConnecteStateChange(2);
        }
        return new Response<>(handler.status, handler.accountConfig);
    }


    @Override
    public final Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        SdkContext.getInstance().getClass();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.imageConfig = new ImageWatchFaceConfig();
        byte[] payload;
        if (imageWatchFaceConfig != null && imageWatchFaceConfig.getImageInfoConfigList() != null) {
            state.imageConfig.setImageCount(imageWatchFaceConfig.getImageCount());
            state.imageConfig.setPositionIndex(imageWatchFaceConfig.getPositionIndex());
            state.imageConfig.setStyleIndex(imageWatchFaceConfig.getStyleIndex());
            state.imageConfig.setTransferNum(imageWatchFaceConfig.getTransferNum());
            state.imageConfig.setImageInfoConfigList(imageWatchFaceConfig.getImageInfoConfigList());
            state.imageConfig = imageWatchFaceConfig;
            int imageCount = imageWatchFaceConfig.getImageCount();
            List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList = imageWatchFaceConfig.getImageInfoConfigList();
            int positionIndex = imageWatchFaceConfig.getPositionIndex();
            int styleIndex = imageWatchFaceConfig.getStyleIndex();
            int transferNum = imageWatchFaceConfig.getTransferNum();
            int timeColor = imageWatchFaceConfig.getTimeColor();
            int dateColor = imageWatchFaceConfig.getDateColor();
            StringBuilder sb = new StringBuilder("");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{imageCount}, sb, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{positionIndex}, sb, "");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{styleIndex}, sb, "");
            sb.append(String.format("", new Object[]{Integer.valueOf(transferNum)}));
            if (imageInfoConfigList.size() > 0) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < imageInfoConfigList.size(); i++) {
                    int index = imageInfoConfigList.get(i).getIndex();
                    String name = imageInfoConfigList.get(i).getName();
                    String stringToASCII = GBUtils.getInstance().stringToASCII(name);
                    if (stringToASCII.length() > 40) {
                        stringToASCII = stringToASCII.substring(0, 40);
                    }
                    sb2.append(String.format("", new Object[]{Integer.valueOf(index)}));
                    sb2.append(String.format("", new Object[]{ByteLengthUtil.divideLength(stringToASCII, 2)}));
                    sb2.append(stringToASCII);
                }
                int infoLength = sb2.length() / 2;
                sb.append("");
                sb.append(String.format("", new Object[]{Integer.valueOf(infoLength)}));
                sb.append(sb2);
                sb.append("");
                androidx.constraintlayout.core.parser.a_2.f("", new Object[]{timeColor}, sb, "");
                sb.append(String.format("", new Object[]{Integer.valueOf(dateColor)}));
            }
            payload = GBUtils.getInstance().hexStringToBytes(sb.toString());
        } else {
            payload = new byte[1];
        }
        byte[] lengthPrefix = {(byte) payload.length};
        state.setCmd(43782, ByteDataUtil.getInstance().copyTwoArrays(lengthPrefix, payload));
        CountDownLatchUtil.getInstance().myWait(state.imageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.imageLatch);
        return new Response<>(state.status, state.imageConfig);
    }


}
