/*
 * Lists device settings and recorded sync times as constants, each carrying a fixed string in type
 * that callers read through getType(). The constants hold no setting values themselves. The
 * Chinese comments beside them note meaning and units, such as minutes for reminder frequencies
 * and seconds for screen-on time. Because each string is set per constant, it need not match
 * name(): IsMessageOn carries "isMessageOn", so code that looks up by string must use type rather
 * than name().
 */
package com.evnenex.datastore.data.enums;

/**
 * 设备配置枚举
 */
public enum DeviceConfigType {
    HeartRateTestSwitch("HeartRateTestSwitch"), //心率测量开启开关
    RaiseHandSwitch("RaiseHandSwitch"), //抬手亮屏开关
    TemperatureUnit("TemperatureUnit"), //温度单位
    OxygenTestSwitch("OxygenTestSwitch"), //血氧自动检测开关
    OxygenTestTimeRangeSwitch("OxygenTestTimeRangeSwitch"), //血氧自动检查指定时间范围开关
    OxygenTestStartTime("OxygenTestStartTime"), //血氧自动检查时间段开始
    OxygenTestEndTime("OxygenTestEndTime"), //血氧自动检查时间段结束
    OxygenTestPeriod("OxygenTestPeriod"), //血氧自动检查间隔周期
    SitRemindSwitch("SitRemindSwitch"), //久坐提醒开关
    /**
     * The sit reminder window uses separate hour and minute keys for its start and end.
     * OxygenTestStartTime and OxygenTestEndTime use one key each.
     */
    SitRemindFrequency("SitRemindFrequency"), //久坐提醒,单位分钟
    SitRemindStartHour("SitRemindStartHour"), //久坐提醒,开始
    SitRemindStartMinute("SitRemindStartMinute"), //久坐提醒,开始分钟
    SitRemindEndHour("SitRemindEndHour"), //久坐提醒,结束
    SitRemindEndMinute("SitRemindEndMinute"), //久坐提醒,结束分钟
    DrinkRemindSwitch("DrinkRemindSwitch"), //喝水提醒开关
    DrinkRemindFrequency("DrinkRemindFrequency"), //喝水提醒,单位分钟
    DrinkRemindStartHour("DrinkRemindStartHour"), //喝水提醒,开始
    DrinkRemindStartMinute(" DrinkRemindStartMinute"), //喝水提醒,开始分钟
    DrinkRemindEndHour(" DrinkRemindEndHour"), //喝水提醒,结束
    DrinkRemindEndMinute(" DrinkRemindEndMinute"), //喝水提醒,结束分钟
    TemperatureAutoTestSwitch("TemperatureAutoTestSwitch"), //体温自动检查开关
    TemperatureTestTimeRangeSwitch("TemperatureTestTimeRangeSwitch"), //体温自动检查时间段开关
    TemperatureAutoTestFrequency("TemperatureAutoTestFrequency"), //体温自动检测周期，单位分钟
    TemperatureAutoTestStartHour("TemperatureAutoTestStartHour"), //体温自动检测，开始小时
    TemperatureAutoTestStartMinute("TemperatureAutoTestStartMinute"), //体温自动检测，开始分钟
    TemperatureAutoTestEndHour("TemperatureAutoTestEndHour"), //体温自动检测，结束小时
    TemperatureAutoTestEndMinute("TemperatureAutoTestEndMinute"), //体温自动检测，结束分钟
    TemperatureHighWarmSwitch("TemperatureHighWarmSwitch"), //体温高温提醒
    TemperatureHighWarmValue("TemperatureHighWarmValue"), //体温高温提醒阈值，单位摄氏度
    IsMessageOn("isMessageOn"), //消息提醒开关
    IsMotorOn("IsMotorOn"), //是否使用震动
    DisturbTimeSwitch("DisturbTimeSwitch"), //勿扰时间段开关
    /**
     * DisturbStartTime and DisturbEndTime are single 24-hour values rather than split hour and
     * minute keys.
     */
    DisturbStartTime("DisturbStartTime"), //勿扰时间开始  -- 24 hour
    DisturbEndTime("DisturbEndTime"), //勿扰时间结束  -- 24 hour
    BrightTime("BrightTime"), //屏幕亮屏时间 单位秒
    DistanceUnit("DistanceUnit"), //距离单位,公里,英里
    TimeFormat("TimeFormat"), //时间制式 12小时 24小时
    SyncDataPeriod("SyncDataPeriod"), //上传健康数据时间
    FirmwareVersion("FirmwareVersion"), //设备固件
    /**
     * The LastGet...Time and LastSync...Time entries give one time-marker key per data kind, from
     * heart rate down to steps, stress and workouts.
     */
    LastSyncDataTime("LastSyncDataTime"), //最后一次同步运动时间
    LastGetSportRunDataTime("LastGetSportRunDataTime"), //最后一次拉取跑步时间
    LastGetSportRideDataTime("LastGetSportRideDataTime"), //最后一次拉取骑行时间
    LastGetWatchSportDataTime("LastGetWatchSportDataTime"), //最后一次拉取手表运动时间
    LastGetTemperatureDataTime("LastGetTemperatureDataTime"), //最后一次拉取体温时间
    LastGetOxygenDataTime("LastGetOxygenDataTime"), //最后一次拉取血氧时间
    LastGetHeartDataTime("LastGetHeartDataTime"), //最后一次拉取心率时间

    LastGetSleepDataTime("LastGetSleepDataTime"), //最后一次拉取睡眠时间
    LastGetStepDataTime("LastGetStepDataTime"), //最后一次拉取步数时间

    /**
     * These three constants have no side comment, and their strings equal their names.
     */
    TestSaveSleepData("TestSaveSleepData"),
    DeviceOtaType("DeviceOtaType"),
    DeviceVersionCode("DeviceVersionCode"),

    StressAutoTestSwitch("StressAutoTestSwitch"), //压力测量开关
    StressTestPeriod("StressTestPeriod"), //压力自动测试周期

    HasRemindBtPair("HasRemindBtPair"), //是否提醒过连接蓝牙
    BtSwitch("BtSwitch"), //蓝牙开关

    LastSyncFitnessDataTime("LastSyncFitnessDataTime"), //最近一次同步有氧健身数据时间
    LastSyncSleepDataTime("LastSyncSleepDataTime"), //最近一次同步睡眠数据时间
    LastSyncWorkOutDataTime("LastSyncWorkOutDataTime"), //最近一次同步运动数据时间
    LastSyncStressDataTime("LastSyncStressDataTime"), //最近一次同步压力数据时间
    /**
     * This semicolon ends the constant list, so a new constant goes above it, followed by a comma.
     */
    ;


    /**
     * Final and public, so the string can be read directly or through getType() and cannot change
     * after the constant is built.
     */
    public final String type;

    DeviceConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
