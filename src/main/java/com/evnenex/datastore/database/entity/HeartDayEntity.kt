/*
 * Defines a Room table holding one day of heart-rate figures per record: sleep and daytime
 * max/min/avg, the latest reading, raw JSON detail, and an upload flag.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the sleep figures are fixed; day values, recentHeart, data and post are var, so they can
 * change in place before the row is saved again.
 */
@Entity(tableName = "heart_day")
data class HeartDayEntity(
    @PrimaryKey
    val id: String, // 用于区分每天的数据，即每天一条数据

    val sn:String,
    val time:Int,
    val userId: Int,
    val heartSleepMax:Int,
    val heartSleepMin:Int,
    val heartSleepAvg:Int,
    var heartDayMax:Int,
    var heartDayMin:Int,
    var heartDayAvg:Int,
    var recentHeart:Int,
    var data:String,    // json string
    var post:Int,       // 是否已上传数据到服务器 0: 未成功； 1：成功
)
