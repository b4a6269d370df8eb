/*
 * Defines a Room table for one day of blood-oxygen figures per record, with sleep and daytime
 * max/min/avg, the latest reading, raw JSON detail, and an upload flag.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike the heart record, only post is var, so the upload flag can be set in place while any
 * other change needs copy().
 */
@Entity(tableName = "oxygen")
data class OxygenDayEntity(
    @PrimaryKey
    val id: String, // 每天唯一记录

    val sn:String,
    val time:Int,
    val userId:Int,
    val oxygenSleepMax:Int,
    val oxygenSleepMin:Int,
    val oxygenSleepAvg:Int,
    val oxygenDayMax:Int,
    val oxygenDayMin:Int,
    val oxygenDayAvg:Int,
    val recentOxygen:Int,
    val data:String,    // json string
    var post:Int,       // 是否已上传数据到服务器 0: 未成功； 1：成功
)
