/*
 * Defines the Room table "device", with one row per device keyed by the string id, which ties a
 * device to a user and records its firmware, type, SN, name and model.
 */
package com.evnenex.datastore.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is a val, so an update has to build a new copy.
 */
@Entity(tableName = "device")
data class DeviceEntity(
    @PrimaryKey val id: String,     // 设备id
    val user_id: Int,               // 用户id
    val firmwareId:Int,             // 固件ID
    val type:String,                // 设备类型
    val sn:String,                  // 设备SN
    val deviceName:String,          // 设备名称
    val deviceModel:String,         // 设备型号
    val firmwareVersion:String,     // 固件版本
)
