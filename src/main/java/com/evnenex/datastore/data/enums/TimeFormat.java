/*
 * Maps 24-hour and 12-hour clock formats to codes 1 and 2 respectively, read through getCode().
 */
package com.evnenex.datastore.data.enums;

/**
 * 时间制式枚举
 */
public enum TimeFormat {
    HOUR_FORMAT_24(1), // 24小时
    HOUR_FORMAT_12(2); //12小时
    public int code;

    TimeFormat(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }
}
