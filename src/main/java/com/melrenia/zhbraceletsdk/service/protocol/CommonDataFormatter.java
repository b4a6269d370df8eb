/*
 * Turns common date, time and timezone messages into labelled multi-line text, with one "path =
 * value" line per field, each ending in a newline. It also logs the same fields through
 * LogUtils2.logInfo. Values are printed as they are, with no padding or range checks; for example,
 * hour 9 and minute 5 give "common/Time/hour = 9" and "common/Time/minuter = 5". The log lines
 * appear only while LogUtils2.debugEnabled is true, but the returned text does not depend on that
 * flag.
 */
package com.melrenia.zhbraceletsdk.service.protocol;

import proto.wear.data.model.CommonProtos;

import com.melrenia.zhbraceletsdk.service.LogUtils2;

public class CommonDataFormatter {

    public static String formatDate(CommonProtos.Date date) {
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Date======");
        // The field is read while the log argument is built, so a null date throws
        // NullPointerException even when logging is off.
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Date/year = " + date.year);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Date/month = " + date.month);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Date/day = " + date.day);
        return  "common/Date======\n" +
                "common/Date/year = " + date.year + "\n" +
                "common/Date/month = " + date.month + "\n" +
                "common/Date/day = " + date.day + "\n";
    }

    public static String formatTime(CommonProtos.Time time) {
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Time======");
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Time/hour = " + time.hour);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Time/minuter = " + time.minute);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Time/second = " + time.second);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Time/millisecond = " + time.millisecond);
        return  "common/Time======\n" +
                "common/Time/hour = " + time.hour + "\n" +
                "common/Time/minuter = " + time.minute + "\n" +
                "common/Time/second = " + time.second + "\n" +
                "common/Time/millisecond = " + time.millisecond + "\n";
    }

    /**
     * The id comes from getId(), while offset and dstSaving are read directly as fields.
     */
    public static String formatTimezone(CommonProtos.Timezone timezone) {
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Timezone======");
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Timezone/offset = " + timezone.offset);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Timezone/dst_saving = " + timezone.dstSaving);
        LogUtils2.logInfo("CommonTools", "数据封装 = common/Timezone/id = " + timezone.getId());
        return  "common/Timezone======\n" +
                "common/Timezone/offset = " + timezone.offset + "\n" +
                "common/Timezone/dst_saving = " + timezone.dstSaving + "\n" +
                "common/Timezone/id = " + timezone.getId() + "\n";
    }
}
