/*
 * Builds Health Connect sleep sessions from stored per-day sleep data, and also forwards Bluetooth
 * and RCSP callbacks. What owner and arg hold depends on which entry point is called. For
 * subscribe they are the sync utility and a LifecycleOwner; for invoke and dispatchEvent they are
 * a BluetoothDevice with a command or an error. subscribe reads the sleep days, turns each
 * unexported day's detail points into minute slots relative to the sleep start, and makes one
 * SleepSessionRecord per slot. It then launches the insert in the lifecycle scope.
 */
package com.evnenex.iot.fit.ui.third

import app.bluetooth.events.A2dpCallback
import android.bluetooth.BluetoothDevice
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ble.bond.RcspCallbackHub
import io.reactivex.ObservableEmitter
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.launch
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe
import protocol.packet.BaseError
import protocol.packet.CommandBase
import params.ParamsHost
import callbacks.A2dpProfileListener
import rcsp.RcspEventListener
import rcsp.DeviceSwitchListener
import m5.RcspErrorReceiver
import com.evnenex.datastore.data.bean.SleepDetailsBean
import app.util.SleepDetailsParser
import storage.DatabaseHolder

/**
 * kind is read only by notifyCallback. owner and arg are untyped and are cast at each entry point,
 * so a mismatched pair fails with ClassCastException only when that entry point runs.
 */
class SleepSyncCallback(val kind: Int, val owner: Any, val arg: Any) : ObservableOnSubscribe<Any>, A2dpCallback<A2dpProfileListener>, RcspCallbackHub.RcspCommandCallback, ParamsHost.Listener {

