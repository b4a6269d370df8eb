/*
 * Maps Celsius and Fahrenheit to int codes 0 and 1, read through getUnit().
 */
package com.evnenex.datastore.data.enums;

/**
 * 温度单位枚举
 */
public enum TemperatureUnit {
    CELSIUS(0), // 摄氏
    FAHRENHEIT(1); //华氏

    public int unit;

    TemperatureUnit(int unit) {
        this.unit = unit;
    }

    public int getUnit() {
        return unit;
    }
}
