/*
 * Inserts sleep sessions into Health Connect, then saves the day entities locally only if that
 * insert did not throw.
 */
package com.evnenex.iot.fit.ui.third

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.SleepSessionRecord
import com.evnenex.datastore.database.entity.SleepDayEntity
import kotlin.coroutines.cancellation.CancellationException

suspend fun insertSleepRecords(client:HealthConnectClient,records:ArrayList<SleepSessionRecord>,thirdDataUtil: SyncThirdDataUtil, datas:List<SleepDayEntity>){
    try {
        client.insertRecords(records)
        thirdDataUtil.dataRepository.database.sleepDayDao.insertList(datas)
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine; other errors are only printed.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
