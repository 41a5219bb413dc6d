/*
 * Wraps the DAO from HistoryDatabase.getInstance: reads return the DAO's LiveData directly, insert
 * runs on the caller's thread, and deleteAll starts a thread of its own.
 */
package repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;

import java.util.List;

import dao.HistoryDao;

/**
 * The workout history. Reads are LiveData that follow the table; insert writes at once, so callers
 * run it on HistoryDatabase.databaseWriteExecutor.
 */
public class HistoryRepository {
    public final HistoryDao historyDao;

    public HistoryRepository(Application application) {
        // The Application is passed on, so the database is opened with a context that outlives any
        // screen.
        historyDao = HistoryDatabase.getInstance(application).historyDao();
    }

    public void insert(HistoryItem item) {
        historyDao.insert(item);
    }

    /**
     * Room runs the LiveData's query off the main thread and delivers a new list after each change
     * to the table.
     */
    public LiveData<List<HistoryItem>> getAll() {
        return historyDao.getAll();
    }

    /** getAll, as the workout screen names it. */
    public LiveData<List<HistoryItem>> getAllHistory() {
        return getAll();
    }

    /** The workouts from day from to day to (days since the epoch), both included. */
    public LiveData<List<HistoryItem>> getHistoryInRange(long from, long to) {
        return historyDao.getHistoryInRange(from, to);
    }

    /** getHistoryInRange, as the report names it. */
    public LiveData<List<HistoryItem>> getWorkoutHistory(long from, long to) {
        return getHistoryInRange(from, to);
    }

    /** Removes every workout from the history, off the main thread as Room requires. */
    public void deleteAll() {
        // Each call starts a new thread and returns at once, so a read right after may still see
        // the old rows; observers of getAll receive the emptied list when it finishes.
        new Thread(historyDao::deleteAll).start();
    }
}
