/*
 * Defines the Room database that caches alarms, devices, daily health records, sport sessions and
 * AI messages, and hands out one shared instance of it. getInstance builds the database lazily
 * through createInstance, which opens the named file on the application context and registers
 * three migrations. Those migrations let an existing file at version 1, 2 or 3 be upgraded step by
 * step to version 4 instead of Room refusing to open it. Each DAO property is implemented by
 * Room's generated subclass, so callers reach a table by calling getInstance and then a DAO
 * getter.
 */
package com.evnenex.datastore.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evnenex.datastore.database.dao.AiMessageDao
import com.evnenex.datastore.database.dao.AlarmDao
import com.evnenex.datastore.database.dao.DeviceDao
import com.evnenex.datastore.database.dao.HeartDayDao
import com.evnenex.datastore.database.dao.OxygenDayDao
import com.evnenex.datastore.database.dao.SleepDayDao
import com.evnenex.datastore.database.dao.SportDao
import com.evnenex.datastore.database.dao.StepDayDao
import com.evnenex.datastore.database.dao.StressDayDao
import com.evnenex.datastore.database.dao.TemperatureDayDao
import com.evnenex.datastore.database.dao.WatchSportDao
import com.evnenex.datastore.database.entity.AiMessageEntity
import com.evnenex.datastore.database.entity.AlarmEntity
import com.evnenex.datastore.database.entity.DeviceEntity
import com.evnenex.datastore.database.entity.HeartDayEntity
import com.evnenex.datastore.database.entity.OxygenDayEntity
import com.evnenex.datastore.database.entity.SleepDayEntity
import com.evnenex.datastore.database.entity.SportEntity
import com.evnenex.datastore.database.entity.StepDayEntity
import com.evnenex.datastore.database.entity.StressDayEntity
import com.evnenex.datastore.database.entity.TemperatureDayEntity
import com.evnenex.datastore.database.entity.WatchSportEntity

/**
 * 运动数据缓存
 */
@Database(
    entities = [
        AlarmEntity::class, DeviceEntity::class, HeartDayEntity::class,
        OxygenDayEntity::class, SleepDayEntity::class, SportEntity::class,
        StepDayEntity::class, TemperatureDayEntity::class, WatchSportEntity::class,StressDayEntity::class,AiMessageEntity::class],
    version = 4,
    exportSchema = false
)
/**
 * Room checks the opened schema against these entities and the version number, so adding an entity
 * or a column here also needs a version bump and a matching Migration below.
 */
abstract class EvnenexSportDB : RoomDatabase() {
    abstract val alarmDao: AlarmDao
    abstract val deviceDao: DeviceDao
    abstract val heartDayDao: HeartDayDao
    abstract val oxygenDayDao: OxygenDayDao
    abstract val sleepDayDao: SleepDayDao
    abstract val sportDao: SportDao
    abstract val stepDayDao: StepDayDao
    abstract val temperatureDayDao: TemperatureDayDao
    abstract val watchSportDao: WatchSportDao
    abstract val stressDayDao: StressDayDao
    abstract val aiMessageDao : AiMessageDao

    companion object {

        //数据库名称
        private const val DB_NAME = "evnenex_sport.db"

        /**
         * Makes a write made inside the synchronized block visible to threads that read instantce
         * outside the lock in getInstance.
         */
        @Volatile
        private var instantce: EvnenexSportDB? = null //单例缓存对象

        //数据库版本升级
        private val migration_1_2 = object : Migration(1, 2) {
            // Runs once, when an existing file at version 1 is opened. The column names, types and
            // NOT NULL flags must match the stress entity exactly, or Room's schema check fails
            // after the migration.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建表的 SQL 语句 StressDayEntity
                val createTableSQL =
                    "CREATE TABLE stress(id TEXT PRIMARY KEY NOT NULL, sn TEXT NOT NULL, time INTEGER NOT NULL,userId INTEGER NOT NULL, stressSleepMax INTEGER NOT NULL, stressSleepMin INTEGER NOT NULL, stressSleepAvg INTEGER NOT NULL,stressDayMax INTEGER NOT NULL, stressDayMin INTEGER NOT NULL, stressDayAvg INTEGER NOT NULL,recentStress INTEGER NOT NULL,data TEXT NOT NULL,post INTEGER NOT NULL)"
                database.execSQL(createTableSQL)
            }
        }

        //数据库版本升级
        private val migration_2_3 = object : Migration(2, 3) {
            // imagePath and content stay nullable to match the String? fields of AiMessageEntity;
            // every other column is NOT NULL, like its non-null fields.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建表的 SQL 语句 AiMessageEntity
                val createTableSQL =
                    "CREATE TABLE ai_message(id TEXT PRIMARY KEY NOT NULL, userId INTEGER NOT NULL, sn TEXT NOT NULL, timeStamp INTEGER NOT NULL, imagePath TEXT, content TEXT," +
                            "type INTEGER NOT NULL)"
                database.execSQL(createTableSQL)
            }
        }

        //数据库版本升级
        private val migration_3_4 = object : Migration(3, 4) {
            // Adds a nullable column, so rows that already exist read NULL for gpsDataList.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE watch_sport ADD COLUMN `gpsDataList` Text")
            }
        }

        /**
         * 创建数据库对象
         */
        private fun createInstance(context: Context): EvnenexSportDB {
            // The three addMigrations calls add to one set, which Room chains as needed: a version
            // 1 file runs 1→2, then 2→3, then 3→4. allowMainThreadQueries stops Room's main-thread
            // check from throwing when DAO calls run on the UI thread.
            return Room.databaseBuilder(
                context.applicationContext,
                EvnenexSportDB::class.java,
                DB_NAME
            )
                .allowMainThreadQueries() //允许主线程查询
                .addMigrations(migration_1_2)
                .addMigrations(migration_2_3)
                .addMigrations(migration_3_4)
                .build()
        }

        /**
         * 获取数据库单例
         */
        fun getInstance(context: Context): EvnenexSportDB? {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each building a database.
            if (instantce == null) {
                synchronized(EvnenexSportDB::class.java) {
                    if (instantce == null) {
                        instantce = createInstance(context)
                    }
                }
            }
            // After the first build, every call returns the same object, whichever context is
            // passed.
            return instantce
        }
    }
}
