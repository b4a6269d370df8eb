/*
 * Fills the local sport database with seven days of generated records for the current user and
 * device: steps, heart rate, blood oxygen, temperature, watch sport sessions and sleep. Each
 * function reads the user id from AppConfigs and the device address from DeviceConfig, gets its
 * DAO from EvnenexSportDB, and inserts only when getAll for that user and address returns null or
 * empty. The step, watch sport and sleep functions call deleteAll before that check, while heart,
 * oxygen and temperature leave existing rows alone. Every day is anchored at local midnight, found
 * by moving a Calendar back j days from now.
 */
package com.evnenex.datastore.data.utils

import com.evnenex.datastore.data.AppConfigs
import com.evnenex.datastore.data.DeviceConfig
import com.evnenex.datastore.data.bean.SleepData
import com.evnenex.datastore.data.bean.SleepDetailsBean
import com.evnenex.datastore.database.EvnenexSportDB
import com.evnenex.datastore.database.entity.HeartDayEntity
import com.evnenex.datastore.database.entity.OxygenDayEntity
import com.evnenex.datastore.database.entity.SleepDayEntity
import com.evnenex.datastore.database.entity.StepDayEntity
import com.evnenex.datastore.database.entity.TemperatureDayEntity
import com.evnenex.datastore.database.entity.WatchSportEntity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import java.util.Calendar
import java.util.Locale

/**
 * @ClassName      TestDataUtil
 * @Description    测试模拟数据存储
 */
class TestDataUtil {

