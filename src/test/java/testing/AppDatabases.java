/*
 * Drops the held instances of the four app databases, then deletes their files through the
 * Application by the names listed in the loop.
 */
package testing;

import android.app.Application;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodDatabase;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

/**
 * For tests: forgets the app's Room databases and deletes their files, so the next test starts
 * empty. They are not closed: a close while a screen's query still opens the database deadlocks
 * in Room.
 */
public final class AppDatabases {
    private AppDatabases() {
    }

    public static void forgetAll(Application app) {
        HistoryDatabase.instance = null;
        RecordExerciseDatabase.instance = null;
        UserDatabase.instance = null;
        FoodDatabase.instance = null;
        // deleteDatabase returns false rather than throwing when a file does not exist, so a test
        // that never opened one of these databases can still call forgetAll.
        for (String name : new String[]{"history_database", "record_exercise_database", "user_database", "food_database"}) {
            app.deleteDatabase(name);
        }
    }
}
