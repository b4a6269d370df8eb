/*
 * Turns one wearable message into bean objects, one for each kind of health data, and passes each
 * bean to the registered fitness callback. It also offers two helpers that list the positions of
 * the largest value, or of the smallest positive value, in a byte array. parsingFitness reads
 * twelve sub-messages from seWear.getFitness() and handles them in a fixed order: daily, sleep,
 * heart rate, blood oxygen, pressure, temperature, standing and activity duration. Each non-empty
 * sub-message is logged and passed to ControlBleTools.confirmFitnessType with its fitness type id.
 * Its bean takes its date from that same id and goes to CallBackUtils.fitnessDataCallBack when one
 * is set. Sleep beans are delivered only for night sleep.
 */
package com.zaldevel.ble.parsing;

import bluetooth.util.BluetoothUtils;

import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.ControlBleTools;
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
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.FitnessDataCallBack;
import com.zaldevel.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据解析
 */
public class FitnessParsing {
    /**
     * Log tag passed to every BluetoothUtils.logInfo call in parsingFitness.
     */
    public static final String TAG = "FitnessParsing";

    /**
     * 获取数组中最大值的角标
     *
     * @param args 数组
     * @return 最大值的角标
     */
    public static List<Integer> maxIndex(byte... args) {
        // Reading args[0] throws ArrayIndexOutOfBoundsException for an empty array, so callers
        // must pass at least one value. The boxed Byte is unboxed for each comparison, and the
        // comparisons treat bytes as signed values.
        Byte maxArg = args[0];
        List<Integer> maxArgIndex = new ArrayList<>();

        // First pass: finds the largest value.
        for (int i = 0; i < args.length; i++) {
            if (maxArg < args[i]) {
                maxArg = args[i];
            }
        }

        // Second pass: maxArg already holds the largest value, so <= only matches ties and every
        // index holding it is collected. Example: {3, 7, 7, 1} gives a maximum of 7 and returns
        // [1, 2]. If all values are equal, every index is returned.
        for (int i = 0; i < args.length; i++) {
            if (maxArg <= args[i]) {
                maxArgIndex.add(i);
            }
        }
        return maxArgIndex;
    }

    /**
     * 获取数组中最小值的角标
     *
     * @param args 数组
     * @return 最小值的角标
     */
    public static List<Integer> minIndex(byte... args) {
        // Starts from args[0] even when it is zero or negative; the loop below replaces such a
        // start with the first positive value. An empty array throws here.
        Byte minArg = args[0];
        List<Integer> minArgIndex = new ArrayList<>();
        // Counts the strictly positive entries. The result is built only when there are at least
        // two of them.
        int index = 0;

        for (int i = 0; i < args.length; i++) {
            if (args[i] > 0) {
                index++;
                // Values of zero or below are ignored. While minArg is still non-positive, the
                // first positive value replaces it; after that, only a smaller positive value
                // does.
                if (minArg <= 0 || minArg > args[i]) {
                    minArg = args[i];
                }
            }
        }

        for (int i = 0; i < args.length; i++) {
            // Collects the positions of positive entries equal to the smallest positive value.
            // Example: {0, 5, 2, 2} has three positive entries and a minimum of 2, so it returns
            // [2, 3]. {0, 4, 0} has only one positive entry and returns an empty list, and so does
            // an all-zero array.
            if (minArg >= args[i] && args[i] > 0 && index > 1) {
                minArgIndex.add(i);
            }
        }
        return minArgIndex;
    }

