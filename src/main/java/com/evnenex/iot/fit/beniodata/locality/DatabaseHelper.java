/*
 * Defines and migrates the app's local SQLite schema: a user profile table; raw and per-day tables
 * for steps, sleep, heart rate, temperature and oxygen; and sport, alarm, message, watch_sport and
 * device tables. SQLiteOpenHelper picks onCreate or onUpgrade when the database is first opened,
 * by comparing the stored version with DATABASE_VERSION. Each CREATE statement in onUpgrade
 * repeats the one in onCreate for the same table, so a migrated database gets the same definitions
 * for those tables as a fresh install.
 */
package com.evnenex.iot.fit.beniodata.locality;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Owns EvnenexInfo.db. onCreate builds the full current schema on a fresh install, and onUpgrade
 * adds what a given older version lacks.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

	private static final String TAG = "DatabaseHelper";
	private static final String DATABASE_NAME = "EvnenexInfo.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A missing database goes
	 * to onCreate, and a lower stored version goes to onUpgrade with that number as oldVersion.
	 */
	private static final int DATABASE_VERSION = 7;


	public DatabaseHelper(Context context) {
		// A null factory selects the default cursor factory. The file is not opened here but when
		// a readable or writable database is first requested.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 创建数据库，第一次安装APP调用这个方法
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e(TAG, "创建数据库");
		// _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid and takes
		// the value supplied. UserDao always supplies User.id, and its sixteen column names must
		// match the ones declared here.
		String user = "CREATE TABLE user (_id INTEGER PRIMARY KEY,tag TEXT,nickname TEXT,sex INTEGER,birthday TEXT,job_id INTEGER,face TEXT,create_time INTEGER,status INTEGER,plan_step INTEGER,plan_sleep TEXT,height TEXT,planSleepStart INTEGER,planSleepEnd INTEGER,token TEXT,weight TEXT);";
		db.execSQL(user);
		// This table and the ones after it use AUTOINCREMENT, so SQLite never reuses the id of a
		// deleted row in them.
		String steps = "CREATE TABLE step (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,duration INTEGER,user_id INTEGER,update_time INTEGER,count INTEGER,type INTEGER,post INTEGER);";
		db.execSQL(steps);
		String steps_day = "CREATE TABLE step_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,step INTEGER,calories FLOAT,distance FLOAT,data TEXT,post INTEGER);";
		db.execSQL(steps_day);
		// Columns declared INTIGER still get integer affinity in SQLite, because the declared type
		// contains the letters INT.
		String sleep_day = "CREATE TABLE sleep_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTIGER,total_minutes INTIGER,deep_minutes INTIGER,shallow_minutes INTIGER,awake_times INTIGER,awake_minutes TEXT,begin_time TEXT,time_out INTIGER,data TEXT,post INTEGER);";
		db.execSQL(sleep_day);
		String heart_day = "CREATE TABLE heart_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,heartSleepMax INTEGER,heartSleepMin INTEGER,heartSleepAvg INTEGER,heartDayMax INTEGER,heartDayMin INTEGER,heartDayAvg INTEGER,recentHeart INTEGER,data TEXT,post INTEGER);";
		db.execSQL(heart_day);
		String temperature_day = "CREATE TABLE temperature_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,temperatureSleepMax INTEGER,temperatureSleepMin INTEGER,temperatureSleepAvg INTEGER,temperatureDayMax INTEGER,temperatureDayMin INTEGER,temperatureDayAvg INTEGER,recentTemperature INTEGER,data TEXT,post INTEGER);";
		db.execSQL(temperature_day);
		String oxygen_day = "CREATE TABLE oxygen_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,oxygenSleepMax INTEGER,oxygenSleepMin INTEGER,oxygenSleepAvg INTEGER,oxygenDayMax INTEGER,oxygenDayMin INTEGER,oxygenDayAvg INTEGER,recentOxygen INTEGER,data TEXT,post INTEGER);";
		db.execSQL(oxygen_day);
		String sleep = "CREATE TABLE sleep (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,total_minutes INTIGER,deep_minutes INTIGER,shallow_minutes INTIGER,awake_minutes INTIGER,sleep_type INTIGER,post INTIGER);";
		db.execSQL(sleep);
		String heart = "CREATE TABLE heart (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,heart_rate INTEGER);";
		db.execSQL(heart);
		String temperature = "CREATE TABLE temperature (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,temperature_rate INTEGER);";
		db.execSQL(temperature);
		String oxygen = "CREATE TABLE oxygen (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,oxygen_rate INTEGER);";
		db.execSQL(oxygen);
		String sport = "CREATE TABLE sport (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,startTime INTEGER,endTime INTEGER,duration INTEGER,trackList TEXT,sport_type INTEGER,distance TEXT,consumption TEXT,speed TEXT,post INTEGER);";
		db.execSQL(sport);
		String alarm = "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT,alarm_hour INTEGER,alarm_minute INTEGER,user_id INTEGER,alarm_flag INTEGER,isRepeat INTEGER);";
		db.execSQL(alarm);
		String message = "CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT,sitRepeat INTEGER,sitInterval INTEGER,sitStart TEXT,sitEnd TEXT,drinkRepeat INTEGER,drinkInterval INTEGER,drinkStart TEXT,drinkEnd TEXT,medicineRepeat INTEGER,medicineInterval INTEGER,medicineStart TEXT,medicineEnd TEXT);";
		db.execSQL(message);

		// This definition must stay identical to the watch_sport statements in onUpgrade cases 3
		// and 4, which rebuild the table during migration.
		String sportInfo = "CREATE TABLE watch_sport (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,sn TEXT,startTime INTEGER,duration INTEGER,sportType INTEGER,calories FLOAT,heartOrigin TEXT,maxHeart INTEGER,minHeart INTEGER,step INTEGER,sportUIType INTEGER,sportDistance FLOAT,sportHR INTEGER,post INTEGER);";
		db.execSQL(sportInfo);

		// This must match the device statement in onUpgrade case 3, which is the only place an
		// upgraded database gets this table.
		String deviceInfo = "CREATE TABLE device (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,firmwareId INTEGER,type INTEGER,sn TEXT,deviceName TEXT,deviceModel TEXT,firmwareVersion TEXT);";
		db.execSQL(deviceInfo);

	}

	/**
	 * 升级数据库，当app数据库版本升级的时候，调用这个方法
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Cases 3 to 6 fall through, so every step from oldVersion up to the current version runs
		// in order. Versions outside 3 to 6 reach default and leave the schema unchanged.
		switch (oldVersion) {
			// Starting from version 3, device is added and watch_sport is dropped and recreated,
			// which discards its stored rows. Execution then falls into case 4, which drops and
			// recreates it once more.
			case 3:
				//新增设备信息表
				Log.e(TAG, "老版本需升级数据库 :" + oldVersion);
				String deviceInfo = "CREATE TABLE device (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,firmwareId INTEGER,type INTEGER,sn TEXT,deviceName TEXT,deviceModel TEXT,firmwareVersion TEXT);";
				db.execSQL(deviceInfo);
				//重建原有表
				db.execSQL("DROP TABLE IF EXISTS watch_sport");
				String sportInfo = "CREATE TABLE watch_sport (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,sn TEXT,startTime INTEGER,duration INTEGER,sportType INTEGER,calories FLOAT,heartOrigin TEXT,maxHeart INTEGER,minHeart INTEGER,step INTEGER,sportUIType INTEGER,sportDistance FLOAT,sportHR INTEGER,post INTEGER);";
				db.execSQL(sportInfo);
			case 4:
				//重建原有表
				Log.e(TAG, "老版本需升级数据库 :" + oldVersion);
				db.execSQL("DROP TABLE IF EXISTS watch_sport");
				String sportInfo2 = "CREATE TABLE watch_sport (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER,sn TEXT,startTime INTEGER,duration INTEGER,sportType INTEGER,calories FLOAT,heartOrigin TEXT,maxHeart INTEGER,minHeart INTEGER,step INTEGER,sportUIType INTEGER,sportDistance FLOAT,sportHR INTEGER,post INTEGER);";
				db.execSQL(sportInfo2);
			case 5:
				//新增体温表
				String temperature_day = "CREATE TABLE temperature_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,temperatureSleepMax INTEGER,temperatureSleepMin INTEGER,temperatureSleepAvg INTEGER,temperatureDayMax INTEGER,temperatureDayMin INTEGER,temperatureDayAvg INTEGER,recentTemperature INTEGER,data TEXT,post INTEGER);";
				// For an oldVersion of 5, this case runs and then case 6. It creates
				// temperature_day, temperature, oxygen_day and oxygen, and the break then ends the
				// switch.
				db.execSQL(temperature_day);
				String temperature = "CREATE TABLE temperature (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,temperature_rate INTEGER);";
				db.execSQL(temperature);
			case 6:
				//新增血氧表
				String oxygen_day = "CREATE TABLE oxygen_day (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,userId INTEGER,oxygenSleepMax INTEGER,oxygenSleepMin INTEGER,oxygenSleepAvg INTEGER,oxygenDayMax INTEGER,oxygenDayMin INTEGER,oxygenDayAvg INTEGER,recentOxygen INTEGER,data TEXT,post INTEGER);";
				db.execSQL(oxygen_day);
				String oxygen = "CREATE TABLE oxygen (_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER,sn TEXT,user_id INTIGER,update_time INTIGER,oxygen_rate INTEGER);";
				db.execSQL(oxygen);
				// newVersion is never read. Whichever case oldVersion enters, the chain stops at
				// this break after the oxygen tables.
				break;
			default:
				break;
		}
	}


}
