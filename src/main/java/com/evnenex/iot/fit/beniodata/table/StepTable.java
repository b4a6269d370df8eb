/*
 * Holds the SQL for the step table of step counts, each with a time, device serial, duration,
 * user, upload time, type and upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class StepTable {
    public static final String STEP_TABLE_NAME = "step";

    public static final String CREATE_STEP_TABLE = "CREATE TABLE " +
            STEP_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +   //时间
            "sn TEXT," +
            "duration INTEGER," +
            "user_id INTEGER," +    //user id
            "update_time INTEGER," +        //上传时间
            "count INTEGER," +     //步数
            "type INTEGER," +
            "post INTEGER" +        //是否上传,0:未上传
            ");";

    public static final String DROP_STEP_TABLE = "DROP TABLE IF EXISTS " + STEP_TABLE_NAME;
}
