/*
 * Room maps each instance to one step_day row keyed by the string id; step, calories and distance
 * are numeric, while data is kept as text.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "step_day")
data class StepDayEntity(
    @PrimaryKey
    val id: String,
    var sn: String,
    var time: Int,
    var userId: Int,
    var step: Int,
    var calories: Float,
    var distance: Float,
    var data: String,
    var post: Int, // 数据是否上传 0 未上传  1 已上传
)
