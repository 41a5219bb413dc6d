package testing;

import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

/**
 * For tests: forgets the app's Room databases, so the next test opens its own in its own files.
 * They are not closed: a close while a screen's query still opens the database deadlocks in Room.
 */
public final class AppDatabases {
    private AppDatabases() {
    }

    public static void forgetAll() {
        HistoryDatabase.instance = null;
        RecordExerciseDatabase.instance = null;
        UserDatabase.instance = null;
    }
}