    /**
     * For kind 3 this passes the device and command to DeviceSwitchListener.onRcspDataCmd. Every
     * other kind only casts target to RcspEventListener, which throws if target is not one.
     */
    fun notifyCallback(target: Any) {
        when (kind) {
            3 -> (target as DeviceSwitchListener).onRcspDataCmd(owner as BluetoothDevice, arg as CommandBase<*, *>)
            4 -> target as RcspEventListener
            else -> target as RcspEventListener
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val thiz = owner as SyncThirdDataUtil
        val lifecycle = arg as LifecycleOwner
        val sleepRecords = ArrayList<SleepSessionRecord>()
        val holder = thiz.dataRepository
        // Loads every stored sleep day for the user and current device. The same list goes to
        // insertSleepRecords, so the post flags set below travel with it.
        val dataList = holder.database.sleepDayDao.getAll(holder.userId, DatabaseHolder.currentDevice())
        for (i in dataList.indices) {
            val dbSleepDay = dataList[i]
            // A post value of 2 marks a day as already exported; it is set below and stored with
            // the rows after the insert, so a later run skips the day.
            if (dbSleepDay.post != 2) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dbSleepDay.time * 1000L
                // The cast to ArrayList is needed because points are removed in place below; it
                // throws if the parser returns another List type.
                val sleepDetailsList = SleepDetailsParser.parseSleepDetails(dbSleepDay.data) as ArrayList<SleepDetailsBean>
                // 去掉 sleep_type == 0 的点（倒序遍历，删除后下标仍有效）
                for (i in sleepDetailsList.indices.reversed()) {
                    // Points with a null sleep_type are dropped too, so the toInt() calls on the
                    // remaining points never meet null.
                    if (sleepDetailsList[i].sleep_type == null || sleepDetailsList[i].sleep_type.toInt() == 0) {
                        sleepDetailsList.remove(sleepDetailsList[i])
                    }
                }
//入睡（初始化）点：第一个details点，或 sleep_type == 1 的点
                var sleepStartTime = 0
                for (i in sleepDetailsList.indices) {
                    val detail = sleepDetailsList[i]
                    var sleep_type: Int = -1
                    sleep_type = detail.sleep_type.toInt()
                    if (i == sleepDetailsList.size - 1 || sleep_type == 5) {
                        //结束点的时间换算，结果未被使用
                        val hour = detail.startTime.substring(0, detail.startTime.indexOf(":")).toInt()
                        if (hour > 12) {
                            (hour * 60 - 1440 +
                                    detail.startTime.substring(detail.startTime.indexOf(":") + 1).toInt()).toDouble()
                        } else {
                            (hour * 60 + detail.startTime.substring(detail.startTime.indexOf(":") + 1).toInt()).toDouble()
                        }
                    }
                    // Hours above 12 count as the evening before, giving negative minutes so the
                    // night runs on across midnight: "23:30" gives -30 and "01:15" gives 75. The
                    // loop overwrites on every match, so the last type-1 point wins, and point 0
                    // is used if there is none.
                    if (sleep_type == 1 || i == 0) {
                        val hour = detail.startTime.substring(0, detail.startTime.indexOf(":")).toInt()
                        sleepStartTime = if (hour > 12) {
                            (hour * 60 - 1440) + detail.startTime.substring(detail.startTime.indexOf(":") + 1).toInt()
                        } else {
                            hour * 60 + detail.startTime.substring(detail.startTime.indexOf(":") + 1).toInt()
                        }
                    }
                }
//每段的起止分钟（相对入睡点）及类型
                val startList = IntArray((sleepDetailsList.size - 1).coerceAtLeast(0))
                val endList = IntArray((sleepDetailsList.size - 1).coerceAtLeast(0))
                val SWType = IntArray((sleepDetailsList.size - 1).coerceAtLeast(0))
                for (i in sleepDetailsList.indices) {
                    val start_type = sleepDetailsList[i].sleep_type.toInt()
                    // Points of type 7 or above, and the last point, leave start and end at 0, so
                    // the loop below skips them.
                    if (start_type < 7 && i != sleepDetailsList.size - 1) {
                        val hour = sleepDetailsList[i].startTime.substring(0, sleepDetailsList[i].startTime.indexOf(":")).toInt()
                        startList[i] = if (hour > 12) {
                            (hour * 60 - 1440) + sleepDetailsList[i].startTime.substring(sleepDetailsList[i].startTime.indexOf(":") + 1).toInt() - sleepStartTime
                        } else {
                            hour * 60 + sleepDetailsList[i].startTime.substring(sleepDetailsList[i].startTime.indexOf(":") + 1).toInt() - sleepStartTime
                        }
                        val endHour = sleepDetailsList[i + 1].startTime.substring(0, sleepDetailsList[i + 1].startTime.indexOf(":")).toInt()
                        endList[i] = if (endHour > 12) {
                            (endHour * 60 - 1440) + sleepDetailsList[i + 1].startTime.substring(sleepDetailsList[i + 1].startTime.indexOf(":") + 1).toInt() - sleepStartTime
                        } else {
                            endHour * 60 + sleepDetailsList[i + 1].startTime.substring(sleepDetailsList[i + 1].startTime.indexOf(":") + 1).toInt() - sleepStartTime
                        }
                        // Crossing noon wraps backwards. With sleepStartTime 0, a point at 12:50
                        // gives 770 and the next at 13:05 gives -595, which becomes 845 here.
                        if (endList[i] < startList[i]) {
                            endList[i] = endList[i] + 1440
                        }
                        SWType[i] = start_type
                    }
                }
                // The range is empty for zero or one point, since 0 until -1 and 0 until 0 have no
                // values.
                for (i in 0 until sleepDetailsList.size - 1) {
                    // A slot with no length (e.g. a point of type 7 or above) gives no record.
                    if (endList[i] <= startList[i]) continue
                    // Adding sleepStartTime back gives minutes from midnight. Kotlin / and %
                    // truncate toward zero, so -30 becomes hour 0, minute -30. The default lenient
                    // Calendar rolls this back to 23:30 the previous day.
                    val startHour = (startList[i] + sleepStartTime) / 60
                    val startMin = (startList[i] + sleepStartTime) % 60
                    val endHour = (endList[i] + sleepStartTime) / 60
                    val endMin = (endList[i] + sleepStartTime) % 60
                    val stepType = SWType[i]
                    val cal = Calendar.getInstance()
                    // The day timestamp is in seconds. Resetting it before each pair of field sets
                    // keeps start and end on the stored day's date, with only the hour and minute
                    // replaced.
                    cal.timeInMillis = dbSleepDay.time * 1000L
                    cal[Calendar.HOUR_OF_DAY] = startHour
                    cal[Calendar.MINUTE] = startMin
                    val st = Instant.ofEpochMilli(cal.timeInMillis)
                    cal.timeInMillis = dbSleepDay.time * 1000L
                    cal[Calendar.HOUR_OF_DAY] = endHour
                    cal[Calendar.MINUTE] = endMin
                    val et = Instant.ofEpochMilli(cal.timeInMillis)
                    // Each slot becomes its own session, with both zone offsets null.
                    sleepRecords.add(SleepSessionRecord(st, null, et, null))
                }
                dbSleepDay.post = 2
            }
        }
        // The insert runs in the owner's lifecycleScope, so subscribe returns before it finishes,
        // and it is cancelled if the owner is destroyed.
        val healthConnectClient = HealthConnectClient.getOrCreate(thiz.application)
        lifecycle.lifecycleScope.launch {
            insertSleepRecords(healthConnectClient, sleepRecords, thiz, dataList)
        }
    }

    /**
     * arg is cast to app.protocol.CommandBase, not to the imported protocol.packet.CommandBase.
     */
    override fun invoke(listener: A2dpProfileListener) {
        listener.onReceiveCommand(owner as BluetoothDevice, arg as app.protocol.CommandBase<*, *>)
    }

    override fun dispatchEvent(errorReceiver: RcspErrorReceiver) {
        // Passes the device and error to the receiver; arg must be a BaseError.
        errorReceiver.onRcspError(owner as BluetoothDevice, arg as BaseError)
    }
}
