package testing;

import com.talnotec.gym.dumbbellworkout.model.ExerciseSummary;

import database.ReminderDatabase;

/** For tests: a reminder stored as the reminder list stores it, every day of the week. */
public final class StoredReminders {
    private StoredReminders() {
    }

    /** Stores a reminder at time ("HH:mm") with status (1 on, 0 off) and returns it with its id. */
    public static ExerciseSummary store(ReminderDatabase database, String time, int status) {
        ExerciseSummary reminder = new ExerciseSummary();
        reminder.label = time;
        reminder.second = 127;
        reminder.third = status;
        reminder.first = database.insert(reminder);
        return reminder;
    }
}
