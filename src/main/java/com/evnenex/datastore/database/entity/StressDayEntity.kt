/*
 * Room row for one day's stress figures, stored in the table stress.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the String id, and post is the only var, so it alone can change in place.
 */
@Entity(tableName = "stress")
data class StressDayEntity(
    @PrimaryKey val id: String,
    val sn: String,
    val time: Int,
    val userId: Int,
    val stressSleepMax: Int, val stressSleepMin: Int, val stressSleepAvg: Int,
    val stressDayMax: Int, val stressDayMin: Int, val stressDayAvg: Int,
    val recentStress: Int,
    val data: String,
    var post: Int
)
