package com.evnenex.datastore.data.enums;

/**
 * 设备数据枚举
 */
public enum DeviceDataType {
    /**
     * Codes are explicit, so reordering the constants keeps each code.
     */
    HeartRate(0), //心率枚举
    Sleep(1),  //睡眠枚举
    Temperature(2), //温度枚举
    Calories(3), //热量枚举
    Oxygen(4), //氧气枚举
    Sport(5), //运动枚举
    Stress(6), //压力枚举
    ;
    public int dataType;

    DeviceDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }
}
