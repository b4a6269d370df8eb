/*
 * Room stores each instance as one row of table sport, keyed by the string id; trackList,
 * distance, consumption and speed are kept as text.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sport")
data class SportEntity(
    @PrimaryKey
    val id: String,
    var user_id: Int,
    var startTime: Long,
    var endTime: Long,
    var duration: Int,
    var trackList: String,
    var sport_type: Int,
    var distance: String,
    var consumption: String,
    var speed: String,
    var post: Int, // 数据是否上传 0 未上传  1 已上传
)
