/*
 * Copies locally stored daily step, heart-rate and sleep entries for the current user and device
 * into Health Connect. Each sync reads all entities from its DAO, skips those whose post is 2,
 * builds records from the parsed data starting at the entity's time, and sets post to 2 in memory.
 * The records are then inserted in a lifecycle-scoped coroutine, and the entities are written back
 * only after that insert returns. The steps and heart-rate entry points run their sync inside an
 * Observable's create block, which executes when subscribe is called.
 */
package com.evnenex.iot.fit.ui.third

import android.app.Application
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evnenex.datastore.data.DeviceConfig
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import java.time.Instant
import java.util.ArrayList
import java.util.Calendar
import parsing.parseList
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe
import storage.DatabaseHolder

/**
 * The instance holds the application, database access and device config that the companion's sync
 * routines read through the instance passed to them.
 */
class SyncThirdDataUtil(val application: Application) {
    val dataRepository = DatabaseHolder(application)
    /**
     * Used only by the heart-rate sync, for the manufacturer and model in each record's Device
     * metadata.
     */
    val deviceConfig = DeviceConfig.getInstance()

    companion object {
        /**
         * Creates the Device from the current device config
         */
        private fun createCurrentDevice(deviceConfig: DeviceConfig) = Device(
            manufacturer = deviceConfig.deviceName,
            model = deviceConfig.deviceModel
        )

        /**
         * Splits raw 5-minute heart rate data into hourly sample lists
         * @return the sample lists, one per hour, and the hourly averages
         */
        private fun createHourlySamples(
            rawData: List<Double>,
            startTime: Calendar
        ): Pair<MutableList<MutableList<HeartRateRecord.Sample>>, List<Long>> {
            val hourlySamples = mutableListOf<MutableList<HeartRateRecord.Sample>>()
            val hourAverages = mutableListOf<Long>()
            
            // 每小时十二个点的累计
            var hourData = 0L
            // count is the number of points in the current hour and valid the number of nonzero
            // ones; zeros add nothing to the sum in hourData.
            var count = 0L
            var valid = 0
            var currentSamples = mutableListOf<HeartRateRecord.Sample>()   // 当前小时的样本点列表
            
            // Index i is the i-th 5-minute slot of the day, so index 13 gives 65 minutes, hour 1
            // minute 5. Points after the last complete group of 12 appear in neither result.
            rawData.forEachIndexed { index, rawValue ->
                val minutes = index * 5
                val hour = minutes / 60
                val minute = minutes % 60
                
                // The Calendar passed in is changed in place, which is why the caller hands over a
                // clone. Only hour and minute are set, so the date and seconds of the entity's
                // timestamp stay.
                startTime.apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }
                
                val value = rawValue.toLong()
                // Create current hour's sample
                if (value != 0L) {
                    valid++
                    
                    val time = Instant.ofEpochMilli(startTime.timeInMillis)
                    currentSamples.add(
                        HeartRateRecord.Sample(
                            beatsPerMinute = value,
                            time = time
                        )
                    )
                }
                hourData += value
                count++
                
                // Every 12 points completes a new hourly sample list
                if (count==12L){
                    // A fresh list is started so each hour keeps its own list object.
                    hourlySamples.add(currentSamples)
                    currentSamples = mutableListOf()
                    
                    // Keeps an hour with no readings from dividing by zero; its average is then
                    // 0/1 = 0. Example: 12 points, 6 nonzero summing 420, give 420 / 6 = 70.
                    if (valid==0)valid=1
                    hourAverages.add(hourData/valid)
                    hourData = 0
                    count=0
                    valid=0
                }
            }
            
            return Pair(hourlySamples, hourAverages)
        }
        
