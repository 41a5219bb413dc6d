/*
 * Room DAO for HistoryItem; its reads return LiveData that Room fills off the main thread and
 * emits again after each change to the table. getHistoryInRange with from 10 and to 16 covers
 * seven days, and with from above to it returns none.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;

/** The workout history. Days are whole days since the epoch (HistoryItem's dateId). */
@Dao
public interface HistoryDao {
    /**
     * Runs synchronously, so call it off the main thread, for example on HistoryDatabase's
     * executor.
     */
    @Insert
    void insert(HistoryItem item);

    /**
     * Every workout, with the earliest start first.
     */
    @Query("SELECT * FROM HistoryItem ORDER BY startTime")
    LiveData<List<HistoryItem>> getAll();

    @Query("SELECT * FROM HistoryItem WHERE dateId = :dateId ORDER BY startTime")
    LiveData<List<HistoryItem>> getHistoryByDate(long dateId);

    /** The workouts from day from to day to, both included. */
    @Query("SELECT * FROM HistoryItem WHERE dateId BETWEEN :from AND :to ORDER BY startTime")
    LiveData<List<HistoryItem>> getHistoryInRange(long from, long to);

    /** Removes every workout from the history. */
    @Query("DELETE FROM HistoryItem")
    void deleteAll();
}
