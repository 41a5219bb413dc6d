/*
 * Room DAO; insert runs synchronously, and both reads return LiveData that is refreshed after each
 * change to the table.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talnotec.gym.dumbbellworkout.model.RecordExercise;

import java.util.List;

/** The weight and reps logged for each set done. */
@Dao
public interface RecordExerciseDao {
    @Insert
    void insert(RecordExercise record);

    @Query("SELECT * FROM RecordExercise")
    LiveData<List<RecordExercise>> getAll();

    /**
     * There is no ORDER BY, so the order of rows is not guaranteed.
     */
    @Query("SELECT * FROM RecordExercise WHERE actionId = :actionId")
    LiveData<List<RecordExercise>> getByActionId(int actionId);
}
