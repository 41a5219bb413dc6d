/*
 * Room DAO; insert with REPLACE deletes the conflicting row and inserts the new one, and getAll
 * returns LiveData that refreshes after each change to the table.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talnotec.gym.dumbbellworkout.model.UserObject;

import java.util.List;

/** The body weight records, one a day. */
@Dao
public interface UserDao {
    /** Replaces the record of the same day. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserObject user);

    /**
     * Sorted by date ascending, so the oldest record comes first.
     */
    @Query("SELECT * FROM UserObject ORDER BY date")
    LiveData<List<UserObject>> getAll();
}
