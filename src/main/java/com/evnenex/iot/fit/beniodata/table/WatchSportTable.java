/*
 * Holds the SQL for the watch_sport table of workouts recorded per user and device serial: start
 * timestamp, duration, sport and UI type, calories, heart data and extremes, steps, distance,
 * average heart rate and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class WatchSportTable {
    public static final String WATCH_SPORT_TABLE_NAME = "watch_sport";

    public static final String CREATE_WATCH_SPORT_TABLE = "CREATE TABLE " +
            WATCH_SPORT_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "user_id INTEGER," +
            "sn TEXT," +
            "startTime INTEGER," + //开始时间的时间戳
            "duration INTEGER," +
            "sportType INTEGER," +
            "calories FLOAT," +
            "heartOrigin TEXT," +
            "maxHeart INTEGER," +
            "minHeart INTEGER," +
            "step INTEGER," +
            "sportUIType INTEGER," +
            "sportDistance FLOAT," +
            "sportHR INTEGER," + //平均心跳
            "post INTEGER" +        //0:未上传
            ");";

    public static final String DROP_WATCH_SPORT_TABLE = "DROP TABLE IF EXISTS " + WATCH_SPORT_TABLE_NAME;
}
