/*
 * Describes one row of the ai_message table and lets it travel in a Parcel. writeToParcel writes
 * seven values in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Because of that, a field added or reordered in one method must be mirrored in the other.
 */
package com.evnenex.datastore.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * AI 智能消息
 */
@Entity(tableName = "ai_message")
data class AiMessageEntity(

    @PrimaryKey
    val id: String,

    /**
     * 用户id
     */
    val userId: Int,

    /**
     * 设备 sn
     */
    val sn: String,

    /**
     * 消息时间戳
     */
    var timeStamp: Int,

    /**
     * 图片路径
     */
    val imagePath: String?,

    /**
     * 内容
     */
    var content: String?,

    /**
     * 消息类型
     */
    val type: Int) : Parcelable {

    /**
     * Values go in constructor order. writeString also accepts null, so a null imagePath or
     * content comes back as null from readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(userId)
        out.writeString(sn)
        out.writeInt(timeStamp)
        out.writeString(imagePath)
        out.writeString(content)
        out.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiMessageEntity> = object : Parcelable.Creator<AiMessageEntity> {

            // id and sn are always written non-null, so !! holds for parcels from writeToParcel; a
            // parcel from elsewhere with null there throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): AiMessageEntity {
                return AiMessageEntity(
                 id = parcel.readString()!!,
                 userId = parcel.readInt(),
                 sn = parcel.readString()!!,
                 timeStamp = parcel.readInt(),
                 imagePath = parcel.readString(),
                 content =parcel.readString(),
                 type = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<AiMessageEntity?>{
                return arrayOfNulls(size)
            }
        }
    }
}
