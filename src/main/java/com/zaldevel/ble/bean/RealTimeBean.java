/*
 * Gathers one real-time health snapshot for the date inherited from BaseBean. Steps, calories,
 * distance, heart rate, oxygen, standing and sleep figures are held as Strings, and cycle info and
 * battery state as nested objects. Every field starts null and is set directly by callers.
 */
package com.zaldevel.ble.bean;

public class RealTimeBean extends BaseBean {

    public String steps;// 步数
    public String calories;// 热量
    public String distance;// 移动距离
    public String heartRate;// 心率
    public String bloodOxygen;// 血氧
    public String effectiveStanding;// 有效站立
    public String effectiveStandingHour;// 有效站立小时
    public String sleepDuration;          // 睡眠时长
    public PhysiologicalCycleBean physiologicalCycle;   // 经期信息
    public DeviceBatteryInfo batteryInfo;// 设备电量状态

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset value prints as 'null'; the two
        // nested objects print through their own toString.
        return "HealthMainBean{" +
                "date='" + date + '\'' +
                ", steps='" + steps + '\'' +
                ", calories='" + calories + '\'' +
                ", distance='" + distance + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", bloodOxygen='" + bloodOxygen + '\'' +
                ", effectiveStanding='" + effectiveStanding + '\'' +
                ", effectiveStandingHour='" + effectiveStandingHour + '\'' +
                ", sleepDuration='" + sleepDuration + '\'' +
                ", physiologicalCycle=" + physiologicalCycle +
                ", batteryInfo=" + batteryInfo +
                '}';
    }

    /**
     * Battery capacity and charge status are kept as Strings, like the other figures in this bean.
     */
    public static class DeviceBatteryInfo {
        public String capacity;   //当前电量
        public String chargeStatus;  //充电状态

        @Override
        public String toString() {
            return "DeviceBatteryInfo{" +
                    "capacity='" + capacity + '\'' +
                    ", chargeStatus='" + chargeStatus + '\'' +
                    '}';
        }
    }
}
