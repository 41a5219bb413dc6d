/*
 * Gives screens one entry point for saving exercise records, using the DAO of
 * RecordExerciseDatabase.getInstance.
 */
package repository;

import android.app.Application;

import com.talnotec.gym.dumbbellworkout.model.RecordExercise;
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase;

import dao.RecordExerciseDao;

/** The exercise records (one weight and reps record a finished set) over their Room DAO. */
public class RecordExerciseRepository {
    public final RecordExerciseDao dao;

    public RecordExerciseRepository(Application application) {
        dao = RecordExerciseDatabase.getInstance(application).recordExerciseDao();
    }

    /** Call on RecordExerciseDatabase.databaseWriteExecutor, not the main thread. */
    public void insert(RecordExercise record) {
        // Writes synchronously and returns once the DAO call does.
        dao.insert(record);
    }
}
