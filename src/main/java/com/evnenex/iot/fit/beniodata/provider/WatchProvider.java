/*
 * Lets other components read and write a watch app's local SQLite tables through Android's
 * ContentProvider interface. The tables hold users, step, sleep, heart and sport records, daily
 * step, sleep, heart, temperature and oxygen summaries, alarms, sit/drink/medicine repeat
 * settings, watch sport sessions and devices. A static UriMatcher turns each incoming URI into a
 * MATCH_ code, and every operation switches on that code to pick the table name. query also picks
 * an identity column map that limits which columns a caller may ask for. A bare table name
 * addresses the whole table, and a trailing numeric segment narrows query, update and delete to
 * one _id. All four data operations go through the DatabaseHelper created in onCreate, and insert,
 * update and delete call notifyChange so cursors registered by query can refresh.
 */
package com.evnenex.iot.fit.beniodata.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evnenex.iot.fit.beniodata.locality.DatabaseHelper;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

import java.util.HashMap;

/**
 * Routing is driven entirely by the static matcher and maps built in the static block below; the
 * only per-instance state the operations use is mDBHelper.
 */
public class WatchProvider extends ContentProvider {

	/**
	 * Log tag shared by every log call in the provider.
	 */
	private static final String TAG = "WatchProvider";
	private static int mUserID = -1;

	/**
	 * Assigned in onCreate, which the framework runs before it routes query, insert, update or
	 * delete to this provider; each of those asks it for a readable or writable database on every
	 * call instead of caching one.
	 */
	private DatabaseHelper mDBHelper;

	/**
	 * Projection maps for SQLiteQueryBuilder, one per table. Each maps a column name to itself, so
	 * nothing is renamed or computed. Their role is to list the columns a caller may request in
	 * query, and the insert checks demand every key here except _id. A column added to a table
	 * must be added here before query will return it.
	 */
	private static final HashMap<String, String> USER_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> STEP_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> SLEEP_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> HEART_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> SPORT_COLUMN_MAP = new HashMap<String, String>();
	/**
	 * The five day-summary maps share the columns time, sn, userId, data and post, and they name
	 * the user column userId where the per-record tables use user_id.
	 */
	private static final HashMap<String, String> STEP_DAY_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> SLEEP_DAY_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> HEART_DAY_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> TEMPERATURE_DAY_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> OXYGEN_DAY_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> ALARM_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> MESSAGE_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> WATCH_SPORT_COLUMN_MAP = new HashMap<String, String>();
	private static final HashMap<String, String> DEVICE_COLUMN_MAP = new HashMap<String, String>();

	/**
	 * Built once when the class loads and only read afterwards. match returns NO_MATCH for any URI
	 * whose authority or path was not registered, and that value falls to the default branch of
	 * each switch.
	 */
	private static final UriMatcher mMatcher;

	/**
	 * Codes come in pairs: the odd value addresses a whole table and the next even value the same
	 * table narrowed to one numeric _id. For example MATCH_STEP = 3 for .../step and MATCH_STEP_ID
	 * = 4 for .../step/12. They are public so callers can compare against them.
	 */
	public static final int MATCH_USERS = 1;
	public static final int MATCH_USER_ID = 2;
	public static final int MATCH_STEP = 3;
	public static final int MATCH_STEP_ID = 4;
	public static final int MATCH_SLEEP = 5;
	public static final int MATCH_SLEEP_ID = 6;
	public static final int MATCH_HEART = 7;
	public static final int MATCH_HEART_ID = 8;
	public static final int MATCH_SPORT = 9;
	public static final int MATCH_SPORT_ID = 10;
	public static final int MATCH_STEP_DAY = 11;
	public static final int MATCH_STEP_DAY_ID = 12;
	public static final int MATCH_SLEEP_DAY = 13;
	public static final int MATCH_SLEEP_DAY_ID = 14;
	public static final int MATCH_HEART_DAY = 15;
	public static final int MATCH_HEART_DAY_ID = 16;
	public static final int MATCH_ALARM = 17;
	public static final int MATCH_ALARM_ID = 18;
	public static final int MATCH_MESSAGE = 19;
	public static final int MATCH_MESSAGE_ID = 20;
	public static final int MATCH_WATCH_SPORT = 21;
	public static final int MATCH_WATCH_SPORT_ID = 22;
	public static final int MATCH_DEVICE = 23;
	public static final int MATCH_DEVICE_ID = 24;
	public static final int MATCH_TEMPERATURE_DAY = 25;
	public static final int MATCH_TEMPERATURE_DAY_ID = 26;
	public static final int MATCH_OXYGEN_DAY = 27;
	public static final int MATCH_OXYGEN_DAY_ID = 28;

