/*
 * Defines the SQLite schema for device, alarm, per-day health summary, workout and message
 * records, and connects it to Room's open, create, migrate and validate cycle. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates the eleven tables plus the hash row on a new file,
 * drops them on destructive migration, and checks each live table against the expected layout.
 * createInvalidationTracker lists the same eleven tables so queries on them can be observed, and
 * clearAllTables empties them in one transaction. Each DAO getter lazily builds one implementation
 * bound to this database, using double-checked locking on this object.
 */
package com.evnenex.datastore.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evnenex.datastore.database.dao.AiMessageDao;
import com.evnenex.datastore.database.dao.AiMessageDao_Impl;
import com.evnenex.datastore.database.dao.AlarmDao;
import com.evnenex.datastore.database.dao.AlarmDao_Impl;
import com.evnenex.datastore.database.dao.DeviceDao;
import com.evnenex.datastore.database.dao.DeviceDao_Impl;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.dao.HeartDayDao_Impl;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.dao.OxygenDayDao_Impl;
import com.evnenex.datastore.database.dao.SleepDayDao;
import com.evnenex.datastore.database.dao.SleepDayDao_Impl;
import com.evnenex.datastore.database.dao.SportDao;
import com.evnenex.datastore.database.dao.SportDao_Impl;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.dao.StepDayDao_Impl;
import com.evnenex.datastore.database.dao.StressDayDao;
import com.evnenex.datastore.database.dao.StressDayDao_Impl;
import com.evnenex.datastore.database.dao.TemperatureDayDao;
import com.evnenex.datastore.database.dao.TemperatureDayDao_Impl;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.dao.WatchSportDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind EvnenexSportDB. It owns eleven tables keyed by a TEXT id, creates and
 * validates them, and hands out one DAO instance of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvnenexSportDB_Impl extends EvnenexSportDB {
  // Each DAO field stays null until its getter first runs and is never reset afterwards. volatile
  // lets the unlocked fast path in the getter see a fully constructed instance that another thread
  // published under the lock.
  private volatile DeviceDao _deviceDao;

  // Written once by getAlarmDao under the lock and read without the lock after that.
  private volatile AlarmDao _alarmDao;

  // Written once by getHeartDayDao, following the same publication rule as the other DAO fields.
  private volatile HeartDayDao _heartDayDao;

  // Written once by getOxygenDayDao.
  private volatile OxygenDayDao _oxygenDayDao;

  // Written once by getSleepDayDao.
  private volatile SleepDayDao _sleepDayDao;

  // Written once by getSportDao.
  private volatile SportDao _sportDao;

  // Written once by getStepDayDao.
  private volatile StepDayDao _stepDayDao;

  // Written once by getTemperatureDayDao.
  private volatile TemperatureDayDao _temperatureDayDao;

  // Written once by getWatchSportDao.
  private volatile WatchSportDao _watchSportDao;

  // Written once by getStressDayDao.
  private volatile StressDayDao _stressDayDao;

  // Written once by getAiMessageDao.
  private volatile AiMessageDao _aiMessageDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. The helper it
  // returns is what later opens the file, and it runs the delegate callbacks below at that point.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) is the schema version. RoomOpenHelper compares it with the version stored in the
    // file to choose between create, upgrade or plain open. The two hash strings passed after the
    // delegate are the identities checked against room_master_table. The first one must stay
    // identical to the value inserted in createAllTables, or every open after a create reports a
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs for a brand-new file, and again after dropAllTables during a destructive migration.
      // Every statement uses IF NOT EXISTS, so running it over tables that already exist leaves
      // them and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All alarm columns are NOT NULL, and the TEXT id is the only key. Any column change here
        // must be mirrored in the _columnsAlarm map in onValidateSchema, or opening an upgraded
        // file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT NOT NULL, `alarmId` INTEGER NOT NULL, `alarmStatus` INTEGER NOT NULL, `alarmHourMinute` INTEGER NOT NULL, `alarmShakeCount` INTEGER NOT NULL, `alarmCycle` INTEGER NOT NULL, `alarmCycleStatus` INTEGER NOT NULL, `alarmDes` TEXT NOT NULL, `isCheckedDelete` INTEGER NOT NULL, `alarmTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The device table keys rows by a TEXT id and holds user_id and firmwareId as INTEGER. Its
        // name, model and version fields are TEXT, and none of its columns allows NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `firmwareId` INTEGER NOT NULL, `type` TEXT NOT NULL, `sn` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // heart_day, oxygen and stress share one layout: id, sn, time and userId, then seven
        // INTEGER statistics, then data and post. Only the statistic column names differ between
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `heart_day` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `heartSleepMax` INTEGER NOT NULL, `heartSleepMin` INTEGER NOT NULL, `heartSleepAvg` INTEGER NOT NULL, `heartDayMax` INTEGER NOT NULL, `heartDayMin` INTEGER NOT NULL, `heartDayAvg` INTEGER NOT NULL, `recentHeart` INTEGER NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `oxygen` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `oxygenSleepMax` INTEGER NOT NULL, `oxygenSleepMin` INTEGER NOT NULL, `oxygenSleepAvg` INTEGER NOT NULL, `oxygenDayMax` INTEGER NOT NULL, `oxygenDayMin` INTEGER NOT NULL, `oxygenDayAvg` INTEGER NOT NULL, `recentOxygen` INTEGER NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sleep_day mixes naming styles, with userId in camel case and the remaining fields in
        // snake case. begin_time is stored as TEXT rather than INTEGER, and the validation map
        // must repeat those exact names and types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_day` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `total_minutes` INTEGER NOT NULL, `deep_minutes` INTEGER NOT NULL, `shallow_minutes` INTEGER NOT NULL, `awake_times` INTEGER NOT NULL, `awake_minutes` INTEGER NOT NULL, `begin_time` TEXT NOT NULL, `time_out` INTEGER NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, `rem_times` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In sport, distance, consumption and speed are TEXT, whereas step_day and watch_sport
        // store their numeric measures as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `trackList` TEXT NOT NULL, `sport_type` INTEGER NOT NULL, `distance` TEXT NOT NULL, `consumption` TEXT NOT NULL, `speed` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `step_day` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `step` INTEGER NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // temperature_day follows the same shape as heart_day, but its seven statistics are REAL
        // instead of INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `temperature_day` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `temperatureSleepMax` REAL NOT NULL, `temperatureSleepMin` REAL NOT NULL, `temperatureSleepAvg` REAL NOT NULL, `temperatureDayMax` REAL NOT NULL, `temperatureDayMin` REAL NOT NULL, `temperatureDayAvg` REAL NOT NULL, `recentTemperature` REAL NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // gpsDataList is the only watch_sport column without NOT NULL. Its validation entry
        // therefore passes notNull=false, and the two must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watch_sport` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `calories` REAL NOT NULL, `heartOrigin` TEXT NOT NULL, `maxHeart` INTEGER NOT NULL, `minHeart` INTEGER NOT NULL, `step` INTEGER NOT NULL, `sportUIType` INTEGER NOT NULL, `sportDistance` REAL NOT NULL, `sportHR` INTEGER NOT NULL, `skippingCount` INTEGER NOT NULL, `post` INTEGER NOT NULL, `gpsDataList` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stress` (`id` TEXT NOT NULL, `sn` TEXT NOT NULL, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `stressSleepMax` INTEGER NOT NULL, `stressSleepMin` INTEGER NOT NULL, `stressSleepAvg` INTEGER NOT NULL, `stressDayMax` INTEGER NOT NULL, `stressDayMin` INTEGER NOT NULL, `stressDayAvg` INTEGER NOT NULL, `recentStress` INTEGER NOT NULL, `data` TEXT NOT NULL, `post` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In ai_message, imagePath and content may be NULL, so a row can carry either field alone.
        // The other five columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_message` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `sn` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `imagePath` TEXT, `content` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room stores the schema identity hash in this table. It is created here and not dropped
        // by dropAllTables, so the hash row survives a destructive rebuild.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at exactly one row under id 42. A rebuild overwrites
        // the stored hash instead of adding a second row, and later opens compare this stored
        // value with the expected hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c2e62942a8b86116db4003bf2068f03')");
      }

      // Used when Room falls back to a destructive migration. It drops all eleven data tables and
      // then tells each registered callback, after which RoomOpenHelper recreates the tables
      // through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `alarm`");
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `heart_day`");
        db.execSQL("DROP TABLE IF EXISTS `oxygen`");
        db.execSQL("DROP TABLE IF EXISTS `sleep_day`");
        db.execSQL("DROP TABLE IF EXISTS `sport`");
        db.execSQL("DROP TABLE IF EXISTS `step_day`");
        db.execSQL("DROP TABLE IF EXISTS `temperature_day`");
        db.execSQL("DROP TABLE IF EXISTS `watch_sport`");
        db.execSQL("DROP TABLE IF EXISTS `stress`");
        db.execSQL("DROP TABLE IF EXISTS `ai_message`");
        // The callbacks list can be null when no callback was registered on the builder, so every
        // notification loop checks for that first.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are notified in registration
          // order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only after createAllTables on a fresh file, never on an ordinary open. Registered
      // callbacks can seed initial rows here.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because RoomDatabase code that
        // runs afterwards reads the open database from this field.
        mDatabase = db;
        // The invalidation tracker sets up its tracking state on this connection. Observers of the
        // eleven tables depend on this having run before any query is observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migration steps execute. It removes FTS synchronisation triggers so that
      // migration SQL does not fire them against a half-changed schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrations, and for a file that lacks a hash row. Tables
      // are checked in a fixed order, and the first table that differs from its expected layout
      // stops the check and yields an invalid result. Room then refuses to open the database and
      // reports the Expected/Found text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the column count. For example, HashMap(12) allocates 16
        // buckets with a resize threshold of 12, so the twelve puts below never trigger a resize.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin. Position 1 marks id as the first and only key column, and 0 marks a
        // column outside the key. The null default matches DDL that declares no DEFAULT clause.
        _columnsAlarm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmStatus", new TableInfo.Column("alarmStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmHourMinute", new TableInfo.Column("alarmHourMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmShakeCount", new TableInfo.Column("alarmShakeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmCycle", new TableInfo.Column("alarmCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmCycleStatus", new TableInfo.Column("alarmCycleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmDes", new TableInfo.Column("alarmDes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("isCheckedDelete", new TableInfo.Column("isCheckedDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmTimeStamp", new TableInfo.Column("alarmTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the DDL declares no foreign keys and no indices. An expected
        // table described this way matches only a live table that has none of either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(db, "alarm");
        // Equality compares name, columns, foreign keys and indices. Suppose an older file
        // declared alarmDes as INTEGER: the type differs, equals returns false, and validation
        // stops here without checking the remaining ten tables.
        if (!_infoAlarm.equals(_existingAlarm)) {
          // The message names both the table and the entity class it maps, and prints the expected
          // and found descriptions one after the other so the difference can be read directly.
          return new RoomOpenHelper.ValidationResult(false, "alarm(com.evnenex.datastore.database.entity.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // device has eight columns, so capacity 8 rounds up to 16 buckets with a threshold of 12.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(8);
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareId", new TableInfo.Column("firmwareId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.evnenex.datastore.database.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // The heart_day check expects thirteen NOT NULL columns, with the key only on id, matching
        // the heart_day DDL column for column.
        final HashMap<String, TableInfo.Column> _columnsHeartDay = new HashMap<String, TableInfo.Column>(13);
        _columnsHeartDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartSleepMax", new TableInfo.Column("heartSleepMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartSleepMin", new TableInfo.Column("heartSleepMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartSleepAvg", new TableInfo.Column("heartSleepAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartDayMax", new TableInfo.Column("heartDayMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartDayMin", new TableInfo.Column("heartDayMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("heartDayAvg", new TableInfo.Column("heartDayAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("recentHeart", new TableInfo.Column("recentHeart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartDay.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartDay = new TableInfo("heart_day", _columnsHeartDay, _foreignKeysHeartDay, _indicesHeartDay);
        final TableInfo _existingHeartDay = TableInfo.read(db, "heart_day");
        if (!_infoHeartDay.equals(_existingHeartDay)) {
          return new RoomOpenHelper.ValidationResult(false, "heart_day(com.evnenex.datastore.database.entity.HeartDayEntity).\n"
                  + " Expected:\n" + _infoHeartDay + "\n"
                  + " Found:\n" + _existingHeartDay);
        }
        // The table is named oxygen, while the failure message maps it to OxygenDayEntity.
        // Renaming either side requires updating the DDL, the drop, the delete and the tracker
        // list.
        final HashMap<String, TableInfo.Column> _columnsOxygen = new HashMap<String, TableInfo.Column>(13);
        _columnsOxygen.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenSleepMax", new TableInfo.Column("oxygenSleepMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenSleepMin", new TableInfo.Column("oxygenSleepMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenSleepAvg", new TableInfo.Column("oxygenSleepAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenDayMax", new TableInfo.Column("oxygenDayMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenDayMin", new TableInfo.Column("oxygenDayMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("oxygenDayAvg", new TableInfo.Column("oxygenDayAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("recentOxygen", new TableInfo.Column("recentOxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOxygen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOxygen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOxygen = new TableInfo("oxygen", _columnsOxygen, _foreignKeysOxygen, _indicesOxygen);
        final TableInfo _existingOxygen = TableInfo.read(db, "oxygen");
        if (!_infoOxygen.equals(_existingOxygen)) {
          return new RoomOpenHelper.ValidationResult(false, "oxygen(com.evnenex.datastore.database.entity.OxygenDayEntity).\n"
                  + " Expected:\n" + _infoOxygen + "\n"
                  + " Found:\n" + _existingOxygen);
        }
        // sleep_day is checked with fourteen columns; rem_times is the last of them in the DDL. A
        // file where that column is missing fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsSleepDay = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("total_minutes", new TableInfo.Column("total_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("deep_minutes", new TableInfo.Column("deep_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("shallow_minutes", new TableInfo.Column("shallow_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("awake_times", new TableInfo.Column("awake_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("awake_minutes", new TableInfo.Column("awake_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("begin_time", new TableInfo.Column("begin_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("time_out", new TableInfo.Column("time_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDay.put("rem_times", new TableInfo.Column("rem_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDay = new TableInfo("sleep_day", _columnsSleepDay, _foreignKeysSleepDay, _indicesSleepDay);
        final TableInfo _existingSleepDay = TableInfo.read(db, "sleep_day");
        if (!_infoSleepDay.equals(_existingSleepDay)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep_day(com.evnenex.datastore.database.entity.SleepDayEntity).\n"
                  + " Expected:\n" + _infoSleepDay + "\n"
                  + " Found:\n" + _existingSleepDay);
        }
        // sport uses user_id in snake case like alarm and device, whereas most daily tables spell
        // it userId. Validation compares names exactly, so the two spellings must not be swapped.
        final HashMap<String, TableInfo.Column> _columnsSport = new HashMap<String, TableInfo.Column>(11);
        _columnsSport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("trackList", new TableInfo.Column("trackList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("sport_type", new TableInfo.Column("sport_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("consumption", new TableInfo.Column("consumption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSport = new TableInfo("sport", _columnsSport, _foreignKeysSport, _indicesSport);
        final TableInfo _existingSport = TableInfo.read(db, "sport");
        if (!_infoSport.equals(_existingSport)) {
          return new RoomOpenHelper.ValidationResult(false, "sport(com.evnenex.datastore.database.entity.SportEntity).\n"
                  + " Expected:\n" + _infoSport + "\n"
                  + " Found:\n" + _existingSport);
        }
        // step_day expects calories and distance as REAL. Finding INTEGER for either on disk is
        // reported as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsStepDay = new HashMap<String, TableInfo.Column>(9);
        _columnsStepDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepDay.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepDay = new TableInfo("step_day", _columnsStepDay, _foreignKeysStepDay, _indicesStepDay);
        final TableInfo _existingStepDay = TableInfo.read(db, "step_day");
        if (!_infoStepDay.equals(_existingStepDay)) {
          return new RoomOpenHelper.ValidationResult(false, "step_day(com.evnenex.datastore.database.entity.StepDayEntity).\n"
                  + " Expected:\n" + _infoStepDay + "\n"
                  + " Found:\n" + _existingStepDay);
        }
        // Seven of the thirteen temperature_day columns are expected as REAL. Each type string
        // must match the DDL exactly for equals to hold.
        final HashMap<String, TableInfo.Column> _columnsTemperatureDay = new HashMap<String, TableInfo.Column>(13);
        _columnsTemperatureDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureSleepMax", new TableInfo.Column("temperatureSleepMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureSleepMin", new TableInfo.Column("temperatureSleepMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureSleepAvg", new TableInfo.Column("temperatureSleepAvg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureDayMax", new TableInfo.Column("temperatureDayMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureDayMin", new TableInfo.Column("temperatureDayMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("temperatureDayAvg", new TableInfo.Column("temperatureDayAvg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("recentTemperature", new TableInfo.Column("recentTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemperatureDay.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemperatureDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemperatureDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemperatureDay = new TableInfo("temperature_day", _columnsTemperatureDay, _foreignKeysTemperatureDay, _indicesTemperatureDay);
        final TableInfo _existingTemperatureDay = TableInfo.read(db, "temperature_day");
        if (!_infoTemperatureDay.equals(_existingTemperatureDay)) {
          return new RoomOpenHelper.ValidationResult(false, "temperature_day(com.evnenex.datastore.database.entity.TemperatureDayEntity).\n"
                  + " Expected:\n" + _infoTemperatureDay + "\n"
                  + " Found:\n" + _existingTemperatureDay);
        }
        // watch_sport has seventeen columns, so HashMap(17) rounds up to 32 buckets with a
        // threshold of 24.
        final HashMap<String, TableInfo.Column> _columnsWatchSport = new HashMap<String, TableInfo.Column>(17);
        _columnsWatchSport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("heartOrigin", new TableInfo.Column("heartOrigin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("maxHeart", new TableInfo.Column("maxHeart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("minHeart", new TableInfo.Column("minHeart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("sportUIType", new TableInfo.Column("sportUIType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("sportDistance", new TableInfo.Column("sportDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("sportHR", new TableInfo.Column("sportHR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("skippingCount", new TableInfo.Column("skippingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchSport.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=false here corresponds to the missing NOT NULL on gpsDataList in the DDL. If
        // either side changes alone, validation fails.
        _columnsWatchSport.put("gpsDataList", new TableInfo.Column("gpsDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchSport = new TableInfo("watch_sport", _columnsWatchSport, _foreignKeysWatchSport, _indicesWatchSport);
        final TableInfo _existingWatchSport = TableInfo.read(db, "watch_sport");
        if (!_infoWatchSport.equals(_existingWatchSport)) {
          return new RoomOpenHelper.ValidationResult(false, "watch_sport(com.evnenex.datastore.database.entity.WatchSportEntity).\n"
                  + " Expected:\n" + _infoWatchSport + "\n"
                  + " Found:\n" + _existingWatchSport);
        }
        // The stress check mirrors heart_day's shape, with INTEGER statistics and keyed on id.
        final HashMap<String, TableInfo.Column> _columnsStress = new HashMap<String, TableInfo.Column>(13);
        _columnsStress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressSleepMax", new TableInfo.Column("stressSleepMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressSleepMin", new TableInfo.Column("stressSleepMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressSleepAvg", new TableInfo.Column("stressSleepAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressDayMax", new TableInfo.Column("stressDayMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressDayMin", new TableInfo.Column("stressDayMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("stressDayAvg", new TableInfo.Column("stressDayAvg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("recentStress", new TableInfo.Column("recentStress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStress.put("post", new TableInfo.Column("post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStress = new TableInfo("stress", _columnsStress, _foreignKeysStress, _indicesStress);
        final TableInfo _existingStress = TableInfo.read(db, "stress");
        if (!_infoStress.equals(_existingStress)) {
          return new RoomOpenHelper.ValidationResult(false, "stress(com.evnenex.datastore.database.entity.StressDayEntity).\n"
                  + " Expected:\n" + _infoStress + "\n"
                  + " Found:\n" + _existingStress);
        }
        // ai_message is the last table checked. Reaching it means the ten tables before it all
        // matched.
        final HashMap<String, TableInfo.Column> _columnsAiMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsAiMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiMessage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiMessage.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiMessage.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imagePath and content are the two nullable columns of ai_message, in line with their
        // DDL.
        _columnsAiMessage.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiMessage = new TableInfo("ai_message", _columnsAiMessage, _foreignKeysAiMessage, _indicesAiMessage);
        final TableInfo _existingAiMessage = TableInfo.read(db, "ai_message");
        if (!_infoAiMessage.equals(_existingAiMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ai_message(com.evnenex.datastore.database.entity.AiMessageEntity).\n"
                  + " Expected:\n" + _infoAiMessage + "\n"
                  + " Found:\n" + _existingAiMessage);
        }
        // All eleven tables matched, so the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c2e62942a8b86116db4003bf2068f03", "cfd9d5016c5cbb048ccba2cee901e30c");
    // The configuration name becomes the database file name. The callback is the RoomOpenHelper
    // built above, which receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration decides which SQLite helper implementation
    // actually opens the file. This class only supplies its settings and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only the eleven listed tables can be observed. There are no FTS shadow tables and no views, so
  // both maps stay empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm","device","heart_day","oxygen","sleep_day","sport","step_day","temperature_day","watch_sport","stress","ai_message");
  }

  // Empties every table while keeping the schema and the hash row. It then compacts the file.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries, because
    // the deletes and VACUUM below can take noticeable time.
    super.assertNotMainThread();
    // Obtaining the writable database may open, create or migrate the file first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used rather than the raw database, so Room's
      // transaction bookkeeping and invalidation tracking stay in step with the deletes.
      super.beginTransaction();
      // Delete order does not matter, because the schema declares no foreign keys between these
      // tables.
      _db.execSQL("DELETE FROM `alarm`");
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `heart_day`");
      _db.execSQL("DELETE FROM `oxygen`");
      _db.execSQL("DELETE FROM `sleep_day`");
      _db.execSQL("DELETE FROM `sport`");
      _db.execSQL("DELETE FROM `step_day`");
      _db.execSQL("DELETE FROM `temperature_day`");
      _db.execSQL("DELETE FROM `watch_sport`");
      _db.execSQL("DELETE FROM `stress`");
      _db.execSQL("DELETE FROM `ai_message`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back all the deletes
      // together. The finally block still runs, and the exception then propagates.
      super.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction commits the deletes, or rolls them back if the
      // transaction was not marked successful.
      super.endTransaction();
      // The query is run only for its side effect of copying write-ahead log pages into the main
      // file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller was already inside a transaction, this method's transaction was nested and
      // the connection is still in a transaction. VACUUM cannot run then, so it is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, so the space freed by the deletes is returned rather than kept
        // as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list, so Room adds no automatic migrations. A file at an older version must
  // be covered by migrations supplied through the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(
         );
  }

  // No auto-migration spec classes are required, which is consistent with the empty list above.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room uses
  // this during initialisation to check those converters against the ones supplied to the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartDayDao.class, HeartDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxygenDayDao.class, OxygenDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDayDao.class, SleepDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDao.class, SportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepDayDao.class, StepDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemperatureDayDao.class, TemperatureDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchSportDao.class, WatchSportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StressDayDao.class, StressDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiMessageDao.class, AiMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The first call builds DeviceDao_Impl bound to this database, and every later call returns that
  // same instance.
  @Override
  public DeviceDao getDeviceDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      // All eleven getters lock on this same object, so first-time creation of different DAOs
      // happens one at a time.
      synchronized(this) {
        // Checking again inside the lock matters. If two threads both saw null, the second to
        // enter finds the field set and returns the first thread's instance instead of building
        // another.
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        // The value is returned while still holding the lock, after the volatile write, so the
        // caller always receives the published instance.
        return _deviceDao;
      }
    }
  }

  // Follows the same double-checked pattern as getDeviceDao, creating AlarmDao_Impl at most once
  // per database object.
  @Override
  public AlarmDao getAlarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  // Follows the same pattern, and HeartDayDao_Impl is built with this database as its only
  // argument.
  @Override
  public HeartDayDao getHeartDayDao() {
    if (_heartDayDao != null) {
      return _heartDayDao;
    } else {
      synchronized(this) {
        if(_heartDayDao == null) {
          _heartDayDao = new HeartDayDao_Impl(this);
        }
        return _heartDayDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for OxygenDayDao_Impl.
  @Override
  public OxygenDayDao getOxygenDayDao() {
    if (_oxygenDayDao != null) {
      return _oxygenDayDao;
    } else {
      synchronized(this) {
        if(_oxygenDayDao == null) {
          _oxygenDayDao = new OxygenDayDao_Impl(this);
        }
        return _oxygenDayDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for SleepDayDao_Impl.
  @Override
  public SleepDayDao getSleepDayDao() {
    if (_sleepDayDao != null) {
      return _sleepDayDao;
    } else {
      synchronized(this) {
        if(_sleepDayDao == null) {
          _sleepDayDao = new SleepDayDao_Impl(this);
        }
        return _sleepDayDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for SportDao_Impl.
  @Override
  public SportDao getSportDao() {
    if (_sportDao != null) {
      return _sportDao;
    } else {
      synchronized(this) {
        if(_sportDao == null) {
          _sportDao = new SportDao_Impl(this);
        }
        return _sportDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for StepDayDao_Impl.
  @Override
  public StepDayDao getStepDayDao() {
    if (_stepDayDao != null) {
      return _stepDayDao;
    } else {
      synchronized(this) {
        if(_stepDayDao == null) {
          _stepDayDao = new StepDayDao_Impl(this);
        }
        return _stepDayDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for TemperatureDayDao_Impl.
  @Override
  public TemperatureDayDao getTemperatureDayDao() {
    if (_temperatureDayDao != null) {
      return _temperatureDayDao;
    } else {
      synchronized(this) {
        if(_temperatureDayDao == null) {
          _temperatureDayDao = new TemperatureDayDao_Impl(this);
        }
        return _temperatureDayDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for WatchSportDao_Impl.
  @Override
  public WatchSportDao getWatchSportDao() {
    if (_watchSportDao != null) {
      return _watchSportDao;
    } else {
      synchronized(this) {
        if(_watchSportDao == null) {
          _watchSportDao = new WatchSportDao_Impl(this);
        }
        return _watchSportDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern for StressDayDao_Impl.
  @Override
  public StressDayDao getStressDayDao() {
    if (_stressDayDao != null) {
      return _stressDayDao;
    } else {
      synchronized(this) {
        if(_stressDayDao == null) {
          _stressDayDao = new StressDayDao_Impl(this);
        }
        return _stressDayDao;
      }
    }
  }

  // The last of the eleven getters. It creates AiMessageDao_Impl once, and callers share it for
  // the lifetime of this database object.
  @Override
  public AiMessageDao getAiMessageDao() {
    if (_aiMessageDao != null) {
      return _aiMessageDao;
    } else {
      synchronized(this) {
        if(_aiMessageDao == null) {
          _aiMessageDao = new AiMessageDao_Impl(this);
        }
        return _aiMessageDao;
      }
    }
  }
}
