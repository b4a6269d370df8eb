/*
 * Declares a Room entity that stores each watch sport record as one row of the watch_sport table,
 * keyed by its string id.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only post is a var, so it alone can change on an existing instance; gpsDataList may be null and
 * defaults to an empty string.
 */
@Entity(tableName = "watch_sport")
data class WatchSportEntity(
    @PrimaryKey val id: String,                          // 主键，唯一标识实体
    val user_id: Int,
    val sn: String,
    val startTime: Int,
    val duration: Int,
    val sportType: Int,
    val calories: Float,
    val heartOrigin: String,
    val maxHeart: Int,
    val minHeart: Int,
    val step: Int,
    val sportUIType: Int,
    val sportDistance: Float,
    val sportHR: Int,
    val skippingCount: Int,
    var post: Int,
    val gpsDataList: String? = "",
)