        /**
         * Syncs heart rate data to Health Connect
         */
        private fun syncHeartRateDataToHealthConnect(
            thirdDataUtil: SyncThirdDataUtil,
            lifecycleOwner: LifecycleOwner
        ) {
            val heartRateRecords = ArrayList<HeartRateRecord>()
            // Every heart-rate entity for the user and device is loaded; this same list,
            // already-synced ones included, is written back after the insert.
            val datas = thirdDataUtil.dataRepository.database.heartDayDao
                .getAll(thirdDataUtil.dataRepository.userId, DatabaseHolder.currentDevice())
            datas.forEach {
                
                // 已同步，不需要再处理
                if (it.post == 2){
                    return@forEach
                }
                
                // 未同步，处理数据
                val startTime = Calendar.getInstance().apply { timeInMillis = it.time * 1000L }
                val rawData = it.data.parseList()
                // The stored time is in seconds, hence the multiplication by 1000 above.
                // hourAverages is used below only for its size, which equals the number of sample
                // lists.
                val (hourlySamples, hourAverages) = createHourlySamples(rawData, startTime.clone() as Calendar)
                
                hourAverages.forEachIndexed { hour, _ ->
                    startTime.apply { set(Calendar.HOUR_OF_DAY, hour) }
                    
                    val hourStart = Instant.ofEpochMilli(startTime.timeInMillis)
                    // Each record spans exactly one hour, 3,600,000 ms, from the hour set on
                    // startTime.
                    val hourEnd = Instant.ofEpochMilli(startTime.timeInMillis + 3600000)
                    
                    // An hour whose readings were all zero still gets a record, with an empty
                    // sample list.
                    heartRateRecords.add(
                        HeartRateRecord(
                            startTime = hourStart,
                            endTime = hourEnd,
                            startZoneOffset = null,
                            endZoneOffset = null,
                            samples = hourlySamples[hour],
                            metadata = Metadata(device = createCurrentDevice(thirdDataUtil.deviceConfig))
                        )
                    )
                }
                
                // data修改执行修改完成，上传数据
                it.post = 2
            }
            val client = HealthConnectClient.getOrCreate(thirdDataUtil.application)
            
            // Only the insert and the write-back run in the coroutine; record building above runs
            // on the caller's thread. If the owner's lifecycle is destroyed first, the coroutine
            // is cancelled and the post flags are never saved.
            lifecycleOwner.lifecycleScope.launch {
                try {
                    client.insertRecords(heartRateRecords)
                    // Reached only when insertRecords returns normally, so after a failed insert
                    // the stored post values are unchanged and those days are processed again next
                    // time.
                    thirdDataUtil.dataRepository.database.heartDayDao.insertList(datas)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun syncStepsToHealthConnect(
            thirdDataUtil: SyncThirdDataUtil,
            lifecycleOwner: LifecycleOwner
        ) {
            val stepRecords = ArrayList<StepsRecord>()
            val datas = thirdDataUtil.dataRepository.database.stepDayDao
                .getAll(thirdDataUtil.dataRepository.userId, DatabaseHolder.currentDevice())
            datas.forEach {
                
                // 已同步，不需要再处理
                if (it.post == 2){
                    return@forEach
                }
                
                // 未同步，处理数据
                val startTime = Calendar.getInstance()
                startTime.timeInMillis = it.time * 1000L
                val rawData = it.data.parseList()
                // Expects at least 24 parsed values, one step count per hour; any further values
                // are ignored.
                for (index in 0 until 24) {
                    val value = rawData[index].toLong()
                    if (value != 0L) {
                        // Example: index 7 with 500 steps gives a record from 07:mm to one hour
                        // later, keeping the minute and second of the stored timestamp.
                        startTime.set(Calendar.HOUR_OF_DAY, index)
                        stepRecords.add(
                            StepsRecord(
                                startTime = Instant.ofEpochMilli(startTime.timeInMillis),
                                endTime = Instant.ofEpochMilli(startTime.timeInMillis + 3600000),
                                startZoneOffset = null,
                                endZoneOffset = null,
                                count = value
                            )
                        )
                    }
                }
                
                // data修改执行修改完成，上传数据
                it.post = 2
            }
            val client = HealthConnectClient.getOrCreate(thirdDataUtil.application)
            
            lifecycleOwner.lifecycleScope.launch {
                try {
                    client.insertRecords(stepRecords)
                    thirdDataUtil.dataRepository.database.stepDayDao.insertList(datas)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun syncSleepToHealthConnect(
            thirdDataUtil: SyncThirdDataUtil,
            lifecycleOwner: LifecycleOwner
        ) {
            val sleepRecords = ArrayList<SleepSessionRecord>()
            val datas = thirdDataUtil.dataRepository.database.sleepDayDao
                .getAll(thirdDataUtil.dataRepository.userId, DatabaseHolder.currentDevice())
            datas.forEach {
                
                // 已同步，不需要再处理
                if (it.post == 2){
                    return@forEach
                }
                
                // 连续的非零5分钟点合并为一段睡眠
                val startTime = Calendar.getInstance().apply { timeInMillis = it.time * 1000L }
                // -1 means no session is open; otherwise the start, in epoch millis, of the open
                // run.
                var sessionStart = -1L
                // Closes the open session at sessionEnd and resets the marker, so the next nonzero
                // slot opens a new session.
                fun addSession(sessionEnd: Long) {
                    sleepRecords.add(
                        SleepSessionRecord(
                            startTime = Instant.ofEpochMilli(sessionStart),
                            startZoneOffset = null,
                            endTime = Instant.ofEpochMilli(sessionEnd),
                            endZoneOffset = null
                        )
                    )
                    sessionStart = -1L
                }
                it.data.parseList().forEachIndexed { index, value ->
                    val minutes = index * 5
                    startTime.set(Calendar.HOUR_OF_DAY, minutes / 60)
                    startTime.set(Calendar.MINUTE, minutes % 60)
                    val slotStart = startTime.timeInMillis
                    // Example: values 0, 3, 3, 0 open a session at slot 1 (00:05) and close it at
                    // the start of slot 3 (00:15), giving one 10-minute session.
                    if (value.toLong() != 0L) {
                        if (sessionStart < 0) sessionStart = slotStart
                    } else if (sessionStart >= 0) {
                        addSession(slotStart)
                    }
                }
                // A run still open after the last slot ends 300,000 ms, one slot, after that
                // slot's start, since startTime still holds the last slot's time.
                if (sessionStart >= 0) {
                    addSession(startTime.timeInMillis + 300000)
                }
                
                // data修改执行修改完成，上传数据
                it.post = 2
            }
            val client = HealthConnectClient.getOrCreate(thirdDataUtil.application)
            
            lifecycleOwner.lifecycleScope.launch {
                // insertSleepRecords saves the entities only after the insert succeeds.
                insertSleepRecords(client, sleepRecords, thirdDataUtil, datas)
            }
        }
    }

    /**
     * Starts only the steps sync; heart rate and sleep have their own entry points.
     */
    fun syncDataToHealthConnect(lifecycleOwner: LifecycleOwner) {
        // With no scheduler given, the block runs on the subscribing thread during subscribe. It
        // emits nothing, and an exception thrown while building records reaches the empty error
        // handler.
        Observable.create<Any> { syncStepsToHealthConnect(this, lifecycleOwner) }
            .subscribe({
            }, {
            })
    }
    
    fun syncHeartRateData(lifecycleOwner: LifecycleOwner) {
        Observable.create<Any> { syncHeartRateDataToHealthConnect(this, lifecycleOwner) }
            .subscribe({
            }, {
            })
    }
    
    /**
     * Sleep data synchronization implementation for Health Connect
     */
    fun syncSleepDataToHealthConnect(lifecycleOwner: LifecycleOwner) {
        // The subscription body comes from SleepSyncCallback instead of a lambda; as in the other
        // entry points, both handlers are empty.
        Observable.create<Any>(SleepSyncCallback(2, this, lifecycleOwner))
            .subscribe({
            }, {
            })
    }
}