	static {

		// Using NO_MATCH as the root code leaves the bare authority, with no path, unmatched.
		mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Each table is registered twice under the same authority: the bare name and name/#. The #
		// wildcard matches one segment of digits, so .../user/abc or .../user/1/2 match nothing
		// and are rejected by every operation.
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "user", MATCH_USERS);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "user/#", MATCH_USER_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "step", MATCH_STEP);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "step/#", MATCH_STEP_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sleep", MATCH_SLEEP);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sleep/#", MATCH_SLEEP_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "heart", MATCH_HEART);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "heart/#", MATCH_HEART_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sport", MATCH_SPORT);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sport/#", MATCH_SPORT_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "step_day", MATCH_STEP_DAY);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "step_day/#", MATCH_STEP_DAY_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sleep_day", MATCH_SLEEP_DAY);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "sleep_day/#", MATCH_SLEEP_DAY_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "heart_day", MATCH_HEART_DAY);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "heart_day/#", MATCH_HEART_DAY_ID);
		// The temperature and oxygen day tables are registered like the rest and are handled by
		// every switch below; their codes are simply the last two pairs.
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "temperature_day", MATCH_TEMPERATURE_DAY);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "temperature_day/#", MATCH_TEMPERATURE_DAY_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "oxygen_day", MATCH_OXYGEN_DAY);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "oxygen_day/#", MATCH_OXYGEN_DAY_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "alarm", MATCH_ALARM);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "alarm/#", MATCH_ALARM_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "message", MATCH_MESSAGE);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "message/#", MATCH_MESSAGE_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "watch_sport", MATCH_WATCH_SPORT);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "watch_sport/#", MATCH_WATCH_SPORT_ID);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "device", MATCH_DEVICE);
		mMatcher.addURI("com.evnenex.iot.fit.MyWatchInfo", "device/#", MATCH_DEVICE_ID);

        // Columns of the user table. query on .../user may request any of these, and insert on
        // .../user requires all fifteen keys other than _id.
        USER_COLUMN_MAP.put("_id", "_id");
		USER_COLUMN_MAP.put("tag", "tag");
		USER_COLUMN_MAP.put("nickname", "nickname");
		USER_COLUMN_MAP.put("sex", "sex");
		USER_COLUMN_MAP.put("birthday", "birthday");
		USER_COLUMN_MAP.put("job_id", "job_id");
		USER_COLUMN_MAP.put("face", "face");
		USER_COLUMN_MAP.put("create_time", "create_time");
		USER_COLUMN_MAP.put("status", "status");
		USER_COLUMN_MAP.put("plan_sleep", "plan_sleep");
		USER_COLUMN_MAP.put("plan_step", "plan_step");
		USER_COLUMN_MAP.put("height", "height");
		USER_COLUMN_MAP.put("weight", "weight");
		USER_COLUMN_MAP.put("planSleepStart", "planSleepStart");
		USER_COLUMN_MAP.put("planSleepEnd", "planSleepEnd");
		USER_COLUMN_MAP.put("token", "token");

        // step
        STEP_COLUMN_MAP.put("_id", "_id");
        // The per-record tables (step, sleep, heart, sport, alarm, watch_sport, device) use
        // user_id. A projection naming userId on these URIs is rejected by the builder because the
        // key is not in the map.
        STEP_COLUMN_MAP.put("time", "time");
        STEP_COLUMN_MAP.put("sn", "sn");
        STEP_COLUMN_MAP.put("duration", "duration");
        STEP_COLUMN_MAP.put("user_id", "user_id");
        STEP_COLUMN_MAP.put("update_time", "update_time");
        STEP_COLUMN_MAP.put("count", "count");
        STEP_COLUMN_MAP.put("type", "type");
        STEP_COLUMN_MAP.put("post", "post");

		// sleep
        SLEEP_COLUMN_MAP.put("_id", "_id");
        // Only the per-record sleep table carries sleep_type; the sleep_day map instead adds
        // awake_times, begin_time, time_out and data.
        SLEEP_COLUMN_MAP.put("sn", "sn");
        SLEEP_COLUMN_MAP.put("time", "time");
        SLEEP_COLUMN_MAP.put("user_id", "user_id");
        SLEEP_COLUMN_MAP.put("update_time", "update_time");
        SLEEP_COLUMN_MAP.put("total_minutes", "total_minutes");
        SLEEP_COLUMN_MAP.put("deep_minutes", "deep_minutes");
        SLEEP_COLUMN_MAP.put("shallow_minutes", "shallow_minutes");
        SLEEP_COLUMN_MAP.put("awake_minutes", "awake_minutes");
        SLEEP_COLUMN_MAP.put("sleep_type", "sleep_type");
        SLEEP_COLUMN_MAP.put("post", "post");

		// heart
        HEART_COLUMN_MAP.put("_id", "_id");
        // The smallest record map: the per-sample heart table stores one heart_rate value with its
        // time and device sn.
        HEART_COLUMN_MAP.put("sn", "sn");
        HEART_COLUMN_MAP.put("time", "time");
        HEART_COLUMN_MAP.put("user_id", "user_id");
        HEART_COLUMN_MAP.put("update_time", "update_time");
        HEART_COLUMN_MAP.put("heart_rate", "heart_rate");

		// sport
        SPORT_COLUMN_MAP.put("_id", "_id");
        // sport mixes camelCase startTime and endTime with snake_case sport_type, and the names
        // must be copied exactly. A wrong key in a projection or insert fails only at runtime.
        SPORT_COLUMN_MAP.put("user_id", "user_id");
        SPORT_COLUMN_MAP.put("startTime", "startTime");
        SPORT_COLUMN_MAP.put("endTime", "endTime");
        SPORT_COLUMN_MAP.put("duration", "duration");
        SPORT_COLUMN_MAP.put("trackList", "trackList");
        SPORT_COLUMN_MAP.put("sport_type", "sport_type");
        SPORT_COLUMN_MAP.put("distance", "distance");
        SPORT_COLUMN_MAP.put("consumption", "consumption");
        SPORT_COLUMN_MAP.put("speed", "speed");
        SPORT_COLUMN_MAP.put("post", "post");

		// 日步数信息
        STEP_DAY_COLUMN_MAP.put("_id", "_id");
		// Daily step totals; this is a separate table from step, with its own URI codes, so
		// operations on one never touch the other.
		STEP_DAY_COLUMN_MAP.put("time", "time");
		STEP_DAY_COLUMN_MAP.put("sn", "sn");
		STEP_DAY_COLUMN_MAP.put("userId", "userId");
        STEP_DAY_COLUMN_MAP.put("step", "step");
        STEP_DAY_COLUMN_MAP.put("calories", "calories");
        STEP_DAY_COLUMN_MAP.put("distance", "distance");
        STEP_DAY_COLUMN_MAP.put("data","data");
        STEP_DAY_COLUMN_MAP.put("post", "post");

		// 日睡眠信息
        SLEEP_DAY_COLUMN_MAP.put("_id", "_id");
		// Daily sleep summary, keyed like the other day tables by time, sn and userId.
		SLEEP_DAY_COLUMN_MAP.put("time", "time");
		SLEEP_DAY_COLUMN_MAP.put("sn", "sn");
		SLEEP_DAY_COLUMN_MAP.put("userId", "userId");
        SLEEP_DAY_COLUMN_MAP.put("total_minutes", "total_minutes");
        SLEEP_DAY_COLUMN_MAP.put("deep_minutes", "deep_minutes");
        SLEEP_DAY_COLUMN_MAP.put("shallow_minutes", "shallow_minutes");
        SLEEP_DAY_COLUMN_MAP.put("awake_times", "awake_times");
        SLEEP_DAY_COLUMN_MAP.put("awake_minutes", "awake_minutes");
        SLEEP_DAY_COLUMN_MAP.put("begin_time","begin_time");
        SLEEP_DAY_COLUMN_MAP.put("time_out","time_out");
        SLEEP_DAY_COLUMN_MAP.put("data","data");
        SLEEP_DAY_COLUMN_MAP.put("post","post");

		// 日心率信息
        HEART_DAY_COLUMN_MAP.put("_id", "_id");
		// Sleep-period and whole-day max, min and average are stored as separate columns. The
		// provider computes none of them and only requires all of them on insert.
		HEART_DAY_COLUMN_MAP.put("time", "time");
		HEART_DAY_COLUMN_MAP.put("sn", "sn");
		HEART_DAY_COLUMN_MAP.put("userId", "userId");
		HEART_DAY_COLUMN_MAP.put("heartSleepMax", "heartSleepMax");
		HEART_DAY_COLUMN_MAP.put("heartSleepMin", "heartSleepMin");
		HEART_DAY_COLUMN_MAP.put("heartSleepAvg", "heartSleepAvg");
		HEART_DAY_COLUMN_MAP.put("heartDayMax", "heartDayMax");
		HEART_DAY_COLUMN_MAP.put("heartDayMin", "heartDayMin");
		HEART_DAY_COLUMN_MAP.put("heartDayAvg", "heartDayAvg");
		HEART_DAY_COLUMN_MAP.put("recentHeart", "recentHeart");
        HEART_DAY_COLUMN_MAP.put("data","data");
        HEART_DAY_COLUMN_MAP.put("post","post");

		// 日体温信息
        TEMPERATURE_DAY_COLUMN_MAP.put("_id", "_id");
		// Same layout as the heart day map with temperature-prefixed columns; the three day maps
		// differ only in these prefixes.
		TEMPERATURE_DAY_COLUMN_MAP.put("time", "time");
		TEMPERATURE_DAY_COLUMN_MAP.put("sn", "sn");
		TEMPERATURE_DAY_COLUMN_MAP.put("userId", "userId");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureSleepMax", "temperatureSleepMax");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureSleepMin", "temperatureSleepMin");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureSleepAvg", "temperatureSleepAvg");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureDayMax", "temperatureDayMax");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureDayMin", "temperatureDayMin");
		TEMPERATURE_DAY_COLUMN_MAP.put("temperatureDayAvg", "temperatureDayAvg");
		TEMPERATURE_DAY_COLUMN_MAP.put("recentTemperature", "recentTemperature");
		TEMPERATURE_DAY_COLUMN_MAP.put("data", "data");
		TEMPERATURE_DAY_COLUMN_MAP.put("post", "post");

		// 日血氧信息
        OXYGEN_DAY_COLUMN_MAP.put("_id", "_id");
		// Same layout again, with oxygen-prefixed columns.
		OXYGEN_DAY_COLUMN_MAP.put("time", "time");
		OXYGEN_DAY_COLUMN_MAP.put("sn", "sn");
		OXYGEN_DAY_COLUMN_MAP.put("userId", "userId");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenSleepMax", "oxygenSleepMax");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenSleepMin", "oxygenSleepMin");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenSleepAvg", "oxygenSleepAvg");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenDayMax", "oxygenDayMax");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenDayMin", "oxygenDayMin");
		OXYGEN_DAY_COLUMN_MAP.put("oxygenDayAvg", "oxygenDayAvg");
		OXYGEN_DAY_COLUMN_MAP.put("recentOxygen", "recentOxygen");
		OXYGEN_DAY_COLUMN_MAP.put("data", "data");
		OXYGEN_DAY_COLUMN_MAP.put("post", "post");

		// alarm
        ALARM_COLUMN_MAP.put("_id", "_id");
        // alarm has no sn, time or post column, unlike the measurement tables.
        ALARM_COLUMN_MAP.put("alarm_hour", "alarm_hour");
        ALARM_COLUMN_MAP.put("alarm_minute", "alarm_minute");
        ALARM_COLUMN_MAP.put("user_id", "user_id");
        ALARM_COLUMN_MAP.put("alarm_flag", "alarm_flag");
        ALARM_COLUMN_MAP.put("isRepeat", "isRepeat");

        //message
        MESSAGE_COLUMN_MAP.put("_id", "_id");
        // message stores repeat, interval, start and end for sit, drink and medicine. It has no
        // user column and no sn, so its rows are not tied to a user or a device by this table.
        MESSAGE_COLUMN_MAP.put("sitRepeat", "sitRepeat");
        MESSAGE_COLUMN_MAP.put("sitInterval", "sitInterval");
        MESSAGE_COLUMN_MAP.put("sitStart", "sitStart");
        MESSAGE_COLUMN_MAP.put("sitEnd","sitEnd");
        MESSAGE_COLUMN_MAP.put("drinkRepeat","drinkRepeat");
        MESSAGE_COLUMN_MAP.put("drinkInterval","drinkInterval");
        MESSAGE_COLUMN_MAP.put("drinkStart","drinkStart");
        MESSAGE_COLUMN_MAP.put("drinkEnd","drinkEnd");
        MESSAGE_COLUMN_MAP.put("medicineRepeat","medicineRepeat");
        MESSAGE_COLUMN_MAP.put("medicineInterval","medicineInterval");
        MESSAGE_COLUMN_MAP.put("medicineStart","medicineStart");
        MESSAGE_COLUMN_MAP.put("medicineEnd","medicineEnd");

        // watch sport
        WATCH_SPORT_COLUMN_MAP.put("_id", "_id");
        // Watch-recorded sessions live here, apart from the sport table, and use different column
        // names for similar data (sportType here, sport_type there).
        WATCH_SPORT_COLUMN_MAP.put("user_id", "user_id");
        WATCH_SPORT_COLUMN_MAP.put("sn", "sn");
        WATCH_SPORT_COLUMN_MAP.put("startTime", "startTime");
        WATCH_SPORT_COLUMN_MAP.put("duration", "duration");
        WATCH_SPORT_COLUMN_MAP.put("sportType", "sportType");
        WATCH_SPORT_COLUMN_MAP.put("calories", "calories");
        WATCH_SPORT_COLUMN_MAP.put("heartOrigin", "heartOrigin");
        WATCH_SPORT_COLUMN_MAP.put("maxHeart", "maxHeart");
        WATCH_SPORT_COLUMN_MAP.put("minHeart", "minHeart");
        WATCH_SPORT_COLUMN_MAP.put("step", "step");
        WATCH_SPORT_COLUMN_MAP.put("sportUIType", "sportUIType");
        WATCH_SPORT_COLUMN_MAP.put("sportDistance", "sportDistance");
        WATCH_SPORT_COLUMN_MAP.put("sportHR", "sportHR");
        WATCH_SPORT_COLUMN_MAP.put("post", "post");

        // device
		DEVICE_COLUMN_MAP.put("_id","_id");
		// Device records identified by user_id and sn, with firmware and model details.
		DEVICE_COLUMN_MAP.put("user_id","user_id");
        DEVICE_COLUMN_MAP.put("firmwareId","firmwareId");
        DEVICE_COLUMN_MAP.put("type","type");
        DEVICE_COLUMN_MAP.put("sn","sn");
        DEVICE_COLUMN_MAP.put("deviceName","deviceName");
        DEVICE_COLUMN_MAP.put("deviceModel","deviceModel");
        DEVICE_COLUMN_MAP.put("firmwareVersion","firmwareVersion");
	}

	/**
	 * Only builds the helper; no database is requested here, because each operation asks the
	 * helper for one when it runs. Returning true tells the framework the provider loaded.
	 */
	@Override
	public boolean onCreate() {

		mDBHelper = new DatabaseHelper(getContext());
		return true;
	}

	/**
	 * Resolves the URI to a table and its projection map, narrows to one _id when the URI ends in
	 * a number, then runs the caller's projection, selection, arguments and sort order with no
	 * GROUP BY or HAVING. For example .../heart/42 with selection "time > ?" produces WHERE (_id =
	 * 42) AND (time > ?) on table heart. An unknown URI throws IllegalArgumentException before any
	 * database is opened.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Log.e(TAG, "query beniodata...");
		// A new builder is made for each call, because setTables, setProjectionMap and appendWhere
		// accumulate state on it.
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		switch (mMatcher.match(uri)) {
			case MATCH_USERS:
				builder.setTables("user");
				// With a map set, a null projection selects every mapped column, and a requested
				// column missing from the map makes builder.query throw IllegalArgumentException.
				builder.setProjectionMap(USER_COLUMN_MAP);
				break;
			case MATCH_USER_ID:
				builder.setTables("user");
				builder.setProjectionMap(USER_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			// Per-record steps; the step_day case below reads a different table with its own map.
			case MATCH_STEP:
				builder.setTables("step");
				builder.setProjectionMap(STEP_COLUMN_MAP);
				break;
			case MATCH_STEP_ID:
				builder.setTables("step");
				builder.setProjectionMap(STEP_COLUMN_MAP);
				// The same id narrowing repeats for every _ID code below, only the table and map
				// change.
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_SLEEP:
				builder.setTables("sleep");
				builder.setProjectionMap(SLEEP_COLUMN_MAP);
				break;
			case MATCH_SLEEP_ID:
				builder.setTables("sleep");
				builder.setProjectionMap(SLEEP_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_HEART:
				builder.setTables("heart");
				builder.setProjectionMap(HEART_COLUMN_MAP);
				break;
			case MATCH_HEART_ID:
				builder.setTables("heart");
				builder.setProjectionMap(HEART_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_SPORT:
				builder.setTables("sport");
				builder.setProjectionMap(SPORT_COLUMN_MAP);
				break;
			case MATCH_SPORT_ID:
				builder.setTables("sport");
				builder.setProjectionMap(SPORT_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			// The day-summary cases differ from the record cases only in table and map; their maps
			// expose userId instead of user_id.
			case MATCH_STEP_DAY:
				builder.setTables("step_day");
				builder.setProjectionMap(STEP_DAY_COLUMN_MAP);
				break;
			case MATCH_STEP_DAY_ID:
				builder.setTables("step_day");
				builder.setProjectionMap(STEP_DAY_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_SLEEP_DAY:
				builder.setTables("sleep_day");
				builder.setProjectionMap(SLEEP_DAY_COLUMN_MAP);
				break;
			case MATCH_SLEEP_DAY_ID:
				builder.setTables("sleep_day");
				builder.setProjectionMap(SLEEP_DAY_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_HEART_DAY:
				builder.setTables("heart_day");
				builder.setProjectionMap(HEART_DAY_COLUMN_MAP);
				break;
			case MATCH_HEART_DAY_ID:
				builder.setTables("heart_day");
				builder.setProjectionMap(HEART_DAY_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;

			// Alarm reads follow the same pattern; a projection may name only the six alarm
			// columns.
			case MATCH_ALARM:
			    builder.setTables("alarm");
				builder.setProjectionMap(ALARM_COLUMN_MAP);
				break;
			case MATCH_ALARM_ID:
			    builder.setTables("alarm");
                builder.setProjectionMap(ALARM_COLUMN_MAP);
                builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
            case MATCH_MESSAGE:
                builder.setTables("message");
                builder.setProjectionMap(MESSAGE_COLUMN_MAP);
			    break;
			case MATCH_MESSAGE_ID:
			    builder.setTables("message");
			    builder.setProjectionMap(MESSAGE_COLUMN_MAP);
			    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
			    break;
            // watch_sport and sport are separate tables with different maps, so a query on one
            // never returns rows of the other.
            case MATCH_WATCH_SPORT:
                builder.setTables("watch_sport");
                builder.setProjectionMap(WATCH_SPORT_COLUMN_MAP);
                break;
            case MATCH_WATCH_SPORT_ID:
                builder.setTables("watch_sport");
                builder.setProjectionMap(WATCH_SPORT_COLUMN_MAP);
                builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            // Device lookups; .../device/3 returns at most the one row whose _id is 3.
            case MATCH_DEVICE:
				builder.setTables("device");
				builder.setProjectionMap(DEVICE_COLUMN_MAP);
				break;
			case MATCH_DEVICE_ID:
				builder.setTables("device");
				builder.setProjectionMap(DEVICE_COLUMN_MAP);
				builder.appendWhere("_id = "+uri.getPathSegments().get(1));
				break;
			// The temperature and oxygen cases sit after device in the switch; order has no
			// effect, since each case breaks.
			case MATCH_TEMPERATURE_DAY:
				builder.setTables("temperature_day");
				builder.setProjectionMap(TEMPERATURE_DAY_COLUMN_MAP);
				break;
			case MATCH_TEMPERATURE_DAY_ID:
				builder.setTables("temperature_day");
				builder.setProjectionMap(TEMPERATURE_DAY_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			case MATCH_OXYGEN_DAY:
				builder.setTables("oxygen_day");
				builder.setProjectionMap(OXYGEN_DAY_COLUMN_MAP);
				break;
			case MATCH_OXYGEN_DAY_ID:
				builder.setTables("oxygen_day");
				builder.setProjectionMap(OXYGEN_DAY_COLUMN_MAP);
				builder.appendWhere("_id = " + uri.getPathSegments().get(1));
				break;
			// Reached for NO_MATCH and for any code without a case. It logs a warning and throws,
			// so the caller gets IllegalArgumentException instead of an empty cursor.
			default:
				Log.w(TAG, "Query Unknown URI " + uri);
				throw new IllegalArgumentException("Query Unknown URI " + uri);
		}

		// Opened only after the switch succeeds, so a bad URI never touches the database.
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // groupBy and having are null. selectionArgs bind the ? placeholders in the caller's
        // selection only, since the _id clause carries its value inline.
        Cursor mCursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor against the requested URI, so that a later notifyChange on that
        // URI, as update and delete issue, reaches observers of this cursor.
        mCursor.setNotificationUri(getContext().getContentResolver(), uri);
        // The caller owns the returned cursor and must close it.
        return mCursor;
	}

	/**
	 * Inserts one row into the table named by a collection URI; ID URIs have no case here and fall
	 * to the default. For each table, every column of its projection map except _id must be
	 * present as a key, and only presence is checked, so a key put with a null value passes. On
	 * success the new row's URI is built from the table's MyWatchInfo CONTENT_URI and the row id,
	 * observers of it are notified, and it is returned; otherwise SQLException is thrown.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {

		Log.d(TAG, "insert beniodata..." + uri.toString());
		// A null ContentValues is rejected first, before any containsKey call in the switch.
		if (initialValues == null) {
			throw new SQLException("Failed to insert row into, initvalues is NULL!");
		}
		// Every non-default case sets both; the default throws, so the code after the switch only
		// runs with both assigned.
		String tableName = null;
		Uri contenturi = null;

		switch (mMatcher.match(uri)) {
			case MATCH_USERS:
				// The checks run in a fixed order and stop at the first missing key, so the
				// message names only the first absent column, never all of them.
				if (!initialValues.containsKey("tag")) {
					throw new SQLException("Failed to insert row into, UserInfo.TAG does not exists!");
				}
				if (!initialValues.containsKey("nickname")) {
					throw new SQLException("Failed to insert row into, UserInfo.NICKNAME does not exists!");
				}
				if (!initialValues.containsKey("sex")) {
					throw new SQLException("Failed to insert row into, UserInfo.SEX does not exists!");
				}
				if (!initialValues.containsKey("birthday")) {
					throw new SQLException("Failed to insert row into, UserInfo.BIRTHDAY does not exists!");
				}
				if (!initialValues.containsKey("job_id")) {
					throw new SQLException("Failed to insert row into, UserInfo.JOBID does not exists!");
				}
				if (!initialValues.containsKey("face")) {
					throw new SQLException("Failed to insert row into, UserInfo.FACE does not exists!");
				}
				if (!initialValues.containsKey("create_time")) {
					throw new SQLException("Failed to insert row into, UserInfo.CREATETIME does not exists!");
				}
				if (!initialValues.containsKey("status")) {
					throw new SQLException("Failed to insert row into, UserInfo.STATUS does not exists!");
				}
				if (!initialValues.containsKey("plan_sleep")) {
					throw new SQLException("Failed to insert row into, UserInfo.PLANSLEEP does not exists!");
				}
				if (!initialValues.containsKey("plan_step")) {
					throw new SQLException("Failed to insert row into, UserInfo.PLANSTEP does not exists!");
				}
				if (!initialValues.containsKey("height")) {
					throw new SQLException("Failed to insert row into, UserInfo.HEIGHT does not exists!");
				}
				if (!initialValues.containsKey("weight")) {
					throw new SQLException("Failed to insert row into, UserInfo.WEIGHT does not exists!");
				}
				if (!initialValues.containsKey("planSleepStart")) {
					throw new SQLException("Failed to insert row into, UserInfo.PLANSLEEPSTART does not exists!");
				}
				if (!initialValues.containsKey("planSleepEnd")) {
					throw new SQLException("Failed to insert row into, UserInfo.PLANSLEEPEND does not exists!");
				}
				if (!initialValues.containsKey("token")) {
					throw new SQLException("Failed to insert row into, UserInfo.TOKEN does not exists!");
				}
				// tableName picks the SQLite table; contenturi is the base for the returned row
				// URI and comes from the contract class, not from the incoming uri.
				tableName = "user";
				contenturi = MyWatchInfo.UserInfo.CONTENT_URI;
				break;
			case MATCH_STEP:
				// step requires eight keys: time, sn, duration, user_id, update_time, count, type
				// and post.
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into,StepInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, StepInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("duration")) {
					throw new SQLException("Failed to insert row into, StepInfo.DURATION does not exists!");
				}
				if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, StepInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("update_time")) {
					throw new SQLException("Failed to insert row into, StepInfo.UPDATETIME does not exists!");
				}
				if (!initialValues.containsKey("count")) {
					throw new SQLException("Failed to insert row into, StepInfo.COUNT does not exists!");
				}
				if (!initialValues.containsKey("type")) {
					throw new SQLException("Failed to insert row into, StepInfo.TYPE does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, StepInfo.POST does not exists!");
				}
				tableName = "step";
				contenturi = MyWatchInfo.StepInfo.CONTENT_URI;
				break;
			case MATCH_SLEEP:
				// All ten sleep columns other than _id must be present, including sleep_type and
				// post.
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, SleepInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, SleepInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, SleepInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("update_time")) {
					throw new SQLException("Failed to insert row into, SleepInfo.UPDATETIME does not exists!");
				}
				if (!initialValues.containsKey("total_minutes")) {
					throw new SQLException("Failed to insert row into, SleepInfo.TOTALMINUTES does not exists!");
				}
				if (!initialValues.containsKey("deep_minutes")) {
					throw new SQLException("Failed to insert row into, SleepInfo.DEEPMINUTES does not exists!");
				}
				if (!initialValues.containsKey("shallow_minutes")) {
					throw new SQLException("Failed to insert row into, SleepInfo.SHALLOWMINUTES does not exists!");
				}
				if (!initialValues.containsKey("awake_minutes")) {
					throw new SQLException("Failed to insert row into, SleepInfo.AWAKEMINUTES does not exists!");
				}

				if (!initialValues.containsKey("sleep_type")) {
					throw new SQLException("Failed to insert row into, SleepInfo.SLEEPTYPE does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, SleepInfo.POST does not exists!");
				}
				tableName = "sleep";
				contenturi = MyWatchInfo.SleepInfo.CONTENT_URI;
				break;
			case MATCH_HEART:
				// heart needs just its five columns; heart_rate is the only measurement key.
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, HeartInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, HeartInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, HeartInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("update_time")) {
					throw new SQLException("Failed to insert row into, HeartInfo.UPDATETIME does not exists!");
				}
				if (!initialValues.containsKey("heart_rate")) {
					throw new SQLException("Failed to insert row into, HeartInfo.HEARTRATE does not exists!");
				}
				tableName = "heart";
				contenturi = MyWatchInfo.HeartInfo.CONTENT_URI;
				break;
			case MATCH_SPORT:
				// sport needs all ten of its columns, including trackList and the snake_case
				// sport_type.
				if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, SportInfo.MATCH_USER_ID does not exists!");
				}
				if (!initialValues.containsKey("startTime")) {
					throw new SQLException("Failed to insert row into, SportInfo.STARTTIME does not exists!");
				}
				if (!initialValues.containsKey("endTime")) {
					throw new SQLException("Failed to insert row into, SportInfo.ENDTIME does not exists!");
				}
				if (!initialValues.containsKey("duration")) {
					throw new SQLException("Failed to insert row into, SportInfo.DURATION does not exists!");
				}
				if (!initialValues.containsKey("trackList")) {
					throw new SQLException("Failed to insert row into, SportInfo.TRACKLIST does not exists!");
				}
				if (!initialValues.containsKey("sport_type")) {
					throw new SQLException("Failed to insert row into, SportInfo.SPORTTYPE does not exists!");
				}
				if (!initialValues.containsKey("distance")) {
					throw new SQLException("Failed to insert row into, SportInfo.DISTANCE does not exists!");
				}
				if (!initialValues.containsKey("consumption")) {
					throw new SQLException("Failed to insert row into, SportInfo.CONSUMPTION does not exists!");
				}
				if (!initialValues.containsKey("speed")) {
					throw new SQLException("Failed to insert row into, SportInfo.SPEED does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, SportInfo.POST does not exists!");
				}
				tableName = "sport";
				contenturi = MyWatchInfo.SportInfo.CONTENT_URI;
				break;
			case MATCH_STEP_DAY:
				// Day tables require userId, not user_id, so values built for a per-record table
				// fail here on the first check.
				if (!initialValues.containsKey("userId")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("step")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.STEP does not exists!");
				}
				if (!initialValues.containsKey("calories")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.CALORIES does not exists!");
				}
				if (!initialValues.containsKey("distance")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.DISTANCE does not exists!");
				}
				if (!initialValues.containsKey("data")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.DATA does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, StepDayInfo.POST does not exists!");
				}
				tableName = "step_day";
				contenturi = MyWatchInfo.StepDayInfo.CONTENT_URI;
				break;
			case MATCH_SLEEP_DAY:
				// sleep_day needs twelve keys, three more than its map shares with the per-record
				// sleep table.
				if (!initialValues.containsKey("userId")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("total_minutes")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.TOTALMINUTES does not exists!");
				}
				if (!initialValues.containsKey("deep_minutes")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.DEEPMINUTES does not exists!");
				}
				if (!initialValues.containsKey("shallow_minutes")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.SHALLOWMINUTES does not exists!");
				}
				if (!initialValues.containsKey("awake_times")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.AWAKETIMES does not exists!");
				}
				if (!initialValues.containsKey("awake_minutes")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.AWAKEMINUTES does not exists!");
				}
				if (!initialValues.containsKey("begin_time")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.BEGINTIME does not exists!");
				}
				if (!initialValues.containsKey("time_out")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.TIMEOUT does not exists!");
				}
				if (!initialValues.containsKey("data")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.DATA does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, SleepDayInfo.POST does not exists!");
				}
				tableName = "sleep_day";
				contenturi = MyWatchInfo.SleepDayInfo.CONTENT_URI;
				break;
			case MATCH_HEART_DAY:
				// The twelve heart_day keys are the shared day columns plus the seven
				// heart-specific ones.
				if (!initialValues.containsKey("userId")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("heartSleepMax")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTSLEEPMAX does not exists!");
				}
				if (!initialValues.containsKey("heartSleepMin")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTSLEEPMIN does not exists!");
				}
				if (!initialValues.containsKey("heartSleepAvg")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTSLEEPAVG does not exists!");
				}
				if (!initialValues.containsKey("heartDayMax")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTDAYMAX does not exists!");
				}
				if (!initialValues.containsKey("heartDayMin")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTDAYMIN does not exists!");
				}
				if (!initialValues.containsKey("heartDayAvg")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.HEARTDAYAVG does not exists!");
				}
				if (!initialValues.containsKey("recentHeart")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.RECENTHEART does not exists!");
				}
				if (!initialValues.containsKey("data")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.DATA does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, HeartDayInfo.POST does not exists!");
				}
				tableName = "heart_day";
				contenturi = MyWatchInfo.HeartDayInfo.CONTENT_URI;
				break;

			case MATCH_ALARM:
			    // alarm needs its five columns; user_id is checked, but there is no sn or post.
			    if (!initialValues.containsKey("alarm_hour")) {
					throw new SQLException("Failed to insert row into, AlarmInfo.ALARMHOUR does not exists!");
				}
			    if (!initialValues.containsKey("alarm_minute")) {
					throw new SQLException("Failed to insert row into, AlarmInfo.ALARMMINUTE does not exists!");
				}
			    if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, AlarmInfo.USERID does not exists!");
				}
			    if (!initialValues.containsKey("alarm_flag")) {
					throw new SQLException("Failed to insert row into, AlarmInfo.ALARMFLAG does not exists!");
				}
			    if (!initialValues.containsKey("isRepeat")) {
					throw new SQLException("Failed to insert row into, AlarmInfo.ISREPEAT does not exists!");
				}
			    tableName = "alarm";
				contenturi = MyWatchInfo.AlarmInfo.CONTENT_URI;
				break;
            case MATCH_MESSAGE:
                // message needs all twelve repeat, interval, start and end keys, four for each of
                // the three kinds.
                if (!initialValues.containsKey("sitRepeat")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.SITREPEAT does not exists!");
                }
                if (!initialValues.containsKey("sitInterval")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.SITINTERVAL does not exists!");
                }
                if (!initialValues.containsKey("sitStart")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.SITSTART does not exists!");
                }
                if (!initialValues.containsKey("sitEnd")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.SITEND does not exists!");
                }
                if (!initialValues.containsKey("drinkRepeat")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.DRINKREPEAT does not exists!");
                }
                if (!initialValues.containsKey("drinkInterval")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.DRINKINTERVAL does not exists!");
                }
                if (!initialValues.containsKey("drinkStart")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.DRINKSTART does not exists!");
                }
                if (!initialValues.containsKey("drinkEnd")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.DRINKEND does not exists!");
                }
                if (!initialValues.containsKey("medicineRepeat")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.MEDICINEREPEAT does not exists!");
                }
                if (!initialValues.containsKey("medicineInterval")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.MEDICINEINTERVAL does not exists!");
                }
                if (!initialValues.containsKey("medicineStart")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.MEDICINESTART does not exists!");
                }
                if (!initialValues.containsKey("medicineEnd")) {
                    throw new SQLException("Failed to insert row into, MessageInfo.MEDICINEEND does not exists!");
                }
                tableName = "message";
                contenturi = MyWatchInfo.MessageInfo.CONTENT_URI;
                break;
            case MATCH_WATCH_SPORT:
                // Fourteen keys are checked for watch_sport, the most of any table, and post is
                // required last.
                if (!initialValues.containsKey("user_id")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.USER_ID does not exists!");
				}
                if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.SN does not exists!");
				}
                if (!initialValues.containsKey("startTime")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.STARTTIME does not exists!");
				}
                if (!initialValues.containsKey("duration")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.DURATION does not exists!");
				}
                if (!initialValues.containsKey("sportType")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.SPORTTYPE does not exists!");
				}
                if (!initialValues.containsKey("calories")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.CALORIES does not exists!");
				}
                if (!initialValues.containsKey("heartOrigin")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.HEARTORIGIN does not exists!");
				}
                if (!initialValues.containsKey("maxHeart")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.MAXHEART does not exists!");
				}
                if (!initialValues.containsKey("minHeart")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.MINHEART does not exists!");
				}
                if (!initialValues.containsKey("step")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.STEP does not exists!");
				}
                if (!initialValues.containsKey("sportUIType")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.SPORTUITYPE does not exists!");
				}
                if (!initialValues.containsKey("sportDistance")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.SPORTDISTANCE does not exists!");
				}
                if (!initialValues.containsKey("sportHR")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.SPORTHR does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, WatchSportInfo.POST does not exists!");
				}
				tableName = "watch_sport";
            	contenturi = MyWatchInfo.WatchSportInfo.CONTENT_URI;
                break;
			case MATCH_DEVICE:
				// device needs seven keys, from user_id through firmwareVersion.
				if(!initialValues.containsKey("user_id")){
					throw new SQLException("Failed to insert row into, DeviceInfo.USER_ID does not exists!");
				}
				if(!initialValues.containsKey("firmwareId")){
				    throw new SQLException("Failed to insert row into, DeviceInfo.FIRMAREID does not exists!");
                }
				if(!initialValues.containsKey("type")){
                    throw new SQLException("Failed to insert row into, DeviceInfo.TYPE does not exists!");
                }
				if(!initialValues.containsKey("sn")){
                    throw new SQLException("Failed to insert row into, DeviceInfo.SN does not exists!");
                }

				if(!initialValues.containsKey("deviceName")){
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICENAME does not exists!");
                }
				if(!initialValues.containsKey("deviceModel")){
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICEMODEL does not exists!");
                }
				if(!initialValues.containsKey("firmwareVersion")){
                    throw new SQLException("Failed to insert row into, DeviceInfo.FIRMWAREVERSION does not exists!");
                }
				tableName = "device";
			    contenturi = MyWatchInfo.DeviceInfo.CONTENT_URI;
			    break;
			case MATCH_TEMPERATURE_DAY:
				// Same twelve-key rule as the heart and oxygen day tables, with
				// temperature-prefixed columns.
				if (!initialValues.containsKey("userId")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("temperatureSleepMax")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTSLEEPMAX does not exists!");
				}
				if (!initialValues.containsKey("temperatureSleepMin")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTSLEEPMIN does not exists!");
				}
				if (!initialValues.containsKey("temperatureSleepAvg")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTSLEEPAVG does not exists!");
				}
				if (!initialValues.containsKey("temperatureDayMax")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTDAYMAX does not exists!");
				}
				if (!initialValues.containsKey("temperatureDayMin")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTDAYMIN does not exists!");
				}
				if (!initialValues.containsKey("temperatureDayAvg")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.HEARTDAYAVG does not exists!");
				}
				if (!initialValues.containsKey("recentTemperature")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.RECENTHEART does not exists!");
				}
				if (!initialValues.containsKey("data")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.DATA does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, TemperatureDayInfo.POST does not exists!");
				}
				tableName = "temperature_day";
				contenturi = MyWatchInfo.TemperatureDayInfo.CONTENT_URI;
				break;
			case MATCH_OXYGEN_DAY:
				// The oxygen day check mirrors the temperature one, with oxygen-prefixed keys.
				if (!initialValues.containsKey("userId")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.USERID does not exists!");
				}
				if (!initialValues.containsKey("sn")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.SN does not exists!");
				}
				if (!initialValues.containsKey("time")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.TIME does not exists!");
				}
				if (!initialValues.containsKey("oxygenSleepMax")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTSLEEPMAX does not exists!");
				}
				if (!initialValues.containsKey("oxygenSleepMin")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTSLEEPMIN does not exists!");
				}
				if (!initialValues.containsKey("oxygenSleepAvg")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTSLEEPAVG does not exists!");
				}
				if (!initialValues.containsKey("oxygenDayMax")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTDAYMAX does not exists!");
				}
				if (!initialValues.containsKey("oxygenDayMin")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTDAYMIN does not exists!");
				}
				if (!initialValues.containsKey("oxygenDayAvg")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.HEARTDAYAVG does not exists!");
				}
				if (!initialValues.containsKey("recentOxygen")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.RECENTHEART does not exists!");
				}
				if (!initialValues.containsKey("data")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.DATA does not exists!");
				}
				if (!initialValues.containsKey("post")) {
					throw new SQLException("Failed to insert row into, OxygenDayInfo.POST does not exists!");
				}
				tableName = "oxygen_day";
				contenturi = MyWatchInfo.OxygenDayInfo.CONTENT_URI;
				break;

			// Unknown URIs and every _ID URI end up here; unlike query, nothing is logged before
			// throwing.
			default:
				throw new IllegalArgumentException("Insert Unknown URI" + uri);
		}

		// Opened only after validation, so a rejected insert never requests a writable database.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		// nullColumnHack is null; the checks above ensure initialValues has keys.
		// SQLiteDatabase.insert returns the new rowid, or -1 when SQLite rejects the row, for
		// example on a constraint failure or a key that is not a column of the table.
		long myId = db.insert(tableName, null, initialValues);
        // Any id of zero or below is treated as failure and reported by the SQLException below.
        if (myId > 0) {
            // The id is appended as the last path segment: a base ending in /step with id 15 gives
            // .../step/15.
            Uri myUri=ContentUris.withAppendedId(contenturi, myId);
        	// Only the new row's URI is notified, and only when the insert succeeded.
        	getContext().getContentResolver().notifyChange(myUri, null);
        	return myUri;
        }
		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * Deletes from the table the URI selects. Collection URIs pass the caller's selection straight
	 * through, so a null or empty selection removes every row. ID URIs prefix _id=<id> and wrap
	 * any caller selection in parentheses so an OR inside it cannot widen the match. Returns
	 * SQLite's count of removed rows.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.d(TAG, "delete beniodata...");
		// Opened before the URI is matched, so even an unknown URI requests a writable database
		// before the default throws.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		int delCount = 0;

		switch (mMatcher.match(uri)) {
			case MATCH_USERS:
				delCount = db.delete("user", selection, selectionArgs);
				break;
			case MATCH_USER_ID:
				String userid = uri.getPathSegments().get(1);
				// Example: id 9 with selection "post = ?" gives "_id=9 AND (post = ?)"; with a
				// null or empty selection it is just "_id=9". TextUtils.isEmpty treats both null
				// and "" as empty.
				delCount = db.delete("user", "_id=" + userid + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_STEP:
				// Deleting step rows leaves step_day untouched; the two are separate tables.
				delCount = db.delete("step", selection, selectionArgs);
				break;
			case MATCH_STEP_ID:
				String stepidstr = uri.getPathSegments().get(1);
				delCount = db.delete("step", "_id=" + stepidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SLEEP:
				delCount = db.delete("sleep", selection, selectionArgs);
				break;
			case MATCH_SLEEP_ID:
				String sleepidstr = uri.getPathSegments().get(1);
				delCount = db.delete("sleep", "_id=" + sleepidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_HEART:
				delCount = db.delete("heart", selection, selectionArgs);
				break;
			case MATCH_HEART_ID:
				String heartidstr = uri.getPathSegments().get(1);
				delCount = db.delete("heart", "_id=" + heartidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SPORT:
				delCount = db.delete("sport", selection, selectionArgs);
				break;
			case MATCH_SPORT_ID:
				String sportidstr = uri.getPathSegments().get(1);
				delCount = db.delete("sport", "_id=" + sportidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_STEP_DAY:
				delCount = db.delete("step_day", selection, selectionArgs);
				break;
			case MATCH_STEP_DAY_ID:
				String stepdayidstr = uri.getPathSegments().get(1);
				delCount = db.delete("step_day", "_id=" + stepdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SLEEP_DAY:
				delCount = db.delete("sleep_day", selection, selectionArgs);
				break;
			case MATCH_SLEEP_DAY_ID:
				String sleepdayidstr = uri.getPathSegments().get(1);
				delCount = db.delete("sleep_day", "_id=" + sleepdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_HEART_DAY:
				delCount = db.delete("heart_day", selection, selectionArgs);
				break;
			case MATCH_HEART_DAY_ID:
				String heartdayidstr = uri.getPathSegments().get(1);
				delCount = db.delete("heart_day", "_id=" + heartdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_ALARM:
			    // alarm deletes follow the same split: the whole table when the selection is
			    // empty, one row for .../alarm/<id>.
			    delCount = db.delete("alarm", selection, selectionArgs);
                break;
			case MATCH_ALARM_ID:
			    String alarmId = uri.getPathSegments().get(1);
                delCount = db.delete("alarm", "_id=" + alarmId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
			    break;
            case MATCH_MESSAGE:
                delCount = db.delete("message", selection, selectionArgs);
			    break;
			case MATCH_MESSAGE_ID:
			    String messageId = uri.getPathSegments().get(1);
                delCount = db.delete("message", "_id=" + messageId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_WATCH_SPORT:
                // Only watch_sport rows are removed here; the sport table is handled by its own
                // cases.
                delCount = db.delete("watch_sport", selection, selectionArgs);
                break;

            case MATCH_WATCH_SPORT_ID:
                String watch_sport_id = uri.getPathSegments().get(1);
                delCount = db.delete("watch_sport", "_id="+watch_sport_id+(!TextUtils.isEmpty(selection)?" AND ("+selection+')':""),selectionArgs);
                break;
			case MATCH_DEVICE:
				delCount = db.delete("device",selection,selectionArgs);
				break;
			case MATCH_DEVICE_ID:
				String deviceId = uri.getPathSegments().get(1);
				// Builds the same "_id=<id> AND (selection)" string as the other ID cases, only
				// split into more concatenations.
				delCount = db.delete("device", "_id="+deviceId+(!TextUtils.isEmpty(selection)?" AND "+"("+selection+')':""),selectionArgs);
				break;
			case MATCH_TEMPERATURE_DAY:
				// Temperature and oxygen day deletes follow the same two-case pattern as the other
				// day tables.
				delCount = db.delete("temperature_day", selection, selectionArgs);
				break;
			case MATCH_TEMPERATURE_DAY_ID:
				String temperaturedayidstr = uri.getPathSegments().get(1);
				delCount = db.delete("temperature_day", "_id=" + temperaturedayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_OXYGEN_DAY:
				delCount = db.delete("oxygen_day", selection, selectionArgs);
				break;
			case MATCH_OXYGEN_DAY_ID:
				String oxygendayidstr = uri.getPathSegments().get(1);
				delCount = db.delete("oxygen_day", "_id=" + oxygendayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			// Logged at debug level, then rejected with IllegalArgumentException.
			default:
				Log.d(TAG, "delete Unknown URI " + uri);
				throw new IllegalArgumentException("delete Unknown URI " + uri);
		}
		// The request URI is notified even when delCount is 0, so observers of it may be woken
		// without any row having changed.
		getContext().getContentResolver().notifyChange(uri, null);
		return delCount;
	}

	/**
	 * Returns the MIME type for a URI: the dir type for the fourteen collection codes and the item
	 * type for the fourteen _ID codes, both with the same vendor subtype. Any other code leaves
	 * the switch without returning and reaches the throw.
	 */
	@Override
	public String getType(final Uri uri) {

		switch (mMatcher.match(uri)) {
			case MATCH_USERS:
			case MATCH_STEP:
			case MATCH_SLEEP:
			case MATCH_HEART:
			case MATCH_SPORT:
			case MATCH_STEP_DAY:
			case MATCH_SLEEP_DAY:
			case MATCH_HEART_DAY:
			case MATCH_ALARM:
			case MATCH_MESSAGE:
			case MATCH_WATCH_SPORT:
			case MATCH_DEVICE:
			case MATCH_TEMPERATURE_DAY:
			case MATCH_OXYGEN_DAY:
				// The type does not tell tables apart; a caller that needs the table must read it
				// from the URI path.
				return "vnd.android.cursor.dir/vnd.evnenex.WatchCtrl";

			case MATCH_USER_ID:
			case MATCH_STEP_ID:
			case MATCH_SLEEP_ID:
			case MATCH_HEART_ID:
			case MATCH_SPORT_ID:
			case MATCH_STEP_DAY_ID:
			case MATCH_SLEEP_DAY_ID:
			case MATCH_HEART_DAY_ID:
			case MATCH_ALARM_ID:
			case MATCH_MESSAGE_ID:
			case MATCH_WATCH_SPORT_ID:
			case MATCH_DEVICE_ID:
			case MATCH_TEMPERATURE_DAY_ID:
			case MATCH_OXYGEN_DAY_ID:
				return "vnd.android.cursor.item/vnd.evnenex.WatchCtrl";
		}
		// Reached only for codes not listed above, including NO_MATCH.
		throw new IllegalArgumentException("getType Unknown URI" + uri);
	}

	/**
	 * Updates rows in the table the URI selects and returns SQLite's count of changed rows,
	 * building the where clause the same way delete does. Values are not checked against the
	 * column maps, so any column name may be sent; an unknown one makes db.update throw from
	 * SQLite. SQLiteDatabase.update also throws IllegalArgumentException for null or empty values.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Log.d(TAG, "update beniodata...");

		// As in delete, the database is requested before the URI is matched.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		int count = 0;
		switch (mMatcher.match(uri)) {
			case MATCH_USERS:
				// A null or empty selection here updates every row in user.
				count = db.update("user", values, selection, selectionArgs);
				break;
			case MATCH_USER_ID:
				String userid = uri.getPathSegments().get(1);
				// Example: values {nickname} on .../user/3 with no selection runs UPDATE user SET
				// nickname=? WHERE _id=3; the value is bound by SQLiteDatabase, the id is inline.
				count = db.update("user", values, "_id=" + userid + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_STEP:
				// Updates to step leave step_day alone; each table has its own pair of cases.
				count = db.update("step", values, selection, selectionArgs);
				break;
			case MATCH_STEP_ID:
				String stepidstr = uri.getPathSegments().get(1);
				count = db.update("step", values, "_id=" + stepidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SLEEP:
				count = db.update("sleep", values, selection, selectionArgs);
				break;
			case MATCH_SLEEP_ID:
				String sleepidstr = uri.getPathSegments().get(1);
				count = db.update("sleep", values, "_id=" + sleepidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_HEART:
				count = db.update("heart", values, selection, selectionArgs);
				break;
			case MATCH_HEART_ID:
				String heartidstr = uri.getPathSegments().get(1);
				count = db.update("heart", values, "_id=" + heartidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SPORT:
				count = db.update("sport", values, selection, selectionArgs);
				break;
			case MATCH_SPORT_ID:
				String sportidstr = uri.getPathSegments().get(1);
				count = db.update("sport", values, "_id=" + sportidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_STEP_DAY:
				// Day tables are updated as whole rows matched by the caller's selection, often on
				// time, sn or userId; no key check applies here.
				count = db.update("step_day", values, selection, selectionArgs);
				break;
			case MATCH_STEP_DAY_ID:
				String stepdayidstr = uri.getPathSegments().get(1);
				count = db.update("step_day", values, "_id=" + stepdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_SLEEP_DAY:
				count = db.update("sleep_day", values, selection, selectionArgs);
				break;
			case MATCH_SLEEP_DAY_ID:
				String sleepdayidstr = uri.getPathSegments().get(1);
				count = db.update("sleep_day", values, "_id=" + sleepdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_HEART_DAY:
				count = db.update("heart_day", values, selection, selectionArgs);
				break;
			case MATCH_HEART_DAY_ID:
				String heartdayidstr = uri.getPathSegments().get(1);
				count = db.update("heart_day", values, "_id=" + heartdayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_ALARM:
			    // alarm updates follow the same whole-table or single-id split as the others.
			    count = db.update("alarm", values, selection, selectionArgs);
				break;
			case MATCH_ALARM_ID:
			    String alarmidstr = uri.getPathSegments().get(1);
                count = db.update("alarm", values, "_id=" + alarmidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
			    break;
            case MATCH_MESSAGE:
                count = db.update("message", values, selection, selectionArgs);
                break;
			case MATCH_MESSAGE_ID:
			    String mesidstr = uri.getPathSegments().get(1);
                count = db.update("message", values, "_id=" + mesidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
			    break;

            case MATCH_WATCH_SPORT:
                // watch_sport and sport stay separate on update just as on query and delete.
                count = db.update("watch_sport", values, selection, selectionArgs);
                break;

            case MATCH_WATCH_SPORT_ID:
                String watchidstr = uri.getPathSegments().get(1);
                count = db.update("watch_sport", values, "_id=" + watchidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
			case MATCH_DEVICE:

				count = db.update("device",values,selection,selectionArgs);
				break;
			case MATCH_DEVICE_ID:
				String deviceid = uri.getPathSegments().get(1);
				// Same where-clause construction as delete's device case.
				count = db.update("device",values,"_id="+deviceid+(!TextUtils.isEmpty(selection)?" AND "+"("+selection+')':""),selectionArgs);
				break;
			case MATCH_TEMPERATURE_DAY:
				// Temperature and oxygen day updates mirror the other day tables.
				count = db.update("temperature_day", values, selection, selectionArgs);
				break;
			case MATCH_TEMPERATURE_DAY_ID:
				String temperaturedayidstr = uri.getPathSegments().get(1);
				count = db.update("temperature_day", values, "_id=" + temperaturedayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			case MATCH_OXYGEN_DAY:
				count = db.update("oxygen_day", values, selection, selectionArgs);
				break;
			case MATCH_OXYGEN_DAY_ID:
				String oxygendayidstr = uri.getPathSegments().get(1);
				count = db.update("oxygen_day", values, "_id=" + oxygendayidstr + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
				break;
			// Logged at debug level, then rejected with IllegalArgumentException.
			default:
				Log.d(TAG, "update Unknown URI " + uri);
				throw new IllegalArgumentException("update Unknown URI " + uri);
		}

		// As in delete, the request URI is notified regardless of count, so a no-op update still
		// wakes its observers.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
