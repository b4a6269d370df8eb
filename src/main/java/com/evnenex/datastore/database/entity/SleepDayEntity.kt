package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One sleep_day row per id; property names are the column names, so renaming a property requires a
 * Room migration.
 */
@Entity(tableName = "sleep_day")
data class SleepDayEntity(
    @PrimaryKey
    val id: String,	//id
    var sn:String,	//设备sn
    var time: Int,
    var userId: Int,	//用户id
    var total_minutes: Int,	//总时间 分钟
    var deep_minutes: Int,	//深睡时间 分钟
    var shallow_minutes: Int,	//浅睡时间 分钟
    var awake_times: Int,	//清醒次数
    var awake_minutes: Int,	//清醒时长 分钟
    var begin_time: String,	//入睡时间
    var time_out: Int,	//睡眠时长
    var data: String, //睡眠详情
    var post: Int, // 数据是否上传 0 未上传  1 已上传
    var rem_times:Int, // rem时长
)
