/*
 * Fills a new Reminder's time, days and status, inserts it through the given ReminderDatabase and
 * sets its id from the value that insert returns.
 */
package testing;

import com.talnotec.gym.dumbbellworkout.model.Reminder;

import database.ReminderDatabase;

/** For tests: a reminder stored as the reminder list stores it, every day of the week. */
public final class StoredReminders {
    private StoredReminders() {
    }

    /** Stores a reminder at time ("HH:mm") with status (1 on, 0 off) and returns it with its id. */
    public static Reminder store(ReminderDatabase database, String time, int status) {
        Reminder reminder = new Reminder();
        reminder.time = time;
        reminder.days = 127;
        reminder.status = status;
        reminder.id = database.insert(reminder);
        return reminder;
    }
}
