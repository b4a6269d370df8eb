/*
 * Maps kilogram and pound weight units to int codes 3 and 4, read through getUnit().
 */
package com.evnenex.datastore.data.enums;

/**
 * 体重单位枚举
 */
public enum WeightUnit {
    KG(3), // KG
    LB(4); //LB
    public int unit;

    WeightUnit(int unit) {
        this.unit = unit;
    }


    public int getUnit() {
        return unit;
    }
}
