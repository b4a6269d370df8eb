/*
 * Declares Room queries and writes for the sport table, filtering reads by user_id and, per
 * method, by sport_type, an exact startTime or an inclusive startTime range.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.SportEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SportDao {

    @Query("SELECT * FROM sport")
    @NotNull List<SportEntity> getAll();

    @Query("SELECT * FROM sport where id = :sportId ")
     @NotNull SportEntity getEntityById(@NotNull String sportId);
    
    /**
     * Matches startTime exactly; among several matches, the one whose id sorts last is returned.
     */
    @Query("SELECT * FROM sport where user_id = :userId and startTime = :startTime ORDER BY id DESC LIMIT 1")
    @NotNull SportEntity getSportByStartTime(int userId,long startTime);

    @Query("SELECT * FROM sport where user_id = :userId and sport_type = :sportType")
    @NotNull List<SportEntity> getSportsByType(int userId, int sportType);

    /**
     * Runs the same query as getSportsByType, so the two return the same rows.
     */
    @Query("SELECT * FROM sport where user_id = :userId and sport_type = :sportType")
    @NotNull List<SportEntity> getAllSportTypeData(int userId, int sportType);

    /**
     * REPLACE overwrites a row with the same primary key instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull SportEntity testEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<SportEntity> testEntity);

    @Delete
    void delete(@NotNull SportEntity sportEntity);

    @Update
    void update(@NotNull SportEntity sportEntity);
    
    /**
     * The LiveData re-runs this query whenever the sport table changes; between includes both ends
     * of the range.
     */
    @Query("SELECT * FROM sport where user_id = :userId and startTime between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull LiveData<SportEntity> getTodayEntity(int userId, int startTime, int endTime);

    @Query("SELECT * FROM sport where user_id = :userId and sport_type = :sportType and startTime between :startTime and :endTime")
    @NotNull List<SportEntity> getDataListByTime(int userId, int sportType, long startTime, long endTime);
}