    /**
     * The functions share no state except the two config singletons and the database, so they can
     * be called in any order and each one stands alone.
     */
    companion object {

        //创建步数
        fun createStepData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()
            // The database lookup is nullable, and every later DAO call goes through a safe call,
            // so a null database or DAO makes the whole function do nothing without an error.
            val stepDao = EvnenexSportDB.getInstance(Utils.getApp())?.stepDayDao
            // Clearing the table before the emptiness check below means step data is rebuilt on
            // every call, unlike heart, oxygen and temperature data, which is only written when
            // none exists.
            stepDao?.deleteAll()
            val all = stepDao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            if (all.isNullOrEmpty()) {
                val sn = deviceConfig.deviceAddress
                val userId = appConfigs.userBean.userId
                val stepList: MutableList<StepDayEntity> = ArrayList()
                // j = 0 is today and j = 6 is six days ago, so seven day rows are built, newest
                // first.
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    // Zeroing hour, minute, second and millisecond truncates the date to local
                    // midnight, so every row for a day gets the same key time no matter when the
                    // function runs.
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // Milliseconds are divided down to epoch seconds and narrowed to Int, which is
                    // the unit the entity's time field takes.
                    val time = (calendar.timeInMillis / 1000).toInt()
                    var total = 0
                    val list = ArrayList<Any>()
                    for (i in 0..23) {
                        // Hourly steps rise by 10 per hour and by 20 per day back. For j = 0, hour
                        // 0 gives 300 and hour 23 gives 530, and the day total is 2760 + 7200 =
                        // 9960. Each earlier day adds 480, so j = 6 totals 12840.
                        val step = i * 10 + 300 + (j * 20)
                        list.add(step)
                        total += step
                    }

                    // The id joins user id, device address and midnight seconds with no separator,
                    // so there is one row per user, device and day; repeating the same day would
                    // produce the same id.
                    val id = userId.toString() + sn + time
                    val total2 = total.toFloat()
                    // The two float arguments are derived from the day total. For 9960 steps they
                    // are 9960 / 20 = 498.0 and 9960 × 0.5 / 1000 = 4.98. The hourly list is
                    // stored as a JSON array of 24 integers.
                    val entity = StepDayEntity(
                        id,
                        sn,
                        time,
                        userId,
                        total,
                        total2 / 20f,
                        total2 * 0.5f / 1000f,
                        GsonUtils.toJson(list),
                        0
                    )
                    stepList.add(entity)
                }
                stepDao?.insertList(stepList)
            }
        }

        fun createHeartRateData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()

            val heartStepDao = EvnenexSportDB.getInstance(Utils.getApp())?.heartDayDao

            val all =
                heartStepDao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            // No deleteAll is called here, so existing heart rows for this user and device stop
            // any new data from being written.
            if (all.isNullOrEmpty()) {
                val sn = deviceConfig.deviceAddress
                val userId = appConfigs.userBean.userId
                val stepList3: MutableList<HeartDayEntity> = ArrayList()
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val time = (calendar.timeInMillis / 1000).toInt()
                    val list = ArrayList<Any>()
                    // one value per hour
                    var i = 0
                    // Writes 24 identical readings of 75, one for each hour of the day.
                    while (i < 24) {
                        list.add(75)
                        i++
                    }

                    val id = userId.toString() + sn + time
                    val entity = HeartDayEntity(
                        id,
                        sn,
                        time,
                        userId,
                        0,
                        0,
                        0,
                        120,
                        60,
                        75,
                        80,
                        GsonUtils.toJson(list),
                        0
                    )
                    stepList3.add(entity)
                }
                heartStepDao?.insertList(stepList3)
            }
        }

        //创建血氧数据库
        fun createOxygenData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()
            val dao = EvnenexSportDB.getInstance(Utils.getApp())?.oxygenDayDao
            val all =
                dao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            // Like the heart data, oxygen rows are only seeded when none exist for this user and
            // device.
            if (all.isNullOrEmpty()) {
                val sn = deviceConfig.deviceAddress
                val userId = appConfigs.userBean.userId
                val stepList3: MutableList<OxygenDayEntity> = ArrayList()
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val time = (calendar.timeInMillis / 1000).toInt()
                    val list = ArrayList<Any>()
                    // one value per hour
                    var i = 0
                    // Writes 24 identical readings of 98, one for each hour.
                    while (i < 24) {
                        list.add(98)
                        i++
                    }
                    val id = userId.toString() + sn + time
                    val entity = OxygenDayEntity(
                        id,
                        sn,
                        time,
                        userId,
                        0,
                        0,
                        0,
                        99,
                        95,
                        97,
                        98,
                        GsonUtils.toJson(list),
                        0
                    )
                    stepList3.add(entity)
                }
                dao?.insertList(stepList3)
            }
        }

        //创建温度数据库
        fun createTempData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()
            val tempDao = EvnenexSportDB.getInstance(Utils.getApp())?.temperatureDayDao
            val all =
                tempDao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            // Temperature rows are also only seeded when none exist for this user and device.
            if (all.isNullOrEmpty()) {
                val sn = deviceConfig.deviceAddress
                val userId = appConfigs.userBean.userId
                val stepList3: MutableList<TemperatureDayEntity> = ArrayList()
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val time = (calendar.timeInMillis / 1000).toInt()
                    // The list holds Float values, so the stored JSON has decimal readings such as
                    // 36.8, unlike the integer lists used for steps, heart rate and oxygen.
                    val list = ArrayList<Float>()
                    for (i in 0..23) {
                        list.add(36.8f)
                    }

                    val id = userId.toString() + sn + time
                    val entity = TemperatureDayEntity(
                        id,
                        sn,
                        time,
                        userId,
                        0f,
                        0f,
                        0f,
                        36.9f,
                        36.3f,
                        36.6f,
                        36.5f,
                        GsonUtils.toJson(list),
                        0
                    )
                    stepList3.add(entity)
                }
                tempDao?.insertList(stepList3)
            }
        }

        //表盘运动数据
        fun createWatchSportData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()
            val dao = EvnenexSportDB.getInstance(Utils.getApp())?.watchSportDao
            // Clearing first means watch sport sessions are rebuilt on every call.
            dao?.deleteAll()
            val all =
                dao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            if (all.isNullOrEmpty()) {
                val sn = deviceConfig.deviceAddress
                val userId = appConfigs.userBean.userId
                val entities: MutableList<WatchSportEntity> = ArrayList()
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // The base time is midnight plus 28,800,000 ms, which is 8 hours, then
                    // converted to seconds. Unlike the other tables, this key is not the midnight
                    // value itself.
                    var time = ((calendar.timeInMillis + 28800000) / 1000).toInt()
                    val list = ArrayList<Int>()
                    // time accumulates across the loop. i = 1 adds 3600, i = 2 adds 7200 and i = 3
                    // adds 10800, so the three sessions start 1, 3 and 6 hours after the base.
                    // That makes 21 sessions over the week.
                    for (i in 1..3) {
                        // time is in seconds
                        time += i * 60 * 60
                        // This id is only the user id followed by the session time. It leaves out
                        // the device address, unlike the other entities. The leading empty string
                        // forces string concatenation.
                        val id = "" + userId + time
                        val entity = WatchSportEntity(
                            id,
                            userId, sn,
                            time, 1800, 1, 100f, "",
                            120, 60, 1000,
                            1, 1.5f, 120, 0, 0)
                        entities.add(entity)
                    }
                }
                dao?.insertList(entities)
            }
        }

        //创建睡眠数据库
        fun createSleepData() {
            val deviceConfig = DeviceConfig.getInstance()
            val appConfigs = AppConfigs.getInstance()
            val dao = EvnenexSportDB.getInstance(Utils.getApp())?.sleepDayDao
            // Clearing first means the seven sleep days are rebuilt on every call.
            dao?.deleteAll()
            val all =
                dao?.getAll(appConfigs.userBean.userId, deviceConfig.deviceAddress)
            if (all.isNullOrEmpty()) {
                for (j in 0..6) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    if (j > 0) {
                        calendar.add(Calendar.DAY_OF_YEAR, -j)
                    }
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val mac = deviceConfig.deviceAddress
                    val time = (calendar.timeInMillis / 1000).toInt()
                    val userId = appConfigs.userBean.userId
                    val sleepList = ArrayList<SleepData>()
                    var lastType = 0
                    val sleepTypes: Array<Int> = arrayOf<Int>(0, 1, 2)
                    val sleepTimes = arrayOf<Int>(
                        3 * 60, 5 * 60, 10
                    )
                    val sleepEndTimes = arrayOf<Int>(
                        3 * 60, 8 * 60, 8 * 60 + 10
                    )
                    // Builds three consecutive segments from offsets in minutes. Segment 0 runs
                    // 00:00 to 03:00, segment 1 runs 03:00 to 08:00, and segment 2 runs 08:00 to
                    // 08:10.
                    for (i in 0..2) {
                        // map the raw stage to the stored sleep type
                        val type = when (val rawType = sleepTypes[i]) {
                            0 -> 3
                            1 -> 2
                            2 -> 4
                            3 -> 6
                            5 -> 7
                            else -> rawType
                        }
                        val sleepTime = sleepTimes[i]
                        val sleepEndTime = sleepEndTimes[i]
                        val sleepData = SleepData()
                        // The start offset is 0 for the first segment, and otherwise the end
                        // offset minus the segment length. For i = 1 that is 480 − 300 = 180
                        // minutes, and for i = 2 it is 490 − 10 = 480 minutes.
                        val random = if (i == 0) 0 else sleepEndTime - sleepTime
                        // Offsets are split into zero-padded hours and minutes. For example, 180
                        // gives 03:00 and 480 + 10 = 490 gives 08:10.
                        val startHour = String.format(Locale.CHINA, "%02d", random / 60)
                        val startMin = String.format(Locale.CHINA, "%02d", random % 60)
                        val end =
                            String.format(Locale.CHINA, "%02d", (random + sleepTime) / 60)
                        val endMin =
                            String.format(
                                Locale.CHINA,
                                "%02d",
                                (random + sleepTime) % 60
                            )
                        sleepData.sleep_type = type.toString() + ""
                        sleepData.startTime = startHour + ":" + startMin
                        sleepData.endTime = end + ":" + endMin
                        // Records the mapped type of the last segment, which is 4, so the closing
                        // entry added below uses the same type.
                        if (i == 2) {
                            lastType = type
                        }
                        sleepList.add(i, sleepData)
                    }
                    // Appends a zero-length fourth entry from 08:10 to 08:10 that marks the end of
                    // the night.
                    val sleepData4 = SleepData()
                    sleepData4.sleep_type = "$lastType"
                    sleepData4.startTime =
                        String.format(Locale.CHINA, "%02d", 8) + ":" + String.format(Locale.CHINA, "%02d", 10)
                    sleepData4.endTime =
                        String.format(Locale.CHINA, "%02d", 8) + ":" + String.format(Locale.CHINA, "%02d", 10)
                    sleepList.add(3, sleepData4)
                    var sleepDate = ""
                    val sleepDeailes: MutableList<SleepDetailsBean> =
                        ArrayList<SleepDetailsBean>()
                    var index = 0
                    val size = sleepList.size
                    while (index < size) {
                        val bean = SleepDetailsBean()
                        bean.startTime = sleepList[index].startTime
                        bean.endTime = sleepList[index].endTime
                        bean.sleep_type = sleepList[index].sleep_type

                        // Entries of type "0" are dropped. With mapped types 3, 2, 4 and 4, all
                        // four entries are kept.
                        if (sleepList[index].sleep_type != "0") {
                            sleepDeailes.add(bean)
                            // sleepDate is taken from the first entry, or from any entry of type
                            // "1". No entry here has type "1", so it stays at "00:00".
                            if (bean.sleep_type == "1" || index == 0) {
                                sleepDate = bean.startTime
                            }
                        }
                        index++
                    }
                    val sleepDetails = GsonUtils.toJson(sleepDeailes)
                    // The integer arguments 480, 180, 300 and 10 match, in minutes, the whole
                    // night and the three segment lengths built above. The detail list goes in as
                    // JSON.
                    var item =
                        SleepDayEntity(
                            userId.toString() + mac + time,
                            mac,
                            time,
                            userId,
                            480,
                            180,
                            300,
                            1,
                            10,
                            sleepDate,
                            1,
                            sleepDetails,
                            0,
                            0
                        )
                    // Each day is inserted on its own, through a fresh database lookup rather than
                    // the dao fetched above, so seven single inserts are made instead of one list
                    // insert.
                    EvnenexSportDB.getInstance(Utils.getApp())?.sleepDayDao?.insert(item)
                }
            }
        }

    }

}
