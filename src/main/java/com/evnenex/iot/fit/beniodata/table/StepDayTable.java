/*
 * Holds the SQL for the step_day table, which keeps one daily step summary per date, device serial
 * and user, with total steps, calories, distance, raw hex data and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class StepDayTable {
    public static final String STEP_DAY_TABLE_NAME = "step_day";

    public static final String CREATE_STEP_DAY_TABLE = "CREATE TABLE " +
            STEP_DAY_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +
            "sn TEXT," +
            "userId INTEGER," +
            "step INTEGER," + //当天总步数
            "calories FLOAT," + //当天消耗的卡路里
            "distance FLOAT," + //当天行走的距离
            "data TEXT," +      //原始数据(hex)
            "post INTEGER" + //是否上传, 0:未上传
            ");";

    public static final String DROP_STEP_DAY_TABLE = "DROP TABLE IF EXISTS " + STEP_DAY_TABLE_NAME;
}
