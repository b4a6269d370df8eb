package com.evnenex.datastore.data.enums;

/**
 * 用户数据类型枚举
 */
public enum UserDataType {
    ACCOUNT_TYPE("account_type"),
    PASSWORD("password"),
    NICK_NAME("nickname"),
    FACE("face"),
    HEIGHT("height"), //身高
    WEIGHT("weight"), //体重
    SEX("sex"), //性别 1 = 男，2 = 女, 3 = 非二元性别
    /**
     * Values follow the SkinType codes, and SkinType.fromType maps any other number to YELLOW.
     */
    SkinColor("skinColor"), // 肤色 1-黄色 2-白皙 3-黑色  4-棕色
    BIRTHDAY("birthday"), //生日，java的时间
    PLAN_STEP("planStep"), //    计划步数
    PLAN_SLEEP_START("planSleepStart"), // 计划睡眠开始时间
    PLAN_SLEEP_END("planSleepEnd"), // 计划睡眠结束时间
    SYNC("sync"), // 同步数据
    TargetDistance("TargetDistance"), // 目标距离
    TargetKcal("TargetKcal"), // 目标卡路里
    TargetTime("TargetTime"), // 目标时间
    SportTTSDistance("SportTTSDistance"), // 运动语音播报距离
    SportTTSTime("SportTTSTime"), // 运动语音播报时间
    SportTTSType("SportTTSType"), //    运动语音播报类型
    SportTTSSwitch("SportTTSSwitch"), //  运动语音播报开关
    SportDistanceSwitch("SportDistanceSwitch"), //  运动距离播报开关
    SportSpeedSwitch("SportSpeedSwitch"), //  运动速度播报开关
    SportTimeSwitch("SportTimeSwitch"), //  运动时间播报开关
    HealConnectSwitch("HealConnectSwitch"), //  健康数据链接开关
    /**
     * Inside this enum the simple names HeightUnit and WeightUnit refer to these constants, not to
     * the unit enums in the same package, so code here has to qualify those enums.
     */
    HeightUnit("HeightUnit"), // 身高单位
    WeightUnit("WeightUnit"), //  体重单位
    /**
     * This is the only key string that contains a space.
     */
    TOKEN_OUT("Token out"), //  token超时、在其他设备登录
    ;
    public String dataType;

    UserDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }
}
