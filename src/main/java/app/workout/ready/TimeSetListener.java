/*
 * Takes the time chosen in a time picker. Kind 0 starts a new reminder at that time and opens the
 * reminder editor. Any other kind writes the time into a LogMealActivity's display and its meal.
 */
package app.workout.ready;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.LogMealActivity;
import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.Reminder;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    /**
     * target is cast by kind: it must be a ReminderFragment for kind 0 and a LogMealActivity
     * otherwise.
     */
    public TimeSetListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) this.target;
                Calendar instance = Calendar.getInstance();
                // the date stays at today
                instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
                instance.set(Calendar.MINUTE, minute);
                Reminder reminder = new Reminder();
                // Only the time of day is kept, formatted by the fragment's timeFormat.
                reminder.time = reminderFragment.timeFormat.format(instance.getTime());
                // all seven day bits set
                reminder.days = 127;
                reminder.status = 1;
                // Id -1 makes a later save insert a new row, and status 1 starts the reminder
                // enabled.
                reminder.id = -1;
                reminderFragment.showReminderDialog(reminder);
                return;
            default:
                int state = LogMealActivity.state;
                LogMealActivity logMealActivity = (LogMealActivity) this.target;
                // Hours and minutes are zero-padded to two digits, so 7 and 5 give 07:05, the same
                // text that is shown and stored.
                String format = String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                ((TextView) logMealActivity.binding.timeText).setText(format);
                logMealActivity.meal.setTime(format);
                return;
        }
    }
}
