/*
 * Holds the SQL for the heart table of single heart-rate readings, each with a time, a device
 * serial, a user and an upload time.
 */
package com.evnenex.iot.fit.beniodata.table;

public class HeartTable {
    public static final String HEART_TABLE_NAME = "heart";

    /**
     * Columns declared INTIGER still get integer affinity in SQLite, because any declared type
     * containing INT does.
     */
    public static final String CREATE_HEART_TABLE = "CREATE TABLE " +
            HEART_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +
            "sn TEXT," +
            "user_id INTIGER," +
            "update_time INTIGER," +        //上传时间
            "heart_rate INTEGER" +          //心律
            ");";

    public static final String DROP_HEART_TABLE = "DROP TABLE IF EXISTS " + HEART_TABLE_NAME;
}
