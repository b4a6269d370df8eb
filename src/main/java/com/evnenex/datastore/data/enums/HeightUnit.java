/*
 * Maps centimetre and inch height units to int codes 1 and 2, read through getUnit().
 */
package com.evnenex.datastore.data.enums;

/**
 * 身高单位枚举
 */
public enum HeightUnit {
    CM(1), // 厘米
    IN(2); //英寸
    public int unit;

    HeightUnit(int unit) {
        this.unit = unit;
    }


    public int getUnit() {
        return unit;
    }
}