    /**
     * 解析手环返回的健康数据
     *
     * @param seWear 包含手环返回的数据
     */
    public static void parsingFitness(WearProtos.SEWear seWear) {

        // Every sub-message is taken from seWear.getFitness(), so one incoming message can carry
        // several categories. Each present category is handled in the same pass, in the order of
        // the blocks below.
        FitnessProtos.SEDailyData seDailyData = seWear.getFitness().getDailyData();//每日数据(步数、卡路里和距离数据)
        FitnessProtos.SESleepData seSleepData = seWear.getFitness().getSleepData();//睡眠数据
        FitnessProtos.SEContinuousHeartRateData continuousHeartRateData = seWear.getFitness().getContinuousHeartRateData();//持续心率数据
        FitnessProtos.SEOfflineHeartRateData offlineHeartRateData = seWear.getFitness().getOfflineHeartRateData();//离线心率数据
        FitnessProtos.SEContinuousBloodOxygenData continuousBloodOxygenData = seWear.getFitness().getContinuousBloodOxygenData();//持续血氧数据
        FitnessProtos.SEOfflineBloodOxygenData offlineBloodOxygenData = seWear.getFitness().getOfflineBloodOxygenData();//离线血氧数据
        FitnessProtos.SEContinuousPressureData continuousPressureData = seWear.getFitness().getContinuousPressureData();//持续压力数据
        FitnessProtos.SEOfflinePressureData offlinePressureData = seWear.getFitness().getOfflinePressureData();//离线压力数据
        FitnessProtos.SEContinuousTemperatureData continuousTemperatureData = seWear.getFitness().getContinuousTemperatureData();//持续温度数据
        FitnessProtos.SEOfflineTemperatureData offlineTemperatureData = seWear.getFitness().getOfflineTemperatureData();//离线温度数据
        FitnessProtos.SEEffectiveStandingData effectiveStandingData = seWear.getFitness().getEffectiveStandingData();//有效站立数据
        FitnessProtos.SEActivityDurationData activityDurationData = seWear.getFitness().getActivityDurationData();//活动时长数据

        // Protobuf getters for message fields return a default instance rather than null. The real
        // gate is therefore the length test: it skips a sub-message whose text form is empty,
        // which means none of its fields is set.
        if (seDailyData != null && seDailyData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness dailyData = " + seDailyData.toString());
            DailyBean dailyBean = new DailyBean();
            // The date string is derived from the fitness type id by BleUtils.getTimeString. The
            // same id is later passed to confirmFitnessType, so both come from one value.
            dailyBean.date = BleUtils.getTimeString(seDailyData.getFitnessTypeId());
            // The three daily series (steps, distance, calories) go through the same route: raw
            // bytes, to a hex string, to a list, through the BleUtils helpers. Each list's element
            // form depends on those helpers.
            dailyBean.stepsData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(seDailyData.getStepsData().toByteArray()));
            dailyBean.distanceData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(seDailyData.getDistanceData().toByteArray()));
            dailyBean.calorieData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(seDailyData.getCalorieData().toByteArray()));
            dailyBean.stepsFrequency = seDailyData.getStepsFrequency();//步数数据的采样频率
            dailyBean.distanceFrequency = seDailyData.getDistanceFrequency();//距离数据的采样频率
            dailyBean.calorieFrequency = seDailyData.getCalorieFrequency();//卡路里数据的采样频率
            // In this block confirmFitnessType runs after the bean is built. Every other block
            // calls it before building. It runs whether or not a callback is registered.
            ControlBleTools.getInstance().confirmFitnessType(seDailyData.getFitnessTypeId());
            // The static callback is read again in each block. If it is null, the parsed bean is
            // dropped after the id has already been confirmed.
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onDailyData(dailyBean);
            }
        }
        if (seSleepData != null && seSleepData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness sleepData = " + seSleepData.toString());
            // Sleep data is confirmed first, even when the record turns out not to be night sleep
            // and is never delivered.
            ControlBleTools.getInstance().confirmFitnessType(seSleepData.getFitnessTypeId());
            SleepBean sleepBean = new SleepBean();
            sleepBean.date = BleUtils.getTimeString(seSleepData.getFitnessTypeId());
            sleepBean.startSleepTimestamp = seSleepData.getStartSleepTimestamp(); //开始睡眠时间戳
            sleepBean.endSleepTimestamp = seSleepData.getEndSleepTimestamp();

            sleepBean.sleepDuration = seSleepData.getSleepDuration();//睡眠总时长
            sleepBean.sleepScore = seSleepData.getSleepScore();//睡眠总得分

            sleepBean.awakeTime = seSleepData.getAwakeTime();    //清醒时间
            sleepBean.awakeTimePercentage = seSleepData.getAwakeTimePercentage();//清醒时长百分比(%)
            sleepBean.lightSleepTime = seSleepData.getLightSleepTime();  //浅睡时间
            sleepBean.lightSleepTimePercentage = seSleepData.getLightSleepTimePercentage();//浅睡时长百分比(%)
            sleepBean.deepSleepTime = seSleepData.getDeepSleepTime();    //深睡时间
            sleepBean.deepSleepTimePercentage = seSleepData.getDeepSleepTimePercentage();//深睡时长百分比(%)
            sleepBean.rapidEyeMovementTime = seSleepData.getRapidEyeMovementTime();  //REM睡眠时间
            sleepBean.rapidEyeMovementTimePercentage = seSleepData.getRapidEyeMovementTimePercentage();//REM睡眠时间百分比(%)
            // Only a sleep type whose enum number is 1 counts as night sleep. Any other type
            // leaves isNightSleep false.
            sleepBean.isNightSleep = seSleepData.getSleepType().getNumber() == 1;

            // Copies each sleep distribution segment in list order, keeping its type number, its
            // duration and its start timestamp. The list is fetched from the message again on each
            // access, and an empty list leaves sleepBean.list as it was created.
            for (int i = 0; i < seSleepData.getSleepDistributionDataList().getListCount(); i++) {
                SleepBean.SleepDistributionData sdd = new SleepBean.SleepDistributionData();
                sdd.sleepDistributionType = seSleepData.getSleepDistributionDataList().getList(i).getSleepDistributionType().getNumber();
                sdd.sleepDuration = seSleepData.getSleepDistributionDataList().getList(i).getSleepDuration();
                sdd.startTimestamp = seSleepData.getSleepDistributionDataList().getList(i).getStartTimestamp();
                sleepBean.list.add(sdd);
            }

            // Records that are not night sleep are parsed but never passed to the callback.
            if (sleepBean.isNightSleep) {
                FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
                if (fitnessDataCallBack != null) {
                    fitnessDataCallBack.onSleepData(sleepBean);
                }
            }
        }

        if (continuousHeartRateData != null && continuousHeartRateData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness continuousHeartRateData = " + continuousHeartRateData.toString());
            // Continuous heart rate follows the usual order: confirm the id, build the bean, then
            // call the callback if one is set.
            ControlBleTools.getInstance().confirmFitnessType(continuousHeartRateData.getFitnessTypeId());
            ContinuousHeartRateBean chrb = new ContinuousHeartRateBean();
            chrb.date = BleUtils.getTimeString(continuousHeartRateData.getFitnessTypeId());
            chrb.continuousHeartRateFrequency = continuousHeartRateData.getContinuousHeartRateFrequency(); //持续心率数据的采样频率
            // Maximum, minimum and resting rate are copied as single values from the message. Only
            // the per-sample series is converted to a list.
            chrb.max = continuousHeartRateData.getHeartRateMaxValue();
            chrb.min = continuousHeartRateData.getHeartRateMinValue();
            chrb.restingRate = continuousHeartRateData.getRestingHeartRateValue();
            // Unlike the daily data, the heart rate samples are turned into a list straight from
            // the raw bytes with BleUtils.byteArrayToList, with no hex string step.
            chrb.heartRateData = BleUtils.byteArrayToList(continuousHeartRateData.getHeartRateData().toByteArray());
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onContinuousHeartRateData(chrb);
            }
        }
        if (offlineHeartRateData != null && offlineHeartRateData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness offlineHeartRateData = " + offlineHeartRateData.toString());
            // Offline heart rate holds separate timestamped readings instead of a fixed-frequency
            // series.
            ControlBleTools.getInstance().confirmFitnessType(offlineHeartRateData.getFitnessTypeId());
            OfflineHeartRateBean ohrb = new OfflineHeartRateBean();
            ohrb.date = BleUtils.getTimeString(offlineHeartRateData.getFitnessTypeId());
            // Each reading's timestamp and value go into one MeasureData entry, in message order.
            // Zero readings still produce and deliver a bean with an empty list.
            for (int i = 0; i < offlineHeartRateData.getMeasureDataList().getListCount(); i++) {
                OfflineHeartRateBean.MeasureData md = new OfflineHeartRateBean.MeasureData();
                md.measureTimestamp = offlineHeartRateData.getMeasureDataList().getList(i).getMeasureTimestamp();
                md.measureData = offlineHeartRateData.getMeasureDataList().getList(i).getMeasureData();
                ohrb.list.add(md);
            }
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onOfflineHeartRateData(ohrb);
            }
        }

        if (continuousBloodOxygenData != null && continuousBloodOxygenData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness continuousBloodOxygenData = " + continuousBloodOxygenData.toString());
            // Continuous blood oxygen is confirmed before its bean is built.
            ControlBleTools.getInstance().confirmFitnessType(continuousBloodOxygenData.getFitnessTypeId());
            ContinuousBloodOxygenBean cbob = new ContinuousBloodOxygenBean();
            cbob.date = BleUtils.getTimeString(continuousBloodOxygenData.getFitnessTypeId());
            cbob.bloodOxygenFrequency = continuousBloodOxygenData.getBloodOxygenFrequency();
            // Blood oxygen samples use the same bytes-to-hex-to-list route as the daily series,
            // not the direct byte conversion used for heart rate.
            cbob.bloodOxygenData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(continuousBloodOxygenData.getBloodOxygenData().toByteArray())
            );
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onContinuousBloodOxygenData(cbob);
            }
        }

        if (offlineBloodOxygenData != null && offlineBloodOxygenData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness offlineBloodOxygenData = " + offlineBloodOxygenData.toString());
            // Offline blood oxygen readings are confirmed before they are copied.
            ControlBleTools.getInstance().confirmFitnessType(offlineBloodOxygenData.getFitnessTypeId());
            OfflineBloodOxygenBean obob = new OfflineBloodOxygenBean();
            obob.date = BleUtils.getTimeString(offlineBloodOxygenData.getFitnessTypeId());
            // Copies each timestamped blood oxygen reading in message order.
            for (int i = 0; i < offlineBloodOxygenData.getMeasureDataList().getListCount(); i++) {
                OfflineBloodOxygenBean.MeasureData md = new OfflineBloodOxygenBean.MeasureData();
                md.measureTimestamp = offlineBloodOxygenData.getMeasureDataList().getList(i).getMeasureTimestamp();
                md.measureData = offlineBloodOxygenData.getMeasureDataList().getList(i).getMeasureData();
                obob.list.add(md);
            }
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onOfflineBloodOxygenData(obob);
            }
        }

        if (continuousPressureData != null && continuousPressureData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness continuousPressureData = " + continuousPressureData.toString());
            // Continuous pressure is confirmed before its bean is built.
            ControlBleTools.getInstance().confirmFitnessType(continuousPressureData.getFitnessTypeId());
            ContinuousPressureBean cpb = new ContinuousPressureBean();
            cpb.date = BleUtils.getTimeString(continuousPressureData.getFitnessTypeId());
            cpb.pressureFrequency = continuousPressureData.getPressureFrequency();
            // Pressure samples use the bytes-to-hex-to-list route, alongside their sampling
            // frequency.
            cpb.pressureData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(continuousPressureData.getPressureData().toByteArray())
            );
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onContinuousPressureData(cpb);
            }
        }

        if (offlinePressureData != null && offlinePressureData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness offlinePressureData = " + offlinePressureData.toString());
            // Offline pressure readings are confirmed before they are copied.
            ControlBleTools.getInstance().confirmFitnessType(offlinePressureData.getFitnessTypeId());
            OfflinePressureDataBean opd = new OfflinePressureDataBean();
            opd.date = BleUtils.getTimeString(offlinePressureData.getFitnessTypeId());
            // Copies each timestamped pressure reading in message order into its own MeasureData
            // entry.
            for (int i = 0; i < offlinePressureData.getMeasureDataList().getListCount(); i++) {
                OfflinePressureDataBean.MeasureData md = new OfflinePressureDataBean.MeasureData();
                md.measureTimestamp = offlinePressureData.getMeasureDataList().getList(i).getMeasureTimestamp();
                md.measureData = offlinePressureData.getMeasureDataList().getList(i).getMeasureData();
                opd.list.add(md);
            }
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onOfflinePressureData(opd);
            }
        }


        if (continuousTemperatureData != null && continuousTemperatureData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness continuousTemperatureData = " + continuousTemperatureData.toString());
            // Continuous temperature is confirmed before its bean is built.
            ControlBleTools.getInstance().confirmFitnessType(continuousTemperatureData.getFitnessTypeId());
            ContinuousTemperatureBean cambk = new ContinuousTemperatureBean();
            cambk.date = BleUtils.getTimeString(continuousTemperatureData.getFitnessTypeId());
            cambk.temperatureFrequency = continuousTemperatureData.getTemperatureFrequency();
            // Temperature samples use the bytes-to-hex-to-list route, so their list has the same
            // element form as the daily and pressure series.
            cambk.temperatureData = BleUtils.stringArrayToList(BleUtils.bytes2HexString(continuousTemperatureData.getTemperatureData().toByteArray()));
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onContinuousTemperatureData(cambk);
            }
        }


        if (offlineTemperatureData != null && offlineTemperatureData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness offlineTemperatureData = " + offlineTemperatureData.toString());
            // Offline temperature readings are confirmed before they are copied.
            ControlBleTools.getInstance().confirmFitnessType(offlineTemperatureData.getFitnessTypeId());
            OfflineTemperatureDataBean obob = new OfflineTemperatureDataBean();
            obob.date = BleUtils.getTimeString(offlineTemperatureData.getFitnessTypeId());
            // Copies each timestamped temperature reading in message order. An empty list still
            // yields a bean passed to the callback.
            for (int i = 0; i < offlineTemperatureData.getMeasureDataList().getListCount(); i++) {
                OfflineTemperatureDataBean.MeasureData md = new OfflineTemperatureDataBean.MeasureData();

                md.measureTimestamp = offlineTemperatureData.getMeasureDataList().getList(i).getMeasureTimestamp();
                md.measureData = offlineTemperatureData.getMeasureDataList().getList(i).getMeasureData();
                obob.list.add(md);
            }
            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onOfflineTemperatureData(obob);
            }
        }

        if (effectiveStandingData != null && effectiveStandingData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness effectiveStandingData = " + effectiveStandingData.toString());

            // Effective standing is confirmed before its bean is built.
            ControlBleTools.getInstance().confirmFitnessType(effectiveStandingData.getFitnessTypeId());
            EffectiveStandingBean ebk = new EffectiveStandingBean();
            ebk.date = BleUtils.getTimeString(effectiveStandingData.getFitnessTypeId());
            // Standing samples use the direct byte-to-list conversion, like heart rate, and their
            // sampling frequency is stored beside them.
            ebk.effectiveStandingData = BleUtils.byteArrayToList(effectiveStandingData.getEffectiveStandingData().toByteArray());
            ebk.effectiveStandingFrequency = effectiveStandingData.getEffectiveStandingFrequency();

            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onEffectiveStandingData(ebk);
            }
        }

        if (activityDurationData != null && activityDurationData.toString().length() > 0) {
            BluetoothUtils.logInfo(TAG, " parsingFitness activityDurationData = " + activityDurationData.toString());

            // Activity duration is handled last and is confirmed before its bean is built.
            ControlBleTools.getInstance().confirmFitnessType(activityDurationData.getFitnessTypeId());
            ActivityDurationBean adk = new ActivityDurationBean();
            adk.date = BleUtils.getTimeString(activityDurationData.getFitnessTypeId());
            // Activity duration samples also use the direct byte-to-list conversion, with their
            // own sampling frequency stored next to them.
            adk.activityDurationData = BleUtils.byteArrayToList(activityDurationData.getActivityDurationData().toByteArray());
            adk.activityDurationFrequency = activityDurationData.getActivityDurationFrequency();

            FitnessDataCallBack fitnessDataCallBack = CallBackUtils.fitnessDataCallBack;
            if (fitnessDataCallBack != null) {
                fitnessDataCallBack.onActivityDurationData(adk);
            }
        }

    }
}
