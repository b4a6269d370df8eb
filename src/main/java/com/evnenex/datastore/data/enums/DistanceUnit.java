/*
 * Maps kilometre and mile distance units to int codes 1 and 2, read through getUnit().
 */
package com.evnenex.datastore.data.enums;

/**
 * 距离单位枚举
 */
public enum DistanceUnit {
    METRICE(1), // 公里
    MPERIAL(2); //英里
    public int unit;

    DistanceUnit(int unit) {
        this.unit = unit;
    }


    public int getUnit() {
        return unit;
    }
}
