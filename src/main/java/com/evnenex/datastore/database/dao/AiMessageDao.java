/*
 * Room access to chat messages for one user and device, where the address is matched against the
 * sn column. Insert replaces a row whose key already exists, and both queries return LiveData
 * lists ordered by timeStamp, oldest first.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evnenex.datastore.database.entity.AiMessageEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AiMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull AiMessageEntity entity);

    @Query("SELECT * FROM ai_message where userId = :userId and sn = :address ORDER BY timeStamp")
    @NotNull
    LiveData<List<AiMessageEntity>> getAllLiveData(int userId, @NotNull String address);

    /**
     * Same rows as getAllLiveData, narrowed to one type value.
     */
    @Query("SELECT * FROM ai_message where userId = :userId and sn = :address and type = :type ORDER BY timeStamp")
    @NotNull
    LiveData<List<AiMessageEntity>> getAllReceiveMessageLiveData(int userId, @NotNull String address, int type);
}
