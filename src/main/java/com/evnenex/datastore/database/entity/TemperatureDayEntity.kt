/*
 * Room row for one day's temperature figures, stored in the table temperature_day, with the sleep
 * and day values held as Float.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the String id, and post is the only var field.
 */
@Entity(tableName = "temperature_day")
data class TemperatureDayEntity(
    @PrimaryKey val id: String,
    val sn: String,
    val time: Int,
    val userId: Int,
    val temperatureSleepMax: Float,
    val temperatureSleepMin: Float,
    val temperatureSleepAvg: Float,
    val temperatureDayMax: Float,
    val temperatureDayMin: Float,
    val temperatureDayAvg: Float,
    val recentTemperature: Float,
    val data: String,
    var post: Int
)
