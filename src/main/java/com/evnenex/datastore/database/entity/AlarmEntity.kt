/*
 * Holds one alarm row of the alarm table, along with the Parcelable code that copies it through a
 * Parcel. The Parcel layout is twelve values in constructor order, written by writeToParcel.
 * CREATOR reads them back and passes them to the constructor by position, not by name. That
 * positional match is the only thing tying each read to the right field.
 */
package com.evnenex.datastore.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 提醒的数据表
 */
@Entity(tableName = "alarm")
data class AlarmEntity(
    @PrimaryKey
    val id: String,
    val user_id: Int,
    val sn: String,

    val alarmId: Int,
    var alarmStatus: Int,   //提醒开关
    var alarmHourMinute: Int,   //提醒的时间
    val alarmShakeCount: Int,
    var alarmCycle: Int,    //提醒周期
    var alarmCycleStatus: Int,

    var alarmDes: String,
    var isCheckedDelete: Boolean,
    var alarmTimeStamp: Int
) : Parcelable{

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * alarmDes is a non-null String and is written as is, which is what lets createFromParcel read
     * it back with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(user_id)
        out.writeString(sn)

        out.writeInt(alarmId)
        out.writeInt(alarmStatus)
        out.writeInt(alarmHourMinute)
        out.writeInt(alarmShakeCount)
        out.writeInt(alarmCycle)
        out.writeInt(alarmCycleStatus)
        out.writeString(alarmDes)
        // The boolean is sent as an int: true becomes 1 and false becomes 0. On reading, any
        // nonzero value is taken as true.
        out.writeInt(if (isCheckedDelete) 1 else 0)
        out.writeInt(alarmTimeStamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmEntity> = object : Parcelable.Creator<AlarmEntity> {

            override fun createFromParcel(parcel: Parcel): AlarmEntity{
                // The arguments are positional, and six consecutive fields are Int. Swapping two
                // readInt() lines still compiles but silently shifts values, for example putting
                // alarmStatus into alarmHourMinute.
                return AlarmEntity(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            // The array comes back filled with nulls; the Parcel machinery fills its slots when it
            // reads typed arrays.
            override fun newArray(size: Int): Array<AlarmEntity?>{
                return arrayOfNulls(size)
            }
        }
    }
}
