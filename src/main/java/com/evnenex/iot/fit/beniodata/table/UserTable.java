/*
 * Holds the SQL for the user table, which stores one profile per user: tag, nickname, sex,
 * birthday, job, face, creation time, status, step and sleep plans, height, weight and a token.
 */
package com.evnenex.iot.fit.beniodata.table;

public class UserTable {
    public static final String USER_TABLE_NAME = "user";

    /**
     * _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so it is meant to take the cloud
     * id given on insert; SQLite picks a key itself only when the insert leaves it null.
     */
    public static final String CREATE_USER_TABLE = "CREATE TABLE " +
            USER_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY," +        //云端数据库中的 _id
            "tag TEXT," +
            "nickname TEXT," +
            "sex INTEGER," +            // 1:男  2:女
            "birthday TEXT," +
            "job_id INTEGER," +
            "face TEXT," +
            "create_time INTEGER," +
            "status INTEGER," +
            "plan_step INTEGER," +
            "plan_sleep TEXT," +
            "height TEXT," +
            "planSleepStart INTEGER," +        // minutes offset
            "planSleepEnd INTEGER," +        // minutes offset
            "token TEXT," +
            "weight TEXT" +
            ");";

    public static final String DROP_USER_TABLE = "DROP TABLE IF EXISTS " + USER_TABLE_NAME;
}
